/*
 * Sends every POST through one lazily built Volley queue. ParamsStringRequest adds the common
 * headers and the form params. A reply goes to ResponseHandler and a transport error to
 * ErrorHandler. The Gson helpers return null or an empty string instead of throwing. The caller's
 * context is kept in appContext, and ResponseHandler uses it to save the picture server prefix.
 */
package com.zl.taoqbao.customer.common;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.zl.taoqbao.customer.base.BaseBeanRsp;

import java.util.HashMap;
import java.util.Map;

public class HttpUtil {
    /**
     * Overwritten with the caller's context on every request; ResponseHandler reads it later when
     * a reply arrives.
     */
    static Context appContext;
    private static RequestQueue requestQueue;
    private static Gson gson = new Gson();

    /**
     * Gives null for empty input or when parsing throws, so callers must check for null.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        T result = null;
        try {
            result = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toJson(Object object) {
        String json = "";
        try {
            json = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the queue once, from the first context passed; later contexts do not replace it.
     */
    private static void initQueue(Context ctx) {
        if (requestQueue == null) {
            synchronized (HttpUtil.class) {
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(ctx);
                }
            }
        }
    }

    /**
     * The type parameter T is never used; callbacks receive a BaseBeanRsp.
     */
    public static <T> void postRequest(Context ctx, String url, Map<String, Object> params, Class<? extends BaseBeanRsp> responseClass,
                                       SuccessCallback successCallback, FailCallback failCallback) {
        postRequestWithCallbacks(ctx, url, params, responseClass, successCallback, failCallback, null, null);
    }

    public static <T> void postRequestWithCallbacks(Context ctx, String url, Map<String, Object> params, Class<? extends BaseBeanRsp> responseClass,
                                                    SuccessCallback successCallback, FailCallback failCallback, RequestFlag requestFlag, ErrorCallback errorCallback) {

        appContext = ctx;
        initQueue(appContext);
        // With the taoqbao.server property set (a base URL such as http://localhost:8080), the request goes there
        // and keeps the URL's path and query; unset, the URL stays as written.
        String server = System.getProperty("taoqbao.server");
        if (server != null) {
            url = server + url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        }

        // params must not be null here, since toString is called on it.
        LogUtil.log(HttpUtil.class, "post请求：" + url + params.toString());

        ParamsStringRequest request = new ParamsStringRequest(Request.Method.POST, url, new ResponseHandler(responseClass,
                successCallback,
                failCallback,
                ctx), new ErrorHandler(ctx, errorCallback), params);
        // 20-second timeout and zero retries; the backoff multiplier only matters once retries
        // happen.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 2.0f));
        // Sets a JVM-wide property on each request, which turns off HTTP keep-alive for
        // HttpURLConnection in the whole process.
        System.setProperty("http.keepAlive", "false");
        requestQueue.add(request);

    }

    /**
     * Builds a fresh map on each call, so a caller may change it without affecting other requests.
     */
    static Map<String, String> commonHeaders() {
        Map<String, String> headers = new HashMap<String, String>(4);

        headers.put("EKS-Mobile", "true");
        headers.put("EKS-Device-Type", "android");
        headers.put("EKS-Client-Type", "courier");
        headers.put("EKS-DDS-Version", "v2.0");
        return headers;
    }
}
