/*
 * Binds a Handler to the main looper whatever thread constructs it, so messages handled by
 * subclasses run on the UI thread.
 */
package com.zl.taoqbao.customer.views.myviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main looper; subclasses override handleMessage. The context is not used
 * (RecycleFragment passes it before it is set).
 */
public class DelayHandler extends Handler {
    public DelayHandler(Context context) {
        super(Looper.getMainLooper());
    }
}
