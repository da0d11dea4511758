/*
 * Turns a button into a countdown. start stamps an end time on the elapsed-realtime clock and
 * stores it in App.cache under the class name of the hosting context. run then ticks on the main
 * looper, keeping the button disabled and showing the whole seconds left until that time passes,
 * then re-enables it with textBefore. restoreState reads the stored end time back, so a new
 * instance on a screen of the same class resumes the count instead of restarting it.
 */
package com.zl.taoqbao.customer.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import com.zl.taoqbao.customer.app.App;

import java.util.HashMap;

/**
 * A button that counts down once started: it is disabled and shows "N" + textAfter each second,
 * then shows textBefore again. The end time is kept in App.cache so that a re-created screen
 * resumes the count in restoreState.
 */
public class TimeButton extends Button implements Runnable {
    /**
     * Ticks are posted to the main looper, where the view updates in run must happen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String textBefore = "";
    private String textAfter = "";
    /**
     * Length of a count in milliseconds. Only start reads it, so changing it during a count
     * affects only the next count.
     */
    private long countDownTime = 60000;
    private long endTime; // elapsedRealtime when the count ends, 0 when idle

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setTextBefore(String text) {
        textBefore = text;
        // While a count runs, the tick text keeps the button and the new text appears when the
        // count ends.
        if (endTime == 0) {
            setText(text);
        }
        return this;
    }

    public TimeButton setTextAfter(String text) {
        textAfter = text;
        return this;
    }

    public void setCountDownTime(long time) {
        countDownTime = time;
    }

    public void start() {
        // A second start during a count is ignored, so the end time is never pushed back.
        if (endTime != 0) {
            return;
        }
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the
        // stored end time stays comparable.
        endTime = SystemClock.elapsedRealtime() + countDownTime;
        if (App.cache == null) {
            App.cache = new HashMap<String, Long>();
        }
        // The key is per context class, so every TimeButton on screens of the same class shares
        // this one entry.
        App.cache.put(cacheKey(), endTime);
        run();
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null || App.cache == null) {
            return;
        }
        Long end = App.cache.get(cacheKey());
        // An absent or past end time leaves the button idle, and a lapsed entry stays in the
        // cache.
        if (end != null && end > SystemClock.elapsedRealtime()) {
            endTime = end;
            // Posted, so the texts set after this call are used.
            handler.post(this);
        }
    }

    /**
     * One tick: shows the seconds left, or ends the count.
     */
    @Override
    public void run() {
        long left = endTime - SystemClock.elapsedRealtime();
        if (left > 0) {
            setEnabled(false);
            // Rounds up: 59001 ms left shows 60 and 1000 ms shows 1, so 0 is never displayed.
            setText((left + 999) / 1000 + textAfter);
            // Waits until the next whole-second boundary. With 59001 ms left, (59000 % 1000) + 1
            // gives 1 ms; 58500 gives 500; 1000 gives 1000. The delay is always between 1 and
            // 1000.
            handler.postDelayed(this, (left - 1) % 1000 + 1);
        } else {
            endTime = 0;
            // The entry is dropped so a later restoreState cannot resume a finished count.
            App.cache.remove(cacheKey());
            setEnabled(true);
            setText(textBefore);
        }
    }

    private String cacheKey() {
        // The class name, not the instance, so the key still matches after the screen is
        // re-created.
        return getContext().getClass().getName();
    }
}
