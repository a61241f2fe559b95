/*
 * Publishes a recorded voice work. The launching intent carries a JSON string describing the work,
 * which is parsed into worksJson for the title, voice length and local audio path. The play button
 * cycles through a state kept in its tag ("0" stopped, "1" playing, "2" paused), while
 * AudioRecorder callbacks drive the progress bar. Tapping the action-bar text uploads the local
 * audio; the uploadUrl observer then adds the remote URL and typed title and asks the view model
 * to publish, and the publishResult observer ends the flow by opening the success screen.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.PublishWorksModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.PublishTopicWorksBean;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.databinding.ActivityPublishWorksBinding;
import com.app.util.ActivityStack;
import com.app.util.AudioRecorder;
import com.app.util.FileUtil;
import com.app.util.QiniuUploader;
import com.app.util.PackageUtils;
import com.app.util.DebugLog;
import com.app.util.PrefsUtil;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

public class PublishWorksActivity extends ErshuBaseActivity<PublishWorksModel> implements View.OnClickListener, AudioRecorder.RecordListener {

    ActivityPublishWorksBinding binding;
    JSONObject worksJson;
    AudioRecorder voicePlayer;
    boolean isPlayingVoice;

    @SuppressLint("NewApi")
    private void pauseVoice() {
        DebugLog.logMessage("pause");
        // Tag 2 marks paused, so the next tap on playIcon goes to resumeVoice.
        binding.playIcon.setTag("2");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        binding.progressBar.setVisibility(View.GONE);
        voicePlayer.pausePlayback();
    }

    @SuppressLint("NewApi")
    private void resumeVoice() {
        DebugLog.logMessage("restart");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause2));
        binding.progressBar.setVisibility(View.VISIBLE);
        // Tag 1 marks playing, so the next tap pauses and pauseIfPlaying acts.
        binding.playIcon.setTag("1");
        voicePlayer.resumePlayback();
    }

    @SuppressLint("NewApi")
    private void startVoice(String path, long offsetInMills, int duration) {
        DebugLog.logMessage("start");
        binding.playIcon.setTag("1");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause2));
        binding.progressBar.setVisibility(View.VISIBLE);
        // Starts playback at offset 0 of the file at path.
        voicePlayer.startPlayback(new File(path), 0L);
    }


    @SuppressLint("NewApi")
    private void stopVoice() {
        DebugLog.logMessage("stop");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        binding.progressBar.setVisibility(View.GONE);
        // Tag 0 sends the next tap to startVoice again.
        binding.playIcon.setTag("0");
        voicePlayer.stopPlayback();
    }


    @Override
    protected void initData() {
        viewModel.setJsonStr(getIntent().getStringExtra("jsonStr"));
        // worksJson is kept for the whole screen: the click handler, upload observer and publish
        // observer all read from it or add to it.
        worksJson = JSON.parseObject(viewModel.getJsonStr());
        binding.tvTitle.setText(worksJson.getString("topicTitle"));
        voicePlayer = AudioRecorder.getInstance();
        voicePlayer.setListener(this);
        // voiceLen is parsed as whole seconds and turned into milliseconds for the bar's max, so
        // "12" gives 12000; 0 leaves the max unchanged. A missing or non-numeric value makes
        // parseInt throw.
        if (Integer.parseInt(worksJson.getString("voiceLen")) != 0) {
            binding.progressBar.setMax(Integer.parseInt(worksJson.getString("voiceLen")) * 1000);
        }
        binding.progressBar.setProgress(0);
    }

    @Override
    protected void bindListeners() {
        viewModel.publishResult.observe(this, new Observer<PublishTopicWorksBean>() {
            @Override
            public void onChanged(PublishTopicWorksBean worksInfoBean) {
                // Records the publish in prefs and posts true to the app-wide view model's
                // refreshWorks.
                PrefsUtil.putBoolean(context,"isPublishWorks",true);
                MyApplication.getViewModel().refreshWorks.postValue(true);

                // Topic titles come from the launch JSON, not the server response, so they are
                // copied in before the bean is serialised for the success screen.
                worksInfoBean.setTopicTitle(worksJson.getString("topicTitle"));
                worksInfoBean.setTopicTitleZh(worksJson.getString("topicTitleZh"));

                String jsonStr = JSON.toJSONString(worksInfoBean);
                // Closes the exercise screen, clears the app's directory under /data/data, then
                // opens the success screen and finishes this one.
                ActivityStack.finishActivity(TopicExerciseActivity.class);
                FileUtil.clearDirectory("/data/data/" + PackageUtils.getPackageName() + "/");
                launchActivity(new Intent(context, WorksPbulishSuccessActivity.class).putExtra("jsonStr", jsonStr));

                finish();


            }
        });

        viewModel.uploadUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                worksJson.put("voiceUrl", url);
                // The title is read when the upload finishes, so edits made while uploading are
                // included.
                worksJson.put("title", binding.etContent.getText().toString());
                viewModel.publishWorks(worksJson);
            }
        });

        viewModel.qiniuToken.observe(this, new Observer<QiniuTokenBean>() {
            @Override
            public void onChanged(QiniuTokenBean qiniuTokenBean) {
                // Stores the upload token and domain for later uploads; the domain gets a trailing
                // slash.
                PrefsUtil.putString(context, "qiniuToken", qiniuTokenBean.getToken());
                PrefsUtil.putString(context, "qiniuDomain", qiniuTokenBean.getDomain() + "/");
            }
        });
    }


    public void pauseIfPlaying() {
        // Casts the tag to String and compares it with equals, so playIcon must carry a String tag
        // before this runs.
        if (((String) binding.playIcon.getTag()).equals("1")) {
            pauseVoice();
        }
    }

    @Override
    public void onPlayProgress(long millisToFinished) {
        // Clamps to the bar's max: with max 12000, a reported 12500 sets 12000.
        if (millisToFinished > binding.progressBar.getMax()) {
            binding.progressBar.setProgress(binding.progressBar.getMax());
        } else
            binding.progressBar.setProgress((int) millisToFinished);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvActionBarRightText) {
            String content = binding.etContent.getText().toString();

            // Shows the loading state before the asynchronous upload; the rest of the chain runs
            // in the uploadUrl and publishResult observers.
            viewModel.loadingVisible.postValue(true);
            // The remote key is the works prefix, the current time in milliseconds and the mp3
            // extension, so each publish gets a new name; the token is the one the qiniuToken
            // observer saved.
            viewModel.uploadFile(new File(worksJson.getString("voiceLocalUrl")), QiniuUploader.worksPathPrefix + System.currentTimeMillis() + QiniuUploader.mp3Extension, PrefsUtil.getString(context, "qiniuToken"));
        } else if (v == binding.playIcon) {
            String tag = (String) v.getTag();
            if (tag.equals("0")) {
                startVoice(worksJson.getString("voiceLocalUrl"), 0, 0);
            } else if (tag.equals("1")) {
                pauseVoice();
            } else if (tag.equals("2")) {
                resumeVoice();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (voicePlayer != null) {
            voicePlayer.stopPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses rather than stops playback, so the tag becomes 2 and the next
        // tap resumes.
        pauseIfPlaying();
    }

    @Override
    public void onPlayCompleted() {
        // stopVoice resets the tag to 0, then the bar is filled to its max.
        stopVoice();
        binding.progressBar.setProgress(binding.progressBar.getMax());
    }


    @Override
    protected View createContentView() {
        binding = ActivityPublishWorksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void setupListeners() {
        binding.playIcon.setOnClickListener(this);
        binding.tvActionBarRightText.setOnClickListener(this);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 100, for example 37/100.
                binding.tvTip.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onProgress(int message) {

    }

    @Override
    protected Class<PublishWorksModel> getViewModelClass() {
        return PublishWorksModel.class;
    }

    @Override
    protected void loadContent() {
    }

    @Override
    public void onRecordFinished(File file) {

    }
}
