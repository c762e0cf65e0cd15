/*
 * Describes one HTTP backend's trademark search, advert, listing, login, SMS, account, news,
 * version and order endpoints as a Retrofit interface, with a factory that builds the client.
 * Every method returns a cold RxJava Observable. With RxJava2CallAdapterFactory.create(), the
 * request runs synchronously on whichever thread subscribes, so callers choose the scheduler.
 * Responses decode through CustomConverterFactory set up with "status", "msg" and 0; the other
 * services here pass their own names and numbers. Several methods share a path and differ only in
 * the fields they send and the type they expect back.
 */
package com.aldavik.searchsb86.network;

import com.aldavik.searchsb86.bean.ADResult;
import com.aldavik.searchsb86.bean.BrandDetail;
import com.aldavik.searchsb86.bean.BrandList;
import com.aldavik.searchsb86.bean.Brands;
import com.aldavik.searchsb86.bean.CommonListInfo;
import com.aldavik.searchsb86.bean.GemTMDetailResult;
import com.aldavik.searchsb86.bean.GemTMResult;
import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.bean.LonginTokenResponse;
import com.aldavik.searchsb86.bean.News;
import com.aldavik.searchsb86.bean.OnSaleTM;
import com.aldavik.searchsb86.bean.OrderDetail;
import com.aldavik.searchsb86.bean.OrderListResult;
import com.aldavik.searchsb86.bean.Proposer;
import com.aldavik.searchsb86.bean.TMAdsResult;
import com.aldavik.searchsb86.bean.TMReleaseItem;
import com.aldavik.searchsb86.bean.TrademarkListResult;
import com.aldavik.searchsb86.bean.UniversalResponse;
import com.aldavik.searchsb86.bean.UpdateResult;
import com.aldavik.searchsb86.network.custom.CustomConverterFactory;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ItalWebApi2Service {
    /**
     * Default root, used when the system property "searchsb86.url.italwebapi2" is unset. The
     * trailing slash is required by Retrofit so that relative paths such as "pc/v1/adv" append
     * beneath it.
     */
    String baseURL = "https://italwebapi2.tm-service.example/";

    /**
     * bigClassId is a boxed Integer, so a caller may pass null and Retrofit drops it from the
     * form. The primitive int fields are always sent, so page 0 goes out as "0" rather than being
     * omitted.
     */
    @FormUrlEncoded
    @POST("pc/v1/product/search")
    Observable<ItalBaseResponse<TrademarkListResult>> search(@Field("search_keys") String word, @Field("bigclassid") Integer bigClassId, @Field("page") int page, @Field("page_size") int pageSize, @Field("typeid") int typeId, @Field("show") String show);

    /**
     * This is a GET, so both values travel in the query string. For example, lid=3 and pageSum=5
     * produce "pc/v1/adv?lid=3&pagesum=5".
     */
    @GET("pc/v1/adv")
    Observable<ItalBaseResponse<ADResult>> ADS(@Query("lid") int lid, @Query("pagesum") int pageSum);

    /**
     * Takes the same four fields as trademarkCategory below, and both decode to TMAdsResult. Only
     * the path differs, so the path alone decides which list the server returns.
     */
    @FormUrlEncoded
    @POST("pc/v1/adv/sbadvlist")
    Observable<ItalBaseResponse<TMAdsResult>> trademarkADs(@Field("lid") int lid, @Field("bigclassid") Integer bigClassId, @Field("page") int page, @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST("pc/v1/adv/sbadvindex")
    Observable<ItalBaseResponse<TMAdsResult>> trademarkCategory(@Field("lid") int lid, @Field("bigclassid") Integer bigClassId, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * Shares "pc/v1/product/search" with search, but sends sbid and fields instead of search_keys.
     * It also passes page_size as a String, so the caller controls its exact text.
     */
    @FormUrlEncoded
    @POST("pc/v1/product/search")
    Observable<ItalBaseResponse<TrademarkListResult>> searchstatus(@Field("sbid") String sbid, @Field("fields") String fields, @Field("page_size") String pageSize);

    /**
     * 商标详情
     * @param pid 商标id
     * @return 商标详情结果数据
     */
    @FormUrlEncoded
    @POST("pc/v1/product/getone")
    Observable<ItalBaseResponse<TrademarkListResult.Trademark>> getOneTM(@Field("pid") String pid);

    /**
     * The data field is sent as one string, so any structure the endpoint expects must already be
     * serialized by the caller.
     */
    @FormUrlEncoded
    @POST("pc/v1/product/moreaddcheck")
    Observable<ItalBaseResponse<Object>> submitTM(@Field("username") String username, @Field("access_token") String accesstoken, @Field("data") String data);

    /**
     * This method and tmReleaseListAud send identical fields and decode to the same paged type;
     * only the path differs. The Java parameter named nickname fills the "username" field.
     */
    @FormUrlEncoded
    @POST("pc/v1/product/searchm")
    Observable<ItalBaseResponse<CommonListInfo<TMReleaseItem>>> tmReleaseListNoAud(@Field("username") String nickname, @Field("access_token") String token, @Field("page") String page);

    @FormUrlEncoded
    @POST("pc/v1/product/userproductlist")
    Observable<ItalBaseResponse<CommonListInfo<TMReleaseItem>>> tmReleaseListAud(@Field("username") String nickname, @Field("access_token") String token, @Field("page") String page);

    /**
     * Eleven form fields, where several Java names differ from the wire names: channel is sent as
     * "channel_id", bizType as "business_id" and contactName as "username". "hannel_id" is a
     * separate field from "channel_id", so callers must pass values by position with care.
     */
    @FormUrlEncoded
    @POST("wap/v1/app/ctels")
    Observable<ItalBaseResponse> addx(@Field("types") String types, @Field("versions") String versions, @Field("channel_id") String channel, @Field("business_id") String bizType, @Field("pname") String pname, @Field("bigclassid") String bigClassId, @Field("phone") String phone, @Field("username") String contactName, @Field("inline_code") String inline_code, @Field("hannel_id") String hannel_id, @Field("device") String device);

    /**
     * Password login. loginByVerificationCode below posts the same trailing eight fields but
     * starts with tel and code instead of username and userpass. Both decode to
     * LonginTokenResponse.
     */
    @FormUrlEncoded
    @POST("pc/v1/mem/ulogin")
    Observable<LonginTokenResponse> loginAccount(@Field("username") String username, @Field("userpass") String userpass, @Field("reg_source") String reg_source, @Field("deviceToken") String deviceToken, @Field("channel_id") String channel_id, @Field("hannel_id") String hannel_id, @Field("url") String url, @Field("device") String device, @Field("device_id") String device_id, @Field("version") String version);

    @FormUrlEncoded
    @POST("pc/v1/mem/login")
    Observable<LonginTokenResponse> loginByVerificationCode(@Field("tel") String tell, @Field("code") String code, @Field("reg_source") String reg_source, @Field("deviceToken") String deviceToken, @Field("channel_id") String channel_id, @Field("hannel_id") String hannel_id, @Field("url") String url, @Field("device") String device, @Field("device_id") String device_id, @Field("version") String version);

    @POST("sms/simple-send") // 发送短信验证码
    Observable<ItalBaseResponse> sendVCode(@Query("tel") String tell, @Query("token") String token);

    /**
     * The query key is "tell", unlike the "tel" used by sendVCode, so the wire name cannot be
     * inferred from the neighbouring method.
     */
    @POST("sms/sendcheck") // 校验短信验证码
    Observable<ItalBaseResponse> verifyAccount(@Query("tell") String tell, @Query("code") String code);

    /**
     * Form-encoded, unlike sendVCode. The parameter type is sent as "zt" and vBefor as "tt", and
     * the result decodes to UniversalResponse rather than ItalBaseResponse.
     */
    @FormUrlEncoded
    @POST("sms/send")
    Observable<UniversalResponse> getVerificationCode(@Field("tell") String tel, @Field("zt") String type, @Field("time") String time, @Field("tt") String vBefor, @Field("token") String token);

    /**
     * All six values go in the query string. operate is a primitive int and is always sent, while
     * null strings are dropped.
     */
    @POST("pc/v1/mem/unregister")
    Observable<ItalBaseResponse> unregister(@Query("tel") String tel, @Query("reason") String reason, @Query("source") String source, @Query("device_model") String device_model, @Query("source_app") String source_app, @Query("operate") int operate);

    /**
     * The Java parameter userName is sent as "free" and uc_token as "usersb". The same pairing of
     * "free" and "usersb" recurs in the producthold methods below.
     */
    @FormUrlEncoded
    @POST("producthold/seachsbstatus")
    Observable<Brands> searchAndFilterByStatus(@Field("free") String userName, @Field("sbname") String word, @Field("page") String page, @Field("page_size") String pageSize, @Field("statusname") String status, @Field("bigclassid") String bigClassId, @Field("is_t_name") String isTName, @Field("usersb") String uc_token);

    // 查询掌上宝
    @FormUrlEncoded
    @POST("pc/v1/product/search")
    Observable<OnSaleTM> searchAndFilterByIsOnSale(@Field("name") String word, @Field("page") String page, @Field("page_size") String pageSize, @Field("fields") String fields, @Field("bigclass") String bigClass);

    // 查询商标详情
    @FormUrlEncoded
    @POST("producthold/search")
    Observable<BrandDetail> searchTMDetail(@Field("free") String userName, @Field("numbers") String word, @Field("bigclass") String bigClass, @Field("site") String site, @Field("usersb") String uc_token);

    /**
     * Here "free" carries a value named type. Page size goes out as "pagesize", while
     * proposerBrandList uses "pagenum" and searchAndFilterByStatus uses "page_size", so each
     * endpoint's own key must be kept.
     */
    @FormUrlEncoded
    @POST("producthold/searchsqrlist")
    Observable<Proposer> proposerList(@Field("free") String type, @Field("search_keys") String keywords, @Field("page") String page, @Field("pagesize") String pageSize, @Field("site") String site, @Field("usersb") String uc_token);

    /**
     * The applicant is identified by two fields, cnname and cardnumber. Either may be null and is
     * then omitted from the form.
     */
    @FormUrlEncoded
    @POST("producthold/searchsqrtmlist")
    Observable<BrandList> proposerBrandList(@Field("free") String type, @Field("cnname") String name, @Field("cardnumber") String cardNum, @Field("page") String page, @Field("pagenum") String pageSize, @Field("site") String site, @Field("usersb") String uc_token);

    /**
     * Like proposerList, this sends "search_keys" and "pagesize", and adds searchtype and bigclass
     * to narrow the query. It decodes to the same BrandList type as proposerBrandList.
     */
    @FormUrlEncoded
    @POST("producthold/searchtwo")
    Observable<BrandList> searchTwo(@Field("free") String userName, @Field("search_keys") String word, @Field("page") String page, @Field("pagesize") String pageSize, @Field("searchtype") String searchtype, @Field("bigclass") String bigClass, @Field("site") String site, @Field("usersb") String usersb);

    /**
     * A single category field, cid, selects the news returned inside ItalBaseResponse.
     */
    @FormUrlEncoded
    @POST("pc/v1/dbnews/gets")
    Observable<ItalBaseResponse<News>> dbnews(@Field("cid") String cid);

    /**
     * 获取APP更新信息
     * @param versionCode 当前app内版本号
     * @return 服务端最新的版本号以及可能的更新地址
     */
    @FormUrlEncoded
    @POST("common/appver")
    Observable<UpdateResult> version(@Field("t") String versionCode, @Field("title") String title);

    /**
     * 神马商标精品查询
     *
     * @return 精品商标查询结果
     */
    @FormUrlEncoded
    @POST("pc/v1/product/searchelite")
    Observable<ItalBaseResponse<GemTMResult>> searchGemTM(@Field("bigclassid") String bigclassid, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * 神马商标精品详情
     *
     * @return 精品商标查询详情
     */
    @FormUrlEncoded
    @POST("pc/v1/product/searchelite")
    Observable<ItalBaseResponse<GemTMDetailResult>> searchGemTMDetail(@Field("eid") String eid);

    /**
     * orderList and orderDetail post to the same path. orderDetail adds register_no and
     * business_type and expects one OrderDetail instead of a list.
     */
    @FormUrlEncoded
    @POST("order/member-order")
    Observable<ItalBaseResponse<List<OrderListResult>>> orderList(@Field("username") String username, @Field("mobile") String mobile, @Field("access_token") String access_token);

    @FormUrlEncoded
    @POST("order/member-order")
    Observable<ItalBaseResponse<OrderDetail>> orderDetail(@Field("username") String username, @Field("mobile") String mobile, @Field("access_token") String access_token, @Field("register_no") String register_no, @Field("business_type") String businessType);

    /**
     * A class nested in an interface is implicitly public and static, so callers reach it as
     * ItalWebApi2Service.Factory.
     */
    class Factory {

        /**
         * Builds a new OkHttpClient and Retrofit proxy on every call and caches nothing. Callers
         * that want to share one connection pool must keep the returned instance.
         */
        public static ItalWebApi2Service createService() {
            OkHttpClient.Builder client = new OkHttpClient().newBuilder();
            client.readTimeout(31, TimeUnit.SECONDS);
            client.connectTimeout(30, TimeUnit.SECONDS);

            OkHttpClient okHttpClient = client.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("searchsb86.url.italwebapi2", ItalWebApi2Service.baseURL))
                    .client(okHttpClient)
                    .addConverterFactory(CustomConverterFactory.create("status", "msg", 0))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Retrofit checks each method's annotations the first time that method is invoked, so
            // a malformed declaration surfaces at that call rather than here.
            return retrofit.create(ItalWebApi2Service.class);
        }

    }

}
