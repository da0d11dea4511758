/*
 * Shows messages through one shared Toast. A posted CancelToastTask cuts its life short, so a new
 * message replaces the old text and restarts the timer.
 */
package com.zl.taoqbao.customer.common;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public abstract class ToastUtil {
    /**
     * Created when the class loads and bound to that thread's looper, so first use must be on a
     * looper thread such as the main thread.
     */
    private static Handler handler = new Handler();
    private static Runnable cancelToastTask = new CancelToastTask();
    static Toast toast;

    public static void show(Context ctx, CharSequence text, int duration) {
        if (ctx == null) {
            throw new NullPointerException("The ctx is null!");
        }
        // Negative durations become 0, which equals LENGTH_SHORT, so they show for 1000 ms.
        showWithDuration(ctx, text, duration <= 0 ? 0 : duration);
    }

    private static void showWithDuration(Context ctx, CharSequence text, int duration) {
        // Drops the cancel posted by an earlier call so it cannot cut this toast short.
        handler.removeCallbacks(cancelToastTask);
        //0、1 换算为毫秒时长，其余值按原值使用
        switch (duration) {
            case Toast.LENGTH_SHORT:
                duration = 1000;
                break;
            case Toast.LENGTH_LONG:
                duration = 3000;
                break;
            default:
                break;
        }

        // One Toast is reused. Later calls only swap the text. It holds the application context,
        // so it keeps no activity alive.
        if (toast != null) {
            toast.setText(text);
        } else {
            // The duration matters here only for the first toast; afterwards the posted cancel
            // alone sets how long each message stays.
            toast = Toast.makeText(ctx.getApplicationContext(), text, duration);
        }
        handler.postDelayed(cancelToastTask, duration);
        toast.show();
    }
}
