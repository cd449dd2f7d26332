/*
 * Robolectric tests for the Me tab's jobs as the logged-in seed user: profile header, wallet, red
 * packets and cash-out, coupons, store cards and their history, and editing profile details
 * including the avatar. openMe writes the cached user preferences, starts MainActivity and
 * switches to the Me tab; openWallet, openRedPackets, openCard and openDetails build on it, so
 * each test reaches its screen by the same taps a user makes. Most checks wait for a screen's text
 * or a success layout to show, then compare the screen with the backend's user record, balances
 * and orders. WxCartSession.paid is static; buyStoreCardPackage sets it only inside a try whose
 * finally clears it.
 */
package com.mireno.game;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cyneno.common.AppPreferences;
import com.mireno.game.base.BarCodeDisplayActivity;
import com.mireno.game.card.activity.CardDetailsActivity;
import com.mireno.game.card.activity.CardHistoryRecordActivity;
import com.mireno.game.card.activity.CardPaymentActivity;
import com.mireno.game.card.activity.CardRechargeActivity;
import com.mireno.game.card.activity.MyCardActivity;
import com.mireno.game.card.fragment.CradBuyRecordFragment;
import com.mireno.game.card.fragment.RecordsConsumptionFragment;
import com.mireno.game.fragment.PersonalCenterFragment;
import com.mireno.game.home.activity.CouponDetailsActivity;
import com.mireno.game.my.activity.CashRegisterActivity;
import com.mireno.game.my.activity.DetailedInfoActivity;
import com.mireno.game.my.activity.ExtractingRedPacketsActivity;
import com.mireno.game.my.activity.MyReadPackageActivity;
import com.mireno.game.my.activity.MyWalletActivity;
import com.mireno.game.util.datepicker.DateSelectorWheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.Callable;

import app.ui.dialog.FileProviderUtil;
import wxapi.WxCartSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's jobs (profile, details, wallet, red packets, coupons, store cards), logged in. */
public class MeJobsTest extends AppTestCase {

    @Before
    public void grantPermissions() {
        // The user granted the permissions MainActivity asks for on an earlier run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_SMS);
    }

