package com.aldavik.searchsb86.mvp.framwork.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.aldavik.searchsb86.AppTestBase;
import com.aldavik.searchsb86.activity.SettingActivity;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/** A screen's presenter cancels its pending requests on detach and stays usable after it (as a fragment keeps it). */
public class BasePresenterImplTest extends AppTestBase {

    @Test
    public void detachDisposesPendingRequestsAndKeepsPresenterUsable() {
        signIn(PHONE);
        // created but not attached to a window, so the screen's own 12-hour check does not run
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).create().get();
        Disposable pending = Disposables.empty();
        screen.presenter.addDisposable(pending);
        screen.presenter.detach();
        assertTrue(pending.isDisposed());
        Disposable later = Disposables.empty();
        screen.presenter.addDisposable(later);
        assertFalse(later.isDisposed());
        assertEquals("", CommonUtil.getSharedPreferences(app(), "searchSB86", "authKey"));
        screen.presenter.login(SharedPreferencesUtil.getMobilePhone(app()), SharedPreferencesUtil.getToken(app()));
        waitFor("an authKey after detach", () -> !TextUtils.isEmpty(CommonUtil.getSharedPreferences(app(), "searchSB86", "authKey")));
    }
}
