package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.OnlineConsultationActivity;
import com.aldavik.searchsb86.activity.TMApplyActivity;
import com.aldavik.searchsb86.bean.ADItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Trademark services: prices from the ads, the request dialog and its checks, a consult button to the chat. */
public class TMApplyActivityTest extends AppTestBase {

    @Test
    public void servicesShowPricesSendRequestsAndOpenTheChat() {
        signIn(PHONE);
        TMApplyActivity a = fromHomeMenu("商标注册", TMApplyActivity.class);
        waitFor("the prices", () -> "¥300".equals(text(a, R.id.tv_apply_price)));
        assertEquals("¥1500", text(a, R.id.tv_sale_price));
        assertEquals("¥1800", text(a, R.id.tv_withdraw_price));
        assertEquals("¥1000", text(a, R.id.tv_continuation_price));

        click(a, R.id.btn_apply_handle);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(PHONE, ((EditText) d.findViewById(R.id.et_tel)).getText().toString());
        fill(d, "青禾", "29", PHONE, "张三", R.id.rb_female);
        Map<String, String> lead = submit(d);
        assertEquals("1", lead.get("business_id"));
        assertEquals("青禾", lead.get("pname"));
        assertEquals("29", lead.get("bigclassid"));
        assertEquals(PHONE + "_张三,女", lead.get("username"));
        assertEquals("提交成功！", toast());

        click(a, R.id.btn_consultation);
        assertEquals("apply", waitForStarted(OnlineConsultationActivity.class).getStringExtra("func"));
    }

    @Test
    public void requestDialogChecksItsFieldsAndShowsTheServerError() {
        signIn(PHONE);
        TMApplyActivity a = fromHomeMenu("商标注册", TMApplyActivity.class);
        click(a, R.id.ib_search);
        assertEquals("请填写商标名称！", toast());
        type(a, R.id.et_tm_name, "远山");
        click(a, R.id.ib_search);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("远山", ((EditText) d.findViewById(R.id.et_tm_name)).getText().toString());

        int before = backend.leads().size();
        String[][] steps = {{"46", PHONE, "李四", "请填写正确的商标类别（1-45）"}, {"99999999999", PHONE, "李四", "请填写正确的商标类别（1-45）"},
                {"", "", "李四", "请填写联系电话！"},
                {"", PHONE, "", "请填写您的姓名！"}, {"", PHONE, "李四", "请选择您的性别！"}};
        for (String[] s : steps) {
            fill(d, "远山", s[0], s[1], s[2], 0);
            d.findViewById(R.id.btn_submit).performClick();
            assertEquals(s[3], toast());
        }
        assertEquals(before, backend.leads().size());

        fill(d, "远山", "", "12345", "李四", R.id.rb_male);
        d.findViewById(R.id.btn_submit).performClick();
        waitFor("the failure", () -> "提交失败".equals(toast()));
        assertTrue(ShadowToast.showedToast("请输入正确的手机号码"));
        assertTrue(d.isShowing());

        ((EditText) d.findViewById(R.id.et_tel)).setText(PHONE);
        Map<String, String> lead = submit(d);
        assertEquals("1", lead.get("business_id"));
        assertEquals("", lead.get("bigclassid"));
    }

    /** Opens the home menu item with this title, as a signed-in user taps it. */
    static <T extends Activity> T fromHomeMenu(String title, Class<T> cls) {
        FrameworkPageActivity main = start(FrameworkPageActivity.class);
        GridView grid = main.findViewById(R.id.grid_view);
        waitFor("the home menu", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((ADItem) grid.getAdapter().getItem(i)).getAtitle())) grid.performItemClick(null, i, i);
        }
        return start(cls, waitForStarted(cls));
    }

    private static void fill(Dialog d, String tmName, String cls, String tel, String name, int gender) {
        ((EditText) d.findViewById(R.id.et_tm_name)).setText(tmName);
        ((EditText) d.findViewById(R.id.et_tm_type)).setText(cls);
        ((EditText) d.findViewById(R.id.et_tel)).setText(tel);
        ((EditText) d.findViewById(R.id.et_name)).setText(name);
        if (gender != 0) ((RadioButton) d.findViewById(gender)).setChecked(true);
    }

    private static Map<String, String> submit(Dialog d) {
        int before = backend.leads().size();
        d.findViewById(R.id.btn_submit).performClick();
        waitFor("the request", () -> backend.leads().size() > before && !d.isShowing());
        return backend.leads().get(before);
    }

    private static String text(TMApplyActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
