package com.zl.taoqbao.customer.common;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles transport errors such as timeouts. Envelopes whose result is false go to ResponseHandler
 * instead.
 */
final class ErrorHandler implements Response.ErrorListener {
    final Context context;
    final ErrorCallback errorCallback;

    ErrorHandler(Context context, ErrorCallback errorCallback) {
        this.context = context;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        //网络请求出错，隐藏Loading
        LoadingDialog.dismiss();

        boolean available = NetworkUtil.isNetworkAvailable(context);
        // When offline, a toast is shown; online, the error is only logged, with no toast. Either way
        // errorCallback, when given, is called.
        if (!available) {
            LogUtil.log(HttpUtil.class, "ErrorResponse:  请检查网络连接");
            ToastUtil.show(context, "当前网络不佳，请检查网络", Toast.LENGTH_SHORT);
        } else {
            LogUtil.log(HttpUtil.class, "ErrorResponse:  访问服务器不成功" + volleyError.toString());
        }
        if (errorCallback != null) {
            errorCallback.onError(volleyError);
        }
    }

}
