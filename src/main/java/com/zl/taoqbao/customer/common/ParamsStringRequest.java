/*
 * Volley string request built by HttpUtil. It adds the common headers and turns the caller's
 * params map into the string map that Volley form-encodes as the request body.
 */
package com.zl.taoqbao.customer.common;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * String类型请求
 */

final class ParamsStringRequest extends StringRequest {
    /**
     * A raw map; keys and values are cast to String only when the body is built.
     */
    final Map params;

    ParamsStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return HttpUtil.commonHeaders();
    }

    /**
     * 将请求参数复制为字符串映射，无参数时使用默认参数
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (params != null && params.size() > 0) {
            Map<String, String> newParams = new HashMap<>();
            Set<Map.Entry> entrySet = params.entrySet();
            for (Map.Entry entry : entrySet) {
                // Each key and value must be a String; any other type throws ClassCastException
                // while Volley builds the body.
                newParams.put((String) entry.getKey(), (String) entry.getValue());
            }
            LogUtil.log(HttpUtil.class, "newParams-->" + newParams.toString());
            return newParams;
        } else {
            return super.getParams();
        }
    }
}
