/*
 * Declares the Retrofit endpoints of one HTTP backend and a factory that turns them into working
 * clients. Both factory methods build their own OkHttpClient and Retrofit instance over the same
 * base URL and timeouts; they differ only in the converter. createService decodes bodies through
 * CustomConverterFactory, while createServiceBackString uses the scalars converter, so a
 * String-typed method such as addx receives the raw body text. Callers pick the factory method
 * that matches the return type of the endpoint they call.
 */
package com.aldavik.searchsb86.network;

import com.aldavik.searchsb86.bean.BaseCRMResponse;
import com.aldavik.searchsb86.bean.BusinessTypeResponse;
import com.aldavik.searchsb86.network.custom.CustomConverterFactory;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CRMV2Service {
    /**
     * Default root, used only when the system property "searchsb86.url.crmv2" is unset. Retrofit
     * requires the trailing slash because relative paths such as "system-app/save-log" are
     * resolved beneath it.
     */
    String baseURL = "http://crmv2.tm-service.example/" ;

    @GET("system-app/business-type")
    Observable<BusinessTypeResponse> bizType();

    @FormUrlEncoded
    @POST("system-app/save-log")
    Observable<BaseCRMResponse> saveLog(@Field("token") String token, @Field("source") String source,
                                        @Field("operate") String operate, @Field("action") String action,
                                        @Field("label") String label, @Field("user_type") String user_type,
                                        @Field("user") String user, @Field("operate_time") String operate_time);

    @FormUrlEncoded
    @POST("system-app/addx")
    Observable<String> addx(@Field("froms") String froms, @Field("urlx") String urlx,
                                     @Field("sbname") String sbname, @Field("uname") String uname,
                                     @Field("utel") String utel, @Field("token") String token);

    class Factory {
        public static CRMV2Service createService(){
            OkHttpClient.Builder client = new OkHttpClient().newBuilder();
            // The read timeout is 31 s and the connect timeout is 30 s. A stalled connection or
            // response ends the Observable with an error once these limits pass.
            client.readTimeout(31, TimeUnit.SECONDS);
            client.connectTimeout(30, TimeUnit.SECONDS);

            OkHttpClient okHttpClient = client.build();

            // System.getProperty returns baseURL when the property is absent. This lets a run
            // point the client at another host without changing code.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("searchsb86.url.crmv2", CRMV2Service.baseURL))
                    .client(okHttpClient)
                    .addConverterFactory(CustomConverterFactory.create("code", "msg", 200))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            return retrofit.create(CRMV2Service.class);
        }

        /**
         * Uses the same client settings as createService; only the converter differs. A new client
         * and proxy are still built on every call, so callers should keep the returned instance
         * rather than call this repeatedly.
         */
        public static CRMV2Service createServiceBackString(){
            OkHttpClient.Builder client = new OkHttpClient().newBuilder();
            client.readTimeout(31, TimeUnit.SECONDS);
            client.connectTimeout(30, TimeUnit.SECONDS);

            OkHttpClient okHttpClient = client.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("searchsb86.url.crmv2", CRMV2Service.baseURL))
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            return retrofit.create(CRMV2Service.class);
        }
    }
}
