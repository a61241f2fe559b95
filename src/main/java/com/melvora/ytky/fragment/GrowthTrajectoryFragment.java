/*
 * Draws three comparison groups for a user's growth: works count, works duration and aureole
 * duration. Each group has bars for the user's value, the average and the maximum, plus a surpass
 * percentage. The target id comes from the logged-in user in initViews and is read back for every
 * load: first from initEvents, and again whenever the application view model's extra signal fires,
 * which Fragment4's pull-to-refresh posts.
 */
package com.melvora.ytky.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.GrowthTrajectoryBean;
import com.melvora.ytky.databinding.FragmentGrowthTrajectoryBinding;
import com.melvora.ytky.fragment.viewModel.GrowthTrajectoryViewModel;
import com.app.util.DensityUtil2;

import com.amqr.loadhelplib.LoadHelpView;

public class GrowthTrajectoryFragment extends ErshuBaseFragment<GrowthTrajectoryViewModel> {
    FragmentGrowthTrajectoryBinding binding;

    @Override
    protected void initEvents() {

        // Loads with the saved target id; the reload on the extra signal passes false here instead
        // of true.
        viewModel.loadTrajectory(viewModel.getTargetId(), true);
    }

    @Override
    protected void initViews() {
        // The id is stored as a string in the view model so both load paths use the same target.
        viewModel.saveTargetId(""+ MyApplication.getInstance().getLoginBean().getUserId());
    }

    @Override
    protected void initLayout() {
        viewModel.trajectory.observe(this, new Observer<GrowthTrajectoryBean>() {
            @Override
            public void onChanged(GrowthTrajectoryBean trajectoryBean) {
                // A section whose block is missing is skipped, and those bars keep their previous
                // heights.
                if (trajectoryBean.getWorksCount() != null) {
                    GrowthTrajectoryBean.WorksCountBean bean = trajectoryBean.getWorksCount();
                    // A maximum of zero or less falls back to 100, so the divisions below never
                    // divide by zero.
                    int maxCount = bean.getMaxCount()>0?bean.getMaxCount():100;
                    binding.tv1_4.setText(""+bean.getSurpass()+"%");
                    // 柱高按最大值缩放，最高 190dp
                    LinearLayout.LayoutParams mLinearLyparam = (LinearLayout.LayoutParams) binding.v1_1.getLayoutParams();
                    // Heights scale so that the maximum reaches 190dp, and integer math truncates;
                    // for example, count 7 with maximum 60 gives 1330 / 60 = 22 dp.
                    mLinearLyparam.height=DensityUtil2.dpToPx(context, bean.getCount()*190/maxCount) ;
                    binding.v1_1.setLayoutParams(mLinearLyparam);
                    binding.tv1_1.setText(""+bean.getCount());

                    mLinearLyparam = (LinearLayout.LayoutParams) binding.v1_2.getLayoutParams();
                    // The average goes through Double.valueOf and floating-point division so
                    // fractions keep their share; for example, 12.5 with maximum 50 gives 47.5 dp.
                    mLinearLyparam.height=DensityUtil2.dpToPx(context, (float) (Double.valueOf(bean.getAverageCount())*190.0/maxCount)) ;
                    binding.v1_2.setLayoutParams(mLinearLyparam);
                    binding.tv1_2.setText(""+bean.getAverageCount());

                    mLinearLyparam = (LinearLayout.LayoutParams) binding.v1_3.getLayoutParams();
                    // A positive maximum always gives 190dp here; with the fallback, a maximum of
                    // 0 gives 0 * 190 / 100 = 0, so the bar collapses.
                    mLinearLyparam.height=DensityUtil2.dpToPx(context, bean.getMaxCount()*190/maxCount) ;
                    binding.v1_3.setLayoutParams(mLinearLyparam);
                    binding.tv1_3.setText(""+bean.getMaxCount());
                }
                // Same layout as the works count block, applied to the duration bars.
                if (trajectoryBean.getWorksDuration() != null) {
                    GrowthTrajectoryBean.WorksDurationBean bean = trajectoryBean.getWorksDuration();
                    int maxCount = bean.getMaxCount()>0?bean.getMaxCount():100;
                    binding.tv2_4.setText(""+bean.getSurpass()+"%");
                    LinearLayout.LayoutParams mLinearLyparam = (LinearLayout.LayoutParams) binding.v2_1.getLayoutParams();
                    mLinearLyparam.height=DensityUtil2.dpToPx(context, bean.getCount()*190/maxCount) ;
                    binding.v2_1.setLayoutParams(mLinearLyparam);
                    binding.tv2_1.setText(""+bean.getCount());

                    mLinearLyparam = (LinearLayout.LayoutParams) binding.v2_2.getLayoutParams();
                    mLinearLyparam.height=DensityUtil2.dpToPx(context, (float) (Double.valueOf(bean.getAverageCount())*190.0/maxCount)) ;
                    binding.v2_2.setLayoutParams(mLinearLyparam);
                    binding.tv2_2.setText(""+bean.getAverageCount());

                    mLinearLyparam = (LinearLayout.LayoutParams) binding.v2_3.getLayoutParams();
                    mLinearLyparam.height=DensityUtil2.dpToPx(context, bean.getMaxCount()*190/maxCount) ;
                    binding.v2_3.setLayoutParams(mLinearLyparam);
                    binding.tv2_3.setText(""+bean.getMaxCount());
                }
                // Same layout again, applied to the aureole duration bars.
                if (trajectoryBean.getAureoleDuration() != null) {
                    GrowthTrajectoryBean.AureoleDurationBean bean = trajectoryBean.getAureoleDuration();
                    int maxCount = bean.getMaxCount()>0?bean.getMaxCount():100;
                    binding.tv3_4.setText(""+bean.getSurpass()+"%");
                    LinearLayout.LayoutParams mLinearLyparam = (LinearLayout.LayoutParams) binding.v3_1.getLayoutParams();
                    mLinearLyparam.height=DensityUtil2.dpToPx(context, bean.getCount()*190/maxCount) ;
                    binding.v3_1.setLayoutParams(mLinearLyparam);
                    binding.tv3_1.setText(""+bean.getCount());

                    mLinearLyparam = (LinearLayout.LayoutParams) binding.v3_2.getLayoutParams();
                    mLinearLyparam.height=DensityUtil2.dpToPx(context, (float) (Double.valueOf(bean.getAverageCount())*190.0/maxCount)) ;
                    binding.v3_2.setLayoutParams(mLinearLyparam);
                    binding.tv3_2.setText(""+bean.getAverageCount());

                    mLinearLyparam = (LinearLayout.LayoutParams) binding.v3_3.getLayoutParams();
                    mLinearLyparam.height=DensityUtil2.dpToPx(context, bean.getMaxCount()*190/maxCount) ;
                    binding.v3_3.setLayoutParams(mLinearLyparam);
                    binding.tv3_3.setText(""+bean.getMaxCount());
                }

            }
        });
        MyApplication.getViewModel().extra.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reloads on every posted value, whatever the Boolean says.
                viewModel.loadTrajectory(viewModel.getTargetId(), false);
            }
        });
    }

    @Override
    protected Class<GrowthTrajectoryViewModel> getViewModelClass() {
        return GrowthTrajectoryViewModel.class;
    }

    @Override
    protected View createRootView() {
        binding = FragmentGrowthTrajectoryBinding.inflate(getLayoutInflater());
        // The LoadHelpView wraps the parent layout; loadHelpView is not declared in this class and
        // is assigned here before the root view is returned.
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }
}
