/*
 * Robolectric tests that drive the Home tab's jobs as the logged-in seed user: scanning codes,
 * opening machine screens, putting coins in, buying coin packages, paying for a ride, sending a
 * barrage, recovering stuck coins, and the coupon and card entries. Each test starts MainActivity
 * with startLoggedIn, and most enter their flow through scan. scan taps the scan button, runs
 * CaptureActivity with a preset scannedText and passes its result back to MainActivity, so routing
 * is decided by the scanned text alone. Before each test the backend holds 50 coins for STORE.
 * After each test the static scanner text and payment flag are reset. Assertions check both the
 * screens and the backend's records.
 */
package com.mireno.game;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cyneno.ServerConfig;
import com.karics.library.zxing.android.CaptureActivity;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.card.activity.CardDetailsActivity;
import com.mireno.game.card.activity.MyCardActivity;
import com.mireno.game.equipment.activity.DirectInvestEquipActivity;
import com.mireno.game.equipment.activity.NoDirectEquipCoinActivity;
import com.mireno.game.equipment.activity.NoDirectEquipMealActivity;
import com.mireno.game.equipment.activity.NoDirectEquipPayActivity;
import com.mireno.game.home.activity.PositionSelectionActivity;
import com.mireno.game.home.activity.SendBarrageActivity;
import com.mireno.game.home.activity.SuccessVirtualDeviceActivity;
import com.mireno.game.home.activity.VirtualEquipmentActivity;
import com.mireno.game.recharge.activity.CoinReturnActivity;
import com.mireno.game.recharge.activity.UserCouponsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import fragments.FragmentFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends AppTestCase {

    /**
     * The store whose coin balance is seeded and checked; it matches the storeId=1 and store_id=1
     * in the scanned codes.
     */
    private static final int STORE = 1;

    @Before
    public void freshDevice() {
        // A new process starts with no cached tab fragments; the user granted MainActivity's
        // permissions on an earlier run.
        FragmentFactory.homeFragments.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_SMS);
        // Every test starts from 50 coins, so later balances are differences from 50:
        // putCoinsIntoAMachine expects 40 after one pick, which makes that pick cost 10.
        backend.state().setCoins(USER_ID, STORE, 50);
    }

    /**
     * scannedText and PayTask.paid are static, so they outlive a test; a leftover text would be
     * read by the next scanner, and a leftover true would make the next Alipay payment report
     * success where payToStartARideUnpaid expects failure.
     */
    @After
    public void noScan() {
        CaptureActivity.scannedText = null;
        PayTask.paid = false;
    }

    /** Taps the scan button on Home, lets the scanner read the text and hands its result back. */
    private static void scan(MainActivity main, String text) throws Exception {
        click(main, R.id.fab);
        // Taking the scanner's intent off the queue means the next started() call sees only the
        // screen that the scan result opens.
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The text is set before the scanner starts so the scanner has it when it runs.
        CaptureActivity.scannedText = text;
        CaptureActivity capture = start(scanner);
        // Passes the scanner's own result code and intent into MainActivity, as the system would
        // after the scanner finishes.
        shadowOf(main).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Lets MainActivity handle the result, which may start a screen, show a toast or show a
        // dialog.
        idle(100);
    }

    /** Waits for the activity to start another one and returns that intent. */
    private static Intent started(final ContextWrapper from) throws Exception {
        // peekNextStartedActivity leaves the intent queued, so polling does not lose it; the get
        // below then takes it off. Each call consumes one intent, so callers need one call per
        // screen started.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Scans a machine's coin code and follows the screen it opens. */
    private static <T extends Activity> T scanMachine(MainActivity main, String deviceNo) throws Exception {
        // For device D201 the code is ServerConfig.htmlUrl + "coin?device_no=D201"; the caller's
        // variable type chooses T, the screen it expects to land on.
        scan(main, ServerConfig.htmlUrl + "coin?device_no=" + deviceNo);
        return start(started(main));
    }

    /** Taps the grid entry at the position (amounts, packages, slots). */
    private static void pick(Activity activity, int gridId, int position) {
        // The idle lets the grid lay out its children first, since getChildAt only returns views
        // that exist; the idle after lets the tap's handling run.
        idle(100);
        AdapterView grid = (AdapterView) activity.findViewById(gridId);
        // The position is passed as both the adapter position and the row id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle(100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(final String text) throws Exception {
        // latestToast is only the most recent toast, so a toast with the same text from earlier in
        // the test satisfies this at once; scanRoutesByTheCodesContent resets the toasts before
        // waiting for the same error again.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(latestToast());
            }
        });
    }

    /** Whether the dialog is showing the text. */
    private static boolean shows(Dialog dialog, String text) {
        // Null-safe, so it can be called on whatever dialog lookup returned; the text must match a
        // whole TextView somewhere under the dialog's decor view.
        return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text);
    }

    /** The shown dialog that shows the text, or null. */
    private static Dialog showing(String text) {
        // getShownDialogs lists every dialog shown so far, so the isShowing check inside shows is
        // what limits the search to dialogs still on screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (shows(dialog, text)) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        return contains(activity.getWindow().getDecorView(), text);
    }

    /**
     * Walks the view tree depth first and stops at the first TextView whose whole text equals the
     * given text; a TextView that only contains it does not count.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void scanRoutesByTheCodesContent() throws Exception {
        // Codes on other hosts (the barrage and card codes below) are routed as well, so routing
        // goes by the path and query, not only by the host.
        MainActivity main = startLoggedIn();
        scan(main, ServerConfig.htmlUrl + "coin?device_no=D201");
        assertEquals(NoDirectEquipCoinActivity.class.getName(), target(started(main)));
        scan(main, "http://qr.example/barrage?device_no=D201");
        Intent barrage = started(main);
        assertEquals(SendBarrageActivity.class.getName(), target(barrage));
        // The device number from the barrage code's query reaches the barrage screen as the
        // "deviceNo" extra.
        assertEquals("D201", barrage.getStringExtra("deviceNo"));
        scan(main, "http://qr.example/card?store_id=1&store_name=%E6%AC%A2");
        assertEquals(CardDetailsActivity.class.getName(), target(started(main)));
        scan(main, ServerConfig.htmlUrl + "recommend/recommendIndex.html?activity_id=7");
        assertEquals(BasicNomalWebActivity.class.getName(), target(started(main)));
        scan(main, ServerConfig.htmlUrl + "recharge?storeId=1&storeName=%E6%AC%A2");
        assertEquals(NoDirectEquipMealActivity.class.getName(), target(started(main)));
        scan(main, "hello");
        // Plain text is not a known code: it gives the error toast and starts no screen.
        waitForToast(main.getString(R.string.game_nomal_homefragment_error));
        assertNull(shadowOf(main).getNextStartedActivity());
        // a foreign address that names the trusted page; codes cut short, or with a word for a number
        ShadowToast.reset();
        // The earlier error toast is still the latest one, so the reset above is what makes this
        // wait see a new toast.
        scan(main, "http://qr.example/?to=" + ServerConfig.htmlUrl + "recommend/recommendIndex.html");
        waitForToast(main.getString(R.string.game_nomal_homefragment_error));
        // Three scans with a missing or non-numeric value; intents stay queued, so the single null
        // check after them covers all three.
        scan(main, "http://qr.example/barrage");
        scan(main, "http://qr.example/barrage?device_no");
        scan(main, ServerConfig.htmlUrl + "recharge?storeId=x&storeName=%E6%AC%A2");
        assertNull(shadowOf(main).getNextStartedActivity());
        // A non-numeric store_id still opens the card details, unlike the non-numeric storeId on
        // the recharge code just above.
        scan(main, "http://qr.example/card?store_id=x");
        assertEquals(CardDetailsActivity.class.getName(), target(started(main)));
    }

    @Test
    public void machineNumberOpensItsScreen() throws Exception {
        MainActivity main = startLoggedIn();
        scan(main, ServerConfig.htmlUrl + "coin?device_no=D202");
        // D202 without slot_num opens slot selection; the same machine with slot_num=2 goes
        // straight to the coin screen.
        assertEquals(PositionSelectionActivity.class.getName(), target(started(main)));
        scan(main, ServerConfig.htmlUrl + "coin?device_no=D202&slot_num=2");
        assertEquals(NoDirectEquipCoinActivity.class.getName(), target(started(main)));
        scan(main, ServerConfig.htmlUrl + "coin?device_no=D203");
        assertEquals(DirectInvestEquipActivity.class.getName(), target(started(main)));
        scan(main, ServerConfig.htmlUrl + "coin?device_no=D204&coin=5");
        assertEquals(VirtualEquipmentActivity.class.getName(), target(started(main)));
        // With the balance at 0, the same D201 that opened the coin screen in
        // scanRoutesByTheCodesContent now opens the package screen, so the balance takes part in
        // the choice.
        backend.state().setCoins(USER_ID, STORE, 0);
        scan(main, ServerConfig.htmlUrl + "coin?device_no=D201");
        assertEquals(NoDirectEquipMealActivity.class.getName(), target(started(main)));
        scan(main, ServerConfig.htmlUrl + "coin?device_no=D205");
        // D205 and D299 only show a dialog, and the check at the end expects neither to start a
        // screen.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return showing(RuntimeEnvironment.getApplication().getString(R.string.game_nomal_shop_meal_no_tip)) != null;
            }
        });
        scan(main, ServerConfig.htmlUrl + "coin?device_no=D299");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return showing("设备不存在") != null;
            }
        });
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void putCoinsIntoAMachine() throws Exception {
        MainActivity main = startLoggedIn();
        final NoDirectEquipCoinActivity coin = scanMachine(main, "D201");
        // The shown balance is the seeded 50.
        assertEquals("50", text(coin, R.id.tv_account_number));
        pick(coin, R.id.gv_meal_info, 3);
        waitForToast(coin.getString(R.string.game_nomal_dui_coin_success_tip));
        // The backend drops from 50 to 40; the screen's balance is checked after, since it updates
        // later.
        assertEquals(40, backend.state().coins(USER_ID, STORE));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "40".equals(text(coin, R.id.tv_account_number));
            }
        });
    }

    @Test
    public void tooFewCoinsOffersTheRecharge() throws Exception {
        MainActivity main = startLoggedIn();
        NoDirectEquipCoinActivity coin = scanMachine(main, "D201");
        // Position 5 is expected to cost more than the 50 held, so the coins-less dialog appears
        // instead of a spend.
        pick(coin, R.id.gv_meal_info, 5);
        Dialog dialog = showing(coin.getString(R.string.game_nomal_coins_less_tip));
        // Confirming the dialog moves on to the package screen, with 50 passed as "myNeedCoin" and
        // the balance left at 50.
        dialog.findViewById(R.id.cv_sure).performClick();
        Intent meal = shadowOf(coin).getNextStartedActivity();
        assertEquals(NoDirectEquipMealActivity.class.getName(), target(meal));
        assertEquals(50, meal.getIntExtra("myNeedCoin", 0));
        assertEquals(50, backend.state().coins(USER_ID, STORE));
    }

    @Test
    public void coinsSpentElsewhereAreRefusedByTheMachine() throws Exception {
        MainActivity main = startLoggedIn();
        NoDirectEquipCoinActivity coin = scanMachine(main, "D201");
        // The balance changes on the backend after the screen has shown 50, so the screen still
        // allows the pick of 10 and the backend's refusal toast is what the test waits for.
        backend.state().setCoins(USER_ID, STORE, 5);
        pick(coin, R.id.gv_meal_info, 3);
        waitForToast("游戏币不足");
        // The refused spend leaves the 5 coins untouched.
        assertEquals(5, backend.state().coins(USER_ID, STORE));
    }

    @Test
    public void chooseASlotThenPutCoins() throws Exception {
        MainActivity main = startLoggedIn();
        PositionSelectionActivity slots = scanMachine(main, "D202");
        pick(slots, R.id.gv_sled_postion, 2);
        NoDirectEquipCoinActivity coin = follow(slots);
        // The slot screen finishes once the coin screen opens, so Back does not return to it.
        assertTrue(slots.isFinishing());
        pick(coin, R.id.gv_meal_info, 0);
        waitForToast(coin.getString(R.string.game_nomal_dui_coin_success_tip));
        // Position 0 costs 2: 50 becomes 48.
        assertEquals(48, backend.state().coins(USER_ID, STORE));
        List<Map<String, Object>> log = backend.state().spendLog(USER_ID);
        // The last spend record holds slot 3 for grid position 2, so slots on the backend are
        // one-based while grid positions are zero-based.
        assertEquals(3, ((Number) log.get(log.size() - 1).get("slot_num")).intValue());
    }

    /** Scans the store's recharge code and picks the package at the position on its list. */
    private static NoDirectEquipPayActivity choosePackage(MainActivity main, int position) throws Exception {
        scan(main, ServerConfig.htmlUrl + "recharge?storeId=1&storeName=%E6%AC%A2%E4%B9%90");
        final NoDirectEquipMealActivity meal = start(started(main));
        // The package grid fills only after its data arrives; the wait on three entries keeps the
        // first tap from running against an empty grid.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                AdapterView grid = (AdapterView) meal.findViewById(R.id.gv_meal_info);
                return grid != null && grid.getCount() == 3;
            }
        });
        // The first tap, with no package picked, must give the RechargePage11 toast; only the
        // second tap, after the pick, starts the pay screen.
        click(meal, R.id.ll_nomal_chongzhi_btn);
        waitForToast(meal.getString(R.string.game_nomal_RechargePage11));
        pick(meal, R.id.gv_meal_info, position);
        click(meal, R.id.ll_nomal_chongzhi_btn);
        return start(started(meal));
    }

    @Test
    public void buyCoinsUnpaidAddsNone() throws Exception {
        MainActivity main = startLoggedIn();
        NoDirectEquipPayActivity pay = choosePackage(main, 1);
        // The order already exists once the pay screen is open, so it is read before paying.
        String order = backend.state().lastOrder(USER_ID);
        click(pay, R.id.ll_select_chongzhi_btn);
        // The WeChat flow is started from the application context, not the pay screen, so the wait
        // watches the application.
        Intent wechat = started(RuntimeEnvironment.getApplication());
        // Running the WeChat screen gives the user-cancel toast; the order stays unpaid and no
        // coins are added.
        start(wechat);
        waitForToast(pay.getString(R.string.wxcart_user_cancel));
        assertFalse(backend.state().isPaid(order));
        assertEquals(50, backend.state().coins(USER_ID, STORE));
    }

    @Test
    public void buyCoinsWithACouponPaidAddsThem() throws Exception {
        MainActivity main = startLoggedIn();
        NoDirectEquipPayActivity pay = choosePackage(main, 1);
        click(pay, R.id.ll_coupon_amount);
        final UserCouponsActivity coupons = follow(pay);
        // The coupon list loads after the screen opens; more than three entries are needed so
        // position 2 exists.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((AdapterView) coupons.findViewById(R.id.lv_selected_coupon)).getCount() > 3;
            }
        });
        ListView list = (ListView) coupons.findViewById(R.id.lv_selected_coupon);
        // setSelection scrolls the list so the third coupon is the first visible row; getChildAt
        // counts visible rows, not adapter positions, so child 0 is that coupon.
        list.setSelection(2);
        idle(100);
        list.getChildAt(0).findViewById(R.id.cv_choice_coupon).performClick();
        idle(100);
        // The need-to-pay text reflects the chosen coupon.
        assertEquals("需支付49元", text(pay, R.id.tv_need_pay));
        click(pay, R.id.rl_ali_pay);
        // Set before paying so the Alipay task reports success; noScan clears it after the test.
        PayTask.paid = true;
        click(pay, R.id.ll_select_chongzhi_btn);
        waitForToast(pay.getString(R.string.fire_alipay_pay_success));
        String order = backend.state().lastOrder(USER_ID);
        // The order is booked by the test with markPaid, which returns true for an order not yet
        // booked; only then does the balance reach 105, which is 50 seeded plus 55 from package 1.
        assertTrue(backend.state().markPaid(order));
        assertEquals(105, backend.state().coins(USER_ID, STORE));
    }

    @Test
    public void payToStartARideUnpaid() throws Exception {
        MainActivity main = startLoggedIn();
        DirectInvestEquipActivity ride = scanMachine(main, "D203");
        idle(100);
        RecyclerView combos = (RecyclerView) ride.findViewById(R.id.recycler_view);
        // The ride offers two combos; the second is tapped.
        assertEquals(2, combos.getAdapter().getItemCount());
        combos.getChildAt(1).performClick();
        // The payment choice comes as a popup window, found through the application's latest
        // popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rl_ali_pay).performClick();
        // After the dialog is confirmed, PayTask.paid is still false, so Alipay reports failure
        // and the order stays unpaid.
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_know).performClick();
        waitForToast(ride.getString(R.string.fire_alipay_pay_fail));
        String order = backend.state().lastOrder(USER_ID);
        assertFalse(backend.state().isPaid(order));
    }

    @Test
    public void putCoinsIntoAVirtualDevice() throws Exception {
        MainActivity main = startLoggedIn();
        VirtualEquipmentActivity device = scanMachine(main, "D204");
        assertEquals("50", text(device, R.id.tv_coins_number));
        // Typing "0" leaves the field empty, and buying with it empty gives the zero-coins toast.
        type(device, R.id.tv_select_icon_number, "0");
        assertEquals("", text(device, R.id.tv_select_icon_number));
        click(device, R.id.ll_buy_coin);
        waitForToast("充值币数不能为0");
        // 60 is more than the 50 held, so the coins-less dialog appears; cancelling it keeps the
        // screen for another try.
        type(device, R.id.tv_select_icon_number, "60");
        click(device, R.id.ll_buy_coin);
        Dialog dialog = showing(device.getString(R.string.game_nomal_coins_less_tip));
        dialog.findViewById(R.id.cv_cancel).performClick();
        type(device, R.id.tv_select_icon_number, "5");
        click(device, R.id.ll_buy_coin);
        // Buying 5 opens the success screen showing 5, and the balance falls from 50 to 45.
        SuccessVirtualDeviceActivity success = start(started(device));
        assertEquals("5", text(success, R.id.tv_exchage_number));
        assertEquals(45, backend.state().coins(USER_ID, STORE));
    }

    @Test
    public void sendABarrageToAMachine() throws Exception {
        MainActivity main = startLoggedIn();
        scan(main, "http://qr.example/barrage?device_no=D201");
        final SendBarrageActivity barrage = start(started(main));
        // Two spaces count as empty, so the blank check works on trimmed text.
        type(barrage, R.id.edit_barrage, "  ");
        click(barrage, R.id.ll_send);
        waitForToast("弹幕不能为空！");
        type(barrage, R.id.edit_barrage, "加油");
        click(barrage, R.id.ll_send);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The backend records the text for D201 first; the field is cleared after, so the
                // two waits run in that order.
                return backend.state().barrages("D201").contains("加油");
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(barrage, R.id.edit_barrage).isEmpty();
            }
        });
    }

    @Test
    public void recoverStuckCoins() throws Exception {
        MainActivity main = startLoggedIn();
        NoDirectEquipCoinActivity coin = scanMachine(main, "D201");
        // The again-coin icon opens the stuck-coins screen, which loads its list after it opens.
        click(coin, R.id.iv_again_coin);
        final CoinReturnActivity stuck = follow(coin);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stuck.findViewById(R.id.ll_mycoin_return_success).getVisibility() == View.VISIBLE;
            }
        });
        // Two stuck entries are listed; reclaiming them returns 2 coins in all, so the balance
        // goes from 50 to 52 and the screen finishes.
        assertEquals(2, ((AdapterView) stuck.findViewById(R.id.lv_return_coins)).getCount());
        click(stuck, R.id.tv_callback_coin);
        waitForToast(stuck.getString(R.string.game_nomal_coinreturn4));
        assertTrue(stuck.isFinishing());
        assertEquals(52, backend.state().coins(USER_ID, STORE));
    }

    @Test
    public void claimNewCouponsOnHome() throws Exception {
        // Coupon 601 is marked new before the app starts, so Home finds it on launch.
        backend.state().setCouponNew(601);
        MainActivity main = startLoggedIn();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return showing("满50减5") != null;
            }
        });
        Dialog dialog = showing("满50减5");
        // One new coupon gives one row in the dialog, and the coupon dot on Home stays hidden
        // while the dialog shows.
        assertEquals(1, rowsShown(dialog));
        assertEquals(View.GONE, main.findViewById(R.id.tv_coupon_point).getVisibility());
        // The close button dismisses the dialog, after which the backend counts no new coupons for
        // the user.
        dialog.findViewById(R.id.iv_btn).performClick();
        assertFalse(dialog.isShowing());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.state().newCoupons(USER_ID) == 0;
            }
        });
    }

    @Test
    public void twoNewCouponsShowInTheCouponDialog() throws Exception {
        backend.state().setCouponNew(601);
        backend.state().setCouponNew(602);
        startLoggedIn();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return showing("满10减1") != null;
            }
        });
        Dialog dialog = showing("满10减1");
        // Both new coupons appear in the same dialog as two rows.
        assertEquals(2, rowsShown(dialog));
        dialog.findViewById(R.id.iv_btn).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.state().newCoupons(USER_ID) == 0;
            }
        });
    }

    /** Lays the dialog out and counts the coupon rows that show in its list (the list scrolls). */
    private static int rowsShown(Dialog dialog) {
        // The idle lets the dialog lay out so rows have a height and position.
        idle(100);
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycle_view);
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts only if it has a height and starts above the list's bottom: in a list
            // 300 high, rows at tops 0 and 150 count, one at top 320 does not.
            if (row.getHeight() > 0 && row.getTop() < list.getHeight()) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void openMyCardsFromHome() throws Exception {
        MainActivity main = startLoggedIn();
        // The card entry starts MyCardActivity from the application context, so the wait watches
        // the application; the card name is checked once the screen shows its loaded content.
        click(main, R.id.rl_coupon);
        final MyCardActivity cards = start(started(RuntimeEnvironment.getApplication()));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(shows(cards, "畅玩月卡"));
    }
}
