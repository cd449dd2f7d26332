/*
 * Feeds push messages into the app through JPushInterface.deliverPush and checks what each one
 * raises: dialogs, notifications, vibration and the sound service. The MSGType in each push's
 * extra JSON picks the job; a push reaching the app on screen opens a dialog, while one reaching
 * the app in the background posts a notification whose content intent opens the matching screen.
 * dialogWith picks the newest dialog still showing that contains a given view, and notifications
 * and message read the notifications from the NotificationManager shadow and inflate their
 * layouts. Backend balances are read before and after, so that rewards are checked as differences.
 */
package com.mireno.game;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyneno.common.AppPreferences;
import com.mireno.game.activity.StartPageActivity;
import com.mireno.game.base.service.AudioPlayService;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.my.activity.SetUpActivity;
import com.mireno.game.my.activity.SharePrizeActivity;
import com.mireno.game.my.activity.SetVoiceActivity;
import com.mireno.game.views.customview.CustomSwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push and prize-dialog jobs, each from a push's arrival or its screen. */
public class PushJobsTest extends AppTestCase {

    /**
     * Sends a push through the JPush stand-in, as its service does, and lets the receiver run. Pushes
     * come a few milliseconds apart (the notification ids are the wall clock's milliseconds).
     */
    private static void push(String title, String extraJson) throws InterruptedException {
        JPushInterface.deliverPush(RuntimeEnvironment.getApplication(), JPushInterface.ACTION_MESSAGE_RECEIVED,
                title, extraJson);
        // One looper step lets the broadcast receiver handle the push.
        idle(1);
        // Without the pause, two pushes in the same millisecond would share a notification id, and
        // the later notification would replace the earlier one.
        Thread.sleep(5);
    }

    /** The logged-in app sent to the background (its screen paused and stopped). */
    private static void startLoggedInThenLeave() throws Exception {
        cacheLoggedInUser();
        StartPageActivity start = AppTestCase.start(launcher());
        // Lets the start page run on until it starts MainActivity.
        idle(2500);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup();
        // Pausing and stopping the main screen puts the app in the background, where pushes become
        // notifications.
        main.pause().stop();
    }

