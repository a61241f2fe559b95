/*
 * Shows another user's growth trajectory as three bar-chart groups (works count, works duration,
 * aureole duration), each with a current-value bar, an average bar, a maximum bar and a surpass
 * percentage. The constructor stores the target user id, initViews hands it to the view model, and
 * initEvents asks the view model to load the trajectory. The load reads the id back from the view
 * model rather than from the field. The trajectory LiveData observer in initLayout then resizes
 * each bar and fills its label.
 */
package com.melvora.ytky.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.GrowthTrajectoryBean;
import com.melvora.ytky.databinding.FragmentGrowthTrajectoryOthersBinding;
import com.melvora.ytky.fragment.viewModel.GrowthTrajectoryViewModel;
import com.app.util.DensityUtil2;

import com.amqr.loadhelplib.LoadHelpView;

public class OthersGrowthTrajectoryFragment extends ErshuBaseFragment<GrowthTrajectoryViewModel> {
    /**
     * Assigned in createRootView; the trajectory observer writes through it, so the layout must
     * exist before data arrives.
     */
    FragmentGrowthTrajectoryOthersBinding binding;

    /**
     * Leaves userId null. saveTargetId ignores that null, so a fragment the framework re-creates
     * through this constructor loads with the id its view model saved.
     */
    public OthersGrowthTrajectoryFragment() {
    }

