package com.zl.taoqbao.customer.common;

import com.android.volley.VolleyError;

public interface ErrorCallback {
    /**
     * Called by ErrorHandler for transport errors, online or offline.
     */
    void onError(VolleyError volleyError);
}
