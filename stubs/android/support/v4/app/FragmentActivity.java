package android.support.v4.app;

/**
 * Stand-in for the pre-androidx support library's FragmentActivity, the supertype that
 * rxlifecycle2's RxFragmentActivity was built against; it is the androidx class under the old name.
 */
public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