    @Override
    protected View createRootView() {
        binding = FragmentGrowthTrajectoryOthersBinding.inflate(getLayoutInflater());
        // The inherited loadHelpView is bound to the chart container rather than the root view.
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    /**
     * Null when the framework uses the no-argument constructor; saveTargetId then keeps the id the
     * view model already holds.
     */
    private String userId;

    public OthersGrowthTrajectoryFragment(String userId) {
        super();
        this.userId = userId;
    }

    @Override
    protected Class<GrowthTrajectoryViewModel> getViewModelClass() {
        return GrowthTrajectoryViewModel.class;
    }

    @Override
    protected void initEvents() {
        // The id comes from the view model, so this load only targets the right user once
        // saveTargetId has stored it.
        viewModel.loadTrajectory(viewModel.getTargetId(), true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Passes the constructor's id to the view model so it survives re-creation of the
        // fragment.
        viewModel.saveTargetId(userId);
    }

    @Override
    protected void initLayout() {

        // Bar heights are scaled against the largest value (100 when there is none)
        viewModel.trajectory.observe(this, new Observer<GrowthTrajectoryBean>() {
            @Override
            public void onChanged(GrowthTrajectoryBean growthTrajectoryBean) {
                // Each of the three sections is optional; a null section leaves its bars and
                // labels as the layout defined them.
                GrowthTrajectoryBean.WorksCountBean worksCount = growthTrajectoryBean.getWorksCount();
                if (worksCount != null) {
                    // The largest value maps to a full 190 dp bar; a max of 0 or less falls back
                    // to 100 so the divisions below never divide by zero.
                    int max = worksCount.getMaxCount() > 0 ? worksCount.getMaxCount() : 100;
                    // The surpass value is shown with a percent sign appended.
                    binding.tv1_4.setText(worksCount.getSurpass() + "%");
                    LinearLayout.LayoutParams params11 = (LinearLayout.LayoutParams) binding.v1_1.getLayoutParams();
                    // The height is computed in dp and converted to pixels; for example, a count
                    // of 5 with max 10 gives 5 * 190 / 10 = 95 dp.
                    params11.height = DensityUtil2.dp2px(context, (float) (worksCount.getCount() * 190 / max));
                    binding.v1_1.setLayoutParams(params11);
                    binding.tv1_1.setText(worksCount.getCount() + "");

                    LinearLayout.LayoutParams params12 = (LinearLayout.LayoutParams) binding.v1_2.getLayoutParams();
                    // The average passes through Double.valueOf, so its height keeps fractions;
                    // for example, an average of 2.5 with max 5 gives 95 dp.
                    params12.height = DensityUtil2.dp2px(context, (float) (Double.valueOf(worksCount.getAverageCount()) * 190 / max));
                    binding.v1_2.setLayoutParams(params12);
                    binding.tv1_2.setText(worksCount.getAverageCount() + "");

                    LinearLayout.LayoutParams params13 = (LinearLayout.LayoutParams) binding.v1_3.getLayoutParams();
                    // This bar is scaled by its own value, so it is always 190 dp when maxCount is
                    // positive and 0 dp when maxCount is 0.
                    params13.height = DensityUtil2.dp2px(context, (float) (worksCount.getMaxCount() * 190 / max));
                    binding.v1_3.setLayoutParams(params13);
                    binding.tv1_3.setText(worksCount.getMaxCount() + "");
                }
                GrowthTrajectoryBean.WorksDurationBean worksDuration = growthTrajectoryBean.getWorksDuration();
                if (worksDuration != null) {
                    // Same scaling as the works-count group, using the duration section's own
                    // maximum.
                    int max = worksDuration.getMaxCount() > 0 ? worksDuration.getMaxCount() : 100;
                    binding.tv2_4.setText(worksDuration.getSurpass() + "%");
                    LinearLayout.LayoutParams params11 = (LinearLayout.LayoutParams) binding.v2_1.getLayoutParams();
                    params11.height = DensityUtil2.dp2px(context, (float) (worksDuration.getCount() * 190 / max));
                    binding.v2_1.setLayoutParams(params11);
                    binding.tv2_1.setText(worksDuration.getCount() + "");

                    LinearLayout.LayoutParams params12 = (LinearLayout.LayoutParams) binding.v2_2.getLayoutParams();
                    params12.height = DensityUtil2.dp2px(context, (float) (Double.valueOf(worksDuration.getAverageCount()) * 190 / max));
                    binding.v2_2.setLayoutParams(params12);
                    binding.tv2_2.setText(worksDuration.getAverageCount() + "");

                    LinearLayout.LayoutParams params13 = (LinearLayout.LayoutParams) binding.v2_3.getLayoutParams();
                    params13.height = DensityUtil2.dp2px(context, (float) (worksDuration.getMaxCount() * 190 / max));
                    binding.v2_3.setLayoutParams(params13);
                    binding.tv2_3.setText(worksDuration.getMaxCount() + "");
                }
                GrowthTrajectoryBean.AureoleDurationBean aureoleDuration = growthTrajectoryBean.getAureoleDuration();
                if (aureoleDuration != null) {
                    // Same scaling again, with the fallback of 100 applying independently to this
                    // section.
                    int max = aureoleDuration.getMaxCount() > 0 ? aureoleDuration.getMaxCount() : 100;
                    binding.tv3_4.setText(aureoleDuration.getSurpass() + "%");
                    LinearLayout.LayoutParams params11 = (LinearLayout.LayoutParams) binding.v3_1.getLayoutParams();
                    params11.height = DensityUtil2.dp2px(context, (float) (aureoleDuration.getCount() * 190 / max));
                    binding.v3_1.setLayoutParams(params11);
                    binding.tv3_1.setText(aureoleDuration.getCount() + "");

                    LinearLayout.LayoutParams params12 = (LinearLayout.LayoutParams) binding.v3_2.getLayoutParams();
                    params12.height = DensityUtil2.dp2px(context, (float) (Double.valueOf(aureoleDuration.getAverageCount()) * 190 / max));
                    binding.v3_2.setLayoutParams(params12);
                    binding.tv3_2.setText(aureoleDuration.getAverageCount() + "");

                    LinearLayout.LayoutParams params13 = (LinearLayout.LayoutParams) binding.v3_3.getLayoutParams();
                    params13.height = DensityUtil2.dp2px(context, (float) (aureoleDuration.getMaxCount() * 190 / max));
                    binding.v3_3.setLayoutParams(params13);
                    binding.tv3_3.setText(aureoleDuration.getMaxCount() + "");
                }
            }
        });
    }
}
