package com.zl.taoqbao.customer.common;

import com.android.volley.VolleyError;

public interface ErrorCallback {
    /**
     * Called by ErrorHandler for transport errors, and only while the network is available.
     */
    void onError(VolleyError volleyError);
}
