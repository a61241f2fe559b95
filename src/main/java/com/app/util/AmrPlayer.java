/*
 * Plays an audio file through one MediaPlayer, reporting progress once a second through a Timer
 * and completion through PlayListener; it also measures AMR durations and joins AMR files. play
 * either seeks the file already playing or hands off to startPlayback, which releases any old
 * player, builds a new one, prepares it and registers a prepared listener that seeks, starts and
 * begins the progress timer. mediaPlayer, timer and timerTask are the shared state: release frees
 * the player and cancels the timer, pause stops the timer, and resume restarts both.
 * getAmrDuration and mergeAmrFiles only read files and touch none of that state.
 */
package com.app.util;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AmrPlayer {

    /**
     * Index reported by the timer that resume creates; startPlayback sets it together with
     * playingFile.
     */
    private  int playIndex;
    /**
     * Path given to the latest startPlayback; play compares the next path with it to choose
     * between seeking and restarting.
     */
    private String playingFile;
    private static final String TAG = "mira";

    /**
     * Written by getInstance on every call, which builds a new AmrPlayer each time, so callers
     * must keep the returned object to reach the same player.
     */
    private static AmrPlayer instance;
    /**
     * Null whenever nothing is loaded; release and a failed startPlayback both set it back to
     * null.
     */
    private MediaPlayer mediaPlayer;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Does nothing when no player exists; the timer is only cancelled inside that check, together
     * with the player.
     */
    public void release(){
            if(mediaPlayer!=null){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
                if(timer!=null) {
                    timer.cancel();
                    timerTask=null;
                    timer=null;
                }
            }
    }


    /**
     * onProgress runs on the Timer's own thread, not the UI thread, and its second argument is the
     * current position in ms, not the total length.
     */
    public static interface PlayListener{
    	public void onProgress(int index, long dur);
    	public void onComplete(int index);
    }

    private PlayListener listener;

    private AmrPlayer(){}

    public static AmrPlayer getInstance() {
        return instance=new AmrPlayer();
    }

    /**
     * Used only on the error path of mergeAmrFiles, where a failing close must not replace the
     * exception already being handled.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public PlayListener getListener() {
        return listener;
    }

    public void setListener(PlayListener listener) {
        this.listener = listener;
    }

    public void setPlayListener(PlayListener listener) {
        setListener(listener);
    }

    /**
     * Releases first, so a listener that checks isPlaying or starts new playback sees no old
     * player, then reports the index captured when this playback began.
     */
    private void onPlayerCompletion(int index, MediaPlayer mp) {
        release();
        if(listener!=null) {
            listener.onComplete(index);
        }
    }

 
    /**
     * Walks the frames after the 6-byte header. Bits 3–6 of each frame's first byte index
     * packedSize, and the frame takes that many bytes plus one. Each frame counts 20 ms. Example:
     * a 1,606-byte file of 50 type-7 frames (32 bytes each) gives 1,000 ms. A bare 6-byte header
     * gives 0, and a shorter file -1.
     */
    public long getAmrDuration(File file) throws IOException {
        long duration = -1;
        // Indexed by the four frame-type bits read below; a 0 entry makes such a frame one byte
        // long.
        int[] packedSize = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0 };
        RandomAccessFile randomAccessFile = null;
        try {
            // "r" mode only reads; a missing file throws instead of being created.
            randomAccessFile = new RandomAccessFile(file, "r");
            long length = file.length();//文件的长度
            int pos = 6;//设置初始位置
            int frameCount = 0;//初始帧数
            int packedPos = -1;
            //初始数据值
            byte[] datas = new byte[1];//初始数据
            // Uses <= so that a read at exactly the file length still happens, returns no byte and
            // ends the loop through the break.
            while (pos <= length) {
                randomAccessFile.seek(pos);
                if (randomAccessFile.read(datas, 0, 1) != 1) {
                    // This fallback only survives when frameCount is still 0, because the line
                    // after the loop overwrites it otherwise.
                    duration = length > 0 ? ((length - 6) / 650) : 0;
                    break;
                }
                packedPos = (datas[0] >> 3) & 0x0F;
                pos += packedSize[packedPos] + 1;
                frameCount++;
            }

            // 帧计数*20毫秒
            duration = frameCount > 0 ? frameCount * 20L : duration;
        } finally {
            // Closing in finally releases the file even when seek or read throws, before the
            // IOException reaches the caller.
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }

        return duration;
    }
    
    public boolean isPlaying(){
        if (mediaPlayer!=null){
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * A cancelled Timer can never schedule again, which is why resume builds a new one instead of
     * reusing this.
     */
    public void pause(){
        if (mediaPlayer!=null){
            mediaPlayer.pause();
            timer.cancel();
        }
    }
    
    @SuppressLint("NewApi")
    public void resume(){
        if (mediaPlayer!=null){
            mediaPlayer.start();

            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (mediaPlayer != null) {
                            long currentPosition = mediaPlayer.getCurrentPosition();
                            long dur = mediaPlayer.getDuration();
                            DebugLog.log("currentPosition:" + currentPosition);
                            DebugLog.log("duration:" + dur);
                            if (listener != null) {
                                listener.onProgress(playIndex, currentPosition);
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            };
           // First tick fires at once, then every 1000 ms.
           timer.schedule(timerTask,0,1000);
        }
    }

    @SuppressLint("NewApi")
    public void play(String amrFile, final long position, final int index) {

        // Only the file that is playing now is seeked; another file, or a paused one, starts anew.
        if (mediaPlayer!=null && mediaPlayer.isPlaying() && amrFile.equals(playingFile)) {
            mediaPlayer.seekTo(position, MediaPlayer.SEEK_NEXT_SYNC);
        }else{
            startPlayback(amrFile, position, index);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void startPlayback(String amrFile, final long position, final int index) {
        // Stored before release so the next play call can compare its path with this one.
        playIndex=index;
        playingFile=amrFile;
        // After this mediaPlayer is always null, so the block below always builds a fresh player.
        release();
        if (mediaPlayer==null) {
            mediaPlayer = new MediaPlayer();
            // The lambda captures index for this playback, so onComplete reports that value even
            // if playIndex changes later.
            mediaPlayer.setOnCompletionListener(mp -> onPlayerCompletion(index, mp));
        }


        try {
            mediaPlayer.setDataSource(amrFile);

            // prepare blocks until the source is ready; a failure here or in setDataSource goes to
            // the catch below.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    // Seeks to position in ms before starting, snapping to the next sync point.
                    mediaPlayer.seekTo(position, MediaPlayer.SEEK_NEXT_SYNC);
                    mediaPlayer.start();
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                if (mediaPlayer != null) {
                                    long currentPosition = mediaPlayer.getCurrentPosition();
                                    long dur = mediaPlayer.getDuration();
                                    DebugLog.log("currentPosition:" + currentPosition);
                                    DebugLog.log("duration:" + dur);
                                    if (listener != null) {
                                        listener.onProgress(index, currentPosition);
                                    }
                                }
                            } catch (Exception ex) {
                            }

                        }
                    };
                    timer.schedule(timerTask, 0, 1000);
                }
            });
        }catch (Exception ex){
            // The half-built player is freed and cleared, leaving the object as it is after
            // release.
            DebugLog.log("startPlayback failed: " + ex);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * amr合成方法
     *
     * @param amrFiles amr文件列表
     */
    public File mergeAmrFiles(List<File> amrFiles) {
    	
    	File lastFile = null;
    	FileOutputStream fileOutputStream = null;
    	RandomAccessFile randomAccessFile = null;
    	try{
    		// Output goes into the app's private data directory, named by the current time in ms.
    		lastFile = new File("/data/data/"+PackageUtils.getPackageName()+"/" + System.currentTimeMillis() + ".amr");
        
	        fileOutputStream = new FileOutputStream(lastFile);
	        for (int i = 0; i < amrFiles.size(); i++) {
	            // Closes the previous input before opening the next, so at most one input is open
	            // at a time.
	            if (randomAccessFile != null) {
	                randomAccessFile.close();
	            }
	            randomAccessFile = new RandomAccessFile(amrFiles.get(i), "r");
	            // skip the 6-byte AMR header of every file but the first
	            if (i != 0) {
	                randomAccessFile.seek(6);
	            }
	            byte[] buffer = new byte[1024 * 8];
	            int len = 0;
	            while ((len = randomAccessFile.read(buffer)) != -1) {
	                fileOutputStream.write(buffer, 0, len);
	            }
	        }
	        // With an empty list randomAccessFile is still null here, so the catch runs, deletes
	        // the output and null is returned.
	        randomAccessFile.close();
	        fileOutputStream.close();
	        return lastFile;
    	}catch (Exception ex){
    		DebugLog.log("mergeAmrFiles failed: " + ex);
    		closeQuietly(randomAccessFile);
    		closeQuietly(fileOutputStream);
    		// Removes the partial output so a failed merge hands back null instead of a truncated
    		// file.
    		if (lastFile != null) {
    			lastFile.delete();
    		}
    	}
    	
    	return null;
    }


}
