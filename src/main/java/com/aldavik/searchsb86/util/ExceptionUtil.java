package com.aldavik.searchsb86.util;

import android.text.TextUtils;

import com.aldavik.searchsb86.network.custom.ResponseException;
import com.aldavik.searchsb86.network.custom.TokenResponseException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把异常转换成给用户看的提示
 */
public class ExceptionUtil {

    public static String getErrorMsg(Throwable e) {
        if (e instanceof ResponseException || e instanceof TokenResponseException) {
            return e.getMessage();
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof SocketTimeoutException) {
            return "连接超时，请稍后重试";
        }
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            return "数据解析错误";
        }
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        return "未知错误";
    }
}
