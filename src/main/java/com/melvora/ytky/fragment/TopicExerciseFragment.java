/*
 * Records a spoken answer to a practice topic in up to four segments, merges them into one file
 * for playback, and hands the result to a publishing screen. Each finished segment from the shared
 * AudioRecorder arrives in onRecordFinished, which measures it, keeps it in segmentFiles, stores
 * where it begins in the merged file and re-merges. The seek bar, the segment grid and the delete
 * button are then driven by that start-position map and by playback progress callbacks. String
 * tags on the record and play icons hold the recording and playback states that onClick branches
 * on. Publishing needs recording to be stopped and at least 15 seconds of merged audio.
 */
package com.melvora.ytky.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.ForeignersSayActivity;
import com.melvora.ytky.activity.PublishWorksActivity;
import com.melvora.ytky.activity.TopicExerciseActivity;
import com.melvora.ytky.adapter.RecordingAdapter;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.DictBean;
import com.melvora.ytky.databinding.FragmentTopicExerciseBinding;
import com.melvora.ytky.dialog.BaseTipDialog;
import com.melvora.ytky.dialog.RequestPermissionDialog;
import com.melvora.ytky.fragment.viewModel.TopicExerciseViewModel;
import com.melvora.ytky.popup.StudyGodHelpPopup;
import com.app.util.DateUtil;
import com.app.util.TimeUtils;
import com.app.util.ToastUtils;
import com.app.util.AudioRecorder;
import com.app.util.BitmapUtil;
import com.app.util.GlideImageLoader;
import com.app.util.DensityUtil2;
import com.app.util.DebugLog;
import com.app.util.PrefsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;

/**
 * Registers itself as the AudioRecorder listener, so recording completion, elapsed recording
 * seconds and playback progress all come back into this fragment.
 */
public class TopicExerciseFragment extends ErshuBaseFragment<TopicExerciseViewModel> implements View.OnClickListener, AudioRecorder.RecordListener {

    FragmentTopicExerciseBinding binding;
    AudioRecorder recorder;
    /**
     * Segments in recording order; index i matches key i in segmentStartPositions and item i in
     * the grid adapter.
     */
    public List<File> segmentFiles = new ArrayList<>();  // Store recording segments
    /**
     * Length in milliseconds of the merged recordFile, measured with MediaPlayer after each merge;
     * it sets the seek bar maximum and gates publishing.
     */
    long totalDuration;  // Total duration of the recorded file
    /**
     * Time of the last accepted tap on the record button, used to ignore taps less than 200 ms
     * apart.
     */
    long lastClickTime;
    public String topicTitle;
    /**
     * Rebuilt from the whole segment list by recorder.mergeFiles whenever a segment is added or
     * deleted.
     */
    File recordFile; // Single file for playback after merging
    RecordingAdapter adapter;
    /**
     * Maps segment index to its start offset in milliseconds within recordFile; for segments of 5
     * s, 7 s and 4 s the map is 0→0, 1→5000, 2→12000.
     */
    HashMap<Integer, Long> segmentStartPositions = new HashMap<>();  // Map to store start positions

    /**
     * Index of the segment selected in the grid or containing the playback position; delete and
     * the play button act on it.
     */
    private int currentSegment = 0;  // Track the current segment index
    /**
     * Default target of the article link, replaced when the dictionary entry loads.
     */
    String efficientPracticeUrl = "https://practice-guide.example/efficient-practice";
    /**
     * Set on a record-button tap while practiceDuration is still zero, that is, before any segment
     * has been kept.
     */
    String startTime;
    String endTime;
    /**
     * Sum in milliseconds of every segment kept by onRecordFinished; deleting a segment does not
     * subtract from it.
     */
    long practiceDuration; // 练习总时长

    public TopicExerciseFragment() {
    }

