package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavik.searchsb86.activity.BrandDetailActivity;
import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.LoginActivity;
import com.aldavik.searchsb86.activity.OnlineConsultationActivity;
import com.aldavik.searchsb86.activity.ProductListActivity;
import com.aldavik.searchsb86.activity.ProposerDetailActivity;
import com.aldavik.searchsb86.activity.StatusActivity;
import com.aldavik.searchsb86.activity.TMReleaseActivity;
import com.aldavik.searchsb86.bean.TM;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The trademark detail: from the buy tab (fields, sub-pages, phone lead) and as other screens start it (with or without an id). */
public class TrademarkDetailTest extends AppTestBase {

    @Test
    public void detailShowsTrademarkAndOpensItsPages() {
        BrandDetailActivity d = openDetailFromBuyTab();
        assertEquals("云岫", text(d, R.id.tv_detail_brand_name));
        assertEquals("25类-服装鞋帽", text(d, R.id.tv_detail_brand_category));
        assertEquals("商标已注册", text(d, R.id.tv_detail_state));
        assertEquals("28811023", text(d, R.id.tv_detail_brand_number));
        assertEquals("2017-12-20", text(d, R.id.tv_detail_apply_time));
        assertEquals("2019-02-20 至 2029-02-20", text(d, R.id.tv_detail_validity_time));
        assertEquals("上海申标商标事务所有限公司", text(d, R.id.tv_detail_proxy));

        click(d, R.id.ll_detail_status);
        StatusActivity status = start(StatusActivity.class, waitForStarted(StatusActivity.class));
        assertEquals(4, ((ListView) status.findViewById(R.id.lv_status)).getAdapter().getCount());
        click(d, R.id.ll_detail_product);
        ProductListActivity goods = start(ProductListActivity.class, waitForStarted(ProductListActivity.class));
        assertEquals(4, ((ListView) goods.findViewById(R.id.lv_product_list)).getAdapter().getCount());
        click(d, R.id.ll_detail_proposer);
        ProposerDetailActivity p = start(ProposerDetailActivity.class, waitForStarted(ProposerDetailActivity.class));
        assertTrue(text(p, R.id.tv_proposer_detail).contains("上海市闵行区莘庄工业区春东路8号"));
        click(d, R.id.iv_consultation);
        assertEquals("云岫", waitForStarted(OnlineConsultationActivity.class).getStringExtra("TMName"));
    }

    @Test
    public void buyLeavesPhoneNumber() {
        BrandDetailActivity d = openDetailFromBuyTab();
        click(d, R.id.btn_detail_buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.edit_text);
        assertEquals(PHONE, phone.getText().toString());
        phone.setText("1390000");
        dialog.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确的电话号码", toast());
        phone.setText("13700001111");
        dialog.findViewById(R.id.btn_commit).performClick();
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine) != null);
        Map<String, String> lead = backend.leads().get(backend.leads().size() - 1);
        assertEquals("7", lead.get("business_id"));
        assertEquals("13700001111", lead.get("phone"));
        assertEquals("云岫", lead.get("pname"));
        assertEquals("25", lead.get("bigclassid"));
        assertEquals(PHONE, lead.get("username"));
    }

    @Test
    public void detailWithAndWithoutIdAndItsSellAndRegisterRows() throws Exception {
        // no id (as search results pass it): number and class go to producthold/search as they are
        BrandDetailActivity d = startDetail(null, "25673303", "43");
        waitFor("the detail", () -> "王立新".equals(text(d, R.id.tv_detail_proposer)));
        click(d, R.id.ll_detail_sale);
        waitForStarted(LoginActivity.class);
        startDetail(null, "99999999", "9");
        waitFor("the failure", () -> "未查询到该商标信息".equals(toast()));
        withResultlessReplies(() -> {
            startDetail(null, "25673303", "43");
            waitFor("a detail without result", () -> "获取详情失败".equals(toast()));
        });
        // a detail without goods opens an empty goods list
        JsonObject noGoods = backend.data().getAsJsonArray("trademarks").get(5).getAsJsonObject();
        JsonElement goods = noGoods.remove("goods");
        try {
            BrandDetailActivity bare = startDetail(null, "28811025", "14");
            waitFor("the detail", () -> "上海云岫服饰有限公司".equals(text(bare, R.id.tv_detail_proposer)));
            click(bare, R.id.ll_detail_product);
            ProductListActivity none = start(ProductListActivity.class, waitForStarted(ProductListActivity.class));
            assertEquals(0, ((ListView) none.findViewById(R.id.lv_product_list)).getAdapter().getCount());
        } finally {
            noGoods.add("goods", goods);
        }
        // with an id only: getone gives the number and class of the detail
        BrandDetailActivity byId = startDetail("509", null, null);
        waitFor("the detail", () -> "25673302".equals(text(byId, R.id.tv_detail_brand_number)));

        signIn(PHONE);
        BrandDetailActivity d2 = startDetail(null, "25673303", "43");
        waitFor("the detail", () -> "王立新".equals(text(d2, R.id.tv_detail_proposer)));
        click(d2, R.id.ll_detail_sale);
        Intent sale = waitForStarted(TMReleaseActivity.class);
        assertEquals("25673303", sale.getStringExtra("reg_no"));
        assertEquals("清欢", sale.getStringExtra("tm_name"));
        assertEquals("43", sale.getStringExtra("category"));
        assertEquals("餐厅,咖啡馆,住所代理,酒店", sale.getStringExtra("use_range"));
        assertEquals("王立新", sale.getStringExtra("sbholders"));
        assertEquals("2018-02-14", sale.getStringExtra("sbkey"));
        click(d2, R.id.ll_detail_sign_up);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        waitFor("the register lead", () -> !backend.leads().isEmpty()
                && "8".equals(backend.leads().get(backend.leads().size() - 1).get("business_id")));
    }

    /** The detail as the search results start it (a TM without id), or with only an id. */
    private static BrandDetailActivity startDetail(String id, String regNo, String cls) {
        TM tm = new TM();
        tm.setId(id);
        tm.setRegNo(regNo);
        tm.setIntCls(cls);
        tm.setTmName("清欢");
        tm.setCurrentStatus("已注册");
        return start(BrandDetailActivity.class, new Intent(app(), BrandDetailActivity.class).putExtra("brand", tm));
    }

    /** Signs in, opens tab 1 and taps the second hot trademark (云岫, 28811023), waiting until its detail is shown. */
    private static BrandDetailActivity openDetailFromBuyTab() {
        signIn(PHONE);
        FrameworkPageActivity f = start(FrameworkPageActivity.class);
        click(f, R.id.btn_purchase_tm);
        GridView grid = ((PullToRefreshGridView) f.findViewById(R.id.gv_trade_mark)).getRefreshableView();
        waitFor("the hot list", () -> grid.getCount() > 1);
        grid.performItemClick(null, 1, 1);
        BrandDetailActivity d = start(BrandDetailActivity.class, waitForStarted(BrandDetailActivity.class));
        waitFor("the detail", () -> !text(d, R.id.tv_detail_proposer).isEmpty());
        assertEquals("上海云岫服饰有限公司", text(d, R.id.tv_detail_proposer));
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
