/*
 * Declares the login, verification, welfare and coupon endpoints of one HTTP backend, with a
 * factory that builds a fresh client on every call. The declarations match SbCloudService's
 * methods of the same names in path and fields, but they target a different base URL. No signing
 * interceptor is added here.
 */
package com.aldavik.searchsb86.network;

import com.aldavik.searchsb86.bean.BaseResponse;
import com.aldavik.searchsb86.bean.KeyWActivityResponse;
import com.aldavik.searchsb86.bean.LoginResponse;
import com.aldavik.searchsb86.bean.MyCouponResponse;
import com.aldavik.searchsb86.network.custom.CustomConverterFactory;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SbiprService {
    /**
     * Default root, used when the system property "searchsb86.url.sbipr" is unset. It keeps the
     * trailing slash that Retrofit requires.
     */
    String baseURL = "https://api.ipr-portal.example:8019/";

    /**
     * login and loginExplicit both post to "base/login". The first sends access_token; the second
     * sends verifycode, hannel_id and device_number. Both decode to LoginResponse.
     */
    @FormUrlEncoded
    @POST("base/login")
    Observable<LoginResponse> login(@Field("phone") String phone,
                                    @Field("reg_source") String regSource,
                                    @Field("channel_id") String channelId,
                                    @Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("base/loginverify")
    Observable<BaseResponse> loginverify(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("base/login")
    Observable<LoginResponse> loginExplicit(@Field("phone") String phone,
                                            @Field("verifycode") String verifycode,
                                            @Field("reg_source") String regSource,
                                            @Field("channel_id") String channelId,
                                            @Field("hannel_id") String hannelId,
                                            @Field("device_number") String device_number);

    @FormUrlEncoded
    @POST("activity/index")
    Observable<KeyWActivityResponse> getWelfare(@Header("authKey") String token,
                                                @Field("keyword") String keyword);

    @POST("user/getcoupon")
    Observable<MyCouponResponse> getCoupon(@Header("authKey") String token);

    class Factory {
        /**
         * Nothing is cached: each call creates a new OkHttpClient and Retrofit proxy, so callers
         * should keep the instance they get back.
         */
        public static SbiprService createService() {
            OkHttpClient.Builder client = new OkHttpClient().newBuilder();
            client.readTimeout(31, TimeUnit.SECONDS);
            client.connectTimeout(30, TimeUnit.SECONDS);

            OkHttpClient okHttpClient = client.build();

            // The converter receives "code", "message" and only 200, unlike SbCloudService, which
            // passes extra numbers after 200.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("searchsb86.url.sbipr", SbiprService.baseURL))
                    .client(okHttpClient)
                    .addConverterFactory(CustomConverterFactory.create("code", "message", 200))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            return retrofit.create(SbiprService.class);
        }
    }
}
