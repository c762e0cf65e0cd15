package com.aldavik.searchsb86.network.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.bean.LoginResponse;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The envelope check of the services' converters: success decodes, token codes and other codes raise their exceptions. */
@RunWith(RobolectricTestRunner.class)
public class CustomResponseBodyConverterTest {

    private static Object convert(CustomConverterFactory factory, Type type, String json) throws Exception {
        Converter<ResponseBody, Object> c = new Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(factory)
                .build().responseBodyConverter(type, new Annotation[0]);
        return c.convert(ResponseBody.create(MediaType.get("application/json"), json));
    }

    private static RuntimeException failure(CustomConverterFactory factory, String json) throws Exception {
        try {
            convert(factory, LoginResponse.class, json);
        } catch (ResponseException | TokenResponseException e) {
            return e;
        }
        fail("no exception for " + json);
        return null;
    }

    @Test
    public void successDecodesTokenCodesAndOtherCodesRaise() throws Exception {
        CustomConverterFactory ital = CustomConverterFactory.create("status", "msg", 0);
        ItalBaseResponse<List<String>> list = (ItalBaseResponse<List<String>>) convert(ital,
                new TypeToken<ItalBaseResponse<List<String>>>() {}.getType(), "{\"status\":0,\"msg\":\"\",\"result\":[\"a\",\"b\"]}");
        assertEquals(Arrays.asList("a", "b"), list.getResult());

        RuntimeException e = failure(ital, "{\"status\":1,\"msg\":\"手机号已注册\"}");
        assertEquals(ResponseException.class, e.getClass());
        assertEquals(1, ((ResponseException) e).getCode());
        assertEquals("手机号已注册", e.getMessage());
        assertEquals("参数错误", failure(ital, "{\"status\":2,\"msg\":\"\",\"error\":\"参数错误\"}").getMessage());
        assertEquals("暂无数据", failure(ital, "{\"status\":3}").getMessage());

        CustomConverterFactory cloud = CustomConverterFactory.create("code", "message", 200, 303, 1110);
        LoginResponse login = (LoginResponse) convert(cloud, LoginResponse.class,
                "{\"code\":200,\"message\":\"登录成功\",\"data\":{\"token\":\"t1\",\"authKey\":\"k1\"}}");
        assertEquals("k1", login.getData().getAuthKey());
        assertEquals("t1", login.getData().getToken());

        e = failure(cloud, "{\"code\":1110,\"message\":\"token不能为空\"}");
        assertEquals(TokenResponseException.class, e.getClass());
        assertEquals(1110, ((TokenResponseException) e).getCode());
        assertEquals("token不能为空", e.getMessage());
        assertEquals(303, ((TokenResponseException) failure(cloud, "{\"code\":303}")).getCode());
        e = failure(cloud, "{\"code\":401,\"message\":\"登录已失效，请重新登录\"}");
        assertEquals(ResponseException.class, e.getClass());
        assertEquals(401, ((ResponseException) e).getCode());
    }
}
