/*
 * Shows the results of a published work from a JSON string passed as the "jsonStr" extra and
 * parsed once in initData into worksBean. initData fills in counts, practice and voice durations,
 * two three-star ratings and their labels. onClick then uses worksBean to build a poster dialog or
 * to open WorksDetailActivity, and the tip icons open an explanation dialog. Every activity result
 * is also forwarded to UMShareAPI.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.WorksPbulishSuccessViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.PublishTopicWorksBean;
import com.melvora.ytky.databinding.ActivityWorksPbulishSuccessBinding;
import com.melvora.ytky.dialog.PosterDialog;
import com.melvora.ytky.dialog.PracticeEfficiencyDialog;
import com.app.util.DebugLog;
import com.umeng.socialize.UMShareAPI;

public class WorksPbulishSuccessActivity extends ErshuBaseActivity<WorksPbulishSuccessViewModel> implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // viewTemp is shown while the poster dialog is up. Cancel hides it again, while confirm
        // only dismisses the dialog and leaves viewTemp visible.
        if(v == binding.tvGeneratePoster){
            binding.viewTemp.setVisibility(View.VISIBLE);
            PosterDialog posterDialog = new PosterDialog(context,worksBean,viewModel);
            posterDialog.showPoster(new PosterDialog.PosterListener() {
                @Override
                public void cancel() {
                    binding.viewTemp.setVisibility(View.GONE);
                    posterDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    posterDialog.dismiss();
                }
            });
        }else if(v == binding.tvGotoWorks){
            // The works id is passed as a string, and enterAction is fixed at 3.
            launchActivity(new Intent(context, WorksDetailActivity.class).putExtra("worksId",""+worksBean.getWorksId()).putExtra("enterAction",3));
        }else if(v == binding.ivTip1 || v == binding.ivTip2){
            // Both tip icons open the same dialog.
            showLoadingPopup();
        }
    }

    /**
     * Shows the PracticeEfficiencyDialog explanation; either of its buttons only dismisses it.
     */
    private void showLoadingPopup() {
        PracticeEfficiencyDialog dialog = new PracticeEfficiencyDialog(context);
        dialog.showExplanation(new PracticeEfficiencyDialog.EfficiencyListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Parsed in initData and read by onClick and PosterDialog, so it must be set before any click
     * is handled.
     */
    PublishTopicWorksBean worksBean;

    ActivityWorksPbulishSuccessBinding binding;

    @Override
    protected View createContentView() {
        binding = ActivityWorksPbulishSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindListeners() {

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void initData() {
        viewModel.setJsonStr(getIntent().getStringExtra("jsonStr"));
        // The extra is stored in the view model first, then parsed back from there into worksBean.
        worksBean = JSON.parseObject(viewModel.getJsonStr(),PublishTopicWorksBean.class);
        DebugLog.logMessage("getTopicTitle1:"+worksBean.getTopicTitle());

        binding.tvWorksCount.setText(""+worksBean.getWorksCount());
        // Durations are in seconds and are split into minutes and remaining seconds without
        // padding, e.g. 125 gives "2" and "5".
        binding.tvPracticeLenMin.setText(""+worksBean.getPracticeLen()/60);
        binding.tvPracticeLenSecond.setText(""+worksBean.getPracticeLen()%60);
        binding.tvVoiceLenMin.setText(""+worksBean.getVoiceLen()/60);
        binding.tvVoiceLenSecond.setText(""+worksBean.getVoiceLen()%60);
        // A star value of 3 or more fills all three icons, 2 fills two, 1 fills one, and 0 or a
        // negative value fills none.
        if(worksBean.getFluencyStar()>= 3){
            binding.ivFluencyStar1.setBackgroundResource(R.drawable.ic_collect_click);
            binding.ivFluencyStar2.setBackgroundResource(R.drawable.ic_collect_click);
            binding.ivFluencyStar3.setBackgroundResource(R.drawable.ic_collect_click);
        }else if(worksBean.getFluencyStar()== 2){
            binding.ivFluencyStar1.setBackgroundResource(R.drawable.ic_collect_click);
            binding.ivFluencyStar2.setBackgroundResource(R.drawable.ic_collect_click);
            binding.ivFluencyStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        }else if(worksBean.getFluencyStar()== 1){
            binding.ivFluencyStar1.setBackgroundResource(R.drawable.ic_collect_click);
            binding.ivFluencyStar2.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.ivFluencyStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        }else {
            binding.ivFluencyStar1.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.ivFluencyStar2.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.ivFluencyStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        }


        // Word stars follow the same mapping as fluency stars.
        if(worksBean.getWordStar()>= 3){
            binding.ivWordStar1.setBackgroundResource(R.drawable.ic_collect_click);
            binding.ivWordStar2.setBackgroundResource(R.drawable.ic_collect_click);
            binding.ivWordStar3.setBackgroundResource(R.drawable.ic_collect_click);
        }else if(worksBean.getWordStar() == 2){
            binding.ivWordStar1.setBackgroundResource(R.drawable.ic_collect_click);
            binding.ivWordStar2.setBackgroundResource(R.drawable.ic_collect_click);
            binding.ivWordStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        }else if(worksBean.getWordStar() == 1){
            binding.ivWordStar1.setBackgroundResource(R.drawable.ic_collect_click);
            binding.ivWordStar2.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.ivWordStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        }else {
            binding.ivWordStar1.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.ivWordStar2.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.ivWordStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        }

        binding.tvFluencyLabel.setText(worksBean.getFluencyLabel());
        binding.tvWordLabel.setText(worksBean.getWordLabel());
    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected void setupListeners() {
        binding.tvGotoWorks.setOnClickListener(this);
        binding.tvGeneratePoster.setOnClickListener(this);
        binding.ivTip1.setOnClickListener(this);
        binding.ivTip2.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class handles it, every result is also handed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected Class<WorksPbulishSuccessViewModel> getViewModelClass() {
        return WorksPbulishSuccessViewModel.class;
    }

    @Override
    public boolean shouldInterceptKeyUp() {
        return true;
    }




}