    /** The dialog on screen that holds the given view, if any. */
    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the list from newest to oldest, skipping dialogs already dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    private static Intent tapIntent(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static String message(Notification n) {
        Context app = RuntimeEnvironment.getApplication();
        // Inflates the notification's RemoteViews into a throwaway parent so its message view can
        // be read.
        View view = n.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.tv_message)).getText().toString();
    }

    private static void tap(View view) {
        // Sends a lone ACTION_UP, which the switch tests below show is enough to toggle it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void critEggsPushLetsTheUserCrackEggsForTickets() throws Exception {
        startLoggedIn();
        final int ticketsBefore = backend.state().tickets(USER_ID, 1);
        // MSGType 7 for user 1001 grants two egg draws at store 1.
        push("暴击彩蛋", "{\"MSGType\":7,\"user_id\":1001,\"store_id\":1,\"lotteryCount\":2}");
        idle(1000);
        final Dialog eggs = dialogWith(R.id.tv_lucky_draw_number);
        assertEquals("2", text(eggs, R.id.tv_lucky_draw_number));

        eggs.findViewById(R.id.tv_lucky_draw).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each crack takes one draw, so the counter drops from 2 to 1.
                return "1".equals(text(eggs, R.id.tv_lucky_draw_number));
            }
        });
        int won = backend.state().tickets(USER_ID, 1) - ticketsBefore;
        assertTrue(won > 0);
        // The long idle lets the result dialog and toast come up before either is read.
        idle(2000 + 5 * 500);
        Dialog tickets = dialogWith(R.id.tv_get_number);
        // Both the result dialog and the toast report the tickets actually added on the backend.
        assertEquals("获得" + won + "个", text(tickets, R.id.tv_get_number));
        assertEquals("恭喜您抽中" + won + "张礼票!", latestToast());
        tickets.findViewById(R.id.tv_get_sure).performClick();
        eggs.findViewById(R.id.iv_close).performClick();
        assertFalse(eggs.isShowing());
    }

    @Test
    public void cardUsePushShowsTheConfirmationToTheNamedUserOnly() throws Exception {
        startLoggedIn();
        // The card push names user 1002, not the logged-in 1001, so it must raise nothing.
        push("会员卡消费", "{\"MSGType\":9,\"cardName\":\"畅玩月卡\",\"restTimes\":54,\"endTime\":\"-1\",\"user_id\":1002}");
        assertNull(dialogWith(R.id.tv_less_number));

        push("会员卡消费", "{\"MSGType\":9,\"cardName\":\"畅玩月卡\",\"restTimes\":54,\"endTime\":\"-1\",\"user_id\":1001}");
        Dialog card = dialogWith(R.id.tv_less_number);
        assertEquals("畅玩月卡:", text(card, R.id.tv_shop_name));
        assertEquals("剩余次数：54", text(card, R.id.tv_less_number));
        // An endTime of -1 is shown as an unlimited period.
        assertEquals("有效期：不限", text(card, R.id.tv_less_time));
        card.findViewById(R.id.cd_sure).performClick();
        assertFalse(card.isShowing());
    }

    @Test
    public void seizeAndRankPushesShowDialogsWithSoundAndVibrationAsSet() throws Exception {
        MainActivity main = startLoggedIn();
        push("抢娃通知", "{\"MSGType\":3,\"seizer_user_id\":1002,\"slot_num\":2,\"device_id\":201,\"store_id\":1}");
        Dialog seize = dialogWith(R.id.tv_tishi);
        assertEquals("已连胜2场", text(seize, R.id.tv_tishi));
        seize.findViewById(R.id.ll_marksure).performClick();

        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        String rank = "{\"MSGType\":2,\"rest_coins\":5,\"coupons\":12,\"coupon_type\":1,\"rank_msg\":\"排名第3\"}";
        push("排行通知", rank);
        // Foreground rank pushes vibrate and start AudioPlayService to play the sound.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(AudioPlayService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        // Clearing the recorded starts means the later null check only sees what the second rank
        // push starts.
        shadowOf(main).clearStartedServices();
        idle(1000);
        Dialog coupon = dialogWith(R.id.tv_number);
        assertEquals("12彩票", text(coupon, R.id.tv_number));
        coupon.findViewById(R.id.iv_btn).performClick();

        // The user turns the sound off in the settings; the vibration stays on.
        click(main, R.id.rb_exchange);
        click(main, R.id.rl_my_set_up);
        SetUpActivity setUp = follow(main);
        click(setUp, R.id.rl_my_voice);
        SetVoiceActivity voice = follow(setUp);
        tap(voice.findViewById(R.id.csb_voice_switch));
        click(setUp, R.id.rl_my_voice);
        SetVoiceActivity again = follow(setUp);
        assertFalse(((CustomSwitchButton) again.findViewById(R.id.csb_voice_switch)).isChecked());
        assertTrue(((CustomSwitchButton) again.findViewById(R.id.csb_shock_switch)).isChecked());

        // The vibrator has stopped by now, so vibrating again can only come from the second push.
        assertFalse(shadowOf(vibrator).isVibrating());
        push("排行通知", rank);
        assertTrue(shadowOf(vibrator).isVibrating());
        // With the sound switched off, no sound service is started, although the phone still
        // vibrates.
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void backgroundPushesRaiseNotificationsThatOpenTheirScreens() throws Exception {
        startLoggedInThenLeave();
        push("活动", "{\"MSGType\":1}");
        push("排行", "{\"MSGType\":2,\"rest_coins\":5,\"coupons\":12,\"coupon_type\":1,\"rank_msg\":\"排名第3\"}");
        push("抢娃", "{\"MSGType\":3,\"seizer_user_id\":1002,\"slot_num\":2,\"device_id\":201,\"store_id\":1}");
        push("", "{\"MSGType\":4}");
        push("新优惠券到账", "{\"MSGType\":5}");
        push("奖池促销", "{\"MSGType\":6,\"title\":\"奖池\",\"url\":\"" + backend.baseUrl() + "/html/jackpot.html\"}");
        push("暴击彩蛋", "{\"MSGType\":7,\"user_id\":1001,\"store_id\":1,\"lotteryCount\":2}");
        // Eight pushes go in, but only six notifications come out: the summaries below cover types
        // 2, 4, 5, 6, 7 and 9, so types 1 and 3 raise none.
        push("会员卡消费", "{\"MSGType\":9,\"cardName\":\"畅玩月卡\",\"restTimes\":54,\"endTime\":\"-1\",\"user_id\":1001}");

        List<String> shown = new ArrayList<String>();
        Intent card = null;
        for (Notification n : notifications()) {
            Intent tap = tapIntent(n);
            // Each summary is the target class without its package, the NOFICATIONS extra, then
            // the message text.
            shown.add(tap.getComponent().getClassName().replaceAll(".*\\.", "") + " " + tap.getIntExtra("NOFICATIONS", 0)
                    + " " + message(n));
            // NOFICATIONS 2 marks the card-use notification, whose intent is kept to open later.
            if (tap.getIntExtra("NOFICATIONS", 0) == 2) {
                card = tap;
            }
        }
        assertEquals(shown.toString(), 6, shown.size());
        assertTrue(shown.toString(), shown.contains("MainActivity 0  获得惊喜礼票:12"));
        assertTrue(shown.toString(), shown.contains("CouponDetailsActivity 0 【星游乐园】您有新的优惠券，请及时查看 "));
        assertTrue(shown.toString(), shown.contains("CouponDetailsActivity 0 新优惠券到账"));
        assertTrue(shown.toString(), shown.contains("BasicNomalWebActivity 0 奖池促销"));
        assertTrue(shown.toString(), shown.contains("MainActivity 1 你获得了2次暴机彩蛋，点我抽奖！"));
        assertTrue(shown.toString(), shown.contains("MainActivity 2 畅玩月卡: 会员卡消费 剩余次数：54 到期时间：不限"));

        // Starting the notification's intent brings up the card dialog with the pushed figures.
        AppTestCase.start(card);
        idle(2000);
        Dialog dialog = dialogWith(R.id.tv_less_number);
        assertEquals("剩余次数：54", text(dialog, R.id.tv_less_number));
    }

    @Test
    public void sharingAStorePageEarnsCoins() throws Exception {
        MainActivity main = startLoggedIn();
        int coinsBefore = backend.state().coins(USER_ID, 1);
        click(main, R.id.rb_exchange);
        click(main, R.id.rl_myrecommend);
        final SharePrizeActivity prizes = follow(main);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return prizes.findViewById(R.id.ll_share) != null;
            }
        });
        click(prizes, R.id.ll_share);
        BasicNomalWebActivity page = follow(prizes);
        // The page's script calls the bridge; the user picks WeChat in the share sheet.
        BasicNomalWebActivity.WebJsBridge bridge = (BasicNomalWebActivity.WebJsBridge) shadowOf(
                (WebView) page.findViewById(R.id.wv_awads_activity)).getJavascriptInterface("clientObj");
        bridge.share("欢乐电玩城", "来玩吧", "", backend.baseUrl() + "/html/recommend/recommendIndex.html");
        idle(500);
        // The WeChat button is taken from whichever showing dialog holds it.
        dialogWith(R.id.btn_wechat).findViewById(R.id.btn_wechat).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return dialogWith(R.id.tv_get_coin) != null;
            }
        });
        // The reward dialog and the backend balance both show the 3 coins earned.
        assertEquals("3", text(dialogWith(R.id.tv_get_coin), R.id.tv_get_coin));
        assertEquals(coinsBefore + 3, backend.state().coins(USER_ID, 1));
    }

    @Test
    public void pushesReachNobodyWhenLoggedOut() throws Exception {
        AppPreferences.putBoolean("GuidePagedisplay", true);
        startApp();
        // Pushes addressed to user 0 while nobody is logged in must produce no dialog and no
        // notification.
        push("会员卡消费", "{\"MSGType\":9,\"cardName\":\"畅玩月卡\",\"restTimes\":54,\"endTime\":\"-1\",\"user_id\":0}");
        push("暴击彩蛋", "{\"MSGType\":7,\"user_id\":0,\"store_id\":1,\"lotteryCount\":2}");
        idle(1000);
        assertNull(dialogWith(R.id.tv_less_number));
        assertNull(dialogWith(R.id.tv_lucky_draw_number));
        assertTrue(notifications().isEmpty());
    }
}
