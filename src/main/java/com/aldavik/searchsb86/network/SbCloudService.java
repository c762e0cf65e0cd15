/*
 * Declares the login, SMS, welfare, coupon and token endpoints of one HTTP backend, with a factory
 * that hands out cached clients. Unlike the other services here, every client adds a
 * SignInterceptor built with a token. The factory therefore keeps one client for an empty token
 * and one for the most recent non-empty token. Responses decode through CustomConverterFactory,
 * configured with "code", "message" and a list of numbers.
 */
package com.aldavik.searchsb86.network;

import android.text.TextUtils;

import com.aldavik.searchsb86.bean.BaseResponse;
import com.aldavik.searchsb86.bean.KeyWActivityResponse;
import com.aldavik.searchsb86.bean.LoginResponse;
import com.aldavik.searchsb86.bean.MyCouponResponse;
import com.aldavik.searchsb86.bean.TokenResponse;
import com.aldavik.searchsb86.network.custom.CustomConverterFactory;
import com.aldavik.searchsb86.network.custom.SignInterceptor;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SbCloudService {
    /**
     * Default root, used when the system property "searchsb86.url.sbcloud" is unset. The explicit
     * port 9999 is part of the URL.
     */
    String baseURL = "https://api-cloud.tm-service-cn.example:9999/";

    @FormUrlEncoded
    @POST("base/login")
    Observable<LoginResponse> login(@Field("phone") String phone,
                                    @Field("reg_source") String regSource,
                                    @Field("channel_id") String channelId,
                                    @Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("base/loginverify")
    Observable<BaseResponse> loginverify(@Field("phone") String phone);

    /**
     * Posts to the same "base/login" path as login. It sends verifycode, hannel_id and
     * device_number in place of access_token.
     */
    @FormUrlEncoded
    @POST("base/login")
    Observable<LoginResponse> loginExplicit(@Field("phone") String phone,
                                            @Field("verifycode") String verifycode,
                                            @Field("reg_source") String regSource,
                                            @Field("channel_id") String channelId,
                                            @Field("hannel_id") String hannelId,
                                            @Field("device_number") String device_number);

    @FormUrlEncoded
    @POST("api/user/sign")
    Observable<LoginResponse> loginNew(@Field("phone") String phone,
                                            @Field("verifycode") String verifycode,
                                            @Field("reg_source") String regSource,
                                            @Field("channel_id") String channelId,
                                            @Field("hannel_id") String hannelId,
                                            @Field("device_number") String device_number,
                                            @Field("inline_code") String inline_code,
                                            @Field("anonymous_id") String anonymousId);

    /**
     * authKey is sent as a request header, not a form field, and a null token leaves that header
     * out. keyword remains an ordinary form field.
     */
    @FormUrlEncoded
    @POST("activity/index")
    Observable<KeyWActivityResponse> getWelfare(@Header("authKey") String token,
                                                @Field("keyword") String keyword);

    @POST("user/getcoupon")
    Observable<MyCouponResponse> getCoupon(@Header("authKey") String token);

    // 发送登录短信验证码
    @FormUrlEncoded
    @POST("api/member/sms/login")
    Observable<BaseResponse> sendSms(@Field("phone") String phone);

    /**
     * A GET, so both credentials travel in the query string.
     */
    @GET("api/token/login")
    Observable<TokenResponse> getToken(@Query("access") String appKey,
                                       @Query("secret") String appSecret);

    class Factory {
        /**
         * Cached client for a null or empty token. It is built once with whichever empty value
         * arrives first and then reused.
         */
        private static SbCloudService service;
        /**
         * Client matching s_token, the last non-empty token seen. The two fields are replaced
         * together in createService.
         */
        private static SbCloudService tokenService;
        private static String s_token;

        /**
         * Returns a client cached by token. For example, createService("a") builds a client and
         * records "a", and a second createService("a") returns the same object. createService("b")
         * then replaces it, while createService(null) or createService("") uses the separate
         * empty-token client and leaves the "b" entry untouched.
         */
        public static SbCloudService createService(String token) {
            if (TextUtils.isEmpty(token)) {
                if(service == null) {
                    service = initService(token);
                }

                return service;
            }

            // The token is non-empty at this point, so calling token.equals cannot fail on null.
            // s_token is assigned after the build, so if initService throws, the earlier pair
            // stays in place.
            if(tokenService == null || !token.equals(s_token)) {
                tokenService = initService(token);

                s_token = token;
            }

            return tokenService;
        }

        /**
         * Public and uncached: each call builds a new client and proxy, bypassing the cache kept
         * by createService.
         */
        public static SbCloudService initService(String token) {
            OkHttpClient.Builder client = new OkHttpClient().newBuilder();
            client.readTimeout(31, TimeUnit.SECONDS);
            client.connectTimeout(30, TimeUnit.SECONDS);
            // The interceptor applies to every request made through this client and receives the
            // token given here, which may be null or empty.
            client.addInterceptor(new SignInterceptor(token));

            OkHttpClient okHttpClient = client.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("searchsb86.url.sbcloud", SbCloudService.baseURL))
                    .client(okHttpClient)
                    .addConverterFactory(CustomConverterFactory.create("code", "message", 200, 303, 1110, 1111, 1112, 1113, 1114))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            return retrofit.create(SbCloudService.class);
        }
    }
}
