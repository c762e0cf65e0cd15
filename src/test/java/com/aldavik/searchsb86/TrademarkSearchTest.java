package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.aldavik.searchsb86.activity.BrandDetailActivity;
import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.LoginWithWelcomeActivity;
import com.aldavik.searchsb86.activity.ProposerBrandListActivity;
import com.aldavik.searchsb86.activity.SearchActivity;
import com.aldavik.searchsb86.activity.SearchResultsActivity;
import com.aldavik.searchsb86.bean.Proposer;
import com.aldavik.searchsb86.bean.TM;
import com.aldavik.searchsb86.bean.TradeMarkItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Trademark search from the home page: history per type, results with on-sale marks, paging and filters, applicants. */
public class TrademarkSearchTest extends AppTestBase {

    @Test
    public void searchKeepsHistoryPerTypeAndAsksToSignIn() {
        SearchActivity s = openSearch();
        search(s, R.id.tv_selector_brandname, "远山");
        waitForStarted(LoginWithWelcomeActivity.class);
        search(s, R.id.tv_selector_brandname, "青禾");
        search(s, R.id.tv_selector_brandnumber, "30124561");
        search(s, R.id.tv_selector_proposer, "星野");
        assertEquals("星野", history(s));
        click(s, R.id.tv_selector_brandname);
        assertEquals("青禾,远山", history(s));
        ListView lv = s.findViewById(R.id.lv_search_history);
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.btn_history_item_delete).performClick();
        assertEquals("青禾", history(s));
        click(s, R.id.tv_selector_brandnumber);
        assertEquals("30124561", history(s));

