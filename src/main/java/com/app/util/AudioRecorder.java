/*
 * Records microphone audio to AAC-in-MPEG-4 files, plays files back, estimates a duration by
 * walking a file header byte by byte, and joins several recordings into one MP4, all through one
 * lazily created shared instance. A single RecordListener receives every callback. It gets a
 * per-second record counter from progressHandler, playback positions from a java.util.Timer task,
 * the finished file from stopRecording, and completion from the player. startRecording stops any
 * current recorder, arms an auto-stop after maxDuration seconds and starts the counter.
 * stopRecording clears both handlers, releases the recorder and reports outputFile. Playback keeps
 * at most one MediaPlayer in player, and stopPlayback releases it together with its timer.
 */
package com.app.util;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

public class AudioRecorder {
    private static final String TAG = "AmrAudioRecorder";
    /**
     * 5 * 60 = 300 seconds; startRecording turns this into a 300000 ms auto-stop delay unless
     * setMaxDuration changes it first.
     */
    private static final int DEFAULT_DURATION = 5 * 60; // 默认最长录音时间，单位秒
    private RecordListener listener;
    private MediaPlayer player;
    private MediaRecorder recorder;
    /**
     * File of the most recent recording, replaced on each startRecording and handed to
     * onRecordFinished; mergeFiles uses its own local variable and leaves this untouched.
     */
    private File outputFile;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Set only after recorder.start() succeeds and cleared first thing in stopRecording;
     * progressHandler checks it before reporting or rescheduling, so clearing it ends the counter
     * loop.
     */
    private boolean recording = false;
    private static AudioRecorder instance;

