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

/**
 * Summary shown after a work is published. Every figure comes from the "jsonStr" extra parsed as
 * PublishTopicWorksBean.
 */
public class WorksPbulishSuccessActivity extends ErshuBaseActivity<WorksPbulishSuccessViewModel> implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if(v == binding.generatePosterText){
            // tempView stays visible while the poster dialog is open and is hidden again only on
            // cancel.
            binding.tempView.setVisibility(View.VISIBLE);
            PosterDialog posterDialog = new PosterDialog(context,worksBean,viewModel);
            posterDialog.showPoster(new PosterDialog.PosterListener() {
                @Override
                public void cancel() {
                    binding.tempView.setVisibility(View.GONE);
                    posterDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    posterDialog.dismiss();
                }
            });
        }else if(v == binding.gotoWorksText){
            // The works id is sent as a string extra.
            launchActivity(new Intent(context, WorksDetailActivity.class).putExtra("worksId",""+worksBean.getWorksId()).putExtra("enterAction",3));
        }else if(v == binding.tip1Icon || v == binding.tip2Icon){
            // Both tip icons open the same practice-efficiency explanation dialog.
            showLoadingPopup();
        }
    }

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
        // The extra must hold JSON for PublishTopicWorksBean, and every field shown below is read
        // from this object.
        worksBean = JSON.parseObject(viewModel.getJsonStr(),PublishTopicWorksBean.class);
        DebugLog.logMessage("getTopicTitle1:"+worksBean.getTopicTitle());

        binding.worksCountText.setText(""+worksBean.getWorksCount());
        // Lengths are seconds split into minutes and remainder with no zero padding; for example,
        // 125 shows "2" and "5".
        binding.practiceLenMinText.setText(""+worksBean.getPracticeLen()/60);
        binding.practiceLenSecondText.setText(""+worksBean.getPracticeLen()%60);
        binding.voiceLenMinText.setText(""+worksBean.getVoiceLen()/60);
        binding.voiceLenSecondText.setText(""+worksBean.getVoiceLen()%60);
        // A count of 3 or more fills all three stars, and 0 or below fills none.
        if(worksBean.getFluencyStar()>= 3){
            binding.fluencyStar1Icon.setBackgroundResource(R.drawable.ic_collect_click);
            binding.fluencyStar2Icon.setBackgroundResource(R.drawable.ic_collect_click);
            binding.fluencyStar3Icon.setBackgroundResource(R.drawable.ic_collect_click);
        }else if(worksBean.getFluencyStar()== 2){
            binding.fluencyStar1Icon.setBackgroundResource(R.drawable.ic_collect_click);
            binding.fluencyStar2Icon.setBackgroundResource(R.drawable.ic_collect_click);
            binding.fluencyStar3Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
        }else if(worksBean.getFluencyStar()== 1){
            binding.fluencyStar1Icon.setBackgroundResource(R.drawable.ic_collect_click);
            binding.fluencyStar2Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.fluencyStar3Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
        }else {
            binding.fluencyStar1Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.fluencyStar2Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.fluencyStar3Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
        }


        // Word stars use the same three-star mapping as fluency.
        if(worksBean.getWordStar()>= 3){
            binding.wordStar1Icon.setBackgroundResource(R.drawable.ic_collect_click);
            binding.wordStar2Icon.setBackgroundResource(R.drawable.ic_collect_click);
            binding.wordStar3Icon.setBackgroundResource(R.drawable.ic_collect_click);
        }else if(worksBean.getWordStar() == 2){
            binding.wordStar1Icon.setBackgroundResource(R.drawable.ic_collect_click);
            binding.wordStar2Icon.setBackgroundResource(R.drawable.ic_collect_click);
            binding.wordStar3Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
        }else if(worksBean.getWordStar() == 1){
            binding.wordStar1Icon.setBackgroundResource(R.drawable.ic_collect_click);
            binding.wordStar2Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.wordStar3Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
        }else {
            binding.wordStar1Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.wordStar2Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
            binding.wordStar3Icon.setBackgroundResource(R.drawable.ic_collect_normal2);
        }

        binding.fluencyLabel.setText(worksBean.getFluencyLabel());
        binding.wordLabel.setText(worksBean.getWordLabel());
    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected void setupListeners() {
        binding.gotoWorksText.setOnClickListener(this);
        binding.generatePosterText.setOnClickListener(this);
        binding.tip1Icon.setOnClickListener(this);
        binding.tip2Icon.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the Umeng share SDK so that share flows launched from this
        // screen can complete their callbacks.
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
