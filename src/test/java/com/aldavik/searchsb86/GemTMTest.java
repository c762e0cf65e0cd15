package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.GemTMActivity;
import com.aldavik.searchsb86.activity.GemTMDetailActivity;
import com.aldavik.searchsb86.activity.OnlineConsultationActivity;
import com.aldavik.searchsb86.bean.GemTMResult;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Gem trademarks from the home menu: the list by class and page, a detail with related ones, customer service. */
public class GemTMTest extends AppTestBase {

    @Test
    public void gemListByClassOpensDetailAndCustomerService() {
        signIn(PHONE);
        FrameworkPageActivity home = start(FrameworkPageActivity.class);
        GridView menu = home.findViewById(R.id.grid_view);
        menu.performItemClick(null, 1, 1);
        GemTMActivity g = start(GemTMActivity.class, waitForStarted(GemTMActivity.class));
        GridView list = g.findViewById(android.R.id.list);
        waitFor("all gems", () -> list.getAdapter().getCount() == 5);

        click(g, R.id.tv_class);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9);
        waitFor("class 9", () -> list.getAdapter().getCount() == 1);
        ShadowToast.reset();
        ((PullToRefreshGridView) g.findViewById(R.id.gv_gem_tm)).setRefreshingFromEnd();
        waitFor("page 2", () -> "暂无数据".equals(toast()));
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        GemTMDetailActivity d = start(GemTMDetailActivity.class, waitForStarted(GemTMDetailActivity.class));
        TextView name = d.findViewById(R.id.tm_name);
        GridView related = d.findViewById(R.id.relevant_grid);
        waitFor("the detail and related ones", () -> "星野".equals(name.getText().toString()) && related.getAdapter() != null);
        assertEquals("35560071", ((TextView) d.findViewById(R.id.tm_number)).getText().toString());
        assertEquals("1", ((GemTMResult.GemTMItem) related.getAdapter().getItem(0)).getEid());

        click(d, R.id.customer_service);
        Intent i = waitForStarted(OnlineConsultationActivity.class);
        assertEquals("星野", i.getStringExtra("TMName"));
    }
}
