package com.aldavik.searchsb86;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aldavik.searchsb86.activity.FrameworkPageActivity;
import com.aldavik.searchsb86.bean.UpdateResult;
import com.aldavik.searchsb86.activity.LoginWithWelcomeActivity;
import com.aldavik.searchsb86.fragment.UpdateDialogFragment;
import com.aldavik.searchsb86.fragment.main.HomePageFragment;
import com.aldavik.searchsb86.fragment.main.OnlineConsultationFragment;
import com.aldavik.searchsb86.fragment.main.PurchaseTMFragment;
import com.aldavik.searchsb86.fragment.main.UserCenterFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main frame: its four tabs with the login gate on the buy tab, the double-back exit, and the update check. */
public class FrameworkPageActivityTest extends AppTestBase {
    private static final String APK = "https://downloads.example/app/apk/sb-blue.apk";

    @Test
    public void tabsSwitchWithLoginGateAndTwoBacksExit() throws Exception {
        FrameworkPageActivity fw = start(FrameworkPageActivity.class);
        assertTab(fw, HomePageFragment.class, R.id.iv_home_page, R.mipmap.icon_home_page_selected, R.id.tv_home_page);

        click(fw, R.id.btn_purchase_tm);
        assertTrue(waitForStarted(LoginWithWelcomeActivity.class).getBooleanExtra("hide", false));
        assertTab(fw, HomePageFragment.class, R.id.iv_home_page, R.mipmap.icon_home_page_selected, R.id.tv_home_page);
        click(fw, R.id.btn_online_consultation);
        assertTab(fw, OnlineConsultationFragment.class, R.id.iv_online, R.mipmap.icon_online_consultation_selected, R.id.tv_online);
        click(fw, R.id.btn_user_center);
        assertTab(fw, UserCenterFragment.class, R.id.iv_user_center, R.mipmap.icon_user_center_selected, R.id.tv_user_center);
        click(fw, R.id.btn_home_page);
        assertTab(fw, HomePageFragment.class, R.id.iv_home_page, R.mipmap.icon_home_page_selected, R.id.tv_home_page);

        signIn(PHONE);
        click(fw, R.id.btn_purchase_tm);
        assertTab(fw, PurchaseTMFragment.class, R.id.iv_purchase_tm, R.mipmap.icon_purchase_tm_selected, R.id.tv_purchase_tm);

        fw.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        Thread.sleep(2200);
        fw.onBackPressed();
        assertFalse(fw.isFinishing());
        fw.onBackPressed();
        assertTrue(fw.isFinishing());
    }

    @Test
    public void newerVersionOffersBrowserDownloadOrDismisses() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.applicationInfo = new ApplicationInfo();
        browser.activityInfo.packageName = browser.activityInfo.applicationInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(APK)), browser);
        ActivityController<FrameworkPageActivity> screen = Robolectric.buildActivity(FrameworkPageActivity.class).setup();
        updateDialog(screen.get());
        // made again with its screen (as on a rotation), the dialog keeps its texts and shows once
        FrameworkPageActivity fw = screen.recreate().get();
        for (long until = System.currentTimeMillis() + 1500; System.currentTimeMillis() < until; ) idle();
        assertEquals(1, fw.getSupportFragmentManager().getFragments().stream().filter(f -> "Update".equals(f.getTag())).count());
        View dialog = updateDialog(fw).requireView();
        assertEquals("1.新增精品商标专区\n2.优化商标查询速度\n3.修复已知问题", text(dialog, R.id.tvContent));
        assertEquals("安装包大小：18.6MB", text(dialog, R.id.tvSize));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivClose).getVisibility());

        dialog.findViewById(R.id.tvUpdate).performClick();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.parse(APK), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
        dialog.findViewById(R.id.tvNoBrowser).performClick();
        idle();
        assertNull(fw.getSupportFragmentManager().findFragmentByTag("Update"));
    }

    @Test
    public void forcedUpdateHasNoCloseAndOnlyANewerReleasedVersionShows() {
        JsonObject version = backend.data().getAsJsonArray("appVersions").get(0).getAsJsonObject();
        version.addProperty("force_update", 1);
        FrameworkPageActivity fw = start(FrameworkPageActivity.class);
        UpdateDialogFragment forced;
        try {
            forced = updateDialog(fw);
        } finally {
            version.addProperty("force_update", 0);
        }
        assertEquals(View.GONE, forced.requireView().findViewById(R.id.ivClose).getVisibility());
        assertFalse(forced.isCancelable());
        assertEquals(View.GONE, forced.requireView().findViewById(R.id.tvNoBrowser).getVisibility());
        forced.dismiss();
        idle();

        for (String info : new String[]{"\"status\":2,\"versions\":" + BuildConfig.VERSION_CODE, "\"status\":1,\"versions\":21050"}) {
            fw.onVersionGot(new Gson().fromJson("{\"status\":0,\"result\":{\"info\":{" + info
                    + ",\"content\":\"x\",\"force_update\":0,\"stall_package\":\"1MB\"}}}", UpdateResult.class).getResult().getInfo());
            idle();
            assertNull(info, fw.getSupportFragmentManager().findFragmentByTag("Update"));
        }
    }

    private static UpdateDialogFragment updateDialog(FrameworkPageActivity fw) {
        waitFor("the update dialog", () -> fw.getSupportFragmentManager().findFragmentByTag("Update") != null);
        return (UpdateDialogFragment) fw.getSupportFragmentManager().findFragmentByTag("Update");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The tab's fragment is the only one shown in the frame, and only its icon and label are marked. */
    private static void assertTab(FrameworkPageActivity fw, Class<? extends Fragment> shown, int icon, int selectedIcon, int label) {
        for (Fragment f : fw.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content) assertEquals(f.getClass().getSimpleName(), f.getClass() == shown, !f.isHidden());
        }
        int blue = ContextCompat.getColor(fw, R.color.deep_blue);
        for (int tv : new int[]{R.id.tv_home_page, R.id.tv_purchase_tm, R.id.tv_online, R.id.tv_user_center}) {
            assertEquals(tv == label, ((TextView) fw.findViewById(tv)).getCurrentTextColor() == blue);
        }
        assertEquals(selectedIcon, shadowOf(((ImageView) fw.findViewById(icon)).getDrawable()).getCreatedFromResId());
    }
}
