package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.LoginWithWelcomeActivity;
import com.aldavik.searchsb86.activity.SearchActivity;
import com.aldavik.searchsb86.activity.TMReleaseActivity;
import com.aldavik.searchsb86.activity.WebActivity;
import com.aldavik.searchsb86.bean.ADItem;
import com.aldavik.searchsb86.fragment.main.PurchaseTMFragment;
import com.aldavik.searchsb86.util.BizUtil;
import com.aldavik.searchsb86.util.CommonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The home page: server banners and menu with their cache and the default menu, and where a banner or menu item leads. */
public class HomePageFragmentTest extends AppTestBase {

    @Test
    public void showsDefaultMenuThenServerBannersAndMenuThenTheirCache() {
        JsonObject ads = backend.data().getAsJsonObject("ads");
        JsonElement banners = ads.remove("110"), menu = ads.remove("105");
        try {
            FrameworkPageActivity first = start(FrameworkPageActivity.class);
            String[] titles = app().getResources().getStringArray(R.array.default_menu);
            for (int i = 0; i < titles.length; i++) {
                assertEquals(titles[i], item(first, i).getAtitle());
                assertTrue(item(first, i).getResImgId() != 0);
            }
            GridView grid = first.findViewById(R.id.grid_view);
            assertEquals(0, grid.getAdapter().getCount() % grid.getNumColumns());
            assertNull(((ViewPager) first.findViewById(R.id.vp_banner)).getAdapter());
            waitFor("the business types", () -> prefs("BizUtil", "businessTypeResponse") != null);
            assertEquals("商标转让", BizUtil.getBusType(app(), "10"));
            click(first, R.id.btn_search);
            start(SearchActivity.class, waitForStarted(SearchActivity.class));

            ads.add("110", banners);
            ads.add("105", menu);
            FrameworkPageActivity second = start(FrameworkPageActivity.class);
            waitFor("the server's menu", () -> item(second, 0).getPic().endsWith("ad/menu1.png"));
            waitFor("the cached banners", () -> prefs("HomePageFragment", "banner") != null);
            assertTrue(prefs("HomePageFragment", "banner").contains("新用户福利"));
            assertTrue(prefs("HomePageFragment", "grid").contains("发布商标"));

            ads.remove("110");
            ads.remove("105");
            FrameworkPageActivity third = start(FrameworkPageActivity.class);
            assertTrue(item(third, 0).getPic().endsWith("ad/menu1.png"));
            assertNotNull(((ViewPager) third.findViewById(R.id.vp_banner)).getAdapter());
        } finally {
            ads.add("110", banners);
            ads.add("105", menu);
        }
    }

    @Test
    public void itemRoutesByLoginTabLinkClassLinkOrWebLink() {
        JsonObject release = backend.data().getAsJsonObject("ads").getAsJsonArray("105").get(4).getAsJsonObject();
        String link = release.get("link").getAsString();
        release.addProperty("link", link + "?tm_name=青禾&reg_no=30124561");
        FrameworkPageActivity fw = start(FrameworkPageActivity.class);
        try {
            waitFor("the server's menu", () -> item(fw, 4).getLink().contains("?"));
        } finally {
            release.addProperty("link", link);
        }
        GridView grid = fw.findViewById(R.id.grid_view);
        grid.performItemClick(null, 2, 2);
        assertTrue(waitForStarted(LoginWithWelcomeActivity.class).getBooleanExtra("hide", false));

        signIn(PHONE);
        grid.performItemClick(null, 0, 0);
        idle();
        for (Fragment f : fw.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content) assertEquals(f instanceof PurchaseTMFragment, !f.isHidden());
        }
        grid.performItemClick(null, 4, 4);
        Intent screen = waitForStarted(TMReleaseActivity.class);
        assertEquals("青禾", screen.getStringExtra("tm_name"));
        assertEquals("30124561", screen.getStringExtra("reg_no"));
        ViewPager banners = fw.findViewById(R.id.vp_banner);
        waitFor("the banners", () -> banners.getAdapter() != null);
        ((View) banners.getAdapter().instantiateItem(banners, 2)).performClick();
        Intent web = waitForStarted(WebActivity.class);
        assertEquals("http://m.brand-portal.example/activity/newuser", web.getStringExtra("url"));
        assertEquals("新用户福利", web.getStringExtra("title"));
    }

    private static ADItem item(FrameworkPageActivity fw, int i) {
        return (ADItem) ((GridView) fw.findViewById(R.id.grid_view)).getAdapter().getItem(i);
    }

    private static String prefs(String file, String key) {
        String v = CommonUtil.getSharedPreferences(app(), file, key);
        return v == null || v.isEmpty() ? null : v;
    }
}
