/*
 * Drives the Me tab's secondary screens through Robolectric from a started, logged-in app, and
 * checks both what each screen shows and what the backend records afterwards. Most tests reach
 * their screen through openFromMe, which switches MainActivity to the tab, waits for the entry to
 * become visible, clicks it and follows the activity it starts. Progress comes from running the
 * looper in short steps inside waitFor polls, while find and waitForText search the shown text
 * views under a window's decor view. The backend's state object is read and changed directly to
 * seed users and to check coins, tickets, the spend log and unread counts, and post sends
 * session-authenticated API calls over HTTP to set up paid orders.
 */
package com.mireno.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyneno.common.AppPreferences;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.home.activity.ContactUsActivity;
import com.mireno.game.my.activity.AboutAppActivity;
import com.mireno.game.my.activity.CustomerServiceActivity;
import com.mireno.game.my.activity.EngineerAreaActivity;
import com.mireno.game.my.activity.GameRecordActivity;
import com.mireno.game.my.activity.MyMessageActivity;
import com.mireno.game.my.activity.MyShareRecordActivity;
import com.mireno.game.my.activity.RechargeRecordActivity;
import com.mireno.game.my.activity.SetUpActivity;
import com.mireno.game.my.activity.SetVoiceActivity;
import com.mireno.game.my.activity.SharePrizeActivity;
import com.mireno.game.recharge.activity.CoinReturnActivity;
import com.mireno.game.views.customview.CustomSwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import fragments.FragmentFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other Me-tab jobs (game log, records, messages, sharing, service, engineer, settings), from
 * the launcher with the seed user logged in. */
public class MeMoreJobsTest extends AppTestCase {

