package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.aldavik.searchsb86.activity.AboutCompanyActivity;
import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.adapter.AboutPageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** About company from the user centre: four articles from the server (an empty one says so) and two agreements. */
public class AboutCompanyActivityTest extends AppTestBase {

    @Test
    public void sixTabsShowArticlesAndAgreements() {
        JsonObject news = backend.data().getAsJsonObject("news");
        String contact = news.getAsJsonObject("135").get("html").getAsString();
        news.getAsJsonObject("135").addProperty("html", "");
        try {
            FrameworkPageActivity fw = start(FrameworkPageActivity.class);
            click(fw, R.id.btn_user_center);
            click(fw, R.id.btn_about);
            AboutCompanyActivity about = start(AboutCompanyActivity.class, waitForStarted(AboutCompanyActivity.class));
            TabLayout tabs = about.findViewById(R.id.main_tab);
            ViewPager pager = about.findViewById(R.id.container);
            String[] titles = {"公司简介", "董事长致辞", "企业荣誉", "联系我们", "用户协议", "隐私政策"};
            String[] cids = {"133", "136", "134"};
            assertEquals(titles.length, tabs.getTabCount());
            for (int i = 0; i < titles.length; i++) {
                assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
                tabs.getTabAt(i).select();
                idle();
                ShadowWebView page = shadowOf((WebView) ((AboutPageAdapter) pager.getAdapter()).getItem(i).requireView()
                        .findViewById(R.id.web_view));
                if (i < 3) {
                    waitFor(titles[i], () -> page.getLastLoadDataWithBaseURL() != null);
                    assertEquals(news.getAsJsonObject(cids[i]).get("html").getAsString(), page.getLastLoadDataWithBaseURL().data);
                    assertEquals("http://m.brandsearch-base.example", page.getLastLoadDataWithBaseURL().baseUrl);
                } else if (i == 3) {
                    waitFor("the empty article's message", () -> "返回内容为空".equals(toast()));
                    assertNull(page.getLastLoadDataWithBaseURL());
                } else {
                    assertEquals("https://m.brandsearch.example/xieyi?id=" + (2516 + i), page.getLastLoadedUrl());
                }
            }
        } finally {
            news.getAsJsonObject("135").addProperty("html", contact);
        }
    }
}
