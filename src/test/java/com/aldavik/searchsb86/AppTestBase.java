package com.aldavik.searchsb86;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.aldavik.searchsb86.activity.LoginActivity;
import com.aldavik.searchsb86.util.CommonUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.schedulers.Schedulers;

import stubserver.StubBackend;

/**
 * Shared setup of the job tests: the stand-in backend on a free port with the app pointed at it, a device id as a
 * phone has one, and waits that let the main looper run while the app's io threads talk to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "13912345678";
    protected static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = StubBackend.start();
        backend.pointApp();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void deviceId() {
        // a device answers android_id through Settings.Secure and, moved there, through Settings.System too
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Settings.System.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * Lets replies still on their way reach the test's screens now, not the next test's setup; then ends the timers
     * of the test's screens (a login screen that Robolectric never destroys counts its code down for 60 s), whose
     * ticks would lay out those screens during the next test's setup.
     */
    @After
    public void letLateRepliesArrive() {
        for (long until = System.currentTimeMillis() + 300; System.currentTimeMillis() < until; ) idle();
        Schedulers.computation().shutdown();
        Schedulers.computation().start();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (10 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected static Intent waitForStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent i = shadowOf(app()).getNextStartedActivity();
            while (i != null && !cls.getName().equals(i.getComponent().getClassName())) {
                i = shadowOf(app()).getNextStartedActivity();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app(), cls));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Signs in on the login screen with the SMS code the backend sent, and waits until the login is stored. */
    protected static void signIn(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.quick_phone, phone);
        String before = backend.smsCode(phone);
        click(login, R.id.code_btn);
        waitFor("the SMS code", () -> backend.smsCode(phone) != null && !backend.smsCode(phone).equals(before));
        type(login, R.id.verification_code, backend.smsCode(phone));
        ((CheckBox) login.findViewById(R.id.yinsicheck)).setChecked(true);
        click(login, R.id.login);
        waitFor("the stored login", login::isFinishing);
        assertNotNull(CommonUtil.getSharedPreferences(app(), "searchSB86", "loginIfo"));
    }

    /** The screen's own adapter of a list, inside the one that adds a pull-to-refresh list's loading rows. */
    protected static Adapter items(ListView lv) {
        ListAdapter a = lv.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** Taps item i of a list as a user does, its position counting the rows above the items. */
    protected static void tapItem(ListView lv, int i) {
        lv.performItemClick(null, lv.getHeaderViewsCount() + i, i);
        idle();
    }

    /** Runs r with the ItalWebApi2 service of screens opened in it pointed at a server that answers every call with success and no result. */
    protected static void withResultlessReplies(Runnable r) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = "{\"status\":0,\"msg\":\"\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String key = "searchsb86.url.italwebapi2", url = System.getProperty(key);
        System.setProperty(key, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            r.run();
        } finally {
            System.setProperty(key, url);
            server.stop(0);
        }
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        idle();
    }
}