        signIn(PHONE);
        lv.performItemClick(null, 0, 0);
        Intent i = waitForStarted(SearchResultsActivity.class);
        assertEquals("30124561", i.getStringExtra("condition"));
        assertEquals("brand_number", i.getStringExtra("type"));
    }

    @Test
    public void numberSearchListsOnSaleFirstPagesAndFilters() {
        signIn(PHONE);
        SearchResultsActivity r = results(R.id.tv_selector_brandnumber, "3");
        // the 10 on-sale ones, then the public page 1 without them again
        waitFor("on sale, then public", () -> list(r).split(",").length == 14);
        assertEquals("30124561*,30124562*,35560071*,35560072*,33109045*,33109046*,33109048*,39874410*,39874414*,39874415*,"
                + "30124563,35560073,35560074,33109047", list(r));
        pullUp(r.findViewById(R.id.lv_search_result));
        waitFor("page 2", () -> list(r).split(",").length == 19);

        filter(r, 0, 3); // 在售
        waitFor("on sale only", () -> list(r).split(",").length == 10);
        filter(r, 1, 8); // 第9类
        waitFor("class 9", () -> list(r).equals("35560071*"));
        filter(r, 2, 1); // 食品饮料: classes 29-33
        waitFor("food industry", () -> list(r).equals("30124561*,30124562*,33109048*"));

        tapItem(r.findViewById(android.R.id.list), 2);
        TM tm = (TM) waitForStarted(BrandDetailActivity.class).getSerializableExtra("brand");
        assertEquals("33109048", tm.getRegNo());
        assertEquals("31", tm.getIntCls());
    }

    @Test
    public void applicantSearchOpensTheApplicantsTrademarks() {
        signIn(PHONE);
        SearchResultsActivity r = results(R.id.tv_selector_proposer, "星野");
        ListView lv = r.findViewById(android.R.id.list);
        waitFor("applicants", () -> items(lv).getCount() == 1);
        Proposer.ProposerItem p = (Proposer.ProposerItem) items(lv).getItem(0);
        assertEquals("深圳星野科技有限公司", p.getApplicantCn());
        assertEquals("4", p.getAllTmCount());
        tapItem(lv, 0);

        ProposerBrandListActivity b = start(ProposerBrandListActivity.class, waitForStarted(ProposerBrandListActivity.class));
        ListView brands = b.findViewById(android.R.id.list);
        waitFor("the applicant's trademarks", () -> brands.getAdapter() != null);
        assertEquals("35560071*,35560072*,35560073,35560074", ids(items(brands)));
        ShadowToast.reset();
        pullUp(b.findViewById(R.id.lv_proposer_brands));
        waitFor("page 2", () -> "暂无数据！".equals(toast()));
        assertEquals(4, items(brands).getCount());
        // pulled down, page 1 loads again into the same list
        PullToRefreshBase<?> pull = b.findViewById(R.id.lv_proposer_brands);
        pull.setRefreshing();
        waitFor("page 1 again", () -> pull.getChildAt(0).getVisibility() == View.GONE);
        assertEquals(4, items(brands).getCount());
        tapItem(brands, 3);
        TM tm = (TM) waitForStarted(BrandDetailActivity.class).getSerializableExtra("brand");
        assertEquals("35560074", tm.getRegNo());
        assertEquals("已无效", tm.getCurrentStatus());
    }

    /** SearchResultPresenter by type and status: name (on sale, then public), status 已注册 (on-sale marks looked up), 被驳回 (asked as 已驳回), no result. */
    @Test
    public void presenterBranchesByTypeAndStatus() {
        signIn(PHONE);
        SearchResultsActivity r = results(R.id.tv_selector_brandname, "远山");
        waitFor("on sale, then public", () -> list(r).equals("41230981*,41230982,41230983"));
        filter(r, 0, 1); // 已注册
        waitFor("registered", () -> list(r).equals("41230981*,41230982"));
        filter(r, 0, 4); // 被驳回
        waitFor("refused", () -> list(r).equals("41230983"));

        ShadowToast.reset();
        SearchResultsActivity none = results(R.id.tv_selector_brandname, "无此商标");
        waitFor("no result", () -> "暂无数据！".equals(toast()));
        assertEquals("", list(none));
        ShadowToast.reset();
        results(R.id.tv_selector_proposer, "无此人");
        waitFor("no applicant", () -> "暂无数据！".equals(toast()));
    }

    private static SearchActivity openSearch() {
        FrameworkPageActivity home = start(FrameworkPageActivity.class);
        click(home, R.id.btn_search);
        return start(SearchActivity.class, waitForStarted(SearchActivity.class));
    }

    private static void search(SearchActivity s, int typeTab, String text) {
        click(s, typeTab);
        type(s, R.id.et_search, text);
        click(s, R.id.tv_search);
    }

    private static SearchResultsActivity results(int typeTab, String text) {
        search(openSearch(), typeTab, text);
        return start(SearchResultsActivity.class, waitForStarted(SearchResultsActivity.class));
    }

    private static String history(SearchActivity s) {
        Adapter a = ((ListView) s.findViewById(R.id.lv_search_history)).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) items.add((String) a.getItem(i));
        return String.join(",", items);
    }

    /** Registration numbers of the listed trademarks, "*" marking those on sale. */
    private static String ids(Adapter a) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            TradeMarkItem t = (TradeMarkItem) a.getItem(i);
            items.add(t.getSbid() + (t.isSale() ? "*" : ""));
        }
        return String.join(",", items);
    }

    private static String list(SearchResultsActivity r) {
        return ids(items(r.findViewById(android.R.id.list)));
    }

    private static void pullUp(PullToRefreshBase<?> view) {
        view.setRefreshingFromEnd();
        idle();
    }

    /** Picks an item of the filter's status (0), category (1) or industry (2) menu, confirming the last two. */
    private static void filter(Activity r, int menu, int position) {
        click(r, R.id.tv_filter);
        View root = ((DialogFragment) r.getFragmentManager().findFragmentByTag("filter")).getDialog().getWindow().getDecorView();
        List<View> lists = views(root, menu == 0 ? R.id.lv_filter : R.id.gv_filter);
        ((AbsListView) lists.get(Math.max(0, menu - 1))).performItemClick(null, position, position);
        if (menu > 0) views(root, R.id.tv_filter_ok).get(menu - 1).performClick();
        idle();
    }

    private static List<View> views(View v, int id) {
        List<View> found = new ArrayList<>();
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(views(((ViewGroup) v).getChildAt(i), id));
        return found;
    }
}
