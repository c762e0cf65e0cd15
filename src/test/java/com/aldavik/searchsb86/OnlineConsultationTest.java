package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.aldavik.searchsb86.activity.BrandDetailActivity;
import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.activity.OnlineConsultationActivity;
import com.aldavik.searchsb86.bean.TM;
import com.aldavik.searchsb86.util.DeviceUtil;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Online consultation: the chat page of tab 2 and of the chat screen, its file input and its back key. */
public class OnlineConsultationTest extends AppTestBase {

    @Test
    public void chatTabLoadsThePageHandsPickedImagesBackAndGoesBackInThePage() {
        signIn(PHONE);
        FrameworkPageActivity main = start(FrameworkPageActivity.class);
        click(main, R.id.btn_online_consultation);
        WebView web = webIn(main.getSupportFragmentManager().findFragmentByTag("OnlineConsultationFragment").requireView());
        String p = "Android_sbzc_" + DeviceUtil.getChannel(app()) + "_" + DeviceUtil.getVersionName(app()) + "_zxzx_" + PHONE;
        assertEquals("https://chat.trademark-site.example/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=" + p + "&q=" + p + "&p=" + p,
                shadowOf(web).getLastLoadedUrl());

        List<Uri[]> answers = new ArrayList<>();
        SelectorConfig picker = chooseFile(web, answers);
        picker.onResultCallListener.onCancel();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        picker = chooseFile(web, answers);
        picker.onResultCallListener.onResult(picked("content://media/external/images/media/7"));
        assertEquals(Uri.parse("content://media/external/images/media/7"), answers.get(1)[0]);

        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://chat.trademark-site.example/LR/Chat.aspx");
        back(main);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        back(main);
        assertEquals("再按一次退出程序", toast());
    }

    @Test
    public void chatScreenFromDetailCarriesTheTrademarkAndGoesBackInThePage() {
        signIn(PHONE);
        TM tm = new TM();
        tm.setTmName("素问 茶");
        tm.setRegNo("25673301");
        tm.setIntCls("30");
        BrandDetailActivity detail = start(BrandDetailActivity.class, new Intent(app(), BrandDetailActivity.class).putExtra("brand", tm));
        click(detail, R.id.iv_consultation);
        OnlineConsultationActivity chat = start(OnlineConsultationActivity.class, waitForStarted(OnlineConsultationActivity.class));
        WebView web = webIn(chat.getWindow().getDecorView());
        String p = "素问_茶_Android_sbzc_" + DeviceUtil.getChannel(app()) + "_" + DeviceUtil.getVersionName(app()) + "_TMDetail_" + PHONE;
        assertEquals("https://support.example/LR/Chatpre.aspx?id=CHAT_ID_PLACEHOLDER&lng=cn&e=" + p + "&q=" + p + "&p=" + p,
                shadowOf(web).getLastLoadedUrl());

        List<Uri[]> answers = new ArrayList<>();
        chooseFile(web, answers).onResultCallListener.onResult(picked("content://media/external/images/media/8"));
        assertEquals(Uri.parse("content://media/external/images/media/8"), answers.get(0)[0]);

        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://support.example/LR/Chat.aspx");
        back(chat);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(chat.isFinishing());
        back(chat);
        assertTrue(chat.isFinishing());
    }

    private static WebView webIn(View page) {
        return (WebView) ((ViewGroup) page.findViewById(R.id.content)).getChildAt(0);
    }

    /** The page's file input asks the chat's WebChromeClient for a file. */
    private static SelectorConfig chooseFile(WebView web, List<Uri[]> answers) {
        return picker(() -> assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null)));
    }

    /** Opens PictureSelector for one image; its config holds the screen's result listener. */
    static SelectorConfig picker(Runnable open) {
        // the library ignores a second open within 600 ms of its clock
        while (DoubleUtils.isFastDoubleClick()) ShadowSystemClock.advanceBy(Duration.ofDays(1));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        open.run();
        waitForStarted(PictureSelectorSupporterActivity.class);
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(1, config.maxSelectNum);
        return config;
    }

    private static ArrayList<LocalMedia> picked(String path) {
        LocalMedia m = new LocalMedia();
        m.setPath(path);
        return new ArrayList<>(Collections.singletonList(m));
    }

    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
