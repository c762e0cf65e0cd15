package com.aldavik.searchsb86.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.aldavik.searchsb86.bean.ADItem;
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

/** The rules of the remark, login-flag, history and error-message utils that the screen tests do not reach. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void remarkPricesLoginFlagAndRepeatedSearchMovingToTheFront() {
        Map<String, String> prices = UrlUtil.handleRemark("商标注册|¥300元;商标转让手续|1500\n商标续展|1000;无效项");
        UrlUtil.handlePrice(prices);
        assertEquals("{商标注册=300, 商标转让手续=1500, 商标续展=1000}", prices.toString());

        assertTrue(UrlUtil.needLogin(new Gson().fromJson("{\"remarks\":{\"contents\":\"mustLogin|true\"}}", ADItem.class)));
        assertFalse(UrlUtil.needLogin(new ADItem()));

        HistoryUtils.save("华为", ctx, "brand_name");
        HistoryUtils.save("小米", ctx, "brand_name");
        HistoryUtils.save("华为", ctx, "brand_name");
        assertArrayEquals(new String[]{"华为", "小米"}, HistoryUtils.query(ctx, "brand_name"));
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
