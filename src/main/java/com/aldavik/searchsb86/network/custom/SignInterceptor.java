package com.aldavik.searchsb86.network.custom;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给没有带authKey请求头的请求加上token；token为空时不处理
 */
public class SignInterceptor implements Interceptor {
    private final String token;

    public SignInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (TextUtils.isEmpty(token) || request.header("authKey") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("authKey", token).build());
    }
}
