package com.aldavik.searchsb86.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.aldavik.searchsb86.bean.ADItem;
import com.aldavik.searchsb86.bean.LonginTokenResponse;
import com.aldavik.searchsb86.network.custom.ResponseException;
import com.aldavik.searchsb86.network.custom.TokenResponseException;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The rules of the link, login, history and error-message utils the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void urlUtilParsesLinksRemarksAndLoginFlag() {
        String link = "com.aldavik.searchsb86.activity.FrameworkPageActivity?page=1&from=app";
        Map<String, String> params = UrlUtil.getParams(link);
        assertEquals("1", params.get("page"));
        assertEquals("app", params.get("from"));
        assertTrue(UrlUtil.getParams("com.aldavik.searchsb86.activity.TMApplyActivity").isEmpty());
        assertEquals("com.aldavik.searchsb86.activity.FrameworkPageActivity", UrlUtil.getURI(link));
        try {
            UrlUtil.getURI("http://m.brand-portal.example/activity/newuser"); // the screens then open WebActivity
            fail();
        } catch (IllegalArgumentException expected) {
        }

        Gson gson = new Gson();
        assertTrue(UrlUtil.needLogin(gson.fromJson("{\"remarks\":{\"contents\":\"mustLogin|true\"}}", ADItem.class)));
        assertFalse(UrlUtil.needLogin(gson.fromJson("{\"remarks\":{\"contents\":\"\"}}", ADItem.class)));
        assertFalse(UrlUtil.needLogin(new ADItem()));

        Map<String, String> prices = UrlUtil.handleRemark("商标注册|¥300元;商标转让手续|1500\n商标续展|1000;无效项");
        UrlUtil.handlePrice(prices);
        assertEquals("{商标注册=300, 商标转让手续=1500, 商标续展=1000}", prices.toString());
    }

    @Test
    public void phoneAndTokenComeFromStoredLogin() {
        assertEquals("", SharedPreferencesUtil.getMobilePhone(ctx));
        assertEquals("", SharedPreferencesUtil.getToken(ctx));
        LonginTokenResponse response = new LonginTokenResponse();
        LonginTokenResponse.Result result = response.new Result();
        result.setUsername("13800000000");
        result.setToken("tok1");
        response.setResult(result);
        CommonUtil.putSharedPreferences(ctx, "searchSB86", "loginIfo", new Gson().toJson(response));
        assertEquals("13800000000", SharedPreferencesUtil.getMobilePhone(ctx));
        assertEquals("tok1", SharedPreferencesUtil.getToken(ctx));
        result.setUsermob("13912345678");
        CommonUtil.putSharedPreferences(ctx, "searchSB86", "loginIfo", new Gson().toJson(response));
        assertEquals("13912345678", SharedPreferencesUtil.getMobilePhone(ctx));
    }

    @Test
    public void historyIsKeptPerTypeNewestFirstWithoutDuplicates() {
        HistoryUtils.save("华为", ctx, "brand_name");
        HistoryUtils.save("小米", ctx, "brand_name");
        HistoryUtils.save("华为", ctx, "brand_name");
        HistoryUtils.save("某公司", ctx, "proposer");
        assertArrayEquals(new String[]{"华为", "小米"}, HistoryUtils.query(ctx, "brand_name"));
        assertArrayEquals(new String[]{"某公司"}, HistoryUtils.query(ctx, "proposer"));
        assertArrayEquals(new String[0], HistoryUtils.query(ctx, "brand_number"));
        HistoryUtils.delete(ctx, "brand_name", 0);
        HistoryUtils.delete(ctx, "brand_name", 5);
        assertArrayEquals(new String[]{"小米"}, HistoryUtils.query(ctx, "brand_name"));
        assertArrayEquals(new String[]{"某公司"}, HistoryUtils.query(ctx, "proposer"));
    }

    @Test
    public void errorMessagesForServerAndNetworkFailures() {
        assertEquals("手机号已注册", ExceptionUtil.getErrorMsg(new ResponseException(1, "手机号已注册")));
        assertEquals("token无效", ExceptionUtil.getErrorMsg(new TokenResponseException(1111, "token无效")));
        assertEquals("网络连接失败，请检查网络", ExceptionUtil.getErrorMsg(new UnknownHostException("host")));
        assertEquals("网络连接失败，请检查网络", ExceptionUtil.getErrorMsg(new ConnectException("refused")));
        assertEquals("连接超时，请稍后重试", ExceptionUtil.getErrorMsg(new SocketTimeoutException("timeout")));
        assertEquals("服务器错误(500)", ExceptionUtil.getErrorMsg(new HttpException(Response.error(500, ResponseBody.create(null, "")))));
    }
}
