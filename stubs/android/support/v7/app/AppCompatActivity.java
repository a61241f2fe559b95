package android.support.v7.app;

/**
 * Stand-in for the pre-androidx support library's AppCompatActivity, the supertype that
 * rxlifecycle2's RxAppCompatActivity was built against; it is the androidx class under the old name.
 */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
