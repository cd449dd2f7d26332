package com.mireno.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyneno.RequestManager;
import com.cyneno.ServerConfig;
import com.cyneno.common.AppPreferences;
import com.mireno.game.activity.StartPageActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import app.account.UserInfo;
import eventbus.MessageBus;
import fragments.FragmentFactory;
import session.UserSession;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in: one fresh backend per test class,
 * the app's settings pointed at it, and the steps a device takes (looper time, started activities).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAtBackend() {
        pointAt(backend);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void endProcess() throws Exception {
        // Requests still running carry this test's token. Sent after the reset below, they
        // would go without one, and their invalid-token answer would log out the next test.
        ThreadPoolExecutor requests = ReflectionHelpers.getField(
                ReflectionHelpers.getField(RequestManager.getInstance(), "pool"), "executor");
        long end = System.currentTimeMillis() + 5000;
        while (requests != null && (requests.getActiveCount() > 0 || !requests.getQueue().isEmpty())
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        newProcess();
    }

    /**
     * What a new process starts without: the statics the app keeps in plain classes (Robolectric
     * resets only Android's between tests).
     */
    public static void newProcess() {
        MessageBus.getInstance().clearListeners();
        UserSession.setUser(new UserInfo());
        GameApplication.dialogHelper = null;
        FragmentFactory.homeFragments.clear();
        FragmentFactory.coinFragments.clear();
        FragmentFactory.listFragments.clear();
        FragmentFactory.recordFragments.clear();
    }

    /** The seed user of the backend stand-in. */
    public static final int USER_ID = 1001;
    public static final String USER_PHONE = "13800000001";

    /**
     * Leaves what an earlier log-in of the seed user leaves on the device: its cached user and
     * token, and the guide already seen.
     */
    public static void cacheLoggedInUser() {
        AppPreferences.putInt(AppPreferences.USER_ID, USER_ID);
        AppPreferences.putString(AppPreferences.USER_TOKEN, backend.state().login(USER_ID));
        AppPreferences.putString("user.phone", USER_PHONE);
        AppPreferences.putBoolean("GuidePagedisplay", true);
    }

    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.mireno.game", StartPageActivity.class.getName());
    }

    /** Starts the app from its launcher on a device where the guide was seen: lands on MainActivity. */
    public static MainActivity startApp() throws Exception {
        AppPreferences.putBoolean("GuidePagedisplay", true);
        StartPageActivity start = start(launcher());
        idle(2500);
        return follow(start);
    }

    /** Starts the app with the seed user logged in from an earlier run. */
    public static MainActivity startLoggedIn() throws Exception {
        cacheLoggedInUser();
        return startApp();
    }

    /** The setting that points the app at the backend stand-in. */
    public static void pointAt(BackendServer server) {
        String base = server.baseUrl();
        ServerConfig.apiBeanUrl = base + "/apiBean/";
        ServerConfig.smsUrl = base + "/sms/";
        ServerConfig.htmlUrl = base + "/html/";
        ServerConfig.SSO_URL = base + "/sso";
        ServerConfig.uploadHost = "127.0.0.1:" + server.port();
    }

    /** Lets the main looper's clock run on by the given time, running what falls due. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds: the answers of requests arrive there. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Starts an activity with the intent the program sends, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Follows the activity that the given one started last. */
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        return start(next);
    }

    /** Waits until the activity starts another one, then starts it. */
    public static <T extends Activity> T followWhenStarted(final Activity from) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return follow(from);
    }

    public static String latestToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
