/*
 * Handles a reply that reached the app. It closes the loading dialog and reads result, msg and
 * data. It saves any url_prefix as the picture server, then parses into the caller's response
 * class. Last it calls the success or fail callback, or shows a toast. HttpUtil builds one per
 * request with that request's class and callbacks.
 */
package com.zl.taoqbao.customer.common;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.zl.taoqbao.customer.base.BaseBeanRsp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络返回数据处理
 */

final class ResponseHandler implements Response.Listener<String> {
    final Context context;
    final Class responseClass;
    final SuccessCallback successCallback;
    final FailCallback failCallback;

    ResponseHandler(Class responseClass, SuccessCallback successCallback,
                    FailCallback failCallback, Context context) {
        this.responseClass = responseClass;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        //网络请求完毕，隐藏Loading
        LoadingDialog.dismiss();

        LogUtil.log(HttpUtil.class, "返回数据：" + response);
        BaseBeanRsp bean = null;
        String json = "";
        String result = "";
        String message = "";
        //返回内容非空时才解析
        if (!EmptyUtil.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString throws when a key is missing, which skips the later keys, e.g. no data
                // key leaves result and msg empty too.
                json = jsonObject.getString("data");
                result = jsonObject.getString("result");
                message = jsonObject.getString("msg");
                // A substring check on the whole text, so a nested url_prefix also passes;
                // getString then throws unless the key is top-level.
                if (response.contains("url_prefix")) {
                    String picServer = jsonObject.getString("url_prefix");
                    if (!EmptyUtil.isEmpty(picServer)) {
                        UserInfoStore.savePicServer(HttpUtil.appContext, picServer);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //data 为对象时按 data 解析，否则解析整个返回内容
            if (!EmptyUtil.isEmpty(json) && json.contains(":")) {
                bean = (BaseBeanRsp) HttpUtil.fromJson(json, responseClass);
                if (bean != null) {
                    // Copies the outer result and msg onto the bean, since it was parsed from data
                    // alone.
                    bean.result = result;
                    bean.msg = message;
                }
            } else {
                bean = (BaseBeanRsp) HttpUtil.fromJson(response, responseClass);
            }
        }
        LogUtil.log(HttpUtil.class, "返回数据beanRspNew：" + bean);
        // An empty reply or a failed parse shows a toast, and neither callback runs.
        if (bean == null) {
            ToastUtil.show(context, "访问服务器不成功", Toast.LENGTH_SHORT);
        } else {
            // Only the exact strings true and false count; any other result, or null, runs no
            // callback and shows nothing.
            if ("true".equals(bean.result)) {
                if (successCallback != null) {
                    if (!EmptyUtil.isEmpty(json)) {
                        successCallback.onSuccess(bean);
                    } else {
                        successCallback.onSuccess(bean);
                    }
                }
            } else if ("false".equals(bean.result)) {
                if (failCallback != null) {
                    failCallback.onFail(bean);
                } else {
                    ToastUtil.show(context, "获取有效数据不成功", Toast.LENGTH_SHORT);
                }
            }
        }
    }
}
