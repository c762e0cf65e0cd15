package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldavik.searchsb86.activity.AboutCompanyActivity;
import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.LoginActivity;
import com.aldavik.searchsb86.activity.MyCouponActivity;
import com.aldavik.searchsb86.activity.MyWelfareActivity;
import com.aldavik.searchsb86.activity.OrderListActivity;
import com.aldavik.searchsb86.activity.SettingActivity;
import com.aldavik.searchsb86.activity.TMReleaseListActivity;
import com.aldavik.searchsb86.activity.cancel.CancelAccountActivity;
import com.aldavik.searchsb86.activity.cancel.CancelAccountSubmitActivity;
import com.aldavik.searchsb86.activity.cancel.CancelAccountVerificationActivity;
import com.aldavik.searchsb86.bean.LonginTokenResponse;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.SPUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue 15: the user centre, cancelling the account in three steps, the personalised recommendation switch. */
public class UserCentreTest extends AppTestBase {

    @Test
    public void signedOutRowLeadsToLoginSignedInRowsOpenTheirScreens() {
        FrameworkPageActivity main = userCentre();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_register).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login_already).getVisibility());
        opens(main, R.id.btn_coupon, LoginActivity.class);

        signIn(PHONE);
        main = userCentre();
        assertEquals(PHONE, text(main, R.id.tv_username));
        assertEquals("版本v" + BuildConfig.VERSION_NAME, text(main, R.id.tv_version));
        opens(main, R.id.btn_coupon, MyCouponActivity.class);
        opens(main, R.id.btn_order_search, OrderListActivity.class);
        opens(main, R.id.btn_release, TMReleaseListActivity.class);
        opens(main, R.id.btn_welfare, MyWelfareActivity.class);
        opens(main, R.id.btn_about, AboutCompanyActivity.class);
        opens(main, R.id.ll_login_already, SettingActivity.class);
    }

    @Test
    public void cancelAccountInThreeStepsRemovesTheLoginAndTheUser() {
        String phone = "13700000001";
        signIn(phone);
        String uid = uid();
        click(userCentre(), R.id.ll_login_already);
        SettingActivity setting = start(SettingActivity.class, waitForStarted(SettingActivity.class));
        click(setting, R.id.ll_cancel_account);
        CancelAccountActivity account = start(CancelAccountActivity.class, waitForStarted(CancelAccountActivity.class));
        assertTrue(text(account, R.id.tvPhone).contains(phone));
        click(account, R.id.tvOk);

        CancelAccountVerificationActivity verify = start(CancelAccountVerificationActivity.class,
                waitForStarted(CancelAccountVerificationActivity.class));
        click(verify, R.id.tvVCode);
        waitFor("the SMS code", () -> backend.smsCode(phone) != null);
        String code = backend.smsCode(phone);
        type(verify, R.id.etVCode, (code.startsWith("1") ? "2" : "1") + code.substring(1));
        click(verify, R.id.tvOk);
        waitFor("the server's message", () -> "验证码错误".equals(toast()));
        type(verify, R.id.etVCode, code);
        click(verify, R.id.tvOk);

        CancelAccountSubmitActivity submit = start(CancelAccountSubmitActivity.class, waitForStarted(CancelAccountSubmitActivity.class));
        RecyclerView reasons = submit.findViewById(R.id.recyclerView);
        String[] names = app().getResources().getStringArray(R.array.cancel_account_reason);
        assertEquals(names.length, reasons.getAdapter().getItemCount());
        View last = reasons.findViewHolderForAdapterPosition(names.length - 1).itemView;
        assertEquals(names[names.length - 1], text(last, R.id.tvReason));
        last.performClick();
        type(submit, R.id.etReason, "换了新号码");
        click(submit, R.id.tvOk);
        waitFor("the completed dialog", () -> submit.getSupportFragmentManager().findFragmentByTag("CancelComplete") != null);
        assertEquals("换了新号码", backend.unregisteredPhones().get(phone));
        assertEquals("", CommonUtil.getSharedPreferences(app(), "searchSB86", "loginIfo"));
        DialogFragment done = (DialogFragment) submit.getSupportFragmentManager().findFragmentByTag("CancelComplete");
        // the fragment manager can make the dialog again, as it does on a rotation
        assertNotNull(submit.getSupportFragmentManager().getFragmentFactory().instantiate(app().getClassLoader(), done.getClass().getName()));
        done.requireView().findViewById(R.id.tvOk).performClick();
        waitForStarted(FrameworkPageActivity.class);
        assertTrue(submit.isFinishing());

        signIn(phone);
        assertNotEquals(uid, uid());
    }

    @Test
    public void recommendationSwitchAsksThenStoresAndShowsTheStoredState() {
        FrameworkPageActivity main = userCentre();
        Switch recommend = main.findViewById(R.id.switchRecommend);
        assertTrue(recommend.isChecked());
        recommend.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "是否关闭个性推荐"));
        find(dialog, "取消").performClick();
        assertTrue(recommend.isChecked());

        recommend.performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertFalse(recommend.isChecked());
        assertEquals(false, SPUtils.get(app(), "setting", "personality_recommend", true));

        Switch again = userCentre().findViewById(R.id.switchRecommend);
        assertFalse(again.isChecked());
        again.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否开启个性推荐"));
    }

    /** A fresh main frame on the user centre tab, with the intents started so far cleared. */
    private static FrameworkPageActivity userCentre() {
        FrameworkPageActivity main = start(FrameworkPageActivity.class);
        click(main, R.id.btn_user_center);
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        return main;
    }

    private static void opens(Activity a, int id, Class<?> screen) {
        click(a, id);
        assertEquals(screen.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    private static String uid() {
        return new Gson().fromJson(CommonUtil.getSharedPreferences(app(), "searchSB86", "loginIfo"), LonginTokenResponse.class)
                .getResult().getUid();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