    @Test
    public void gameLogShowsCoinsPutInAndTicketsReturned() throws Exception {
        final GameRecordActivity log = openFromMe(R.id.rl_my_game_log);
        click(log, R.id.tv_put_coin_record);
        // The put-in list sits in slot 1 of FragmentFactory.coinFragments and the returned-ticket
        // list in slot 0, matching the two tab clicks and the views read after each.
        final View putIn = ((Fragment) FragmentFactory.coinFragments.get(1)).getView();
        // Each poll draws a frame first so that scrolling and refreshing list views move on before
        // the list's visibility is read.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                frame(log);
                return putIn.findViewById(R.id.r_listview).getVisibility() == View.GONE;
            }
        });
        // With the list gone, the put-in tab must show its no-data placeholder instead.
        assertTrue(putIn.findViewById(R.id.ll_nodata).isShown());
        click(log, R.id.tv_return_ticket_record);
        final View returned = ((Fragment) FragmentFactory.coinFragments.get(0)).getView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                frame(log);
                return find(returned, "推币机 1号位") != null;
            }
        });
        // The parent of the slot label is the record row, and that same row must also hold the "2
        // 40" figures.
        assertNotNull(find((View) find(returned, "推币机 1号位").getParent(), "2 40"));
        // One spend-log entry for the user on the backend.
        assertEquals(1, backend.state().spendLog(USER_ID).size());
    }

    @Test
    public void rechargeRecordsListPaidOrders() throws Exception {
        String token = backend.state().login(USER_ID);
        // Creates a bill for store 1 and combo 12, then cuts the order number out of the raw JSON
        // by splitting on the key and the next quote: a reply holding "out_trade_no":"A1" yields
        // A1.
        String order = post(token, "v3/dueBills", "{\"store_id\":1,\"comboId\":12}").split("\"out_trade_no\":\"")[1].split("\"")[0];
        post(token, "v1/wxUnionOrders", "{\"out_trade_no\":\"" + order + "\"}");
        // Marking the order paid directly on the backend puts it in the records without any
        // payment screen.
        assertTrue(backend.state().markPaid(order));
        RechargeRecordActivity records = openFromMe(R.id.rl_my_recharge);
        // The store name's parent is the record row, which must also show the 50-yuan price and
        // the 55 coins it bought.
        View row = (View) waitForText(records, "欢乐电玩城").getParent();
        assertNotNull(find(row, "充值50元"));
        assertNotNull(find(row, "获得55币"));
    }

    @Test
    public void messagesOpenOneThenMarkAllRead() throws Exception {
        MyMessageActivity messages = openFromMe(R.id.rl_mymessage);
        // Two steps up from the title reach the row that holds the read and unread markers.
        View row = (View) waitForText(messages, "您获得一张满50减5优惠券").getParent().getParent();
        assertTrue(row.findViewById(R.id.rl_unread_message).isShown());
        row.findViewById(R.id.ll_message_bg).performClick();
        BasicNomalWebActivity detail = follow(messages);
        WebView web = (WebView) detail.findViewById(R.id.wv_awads_activity);
        // Opening the message loads its own page, 702, from the backend.
        assertEquals(backend.baseUrl() + "/html/message/702.html", shadowOf(web).getLastLoadedUrl());
        // a link to the page's own host loads in the page; one to another host opens in the browser
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.baseUrl() + "/html/message/701.html");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/offer.html");
        assertEquals(backend.baseUrl() + "/html/message/701.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("http://other.example/offer.html", shadowOf(detail).getNextStartedActivity().getDataString());
        // Opening one message leaves one unread on the backend.
        waitFor(unread(1));
        // The title bar's right text marks every message read.
        click(messages, R.id.right_text);
        waitFor(unread(0));
        final View list = messages.getWindow().getDecorView();
        // The list redraws after the backend change, so this polls until the other message's row
        // shows its read marker.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                idle(20);
                TextView title = find(list, "欢迎来到欢乐电玩城");
                return title != null && ((View) title.getParent().getParent()).findViewById(R.id.rl_read_message).isShown();
            }
        });
    }

    @Test
    public void shareForPrizesSharesTheStoreAndShowsTheRecords() throws Exception {
        SharePrizeActivity prizes = openFromMe(R.id.rl_myrecommend);
        View row = (View) waitForText(prizes, "欢乐电玩城").getParent();
        row.findViewById(R.id.ll_share).performClick();
        final BasicNomalWebActivity page = follow(prizes);
        WebView web = (WebView) page.findViewById(R.id.wv_awads_activity);
        // The share page is opened for activity 7 and the logged-in user 1001.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/recommend/recommendIndex.html?activity_id=7&user_id=1001"));
        // The page script reaches the app through the object registered under "clientObj", so
        // calling it here acts as the page would.
        BasicNomalWebActivity.WebJsBridge bridge =
                (BasicNomalWebActivity.WebJsBridge) shadowOf(web).getJavascriptInterface("clientObj");
        bridge.share("欢乐电玩城", "一起来玩", "", "http://127.0.0.1/share");
        // The newest dialog is the share sheet that the bridge call opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 50; i++) {
            idle(20); // the sheet slides in; taps during the slide are ignored
        }
        // Coins for store 1 before sharing, so the award can be checked as a difference.
        final int coins = backend.state().coins(USER_ID, 1);
        sheet.findViewById(com.cyneno.share.R.id.btn_wechat).performClick();
        // A WeChat share adds exactly 3 coins for store 1 on the backend.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                idle(20);
                return backend.state().coins(USER_ID, 1) == coins + 3;
            }
        });
        // From the share page, the title bar's right text opens the share records.
        click(page, R.id.right_text);
        MyShareRecordActivity record = follow(page);
        waitForText(record, "1人");
        // lists also checks rows beyond the visible ones, so the masked phone number is found
        // wherever it sits in the list.
        assertTrue(lists((ListView) record.findViewById(R.id.rv_recommend_jv), "138****0009"));
    }

    @Test
    public void customerServiceDialsAndReturnsStuckCoins() throws Exception {
        // Registers a dialer activity that accepts ACTION_DIAL on the tel scheme, so the package
        // manager has an activity that answers a dial intent.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dial");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);
        CustomerServiceActivity service = openFromMe(R.id.rl_myserver);
        click(service, R.id.rl_my_cast_us);
        ContactUsActivity contact = follow(service);
        click(contact, R.id.tv_contactus);
        // The contact number is not dialled directly; the app starts ACTION_DIAL and leaves the
        // call to the dialer.
        assertEquals(Intent.ACTION_DIAL, shadowOf(contact).getNextStartedActivity().getAction());

        int coins = backend.state().coins(USER_ID, 1);
        click(service, R.id.rl_my_card);
        final CoinReturnActivity stuck = follow(service);
        // The stuck-coin screen lists the offline device whose coins can be returned.
        waitForText(stuck, "设备离线");
        click(stuck, R.id.tv_callback_coin);
        // The screen finishes once the return is done, and only then are the coins checked.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stuck.isFinishing();
            }
        });
        // Two coins come back to the user's store 1 balance.
        assertEquals(coins + 2, backend.state().coins(USER_ID, 1));
    }

    @Test
    public void engineerGetsTheDynamicPasswordOrTheFailureToast() throws Exception {
        // The user type is put in preferences before startApp, so the app starts already holding
        // engineer type 33.
        cacheLoggedInUser();
        AppPreferences.putString(AppPreferences.USER_TYPE_CODE, "33");
        EngineerAreaActivity engineer = openFromMe(startApp(), R.id.rl_my_engineer);
        click(engineer, R.id.btn_get_code);
        // An empty text matches any non-empty shown text, so this waits until the fourth box is
        // filled.
        waitForText(engineer.findViewById(R.id.tv_eng_4), "");
        for (int id : new int[] {R.id.tv_eng_1, R.id.tv_eng_2, R.id.tv_eng_3, R.id.tv_eng_4}) {
            // Each of the four boxes holds exactly one digit.
            assertTrue(((TextView) engineer.findViewById(id)).getText().toString().matches("\\d"));
        }
        assertTrue(engineer.findViewById(R.id.tv_number_tip2).isShown());

        // With the backend type changed to "1", the next request fails and only the no-permission
        // toast appears.
        backend.state().setUserType(USER_ID, "1");
        click(engineer, R.id.btn_get_code);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "没有工程师权限".equals(latestToast());
            }
        });
        // Puts the user back to type 33 on the backend.
        backend.state().setUserType(USER_ID, "33");
    }

    @Test
    public void settingsSwitchesUpdateAndAbout() throws Exception {
        final SetUpActivity setUp = openFromMe(R.id.rl_my_set_up);
        click(setUp, R.id.rl_my_voice);
        SetVoiceActivity voice = follow(setUp);
        // tap delivers real touch events, because the switch acts on touches; it turns the voice
        // off and stores VOICE_SWITCH as false.
        tap(voice.findViewById(R.id.csb_voice_switch));
        assertFalse(AppPreferences.getBooleanTrue("VOICE_SWITCH"));
        // Reopening the screen shows that the switches are rebuilt from the stored values: voice
        // off, vibration still on.
        click(setUp, R.id.rl_my_voice);
        voice = follow(setUp);
        assertFalse(((CustomSwitchButton) voice.findViewById(R.id.csb_voice_switch)).isChecked());
        assertTrue(((CustomSwitchButton) voice.findViewById(R.id.csb_shock_switch)).isChecked());
        tap(voice.findViewById(R.id.csb_shock_switch));
        assertFalse(AppPreferences.getBooleanTrue("SHOCK_SWITCH"));

        click(setUp, R.id.rl_my_app_version);
        // The version check shows an update dialog; its release notes contain "修复问题".
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                idle(20);
                Dialog shown = ShadowDialog.getLatestDialog();
                return shown != null && find(shown.getWindow().getDecorView(), "修复问题") != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_download).performClick();
        // The download ends in an ACTION_VIEW intent, which is polled for and then checked to
        // carry the APK type.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Intent next = shadowOf(setUp).peekNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            }
        });
        assertEquals("application/vnd.android.package-archive", shadowOf(setUp).getNextStartedActivity().getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "download/update.apk");
        // The downloaded file lands in the external download folder, and reading it whole with the
        // \A delimiter gives the exact body served.
        assertEquals("game hall update 2.7.3", new Scanner(apk, "UTF-8").useDelimiter("\\A").next());

        click(setUp, R.id.rl_my_about);
        AboutAppActivity about = follow(setUp);
        // The About screen shows the installed version 2.7.2, which is older than the 2.7.3
        // offered by the update.
        assertEquals("2.7.2", ((TextView) about.findViewById(R.id.tv_app_info)).getText().toString());
    }

    // ---- helpers ----

    /** Starts the app logged in, opens the Me tab and clicks one of its entries. */
    private static <T extends Activity> T openFromMe(int entry) throws Exception {
        return openFromMe(startLoggedIn(), entry);
    }

    private static <T extends Activity> T openFromMe(MainActivity main, int entry) throws Exception {
        // rb_exchange is the tab button that opens the Me page in this app.
        click(main, R.id.rb_exchange);
        final View view = main.findViewById(entry);
        // The entry exists in the layout before the tab is shown, so this polls until it is
        // actually visible; clicking earlier would not reach the page that is on screen.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                idle(20);
                return view.isShown();
            }
        });
        view.performClick();
        idle(20);
        // Hands back the activity the click started, typed to whatever the caller assigns it to.
        return follow(main);
    }

    /**
     * Builds a waitFor condition that holds once the backend's unread count for the user equals
     * count.
     */
    private static Callable<Boolean> unread(final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return backend.state().unreadMessages(USER_ID) == count;
            }
        };
    }

    /** A frame as the device draws it: scrolling views move on, then the looper runs. */
    private static void frame(Activity activity) {
        frame(activity.getWindow().getDecorView());
    }

    private static void frame(View decor) {
        // Bitmap.createBitmap rejects zero sizes, so an unlaid-out view gets a 1x1 canvas; drawing
        // the view still runs its draw pass.
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888)));
        idle(20);
    }

    /** A tap on a view, as the finger gives it. */
    private static void tap(View view) {
        // A DOWN at time 0 and an UP at 10 ms on the same point inside the view make one complete
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(20);
    }

    /** Whether one of the list's rows, shown or further down, holds the text. */
    private static boolean lists(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build each row fresh, so rows that are
            // not on screen are checked too.
            if (holds(list.getAdapter().getView(i, null, list), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean holds(View view, String text) {
        // A text view is a leaf here, and this check ignores visibility, unlike find.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        // The loop condition stops at once for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The shown text view under the root whose text contains the given text, or null. */
    private static TextView find(View root, String text) {
        // Depth-first, so the first match in child order wins; since every string contains "", an
        // empty text matches only a text view whose own text is non-empty.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)
                && (text.length() > 0 || ((TextView) root).length() > 0)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView waitForText(Activity activity, String text) throws Exception {
        return waitForText(activity.getWindow().getDecorView(), text);
    }

    /** Runs the looper and lays out until a shown text view under the root holds the text ("": any). */
    private static TextView waitForText(final View root, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                idle(20);
                return find(root, text) != null;
            }
        });
        // Searches again after the wait and returns the view that now matches.
        return find(root, text);
    }

    /** A request to the backend stand-in with the user's session, as an earlier app run made it. */
    private static String post(String token, String path, String json) throws Exception {
        // Every API path sits under /apiBean/ on the backend, and the session token travels in the
        // X-SessionToken-With header.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "/apiBean/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("X-SessionToken-With", token);
        OutputStream out = http.getOutputStream();
        out.write(json.getBytes("UTF-8"));
        out.close();
        // The \A delimiter makes next() return the whole body at once.
        String reply = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Any reply without ret_code 0 fails the test, and the reply itself is the failure
        // message.
        assertTrue(reply, reply.contains("\"ret_code\":0"));
        return reply;
    }
}
