package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.TMReleaseActivity;
import com.aldavik.searchsb86.activity.TMReleaseListActivity;
import com.aldavik.searchsb86.adapter.TMReleaseListPageAdapter;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** My releases: unaudited and audited tabs, paged on pull up, and a release made from the list shows up on refresh. */
public class TMReleaseListActivityTest extends AppTestBase {

    @Test
    public void tabsListReleasesPageOnPullUpAndShowANewRelease() {
        signIn(PHONE);
        // ten more unaudited releases, so that the list has a second page
        releaseTen(10);

        FrameworkPageActivity main = start(FrameworkPageActivity.class);
        click(main, R.id.btn_user_center);
        click(main, R.id.btn_release);
        TMReleaseListActivity list = start(TMReleaseListActivity.class, waitForStarted(TMReleaseListActivity.class));
        PullToRefreshListView unaudited = tab(list, 0);
        waitFor("page 1", () -> rows(unaudited) == 10);
        unaudited.setRefreshingFromEnd();
        waitFor("page 2", () -> rows(unaudited) == 11);
        View last = row(unaudited, 10);
        assertEquals("名称：惊蛰", text(last, R.id.name));
        assertEquals("发布状态：未审核", text(last, R.id.status));
        String picture = String.valueOf(last.findViewById(R.id.tm_img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertTrue(picture, picture.contains("[model=" + backend.url("oss") + "/mgrx/tm/39874411.jpg,"));
        unaudited.setRefreshingFromEnd();
        waitFor("the empty page", () -> "暂无数据".equals(toast()));
        assertEquals(11, rows(unaudited));
        // the page that failed is asked for again: ten more releases give it a row
        releaseTen(20);
        unaudited.setRefreshingFromEnd();
        waitFor("page 3", () -> rows(unaudited) == 12);

        ((TabLayout) list.findViewById(R.id.main_tab)).getTabAt(1).select();
        PullToRefreshListView audited = tab(list, 1);
        waitFor("the audited tab", () -> rows(audited) == 3);
        assertEquals("名称：知白", text(row(audited, 0), R.id.name));
        assertEquals("发布状态：已审核", text(row(audited, 0), R.id.status));

        click(list, R.id.btn_release);
        TMReleaseActivity r = start(TMReleaseActivity.class, waitForStarted(TMReleaseActivity.class));
        type(r, R.id.et_reg_no, "33109048");
        type(r, R.id.et_category, "31");
        click(r, R.id.btn_search);
        waitFor("the lookup", () -> "小满".equals(((TextView) r.findViewById(R.id.et_tm_name)).getText().toString()));
        assertEquals("李晓梅", ((TextView) r.findViewById(R.id.et_holder)).getText().toString());
        type(r, R.id.et_price, "5200");
        click(r, R.id.btn_submit);
        waitFor("the release", () -> "发布成功".equals(toast()));

        unaudited.setRefreshing();
        waitFor("the refreshed list", () -> rows(unaudited) == 10 && "名称：小满".equals(text(row(unaudited, 0), R.id.name)));
    }

    private static void releaseTen(int from) {
        List<Map<String, String>> more = new ArrayList<>();
        for (int k = from; k < from + 10; k++) more.add(Map.of("sbid", "900000" + k, "sbname", "标" + k, "sbbigclassid", "9"));
        ItalWebApi2Service.Factory.createService().submitTM(PHONE, SharedPreferencesUtil.getToken(app()),
                Base64.getEncoder().encodeToString(new Gson().toJson(more).getBytes())).blockingFirst();
    }

    private static PullToRefreshListView tab(TMReleaseListActivity list, int position) {
        ViewPager pager = list.findViewById(R.id.container);
        return (PullToRefreshListView) ((TMReleaseListPageAdapter) pager.getAdapter()).getItem(position).requireView();
    }

    private static int rows(PullToRefreshListView lv) {
        Adapter a = items(lv.getRefreshableView());
        return a == null ? 0 : a.getCount();
    }

    private static View row(PullToRefreshListView lv, int position) {
        return items(lv.getRefreshableView()).getView(position, null, lv.getRefreshableView());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
