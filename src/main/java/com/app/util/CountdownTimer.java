/*
 * Counts down a total number of milliseconds by posting a self-repeating tick message to a
 * Handler. Each tick subtracts one interval from the remaining time, reports remaining time and
 * percent done through onTick, and calls onFinish once nothing remains. start posts the first
 * tick; cancel and stop remove pending ticks; tickNow forces a tick at once. The no-argument
 * Handler binds to the constructing thread's Looper, so callbacks run on that thread. remaining is
 * never reset, so calling start again resumes from where the countdown stopped.
 */
package com.app.util;

import android.os.Handler;
import android.os.Message;

public abstract class CountdownTimer {

    /** 消息（计时）. */
    private static final int MSG_TICK = 1;

    /** 句柄处理. */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Locks on the timer itself, the same monitor start uses, so a tick never interleaves
            // with start.
            synchronized (CountdownTimer.this) {
                if (msg.what == MSG_TICK) {
                    // 剩余时间，间隔时间
                    remaining = remaining - interval;

                    // Trace with total 10000 and interval 3000: onTick(7000, 30), then
                    // onTick(4000, 60); then remaining 1000 is below the interval, so a 1000 ms
                    // delay follows with no onTick; the next tick reaches -2000 and calls
                    // onFinish.
                    if (remaining <= 0) {
                        onFinish();
                    } else if (remaining < interval) {
                        // Delay for the remaining
                        sendMessageDelayed(obtainMessage(MSG_TICK), remaining);
                    } else {
                        onTick(remaining,
                                new Long((total - remaining) * 100 / total).intValue());
                        sendMessageDelayed(obtainMessage(MSG_TICK), interval);
                    }
                }
            }
        }
    };

    /** 总时间. */
    private long total;

    /** 更新间隔. */
    private final long interval;

    /** 剩余时间. */
    private long remaining;

    /**
     * 总时间，间隔时间
     * 
     * @param total
     *            总时间
     * @param interval
     *            间隔时间
     */
    public CountdownTimer(final long total, final long interval) {
        this.total = total;
        this.interval = interval;
        remaining = total;
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountdownTimer start() {
        // A nonpositive total finishes immediately without scheduling anything.
        if (remaining <= 0) {
            onFinish();
            return this;
        }
        // The first tick fires after one full interval, so there is no onTick at time zero.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), interval);
        return this;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        handler.removeMessages(MSG_TICK);
    }

    /** Callback fired when the countdown finishes. */
    public abstract void onFinish();

    /**
     * Callback fired on regular interval.
     * 
     * @param millisUntilFinished
     *            剩余的时间
     * @param progress
     *            进度大小
     */
    public abstract void onTick(long millisUntilFinished, int progress);

    /**
     * Cancel the countdown.
     */
    public final void stop() {
        // Same effect as cancel; remaining keeps its value.
        handler.removeMessages(MSG_TICK);
    }

    /**
     * 立即刷新.
     */
    public final void tickNow() {
        handler.removeMessages(MSG_TICK);
        // The forced tick still subtracts a full interval, so each call shortens the countdown by
        // one interval.
        handler.sendMessageAtFrontOfQueue(handler.obtainMessage(MSG_TICK));
    }
}