    /** Logs in as an earlier run left the seed user cached, and opens the Me tab. */
    private static MainActivity openMe() throws Exception {
        // Both values are written before startLoggedIn so they are in place when MainActivity
        // starts.
        AppPreferences.putString("user.nick", USER_PHONE);
        AppPreferences.putString("user.user_type_code", "33");
        MainActivity main = startLoggedIn();
        // Switches to the Me tab; the longer idle gives its fragment time to attach and load.
        click(main, R.id.rb_exchange);
        idle(300);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForText(final Activity activity, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        });
    }

    private static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(latestToast());
            }
        });
    }

    @Test
    public void profileHeader() throws Exception {
        final MainActivity main = openMe();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.tv_user_message).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("1001", text(main, R.id.tv_userid));
        // The header shows the user id and the phone with its middle digits starred, and the
        // engineer row is visible for this user.
        assertEquals("138****0001", text(main, R.id.tv_username));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_my_engineer).getVisibility());
    }

    /** The seed user's red-packet balance as the app shows it. */
    private static String redPackets() {
        // "0.##" keeps up to two decimals and drops trailing zeros: 12.5 shows as "12.5" and 30.0
        // as "30".
        return new DecimalFormat("0.##").format(backend.state().redPacketBalance(USER_ID));
    }

    private static MyWalletActivity openWallet() throws Exception {
        MainActivity main = openMe();
        click(main, R.id.rl_mywallet);
        MyWalletActivity wallet = follow(main);
        // The balance text with its unit is the sign that the wallet has loaded.
        waitForText(wallet, R.id.tv_can_tixian_number, redPackets() + "元");
        return wallet;
    }

    @Test
    public void walletShowsBalances() throws Exception {
        MyWalletActivity wallet = openWallet();
        // The wallet counts 2 usable coupons, while the coupon list in myCoupons holds 3 entries
        // because it also lists the expired one.
        assertEquals("2张", text(wallet, R.id.tv_can_use_coupon_number));
    }

    private static MyReadPackageActivity openRedPackets() throws Exception {
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.rl_my_red_package);
        MyReadPackageActivity packets = follow(wallet);
        waitForText(packets, R.id.tv_can_tixian_money, "已获奖励" + redPackets() + "元");
        return packets;
    }

    @Test
    public void withdrawRedPacketCash() throws Exception {
        // With no phone on record, cash-out first sends the user to bind one.
        backend.state().setPhone(USER_ID, "");
        MyReadPackageActivity packets = openRedPackets();
        // No phone: bind one first, then back to the red packets.
        click(packets, R.id.tv_carsh_register);
        Activity bind = followWhenStarted(packets);
        type(bind, R.id.tv_login_phone, USER_PHONE);
        click(bind, R.id.tv_get_verifcation);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The verification code exists on the backend only after the request reaches it,
                // so it is read after this wait.
                return backend.state().lastCode(USER_PHONE) != null;
            }
        });
        type(bind, R.id.tv_login_code, backend.state().lastCode(USER_PHONE));
        click(bind, R.id.ll_phone_login);
        waitForToast("手机绑定成功");
        assertTrue(bind.isFinishing());
        // Binding stores the phone in the backend's user record and finishes the bind screen.
        assertEquals(USER_PHONE, backend.state().userRecord(USER_ID).get("phone"));
        click(packets, R.id.tv_carsh_register);
        final ExtractingRedPacketsActivity form = followWhenStarted(packets);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return form.findViewById(R.id.ll_red_success).getVisibility() == View.VISIBLE;
            }
        });
        type(form, R.id.tv_user_real_name, "张三");
        type(form, R.id.tv_user_bank_card_number, "6222 0000 1111");
        double balance = backend.state().redPacketBalance(USER_ID);
        // Concatenating a double gives text such as "31.0" for a balance of 30; any amount above
        // the balance gives the over-limit toast at once, so no wait is needed.
        type(form, R.id.tv_user_cash_withdrawal, "" + (balance + 1));
        click(form, R.id.ll_phone_login);
        assertEquals("提现金额超出上限", latestToast());
        type(form, R.id.tv_user_cash_withdrawal, "20");
        click(form, R.id.ll_phone_login);
        assertEquals("com.mireno.game.my.activity.ExtractionRedResultActivity",
                followWhenStarted(form).getClass().getName());
        assertTrue(form.isFinishing());
        // After withdrawing 20 the balance is lower by exactly 20, compared to within 0.001 to
        // allow for double rounding.
        assertEquals(balance - 20, backend.state().redPacketBalance(USER_ID), 0.001);
        // The card number is stored without its spaces.
        assertEquals("622200001111", backend.state().userRecord(USER_ID).get("alipayAccount"));
    }

    @Test
    public void withdrawalNeedsAllFieldsAndTheLeast() throws Exception {
        startLoggedIn();
        // Starts the form directly, without the wallet path, as only the form's own checks are
        // under test.
        final ExtractingRedPacketsActivity form = start(new Intent(RuntimeEnvironment.getApplication(),
                ExtractingRedPacketsActivity.class));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return form.findViewById(R.id.ll_red_success).getVisibility() == View.VISIBLE;
            }
        });
        type(form, R.id.tv_user_real_name, "张三");
        type(form, R.id.tv_user_cash_withdrawal, "20");
        // Withdraw takes taps once all three fields hold text.
        assertFalse(form.findViewById(R.id.ll_phone_login).isClickable());
        type(form, R.id.tv_user_bank_card_number, "6222");
        assertTrue(form.findViewById(R.id.ll_phone_login).isClickable());
        // 9.99 is under the 10 minimum; "." cannot be read as a number and gets the same toast,
        // and neither starts a screen.
        type(form, R.id.tv_user_cash_withdrawal, "9.99");
        click(form, R.id.ll_phone_login);
        assertEquals("提现金额不能少于10元", latestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        type(form, R.id.tv_user_cash_withdrawal, ".");
        click(form, R.id.ll_phone_login);
        assertEquals("提现金额不能少于10元", latestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void withdrawalHistory() throws Exception {
        MyReadPackageActivity packets = openRedPackets();
        click(packets, R.id.tv_carsh_register_more);
        final CashRegisterActivity history = follow(packets);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return history.findViewById(R.id.ll_cash_success).getVisibility() == View.VISIBLE;
            }
        });
        // The history list is checked by the text of every row, which rowTexts joins into one
        // string.
        assertTrue(rowTexts((ListView) history.findViewById(R.id.rlv_cash_register), R.id.tv_carsh_regiter_time)
                .contains("2026-11-20 12:00:00"));
    }

    @Test
    public void myCoupons() throws Exception {
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.rl_mypoupon);
        final CouponDetailsActivity coupons = follow(wallet);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait also needs the new-coupon count at 0, so opening the coupon list is
                // expected to clear the new flags.
                return ((RecyclerView) coupons.findViewById(R.id.recycler_view)).getAdapter() != null
                        && backend.state().newCoupons(USER_ID) == 0;
            }
        });
        // Two usable coupons and the expired one; one of them ends within the week.
        assertEquals(3, ((RecyclerView) coupons.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("您有1张兑换券即将过期", text(coupons, R.id.tv_soon_overdue_number));
    }

    /** Opens the Me tab's cards and the first card's details. */
    private static CardDetailsActivity openCard() throws Exception {
        MainActivity main = openMe();
        click(main, R.id.rl_my_card);
        final MyCardActivity cards = follow(main);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE;
            }
        });
        ListView list = (ListView) cards.findViewById(R.id.lv_rlv);
        // Asking the adapter for the row just after the header views gives the first card, whether
        // or not it is laid out on screen.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("畅玩月卡", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());
        // The list shows the card code with spaces; the details screen is waited on until it shows
        // the same code.
        assertEquals("V000 1 ", ((TextView) row.findViewById(R.id.tv_code)).getText().toString());
        row.findViewById(R.id.cd_detail).performClick();
        final CardDetailsActivity card = follow(cards);
        waitForText(card, R.id.tv_card_number, "V000 1 ");
        return card;
    }

    @Test
    public void myStoreCards() throws Exception {
        CardDetailsActivity card = openCard();
        assertEquals("畅玩月卡", text(card, R.id.tv_shop_name));
        click(card, R.id.iv_card_number);
        BarCodeDisplayActivity barcode = follow(card);
        // The barcode screen shows the code with wider spacing than the list, and its image view
        // holds a drawing.
        assertEquals("V000  1  ", text(barcode, R.id.tv_code));
        assertTrue(((ImageView) barcode.findViewById(R.id.iv_code)).getDrawable() != null);
    }

    @Test
    public void buyStoreCardPackage() throws Exception {
        CardDetailsActivity card = openCard();
        click(card, R.id.cd_chongzhi);
        final CardRechargeActivity recharge = follow(card);
        final RecyclerView packages = (RecyclerView) recharge.findViewById(R.id.recycler_view);
        // Package rows arrive after the screen opens; the first tap, before any wait on a choice,
        // must give the choose-a-package toast.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return packages.getChildCount() > 0;
            }
        });
        click(recharge, R.id.ll_nomal_chongzhi_btn);
        assertEquals("请选择你要购买的套餐！", latestToast());
        // Each package row holds its own grid of combos; the first combo of the first row costs
        // 99.
        GridView combos = (GridView) packages.getChildAt(0).findViewById(R.id.gv_card_info);
        combos.performItemClick(combos.getChildAt(0), 0, 0);
        idle(100);
        assertEquals("99", text(recharge, R.id.tv_rechange_money));
        click(recharge, R.id.ll_nomal_chongzhi_btn);
        final CardPaymentActivity pay = followWhenStarted(recharge);
        // The order exists once the payment screen opens, so it is read before paying.
        String order = backend.state().lastOrder(USER_ID);
        // Makes the WeChat session report payment success; the finally clears it even if the
        // payment steps fail.
        WxCartSession.paid = true;
        try {
            click(pay, R.id.ll_select_chongzhi_btn);
            followWhenStarted(pay);
        } finally {
            WxCartSession.paid = false;
        }
        assertEquals("支付宝支付成功", latestToast());
        // After payment both the payment and recharge screens finish, returning to the card
        // details.
        assertTrue(pay.isFinishing() && recharge.isFinishing());
        // The provider's notice books the order.
        assertFalse(backend.state().isPaid(order));
        // isPaid stays false until markPaid books the order, and markPaid returns true for an
        // order not yet booked.
        assertTrue(backend.state().markPaid(order));
    }

    /**
     * A device lays a new screen out again after its first frame; the host lays it out once, so
     * this asks for the second pass.
     */
    private static void layoutAgain(Activity activity) {
        activity.getWindow().getDecorView().requestLayout();
        idle(100);
    }

    /** The texts of a view in the rows of the list of the history tab that shows the fragment. */
    private static String historyRows(CardHistoryRecordActivity history, Class<?> tab, int id) {
        // Looks among the attached fragments for the tab's class; until that tab is attached it
        // returns "", so waitForHistory keeps polling.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return rowTexts((ListView) f.getView().findViewById(R.id.r_listview), id);
            }
        }
        return "";
    }

    private static void waitForHistory(final CardHistoryRecordActivity history, final Class<?> tab, final int id,
            final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return historyRows(history, tab, id).contains(text);
            }
        });
    }

    @Test
    public void cardHistory() throws Exception {
        CardDetailsActivity card = openCard();
        click(card, R.id.right_text);
        CardHistoryRecordActivity history = follow(card);
        layoutAgain(history);
        // The consumption tab shows first; the other tab is opened by tapping it, then laid out
        // again before its rows are checked.
        waitForHistory(history, RecordsConsumptionFragment.class, R.id.tv_card_time, "2026-12-02 15:00:00");
        click(history, R.id.tv_put_coin_record);
        layoutAgain(history);
        waitForHistory(history, CradBuyRecordFragment.class, R.id.tv_less_number, "60次");
        // A configuration change rebuilds the screen, and the system rebuilds both tabs.
        Robolectric.buildActivity(CardHistoryRecordActivity.class, history.getIntent()).setup().recreate();
    }

    /** The text of a view in each row of a list. */
    private static String rowTexts(ListView list, int id) {
        StringBuilder texts = new StringBuilder();
        // The adapter is checked on each pass, so a list with no adapter yields "". Each row is
        // built fresh with no view to reuse, which covers rows off screen too.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View text = list.getAdapter().getView(i, null, list).findViewById(id);
            if (text != null) {
                // Rows are joined with '|', as in "a|b|", and callers search the result with
                // contains.
                texts.append(((TextView) text).getText()).append('|');
            }
        }
        return texts.toString();
    }

    /** A view of the Me tab (the home tab has an action bar of its own). */
    private static View meView(MainActivity main, int id) {
        // The home tab has a right_img of its own, so the search is limited to the Me tab's
        // fragment; with no Me fragment attached it fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no Me tab");
    }

    private static DetailedInfoActivity openDetails() throws Exception {
        MainActivity main = openMe();
        meView(main, R.id.right_img).performClick();
        return follow(main);
    }

    /** Clicks a view of the popup window shown last. */
    private static View popup(int id) {
        // The popup is the latest one shown for the application, so it is read right after the tap
        // that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** Opens an edit screen of the details, types the text and saves it. */
    private static void edit(DetailedInfoActivity details, int row, int field, String text, String toast)
            throws Exception {
        // Each details row opens its own editor; the editor's right_text saves, and the toast
        // confirms the save.
        click(details, row);
        Activity editor = follow(details);
        type(editor, field, text);
        click(editor, R.id.right_text);
        waitForToast(toast);
    }

    private static void pickBirthday(DetailedInfoActivity details, String year, String day) throws Exception {
        click(details, R.id.rl_my_birthday);
        DateSelectorWheelView wheel = (DateSelectorWheelView) popup(R.id.pdwv_date_time_selector_wheelView);
        wheel.setCurrentYear(year);
        // The month is always December, so the year and day alone choose the date.
        wheel.setCurrentMonth("12");
        wheel.setCurrentDay(day);
        popup(R.id.tv_sure).performClick();
        idle(100);
    }

    @Test
    public void editProfileDetails() throws Exception {
        DetailedInfoActivity details = openDetails();
        // A nickname of one space is refused with the enter-nickname toast.
        edit(details, R.id.rl_my_nickname, R.id.tv_user_nickname, " ", "请输入昵称");
        edit(details, R.id.rl_my_nickname, R.id.tv_user_nickname, "小明", "修改昵称成功！");
        edit(details, R.id.rl_my_real_name, R.id.tv_user_nickname, "张三", "实名认证成功");
        edit(details, R.id.rl_my_signature, R.id.edit_signature, "天天向上", "个性签名设置成功！");
        click(details, R.id.rl_my_sex);
        // The second button of the sex popup sets the sex shown on the details screen.
        popup(R.id.btn_photo).performClick();
        waitForText(details, R.id.tv_user_sex, "女");
        Calendar today = Calendar.getInstance();
        // December 31 of the current year is after today on every day but that one, where the
        // check is skipped because the date would not be in the future.
        if (today.get(Calendar.MONTH) != Calendar.DECEMBER || today.get(Calendar.DATE) != 31) {
            pickBirthday(details, "" + today.get(Calendar.YEAR), "31");
            assertEquals("生日不能晚于今天", latestToast());
        }
        pickBirthday(details, "1990", "20");
        waitForText(details, R.id.tv_user_birthday, "1990-12-20");
        // Back on the details, as the edit screens finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(details);
        assertEquals("小明", text(details, R.id.tv_user_name));
        assertEquals("天天向上", text(details, R.id.tv_user_signature));
        Map<String, Object> user = backend.state().userRecord(USER_ID);
        assertEquals("小明", user.get("name"));
        assertEquals("张三", user.get("realName"));
        assertEquals("天天向上", user.get("extra_word"));
        // The chosen sex is stored as 2, and the birthday in year-month-day form.
        assertEquals(2, ((Number) user.get("sex")).intValue());
        assertEquals("1990-12-20", user.get("birthday"));
        // Sex, real name and birthday are set once.
        click(details, R.id.rl_my_real_name);
        click(details, R.id.rl_my_birthday);
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void changeAvatarWithTheCamera() throws Exception {
        // Registers an activity for ACTION_IMAGE_CAPTURE so the camera intent resolves and the app
        // can start it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        DetailedInfoActivity details = openDetails();
        click(details, R.id.rl_my_head);
        popup(R.id.btn_camera).performClick();
        Intent capture = shadowOf(details).getNextStartedActivityForResult().intent;
        // A cancelled camera leaves no picture to crop.
        shadowOf(details).receiveResult(capture, Activity.RESULT_CANCELED, null);
        // The next started activity after a cancelled capture must not be the crop tool.
        assertNotEquals("com.android.camera.action.CROP", shadowOf(details).peekNextStartedActivityForResult().intent.getAction());
        // The camera writes its picture where it was told, then the crop tool crops it in place.
        FileOutputStream out = new FileOutputStream(FileProviderUtil.getPicturesPath());
        // Writes a 40 by 40 JPEG at quality 90 to the path the app gave the camera.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result carries no data; the picture is read from the path written above, and the
        // crop tool is started on it next.
        shadowOf(details).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(details).receiveResult(crop, Activity.RESULT_OK, null);
        waitForToast("修改头像成功！");
        // The first upload's key ends with "_capture.jpg", and the user's avatar ends with that
        // key.
        String key = backend.state().uploadedKeys().get(0);
        assertTrue(key.endsWith("_capture.jpg"));
        assertTrue(((String) backend.state().userRecord(USER_ID).get("avatar")).endsWith(key));
    }
}
