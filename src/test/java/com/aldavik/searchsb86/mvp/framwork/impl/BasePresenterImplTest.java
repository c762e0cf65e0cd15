package com.aldavik.searchsb86.mvp.framwork.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.aldavik.searchsb86.AppTestBase;
import com.aldavik.searchsb86.activity.SettingActivity;
import com.aldavik.searchsb86.network.SbiprService;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/** A screen's presenter signs in again with the stored phone and token, and stays usable after detach (as a fragment keeps it). */
public class BasePresenterImplTest extends AppTestBase {

    private static String authKey() {
        return CommonUtil.getSharedPreferences(app(), "searchSB86", "authKey");
    }

    @Test
    public void loginStoresServerAuthKeyAndDetachKeepsPresenterUsable() {
        signIn(PHONE);
        // created but not attached to a window, so the screen's own 12-hour check does not run
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).create().get();
        String phone = SharedPreferencesUtil.getMobilePhone(app()), token = SharedPreferencesUtil.getToken(app());
        assertEquals(PHONE, phone);

        screen.presenter.login(phone, token);
        waitFor("the stored authKey", () -> !TextUtils.isEmpty(authKey()));
        String first = authKey();
        assertEquals(first, CommonUtil.getSharedPreferences(app(), "searchSB86", "authToken"));
        long stored = SharedPreferencesUtil.getLongSharedPreferences(app(), "loginInfo", "loginTime");
        assertTrue(System.currentTimeMillis() - stored < 60000);
        SbiprService.Factory.createService().getCoupon(first).blockingFirst(); // the server accepts the stored key

        Disposable pending = Disposables.empty();
        screen.presenter.addDisposable(pending);
        screen.presenter.detach();
        assertTrue(pending.isDisposed());
        Disposable later = Disposables.empty();
        screen.presenter.addDisposable(later);
        assertFalse(later.isDisposed());
        screen.presenter.login(phone, token);
        waitFor("a new authKey after detach", () -> !first.equals(authKey()));
    }
}