    /**
     * Default Handler constructor binds to the Looper of the thread that first creates the
     * singleton, so the counter and onProgress run there.
     */
    private Handler progressHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each message reports arg1 and then posts a copy with arg1 + 1 one second later, so a
            // recording started at 0 reports 0, 1, 2 and so on until stopped.
            if (recording) {
                int progress = msg.arg1;
                if (null != listener)
                    listener.onProgress(progress);
                Message message = new Message();
                message.arg1 = msg.arg1 + 1;
                sendMessageDelayed(message, 1000);
            }
        }
    };

    private int maxDuration = DEFAULT_DURATION;// 最大录音时长，单位秒
    /**
     * Carries only the max-duration auto-stop; stopRecording clears it with
     * removeCallbacksAndMessages(null) so a manual stop also cancels that pending stop.
     */
    private Handler handler = new Handler();

    private AudioRecorder() {

    }

    /**
     * The first call creates the instance under the class lock, and later calls return that same
     * object, so listener and maxDuration are shared by every caller.
     */
    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * Registered as the player's completion listener; it releases the player and timer before
     * notifying, so isPlaying() already returns false inside onPlayCompleted.
     */
    private void onPlaybackComplete(MediaPlayer mp) {
        stopPlayback();
        if (listener != null) {
            listener.onPlayCompleted();
        }
    }

    /**
     * Returns -1 when the file is shorter than 6 bytes, 0 when it is exactly 6 bytes, and
     * otherwise frameCount * 20, since the read-failure fallback is overwritten once any frame is
     * counted.
     */
    public long getAmrDuration(File file) throws IOException {
        long duration = -1;
        int[] packedSize = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            long length = file.length();//文件的长度
            // Reading starts at offset 6; the first 6 bytes are skipped and never inspected.
            int pos = 6;//设置初始位置
            int frameCount = 0;//初始帧数
            int packedPos = -1;
            byte[] datas = new byte[1];//初始数据值
            // At pos == length the single-byte read fails and the loop breaks, and a pos past
            // length ends it normally.
            while (pos <= length) {
                randomAccessFile.seek(pos);
                if (randomAccessFile.read(datas, 0, 1) != 1) {
                    duration = length > 0 ? ((length - 6) / 650) : 0;
                    break;
                }
                // Bits 3 to 6 of each header byte give an index from 0 to 15, always inside the
                // 16-entry table. For example, index 7 adds 31 + 1, moving pos from 6 to 38, and
                // indexes 8 to 15 advance by 6 or 1.
                packedPos = (datas[0] >> 3) & 0x0F;
                pos += packedSize[packedPos] + 1;
                frameCount++;
            }
            duration = frameCount > 0 ? frameCount * 20L : duration;//帧数*20
        } finally {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
        return duration;
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
            // Only the progress timer is cancelled here; resumePlayback builds a new Timer because
            // a cancelled java.util.Timer cannot schedule tasks again.
            timer.cancel();
        }
    }

    @SuppressLint("NewApi")
    public void resumePlayback() {
        if (player != null) {
            player.start();
            if (timer != null) {
                timer.cancel();
            }
            // The task runs on the Timer's own background thread, so onPlayProgress is called off
            // the main thread, first at once (delay 0) and then every 1000 ms.
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (player == null){
                            return;
                        }
                        long currentPosition = player.getCurrentPosition();
                        long duration = player.getDuration();
                        LogUtil.logMessage("currentPosition" + ":" + currentPosition);
                        LogUtil.logMessage("duration" + ":" + duration);
                        if (listener != null) {
                            listener.onPlayProgress(currentPosition);
                        }
                    } catch (Exception e) {

                    }
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    @SuppressLint("NewApi")
    public void seekPlayback(File file, long startPosition) {
        // 先检查，可能已经存在了
        if (player != null) {
            // With a player already open it only seeks, to the sync frame at or after
            // startPosition (SEEK_NEXT_SYNC); otherwise it opens the file and starts from there.
            player.seekTo(startPosition, MediaPlayer.SEEK_NEXT_SYNC);
        } else {
            startPlayback(file, startPosition);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void startPlayback(File file, long startPosition) {
        // Releasing first leaves player null, so the next block always builds a fresh MediaPlayer
        // with the completion listener attached.
        stopPlayback();
        if (player == null) {
            player = new MediaPlayer();
            player.setOnCompletionListener(this::onPlaybackComplete);
        }
        try {
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The seek and start run only inside this prepared callback, and a new
                    // progress Timer is created there for this playback.
                    player.seekTo(startPosition, MediaPlayer.SEEK_NEXT_SYNC);
                    player.start();
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                if (player == null){
                                    return;
                                }
                                long currentPosition = player.getCurrentPosition();
                                long duration = player.getDuration();
                                LogUtil.logMessage("currentPosition" + ":" + currentPosition);
                                LogUtil.logMessage("duration" + ":" + duration);
                                if (listener != null) {
                                    listener.onPlayProgress(currentPosition);
                                }
                            } catch (Exception e) {

                            }
                        }
                    };
                    timer.schedule(timerTask, 0, 1000);
                }
            });
        } catch (IOException e) {
            LogUtil.logMessage("e.IOException();:" + e.getMessage());
            // On a data-source or prepare failure the player is released and nulled, so
            // isPlaying() reports false and a later stopPlayback does nothing.
            player.release();
            player = null;
        }
    }

    @SuppressLint("WrongConstant")
    public void startRecording() {
        // An active recorder is stopped first, which also fires onRecordFinished for the previous
        // file before the new one is created.
        if (recorder != null) {
            stopRecording();
        }
        recorder = new MediaRecorder();
        // channel type audio
        // Sample rate: Samples per second
        // Bit rate:The average number of bits per second (bps)
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // MediaRecorder requires the audio source, then the output format, then the encoder to be
        // set in this order before prepare().
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The recording is requested at 48000 Hz, 2 channels and 128000 bits per second, AAC in an
        // MPEG-4 container.
        recorder.setAudioSamplingRate(48000);
        recorder.setAudioChannels(2);
        recorder.setAudioEncodingBitRate(128000);
        // The file lands directly under the app's data directory; the current time in milliseconds
        // keeps names from separate recordings apart.
        outputFile = new File("/data/data/" + PackageUtils.getPackageName() + "/" + System.currentTimeMillis() + "ytky.mp3");
        recorder.setOutputFile(outputFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            // 最长录音时间到了自动停止
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopRecording();
                }
            }, maxDuration * 1000);
            // recording becomes true only after prepare and start both succeeded; the arg1 = 0
            // message then starts the per-second counter.
            recording = true;
            Message message = new Message();
            message.arg1 = 0;
            progressHandler.sendMessage(message);
        } catch (IOException e) {
            // On IOException no counter starts and the auto-stop has not been posted, since both
            // follow start() inside the try.
            recording = false;
            LogUtil.logMessage("e.IOException();:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            //播放停止
            player.stop();
            // After release the object cannot be reused, so player is nulled and the next playback
            // must go through startPlayback.
            player.release();
            //释放操作，之后必须new并setDataSource才可重新使用
            player = null;
            if (null != timer) {
                timer.cancel();
                timerTask = null;
                timer = null;
            }
        }
    }

    public void stopRecording() {
        // The flag is cleared and both handlers are emptied before touching the recorder, so no
        // further onProgress or auto-stop call can arrive during teardown.
        recording = false;
        progressHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            try {
                // MediaRecorder.stop() throws RuntimeException when no valid audio was captured,
                // for example when stopped right after start; catching it lets release() still
                // run.
                recorder.stop();// RuntimeException
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
            // The callback fires only when a recorder existed, so a second stopRecording call, or
            // the auto-stop after a manual stop, reports nothing.
            if (listener != null) {
                listener.onRecordFinished(outputFile);
            }
        }
    }

    /***
     * 录音及播放回调
     */
    public interface RecordListener {
        /**
         * Receives player.getCurrentPosition() once per second from the Timer thread while
         * playback runs.
         */
        void onPlayProgress(long currentTime);

        void onRecordFinished(File audioFile);

        /**
         * Receives the seconds counter from progressHandler, starting at 0 for each recording.
         */
        void onProgress(int progress);

        void onPlayCompleted();
    }

    /***
     * 合并文件完毕
     */
    public interface FileCallback {
        void onFinished(File file);
    }

    /***
     * 合并文件
     */
    public File mergeFiles(List<File> files) {
        // A null or empty list returns null without creating any file.
        if (files == null || files.size() == 0) {
            return null;
        }
        // A new time-stamped file in the same directory as recordings; it is local, so
        // getOutputPath() still points at the last recording.
        File outputFile = new File("/data/data/" + PackageUtils.getPackageName() + "/" + System.currentTimeMillis() + "ytky.mp3");
        LogUtil.logMessage("准备合成中");
        try {
            List<Movie> videos = new ArrayList<Movie>();
            for (File f : files) {
                videos.add(MovieCreator.build(f.getPath()));
            }
            List<Track> videoTracks = new LinkedList<Track>();
            List<Track> audioTracks = new LinkedList<Track>();
            for (Movie m : videos) {
                for (Track t : m.getTracks()) {
                    // Tracks are sorted by MP4 handler type, "soun" for sound and "vide" for
                    // video; tracks of other types are dropped.
                    if (t.getHandler().equals("soun")) {
                        audioTracks.add(t);
                    }
                    if (t.getHandler().equals("vide")) {
                        videoTracks.add(t);
                    }
                }
            }
            Movie result = new Movie();
            if (audioTracks.size() > 0) {
                // AppendTrack joins the tracks end to end in list order, so audio plays file by
                // file in the order of the input list.
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
            Container out = new DefaultMp4Builder().build(result);
            FileOutputStream fos = new FileOutputStream(outputFile);
            try {
                out.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }
            LogUtil.logMessage("合成完毕");
            videos.clear();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputFile;
    }

    public String getOutputPath(){
        // outputFile is set only by startRecording, so this works only after a recording has been
        // started.
        return outputFile.getPath();
    }

    public RecordListener getListener() {
        return listener;
    }

    /***
     * 设置最大录音时长，单位秒
     */
    public void setMaxDuration(int maxDuration) {
        // Read when startRecording posts the auto-stop, so a new value applies from the next
        // recording, not one already running.
        this.maxDuration = maxDuration;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }
}
