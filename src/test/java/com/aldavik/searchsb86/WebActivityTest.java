package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.MyCouponActivity;
import com.aldavik.searchsb86.activity.WebActivity;
import com.aldavik.searchsb86.util.CommonUtil;

import org.junit.Test;

import java.lang.reflect.Method;

/** The web pages: the H5 page with the app's mark, the session key and and its coupon bridge. */
public class WebActivityTest extends AppTestBase {

    @Test
    public void h5PageLoadsLinkWithAuthKeyAndBridgeOpensCoupons() throws Exception {
        signIn(PHONE);
        FrameworkPageActivity fw = start(FrameworkPageActivity.class);
        waitFor("the refreshed authKey", () -> !CommonUtil.getSharedPreferences(app(), "searchSB86", "authKey").isEmpty());
        String authKey = CommonUtil.getSharedPreferences(app(), "searchSB86", "authKey");
        ((GridView) fw.findViewById(R.id.grid_view)).performItemClick(null, 3, 3);
        WebActivity web = start(WebActivity.class, waitForStarted(WebActivity.class));
        assertEquals("http://app1.trademark-site.example?from_app=app_android?from=app&token=" + authKey,
                shadowOf(webView(web)).getLastLoadedUrl());
        assertEquals("限时优惠", ((TextView) web.findViewById(R.id.tv_textbar_center)).getText().toString());
        shadowOf(webView(web)).getWebChromeClient().onProgressChanged(webView(web), 50);
        assertTrue(shadowOf(webView(web)).getLastLoadedUrl().contains("document.querySelector('.header')"));

        Object bridge = shadowOf(webView(web)).getJavascriptInterface("android");
        Method goMyCoupon = bridge.getClass().getMethod("goMyCoupon");
        goMyCoupon.setAccessible(true);
        goMyCoupon.invoke(bridge);
        waitForStarted(MyCouponActivity.class);

        // started with no link, the page loads its default one
        WebActivity plain = start(WebActivity.class);
        assertTrue(shadowOf(webView(plain)).getLastLoadedUrl().endsWith("/activity/detaile/4?from=app"));
    }

    private static WebView webView(Activity a) {
        return (WebView) ((ViewGroup) a.findViewById(R.id.web_linear)).getChildAt(0);
    }
}
