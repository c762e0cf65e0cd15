package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.MyCouponActivity;
import com.aldavik.searchsb86.activity.MyWelfareActivity;
import com.aldavik.searchsb86.activity.OrderDetailActivity;
import com.aldavik.searchsb86.activity.OrderListActivity;
import com.aldavik.searchsb86.activity.WebActivity;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** Issue 14: orders and their progress, coupons and the welfare centre, reached from the user centre. */
public class OrdersCouponsWelfareTest extends AppTestBase {

    @Test
    public void ordersOfTheSignedInPhoneThenAnotherPhoneNoneAndHotline() {
        click(userCentre(true), R.id.btn_order_search);
        OrderListActivity list = start(OrderListActivity.class, waitForStarted(OrderListActivity.class));
        assertEquals(PHONE, text(list.getWindow().getDecorView(), R.id.et_search));
        ExpandableListView lv = list.findViewById(R.id.listview);
        waitFor("the orders", () -> lv.getExpandableListAdapter() != null);
        ExpandableListAdapter orders = lv.getExpandableListAdapter();
        assertEquals(Arrays.asList("成交时间：2024-02", "成交时间：2023-11", "成交时间：2023-03"), groups(lv));
        View row = orders.getChildView(2, 0, true, null, lv);
        assertEquals("业务类型：普通商标注册", text(row, R.id.bus_type));
        assertEquals("商标名称：云朵", text(row, R.id.tm_name));
        assertEquals("商标类别：第25类 服装鞋帽", text(row, R.id.tm_type));
        assertEquals("材料预审", text(orders.getChildView(0, 1, true, null, lv), R.id.tm_static));

        tapChild(lv, 0, 1); // 北辰 has no registration number
        assertEquals("该条数据暂无详情信息!", toast());
        type(list, R.id.et_search, "13800000000");
        click(list, R.id.tv_search);
        waitFor("the other phone's orders", () -> lv.getExpandableListAdapter() != orders);
        assertEquals(Arrays.asList("成交时间：2024-01"), groups(lv));
        assertEquals("商标名称：望舒", text(lv.getExpandableListAdapter().getChildView(0, 0, true, null, lv), R.id.tm_name));

        type(list, R.id.et_search, "13700000000");
        click(list, R.id.tv_search);
        waitFor("no orders", () -> lv.getExpandableListAdapter().getGroupCount() == 0);
        assertEquals("暂无数据", toast());

        click(list, R.id.inquiry_btn);
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void orderProgressFromStatusStepsAndProcessOrFromWorkLogAndNoData() {
        signIn(PHONE);
        OrderListActivity list = start(OrderListActivity.class);
        ExpandableListView lv = list.findViewById(R.id.listview);
        waitFor("the orders", () -> lv.getExpandableListAdapter() != null);
        tapChild(lv, 2, 0); // 云朵: registration steps and the steps done
        assertEquals(Arrays.asList("核准注册", "初审公告", "2023-09-12\n实质审查", "2023-05-06\n下发受理通知书",
                "2023-04-10\n形式审查", "2023-03-08\n提交申请"), rows(detail()));
        tapChild(lv, 0, 0); // 素问茶: no steps, the work log newest first
        assertEquals(Arrays.asList("等待核准续展", "官方已收文", "续展申请已递交"), rows(detail()));
        OrderDetailActivity.actionStart(list, PHONE, PHONE, SharedPreferencesUtil.getToken(app()), "99999999", "1");
        detail();
        waitFor("no data", () -> "未获取到数据".equals(toast()));
    }

    @Test
    public void couponsLoadOnOpeningWithTheStoredAuthKeyOpenAnUnusedOneAndRefresh() {
        click(userCentre(true), R.id.btn_coupon);
        MyCouponActivity coupons = start(MyCouponActivity.class, waitForStarted(MyCouponActivity.class));
        PullToRefreshListView pull = coupons.findViewById(R.id.list_view);
        ListView lv = pull.getRefreshableView();
        waitFor("the coupons", () -> items(lv).getCount() == 3);
        assertEquals("商标注册立减券", text(items(lv).getView(0, null, lv), R.id.act_title));
        tapItem(lv, 1); // used
        tapItem(lv, 2); // no url
        assertNull(shadowOf(app()).getNextStartedActivity());
        tapItem(lv, 0);
        Intent web = waitForStarted(WebActivity.class);
        assertEquals("http://m.brand-portal.example/coupon/1", web.getStringExtra("url"));
        assertEquals("优惠券领取", web.getStringExtra("title"));

        JsonArray all = stubList("coupons"), kept = all.deepCopy();
        while (all.size() > 0) all.remove(0);
        pull.setRefreshing();
        waitFor("no coupons", () -> "暂无数据！".equals(toast()));
        all.addAll(kept);
    }

    @Test
    public void welfareCentreListsActivitiesAndOpensOne() {
        click(userCentre(false), R.id.btn_welfare);
        MyWelfareActivity welfare = start(MyWelfareActivity.class, waitForStarted(MyWelfareActivity.class));
        PullToRefreshListView pull = welfare.findViewById(R.id.list_view);
        ListView lv = pull.getRefreshableView();
        waitFor("the activities", () -> items(lv).getCount() == 3);
        assertEquals("好标低价转让季", text(items(lv).getView(1, null, lv), R.id.tv_item_welfare_title));
        tapItem(lv, 1);
        Intent web = waitForStarted(WebActivity.class);
        assertEquals("http://m.brand-portal.example/activity/2", web.getStringExtra("url"));
        assertEquals("好标低价转让季", web.getStringExtra("title"));

        JsonArray all = stubList("activities"), kept = all.deepCopy();
        while (all.size() > 0) all.remove(0);
        pull.setRefreshing();
        waitFor("no activities", () -> "暂无活动".equals(toast()));
        all.addAll(kept);
    }

    /** The main frame (its home page saves the business types, the session refresh the authKey) on the user centre tab. */
    private static FrameworkPageActivity userCentre(boolean signedIn) {
        if (signedIn) signIn(PHONE);
        FrameworkPageActivity main = start(FrameworkPageActivity.class);
        waitFor("the business types", () -> !CommonUtil.getSharedPreferences(app(), "BizUtil", "businessTypeResponse").isEmpty()
                && signedIn != CommonUtil.getSharedPreferences(app(), "searchSB86", "authKey").isEmpty());
        click(main, R.id.btn_user_center);
        return main;
    }

    private static ListView detail() {
        return start(OrderDetailActivity.class, waitForStarted(OrderDetailActivity.class)).findViewById(R.id.list_view);
    }

    private static List<String> rows(ListView lv) {
        waitFor("the progress", () -> lv.getAdapter() != null);
        List<String> texts = new ArrayList<>();
        Adapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) texts.add(text(a.getView(i, null, lv), R.id.static_tv));
        return texts;
    }

    private static List<String> groups(ExpandableListView lv) {
        List<String> texts = new ArrayList<>();
        ExpandableListAdapter a = lv.getExpandableListAdapter();
        for (int i = 0; i < a.getGroupCount(); i++) texts.add(text(a.getGroupView(i, false, null, lv), R.id.group_tv));
        return texts;
    }

    private static void tapChild(ExpandableListView lv, int group, int child) {
        lv.expandGroup(group);
        int flat = lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        lv.performItemClick(lv.getExpandableListAdapter().getChildView(group, child, false, null, lv), flat, child);
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A data set of the stand-in backend, emptied by a test to get its "none" answer. */
    private static JsonArray stubList(String key) {
        return backend.data().getAsJsonArray(key);
    }
}