    /**
     * The passed value is later handed to viewModel.setTopicId in initViews.
     */
    public TopicExerciseFragment(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    @Override
    protected View createRootView() {
        binding = FragmentTopicExerciseBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Fetches the dictionary entry whose value replaces efficientPracticeUrl through the
        // observer set up in initLayout.
        viewModel.loadDict("EFFICIENT_PRACTICE_URL");
    }

    @Override
    protected void initLayout() {
        // A null result keeps the current URL.
        viewModel.dict.observe(this, new Observer<DictBean>() {
            @Override
            public void onChanged(DictBean dictBean) {
                if (dictBean != null) {
                    efficientPracticeUrl = dictBean.getValue();
                }
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        // Routes every registered click; the record and play icons branch on their string tags.
        if (view == binding.llForeignersSay) {
            launchActivity(new Intent(context, ForeignersSayActivity.class).putExtra("topicId", viewModel.getTopicId()));
        } else if (view == binding.llStudyGodHelp) {
            StudyGodHelpPopup studyGodHelpPopup = new StudyGodHelpPopup(context, viewModel.getTopicId());
            new XPopup.Builder(context)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .enableDrag(false)
                    .asCustom(studyGodHelpPopup)
                    .show();
        } else if (view == binding.recordingStatusIcon) {
            // Debounces the record button: a second tap within 200 ms is dropped before any state
            // changes.
            if (System.currentTimeMillis() - lastClickTime < 200) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            binding.tvIsPublishWorks.setVisibility(View.GONE);

            // The practice start time is captured only until the first segment is kept, so later
            // taps do not move it.
            if (practiceDuration == 0)
                startTime = DateUtil.formatNow("yyyy-MM-dd HH:mm:ss");

            // Tag "0" means idle and starts recording once the microphone permission is granted;
            // tag "1" means a recording is running and stops it.
            String tag = (String) binding.recordingStatusIcon.getTag();
            if (tag.equals("0")) {
                if (XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
                    startRecording();
                } else {
                    RequestPermissionDialog requestPermissionDialog = new RequestPermissionDialog(context);
                    requestPermissionDialog.showRequest("录音权限说明"
                            , "为了便于您开口练习口语话题并录制音频，该功能需要您开启录音权限，请您确认授权，否则无法使用该功能"
                            , new RequestPermissionDialog.RequestPermissionListener() {
                                @Override
                                public void onConfirm() {
                                    requestPermissionDialog.dismiss();
                                    XXPermissions.with(context)
                                            .permission(Manifest.permission.RECORD_AUDIO)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onDenied(@NonNull List<String> permissions, boolean never) {
                                                    // When the user chose never to be asked again, the
                                                    // system settings page for the permission is opened
                                                    // instead.
                                                    if (never) {
                                                        ToastUtils.showCustomToast("录音权限被拒绝,请到手机设置中打开!");
                                                        XXPermissions.startPermissionActivity(context, permissions);
                                                    } else {
                                                        ToastUtils.showCustomToast("获取权限失败");
                                                    }
                                                }

                                                @Override
                                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                                    // Recording starts only if every requested
                                                    // permission was granted.
                                                    if (!all) {
                                                        ToastUtils.showCustomToast("获取部分权限成功，但部分权限未正常授予");
                                                    } else {
                                                        startRecording();
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void cancel() {
                                    requestPermissionDialog.dismiss();
                                }
                            });
                }
            } else if (tag.equals("1")) {
                stopRecording();
            }
        } else if (view == binding.deleteIcon) {
            BaseTipDialog tipDialog = new BaseTipDialog(context);
            tipDialog.showWithButtons("是否删除当前录音？", "取消", "删除", new BaseTipDialog.TipCallback() {
                @Override
                public void onConfirm() {
                    tipDialog.dismiss();
                    // Playback is stopped before the file it plays is deleted and the merge is
                    // rebuilt.
                    stopPlayback();

                    // 删除当前分段的文件
                    BitmapUtil.deleteFile(segmentFiles.get(currentSegment).getPath());

                    // 删除
                    segmentFiles.remove(currentSegment);
                    // The delete icon is only made visible while the last segment is current, so
                    // removing that key leaves the start offsets of the earlier segments
                    // unchanged.
                    segmentStartPositions.remove(currentSegment);

                    // 重新合并剩余的文件
                    recordFile = recorder.mergeFiles(segmentFiles);

                    // Re-measures the re-merged file; on any failure the error is ignored and the
                    // previous totalDuration stays.
                    try {
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(recordFile.getAbsolutePath());
                        mediaPlayer.prepare();
                        totalDuration = mediaPlayer.getDuration();
                        mediaPlayer.release();
                    } catch (Exception e) {
                    }

                    // 更新
                    binding.tvTotalDuration.setText(TimeUtils.formatDuration(totalDuration));
                    binding.tvPalyingDuration.setText(TimeUtils.formatDuration(totalDuration));
                    binding.seekBar.setMax((int) totalDuration);

                    // 刷新
                    adapter.setFiles(segmentFiles);
                    adapter.notifyDataSetChanged();

                    // 如果仍然有剩余的分段
                    if (currentSegment > 0) {
                        // The preceding segment becomes current; when segment 0 was deleted the
                        // recording UI goes back to its initial state instead.
                        currentSegment--;
                        // Highlight the new current segment
                        highlightSegment(currentSegment);
                    } else {
                        // 如果删除后没有剩余的分段，重置界面
                        resetRecordingUi();
                    }

                    adjustListTopMargin();

                }

                @Override
                public void cancel() {
                    tipDialog.dismiss();
                }
            });

        } else if (view == binding.playIcon) {
            String tag = (String) binding.playIcon.getTag();
            // Tag "0" is stopped and restarts playback at the current segment's start offset; "1"
            // is playing and pauses; "2" is paused and resumes.
            if (tag.equals("0")) {
                seekTo(segmentStartPositions.get(currentSegment));
            } else if (tag.equals("1")) {
                showPlayIcon();
            } else if (tag.equals("2")) {
                showPauseIcon();
            }
        } else if (view == binding.llPublishWorks) {
            // Publishing is refused while the record tag is "1", meaning a recording is still
            // running.
            if (binding.recordingStatusIcon.getTag().equals("1")) {
                ToastUtils.showCustomToast("正在录音中，请先结束录音");
                return;
            }

            // Requires at least 15,000 ms of merged audio.
            if (totalDuration < 15 * 1000) {
                ToastUtils.showCustomToast("录音总时长需要大于15秒");
                return;
            }

            endTime = DateUtil.formatNow("yyyy-MM-dd HH:mm:ss");

            JSONObject json = new JSONObject();
            json.put("topicId", viewModel.getTopicId());
            // The host activity must be a TopicExerciseActivity, whose topic supplies the English
            // and Chinese titles.
            json.put("topicTitle", ((TopicExerciseActivity) context).topic.getTitleEn());
            json.put("topicTitleZh", ((TopicExerciseActivity) context).topic.getTitleZh());
            json.put("voiceLocalUrl", recordFile.getAbsolutePath());
            // Lengths are sent as whole seconds by integer division, so 15800 ms becomes "15".
            json.put("voiceLen", totalDuration / 1000 + "");
            json.put("practiceLen", practiceDuration / 1000 + "");
            json.put("startTime", startTime);
            json.put("endTime", endTime);

            launchActivity(new Intent(context, PublishWorksActivity.class).putExtra("jsonStr", json.toJSONString()));
        } else if (view == binding.llArticle) {
            launchActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "如何高效练习").putExtra("url", efficientPracticeUrl));
        }
    }

    @Override
    protected void initEvents() {
        binding.llForeignersSay.setOnClickListener(this);
        binding.llStudyGodHelp.setOnClickListener(this);
        binding.recordingStatusIcon.setOnClickListener(this);
        binding.deleteIcon.setOnClickListener(this);
        binding.playIcon.setOnClickListener(this);
        binding.llPublishWorks.setOnClickListener(this);
        binding.llArticle.setOnClickListener(this);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // While playing, the player is moved in place; otherwise playback is started from
                // the dragged position through seekTo.
                if (recorder.isPlaying())
                    recorder.seekPlayback(recordFile, seekBar.getProgress());
                else
                    seekTo(seekBar.getProgress());

                // The segment under the new position becomes current and is highlighted.
                updateSegmentIndex(seekBar.getProgress());
            }
        });
        adapter = new RecordingAdapter(context, segmentFiles);
        adapter.setOnRecordingSelectListener(new RecordingAdapter.OnRecordingSelectListener() {
            @Override
            public void onRecordingSelected(int position, ImageView selectedImage) {
                // Selecting a grid item plays the merged file from that segment's start offset.
                currentSegment = position;
                seekTo(segmentStartPositions.get(currentSegment));
            }
        });
        binding.gvRecording.setAdapter(adapter);
    }

    @RequiresApi(api = 16)
    @Override
    protected void initViews() {
        // topicTitle from the constructor becomes the view model's topic id.
        viewModel.setTopicId(topicTitle);
        // getInstance returns a shared recorder; setting the listener routes its callbacks to this
        // fragment.
        recorder = AudioRecorder.getInstance();
        recorder.setListener(this);
        // The hint stays visible until the preference flag isPublishWorks is true; a record tap
        // also hides it.
        boolean isPublishWorks = PrefsUtil.getBoolean(context, "isPublishWorks", false);
        if (isPublishWorks) {
            binding.tvIsPublishWorks.setVisibility(View.GONE);
        } else {
            binding.tvIsPublishWorks.setVisibility(View.VISIBLE);
        }

    }

    private void startRecording() {
        // Caps recording at four segments; at the cap only a toast is shown and nothing else
        // changes.
        if (segmentFiles.size() >= 4) {
            ToastUtils.showCustomToast("已达到分段上限");
            return;
        }
        // Pauses any running playback before the recorder starts.
        if (recorder.isPlaying())
            showPlayIcon();

        binding.llArticle.setVisibility(View.GONE);
        binding.recordingStatusIcon.setTag("1");
        binding.tvSecond.setText("0s");
        GlideImageLoader.loadImageResource(context, R.drawable.ic_record_ing1, binding.recordingStatusIcon);
        recorder.startRecording();
        binding.tvSecond.setVisibility(View.VISIBLE);

        // With earlier segments the progress row and publish button stay visible; for the first
        // segment they are hidden; in both cases delete and play are hidden while recording.
        if (segmentFiles.size() > 0) {
            binding.tvTextTip.setText("点击结束录音");
            binding.llRecordingProgressbar.setVisibility(View.VISIBLE);
            binding.deleteIcon.setVisibility(View.INVISIBLE);
            binding.playIcon.setVisibility(View.INVISIBLE);
            binding.llPublishBtn.setVisibility(View.VISIBLE);
        } else {
            binding.tvTextTip.setText("点击结束录音");
            binding.llRecordingProgressbar.setVisibility(View.GONE);
            binding.deleteIcon.setVisibility(View.INVISIBLE);
            binding.playIcon.setVisibility(View.INVISIBLE);
            binding.llPublishBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the record icon back to the idle tag "0" and shows the playback controls; the new
     * segment itself is handled in onRecordFinished, not here.
     */
    private void stopRecording() {
        binding.recordingStatusIcon.setTag("0");
        GlideImageLoader.loadImageResource(context, R.drawable.ic_recording_start, binding.recordingStatusIcon);
        binding.tvSecond.setVisibility(View.GONE);
        binding.tvTextTip.setText("点击继续录音");
        binding.llRecordingProgressbar.setVisibility(View.VISIBLE);
        binding.playIcon.setVisibility(View.VISIBLE);
        binding.llPublishBtn.setVisibility(View.VISIBLE);

        recorder.stopRecording();
    }

    /**
     * True when any segment is kept or a recording is running.
     */
    public boolean hasRecordings() {

        return segmentFiles.size() > 0 || binding.recordingStatusIcon.getTag().toString().equals("1");
    }

    /**
     * Keeps a finished segment only if MediaPlayer can open it and it lasts at least 1000 ms;
     * rejected segments are not added, and the UI is reset if nothing has been kept yet. A kept
     * segment's start offset is the length of the merged file before it joins: after 5 s and 7 s
     * segments, a third starts at 12000. The file is then re-merged and re-measured to update the
     * total and the seek bar.
     */
    @Override
    public void onRecordFinished(File file) {
        binding.llArticle.setVisibility(View.VISIBLE);
        binding.tvSecond.setText("0s");
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare();
            long fileTime = mediaPlayer.getDuration();
            mediaPlayer.release();
            DebugLog.log("fileTime:" + fileTime);
            if (fileTime < 1000) {
                ToastUtils.showCustomToast("录制的时间过短");
                DebugLog.log("录制的时间过短");
                if (segmentFiles.size() == 0)
                    resetRecordingUi();
                return;
            } else {
                practiceDuration += fileTime;
            }
        } catch (IOException e) {
            ToastUtils.showCustomToast("录制出错");
            DebugLog.log("录制出错");
            if (segmentFiles.size() == 0)
                resetRecordingUi();
            return;
        }
        segmentFiles.add(file);

        if (segmentFiles.size() == 1) {
            segmentStartPositions.put(0, 0L); // The first segment starts at position 0
            recordFile = recorder.mergeFiles(segmentFiles);
        } else {
            long startTime;
            // recordFile still holds only the earlier segments here, so its length is where the
            // new segment begins.
            try {
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(recordFile.getAbsolutePath());
                mediaPlayer.prepare();
                startTime = mediaPlayer.getDuration();
                mediaPlayer.release();
                segmentStartPositions.put(segmentFiles.size() - 1, startTime);
            } catch (IOException e) {

            }
            recordFile = recorder.mergeFiles(segmentFiles);
        }

        // Measures the new merged file and resets the played-time label to 0:00.
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(recordFile.getAbsolutePath());
            mediaPlayer.prepare();
            totalDuration = mediaPlayer.getDuration();
            mediaPlayer.release();
            binding.tvPalyingDuration.setText("0:00");
            binding.tvTotalDuration.setText(TimeUtils.formatDuration(totalDuration));
            binding.seekBar.setMax((int) totalDuration);
        } catch (IOException e) {

        }

        adjustListTopMargin();
        adapter.setFiles(segmentFiles);
        adapter.notifyDataSetChanged();
    }

    /**
     * Playback finishing stops the player and pins the time label and seek bar to the end.
     */
    @Override
    public void onPlayCompleted() {
        stopPlayback();
        binding.tvPalyingDuration.setText(binding.tvTotalDuration.getText());
        binding.seekBar.setProgress(binding.seekBar.getMax());
    }

    @SuppressLint("NewApi")
    @Override
    public void onPlayProgress(long currentPosition) {
        // Positions past the seek bar maximum are clamped to the total, so the label never shows
        // more than the total.
        if (currentPosition > binding.seekBar.getMax()) {
            binding.tvPalyingDuration.setText(binding.tvTotalDuration.getText());
            binding.seekBar.setProgress(binding.seekBar.getMax());
        } else {
            binding.tvPalyingDuration.setText(TimeUtils.formatDuration(currentPosition));
            binding.seekBar.setProgress((int) currentPosition);
        }
        updateSegmentIndex(currentPosition);
    }

    @Override
    public void onProgress(int second) {
        binding.tvSecond.setText(second + "s");
    }

    /**
     * Finds the segment that holds currentPosition: the first start offset greater than the
     * position marks the next segment, so the answer is the one before it; if none is greater, it
     * is the last segment. The result depends on the map being iterated in ascending key order.
     * With starts 0, 5000 and 12000, position 8000 stops at 12000 and gives segment 1, while 14000
     * gives segment 2.
     */
    private void updateSegmentIndex(long currentPosition) {
        int newSegmentIndex = 0;
        boolean bool = true;
        for (Map.Entry<Integer, Long> entry : segmentStartPositions.entrySet()) {
            Integer key = entry.getKey();
            Long value = entry.getValue();
            if (currentPosition < value) {
                newSegmentIndex = key - 1;
                bool = false;
                break;
            }
        }
        if (bool)
            newSegmentIndex = segmentStartPositions.size() - 1;

        // Always update the current segment, even if the new segment index is the same
        currentSegment = newSegmentIndex;
        highlightSegment(currentSegment);
        // Delete icon visibility is posted to the UI thread; the icon is shown only while the last
        // segment is current.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (currentSegment == segmentFiles.size() - 1) {
                    binding.deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.deleteIcon.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    // Adjust the top margin of the recording button layout
    private void adjustListTopMargin() {
        /*根据分段的数量来调整间隔*/
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llRecordingBtn.getLayoutParams();
        if (segmentFiles.size() > 4) {
            layoutParams.topMargin = DensityUtil2.dpToPx(context, 45.0F);
        } else {
            layoutParams.topMargin = 0;
        }
        binding.llRecordingBtn.setLayoutParams(layoutParams);
    }

    /**
     * Starts playback of the merged file at seekPosition and puts the play button into the playing
     * state, tag "1"; delete is offered only when the last segment is current.
     */
    @SuppressLint("NewApi")
    private void seekTo(long seekPosition) {

        recorder.startPlayback(recordFile, seekPosition);
        binding.seekBar.setProgress((int) seekPosition);

        highlightSegment(currentSegment); // Highlight the selected segment

        if (currentSegment == segmentFiles.size() - 1) {
            binding.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            binding.deleteIcon.setVisibility(View.INVISIBLE);
        }

        binding.playIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_recording_pause));
        binding.playIcon.setTag("1");

    }

