package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavik.searchsb86.activity.BrandDetailActivity;
import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.bean.ClsName;
import com.aldavik.searchsb86.bean.TM;
import com.aldavik.searchsb86.bean.TrademarkListResult;
import com.aldavik.searchsb86.fragment.main.PurchaseTMFragment;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import java.lang.reflect.Field;

/** The buy tab (main frame tab 1): hot list and classes, class filter with ads, keyword search, paging, detail. */
public class BuyTrademarkTest extends AppTestBase {

    @Test
    public void buyTabLoadsFiltersSearchesPagesAndOpensDetail() {
        FrameworkPageActivity f = openBuyTab();
        ListView classes = f.findViewById(R.id.lv_category);
        PullToRefreshGridView pull = f.findViewById(R.id.gv_trade_mark);
        GridView grid = pull.getRefreshableView();
        assertEquals("热门商标", ((ClsName) classes.getAdapter().getItem(0)).getName());
        assertEquals("星野", name(grid, 0));

        // class 30: its ad (听雨) first, then its trademarks
        chooseClass(classes, 30);
        waitFor("class 30", () -> grid.getCount() == 3);
        assertEquals("听雨", name(grid, 0));
        assertEquals("2", ((TextView) f.findViewById(R.id.tv_count)).getText().toString());

        ListAdapter before = grid.getAdapter();
        pull.setRefreshing();
        waitFor("pull-down reload", () -> grid.getAdapter() != before && grid.getCount() == 3);
        pull.setRefreshingFromEnd();
        waitFor("pull-up of page 2", () -> pulled(pull));
        assertEquals(3, grid.getCount());

        // back to the hot list, then a keyword search from the keyboard
        classes.performItemClick(null, 0, 0);
        waitFor("hot list", () -> grid.getCount() == 8);
        EditText search = f.findViewById(R.id.et_search);
        search.setText("星野");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search results", () -> grid.getCount() == 2);
        assertEquals("搜索结果", ((ClsName) classes.getAdapter().getItem(0)).getName());

        click(f, R.id.clearText);
        waitFor("hot list back", () -> grid.getCount() == 8);
        assertEquals("热门商标", ((ClsName) classes.getAdapter().getItem(0)).getName());

        grid.performItemClick(null, 1, 1);
        TM tm = (TM) waitForStarted(BrandDetailActivity.class).getSerializableExtra("brand");
        assertEquals("503", tm.getId());
        assertEquals("28811023", tm.getRegNo());
    }

    @Test
    public void emptyPagesKeepThePageNumber() throws Exception {
        FrameworkPageActivity f = openBuyTab();
        ListView classes = f.findViewById(R.id.lv_category);
        PullToRefreshGridView pull = f.findViewById(R.id.gv_trade_mark);
        GridView grid = pull.getRefreshableView();
        Fragment tab = f.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof PurchaseTMFragment).findFirst().get();
        Field page = PurchaseTMFragment.class.getDeclaredField("mPage");
        page.setAccessible(true);

        // hot list: the empty page 2 says 暂无数据 and page 1 stays the last one loaded
        pull.setRefreshingFromEnd();
        waitFor("empty page 2", () -> pulled(pull) && "暂无数据".equals(toast()));
        assertEquals(8, grid.getCount());
        assertEquals(1, page.getInt(tab));

        // a keyword within a class (no ads): an empty first page is still page 1
        chooseClass(classes, 30);
        waitFor("class 30", () -> grid.getCount() == 3);
        EditText search = f.findViewById(R.id.et_search);
        search.setText("星野");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no match in class 30", () -> grid.getCount() == 0);
        assertEquals("0", ((TextView) f.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(1, page.getInt(tab));
    }

    /** Signs in and opens tab 1, waiting for the hot list (8 trademarks) and the class list. */
    private static FrameworkPageActivity openBuyTab() {
        signIn(PHONE);
        FrameworkPageActivity f = start(FrameworkPageActivity.class);
        click(f, R.id.btn_purchase_tm);
        ListView classes = f.findViewById(R.id.lv_category);
        GridView grid = ((PullToRefreshGridView) f.findViewById(R.id.gv_trade_mark)).getRefreshableView();
        waitFor("hot list and classes", () -> classes.getAdapter() != null && grid.getCount() == 8);
        return f;
    }

    private static void chooseClass(ListView classes, int cls) {
        int pos = 0;
        while (((ClsName) classes.getAdapter().getItem(pos)).getCategoryId() != cls) pos++;
        classes.performItemClick(null, pos, pos);
    }

    /** True once the pull has ended (the stand-in hides its footer in onRefreshComplete). */
    private static boolean pulled(PullToRefreshGridView pull) {
        return pull.getChildAt(2).getVisibility() == View.GONE;
    }

    private static String name(GridView grid, int i) {
        return ((TrademarkListResult.Trademark) grid.getAdapter().getItem(i)).getSbname();
    }
}
