package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.LoginActivity;
import com.aldavik.searchsb86.activity.LoginWithWelcomeActivity;
import com.aldavik.searchsb86.activity.SplashActivity;
import com.aldavik.searchsb86.activity.WebHtmlActivity;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Splash, sign-in by SMS code and by password, guest visit, sign-out and the 12-hour session refresh. */
public class SignInJobsTest extends AppTestBase {

    @Test
    public void freshInstallLinksOpenPagesDeclineClosesAndGuestVisitStoresNoLogin() {
        SplashActivity splash = start(SplashActivity.class);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        Intent agreement = waitForStarted(WebHtmlActivity.class);
        links[1].onClick(content);
        Intent privacy = waitForStarted(WebHtmlActivity.class);
        assertEquals("https://m.brand-portal.example/xieyi?id=2520", agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("https://m.brand-portal.example/xieyi?id=2521", privacy.getStringExtra("url"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        WebHtmlActivity page = start(WebHtmlActivity.class, agreement);
        assertEquals("用户协议", text(page, R.id.tv_textbar_center));
        ViewGroup web = page.findViewById(R.id.web_linear);
        WebView view = (WebView) web.getChildAt(web.getChildCount() - 1);
        assertEquals(agreement.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertTrue(splash.isFinishing());

        start(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        LoginWithWelcomeActivity welcome = start(LoginWithWelcomeActivity.class, waitForStarted(LoginWithWelcomeActivity.class));
        // a splash left during its countdown opens no screen later
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        for (long until = System.currentTimeMillis() + 2500; System.currentTimeMillis() < until; ) idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(welcome, R.id.tourist_visit);
        waitForStarted(FrameworkPageActivity.class);
        assertTrue(welcome.isFinishing());
        assertEquals("", CommonUtil.getSharedPreferences(app(), "searchSB86", "loginIfo"));
    }

    @Test
    public void smsSignInFromSplashOpensMainFrameAndNextLaunchSkipsStraightThere() {
        int logs = backend.saveLogs().size();
        start(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        LoginWithWelcomeActivity welcome = start(LoginWithWelcomeActivity.class, waitForStarted(LoginWithWelcomeActivity.class));
        smsLogin(welcome, PHONE);
        waitForStarted(FrameworkPageActivity.class);
        assertSignedIn(PHONE, logs);

        int dialogs = ShadowDialog.getShownDialogs().size();
        click(start(SplashActivity.class), R.id.tv_skip);
        assertEquals(FrameworkPageActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void smsSignInFromUserCentreClosesLoginScreenAndShowsUser() {
        FrameworkPageActivity main = start(FrameworkPageActivity.class);
        click(main, R.id.btn_user_center);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_register).getVisibility());
        int logs = backend.saveLogs().size();
        click(main, R.id.btn_login);
        smsLogin(start(LoginActivity.class, waitForStarted(LoginActivity.class)), PHONE);
        assertSignedIn(PHONE, logs);

        click(main, R.id.btn_home_page);
        click(main, R.id.btn_user_center);
        assertEquals(PHONE, text(main, R.id.tv_username));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_logout).getVisibility());
    }

    @Test
    public void passwordAccountSignsInFromTheMainFrameLoginGate() {
        int logs = backend.saveLogs().size();
        FrameworkPageActivity main = start(FrameworkPageActivity.class);
        click(main, R.id.btn_purchase_tm);
        LoginWithWelcomeActivity login = start(LoginWithWelcomeActivity.class, waitForStarted(LoginWithWelcomeActivity.class));
        assertEquals(View.GONE, login.findViewById(R.id.tourist_visit).getVisibility());
        type(login, R.id.quick_phone, "13800000000");
        type(login, R.id.verification_code, "135790");
        ((CheckBox) login.findViewById(R.id.yinsicheck)).setChecked(true);
        click(login, R.id.login);
        waitFor("the login", login::isFinishing);
        assertSignedIn("13800000000", logs);
    }

    @Test
    public void signOutFromUserCentreRemovesTheLogin() {
        signIn(PHONE);
        FrameworkPageActivity main = start(FrameworkPageActivity.class);
        waitFor("the session refresh", () -> !authKey().isEmpty());
        click(main, R.id.btn_user_center);
        click(main, R.id.btn_logout);
        assertEquals("", CommonUtil.getSharedPreferences(app(), "searchSB86", "loginIfo"));
        assertEquals("", authKey());
        assertEquals("", CommonUtil.getSharedPreferences(app(), "searchSB86", "authToken"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_register).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login_already).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_logout).getVisibility());
    }

    @Test
    public void attachingAScreenSignsInAgainOnlyAfterTwelveHours() {
        signIn(PHONE);
        SharedPreferences times = app().getSharedPreferences("loginInfo", 0);
        long now = System.currentTimeMillis(), twelveHours = 12 * 3600 * 1000L;
        times.edit().putLong("loginTime", now - twelveHours + 60000).commit();
        LoginActivity login = start(LoginActivity.class);
        for (long until = System.currentTimeMillis() + 1500; System.currentTimeMillis() < until; ) idle();
        assertEquals("", authKey());

        times.edit().putLong("loginTime", now - twelveHours).commit();
        click(login, R.id.xieyi);
        start(WebHtmlActivity.class, waitForStarted(WebHtmlActivity.class));
        waitFor("the session refresh", () -> !authKey().isEmpty());
        // the server's token and its authKey are two values, each kept under its own key
        String authToken = CommonUtil.getSharedPreferences(app(), "searchSB86", "authToken");
        assertFalse(authToken.isEmpty());
        assertNotEquals(authKey(), authToken);
        assertTrue(times.getLong("loginTime", 0) >= now);
    }

    @Test
    public void loginChecksShowTheirMessages() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login);
        assertEquals("您尚未同意用户协议与隐私条款", toast());
        ((CheckBox) login.findViewById(R.id.yinsicheck)).setChecked(true);
        click(login, R.id.login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.quick_phone, "1391234567");
        click(login, R.id.login);
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.quick_phone, PHONE);
        click(login, R.id.login);
        assertEquals("请输入验证码", toast());
        type(login, R.id.verification_code, "000000");
        click(login, R.id.login);
        waitFor("the server's message", () -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals("", CommonUtil.getSharedPreferences(app(), "searchSB86", "loginIfo"));
    }

    private static void smsLogin(Activity screen, String phone) {
        type(screen, R.id.quick_phone, phone);
        click(screen, R.id.code_btn);
        waitFor("the SMS code", () -> backend.smsCode(phone) != null);
        type(screen, R.id.verification_code, backend.smsCode(phone));
        ((CheckBox) screen.findViewById(R.id.yinsicheck)).setChecked(true);
        click(screen, R.id.login);
        waitFor("the login", screen::isFinishing);
    }

    /** The login and username are stored and a CRM save-log for the user came after logsBefore. */
    private static void assertSignedIn(String phone, int logsBefore) {
        assertEquals(phone, SharedPreferencesUtil.getMobilePhone(app()));
        assertEquals(phone, CommonUtil.getSharedPreferences(app(), "searchSB86", "username"));
        waitFor("the CRM log", () -> {
            List<Map<String, String>> logs = backend.saveLogs();
            return logs.subList(logsBefore, logs.size()).stream()
                    .anyMatch(l -> "login".equals(l.get("action")) && phone.equals(l.get("user")));
        });
    }

    private static String authKey() {
        return CommonUtil.getSharedPreferences(app(), "searchSB86", "authKey");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