    /**
     * Ends any recording still running and returns the record button to idle when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRecording();
    }

    /**
     * Pauses only when the tag says playing, so a stopped or already paused player is left alone.
     */
    public void pauseIfPlaying() {
        String playIconTag = (String) binding.playIcon.getTag();
        if (playIconTag.equals("1")) {
            showPlayIcon();
        }
    }

    /**
     * After pausing, playback is fully stopped and the play tag reset to "0", so coming back to
     * the screen needs a new tap to play.
     */
    @Override
    public void onPause() {
        super.onPause();

        pauseIfPlaying();

        if (recorder != null) {
            stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-attaches this fragment to the shared recorder so its callbacks arrive here again.
        recorder.setListener(this);

    }

    /**
     * Keeps a single highlighted grid item: the previous selection stored on the adapter is reset
     * to white, then the child view at position gets the main colour and the selected icon and
     * becomes the adapter's new selection. The position must have a child view in the grid.
     */
    private void highlightSegment(int position) {
        // 重置先前选定的图像
        if (adapter.selectedView != null) {
            adapter.selectedView.setBackgroundColor(Color.parseColor("#ffffff"));
            adapter.selectedImage.setBackgroundResource(R.drawable.ic_recording_2);
        }

        // 定位并高亮新的选定图像
        View viewAt = binding.gvRecording.getChildAt(position);
        // The grid item's view holder is read from the view's tag.
        RecordingAdapter.RecordingViewHolder viewHolder = (RecordingAdapter.RecordingViewHolder) viewAt.getTag();

        viewAt.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        viewHolder.image.setBackgroundResource(R.drawable.ic_recording_1);

        adapter.selectedView = viewAt;
        adapter.selectedImage = viewHolder.image;
    }

    /**
     * Full stop: tag "0" makes the next play tap restart at the current segment's start.
     */
    private void stopPlayback() {
        binding.playIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_recording_play));
        binding.playIcon.setTag("0");
        recorder.stopPlayback();
    }

    /**
     * Pause: tag "2" lets the next play tap resume from the paused point.
     */
    private void showPlayIcon() {
        binding.playIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_recording_play));
        binding.playIcon.setTag("2");
        recorder.pausePlayback();
    }

    /**
     * Resume: tag "1" marks playback as running again.
     */
    private void showPauseIcon() {
        binding.playIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_recording_pause));
        binding.playIcon.setTag("1");
        recorder.resumePlayback();
    }

    /**
     * Returns the controls to the first-use state and clears the adapter's stored selection, so
     * highlightSegment has no previous item to reset.
     */
    private void resetRecordingUi() {
        GlideImageLoader.loadImageResource(context, R.drawable.ic_recording_start, binding.recordingStatusIcon);
        binding.tvTextTip.setText("点击开始录音");
        binding.llRecordingProgressbar.setVisibility(View.INVISIBLE);
        binding.deleteIcon.setVisibility(View.INVISIBLE);
        binding.playIcon.setVisibility(View.INVISIBLE);
        binding.llPublishBtn.setVisibility(View.GONE);
        adapter.selectedView = null;
        adapter.selectedImage = null;
    }

    @Override
    protected Class<TopicExerciseViewModel> getViewModelClass() {
        return TopicExerciseViewModel.class;
    }
}
