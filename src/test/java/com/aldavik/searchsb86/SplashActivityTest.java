package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.aldavik.searchsb86.activity.LoginWithWelcomeActivity;
import com.aldavik.searchsb86.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start: a fresh install shows the agreement dialog, and accepting it leads on to the login screen. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void freshInstallShowsAgreementThenCountsDownToLogin() {
        start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CharSequence text = ((TextView) dialog.findViewById(R.id.content)).getText();
        ClickableSpan[] links = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户服务协议》", text.subSequence(46, 54).toString());
        assertEquals("《隐私政策》", text.subSequence(55, 61).toString());

        dialog.findViewById(R.id.btn_positive).performClick();
        waitForStarted(LoginWithWelcomeActivity.class);
    }
}
