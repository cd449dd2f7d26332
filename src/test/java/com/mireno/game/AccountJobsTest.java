/*
 * Drives the app's account screens end to end under Robolectric against the backend that
 * AppTestCase starts, and checks both what the screens show and what the backend records. Private
 * helpers build the common routes: openLogin reaches the login page, logInWithWeChat and
 * logInByCode complete a login, openSecurity reaches account security, and getSmsCode requests a
 * code and delivers it as an incoming SMS broadcast. Each wait goes through waitFor with a
 * condition, because request answers arrive on the main looper. The backend lasts the whole class,
 * so tests that change the seed user's password or phone set it back.
 */
package com.mireno.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyneno.ServerConfig;
import com.cyneno.common.AppPreferences;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.home.activity.BindMobileActivity;
import com.mireno.game.home.activity.ChangeBindMobileActivity;
import com.mireno.game.home.activity.ModifyBindMobileActivity;
import com.mireno.game.home.activity.ModifyPasswordActivity;
import com.mireno.game.login.activity.PasswordLoginActivity;
import com.mireno.game.login.activity.ResetPasswordActivity;
import com.mireno.game.login.activity.SetPasswordActivity;
import com.mireno.game.login.activity.VerifyCodeLoginActivity;
import com.mireno.game.login.activity.WeChatloginActivity;
import com.mireno.game.my.activity.AccountsSecurityActivity;
import com.mireno.game.my.activity.SetUpActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.login.LoginUtils;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: log-in, sign-up by code, passwords, phone and WeChat binding, log-out. */
public class AccountJobsTest extends AppTestCase {

    /**
     * Clears the static sign-in account after each test, so an account set by setWeChatAccount
     * does not carry into the next test. The null open id is what makes the first WeChat tap in
     * logInWithWeChat fail. pointAt sets the upload host again before the next test.
     */
    @After
    public void resetSignIn() {
        ShareSDK.accountOpenId = null;
        ShareSDK.accountNickname = null;
        ShareSDK.accountAvatarUrl = null;
        ServerConfig.uploadHost = null;
    }

    /** The WeChat account the ShareSDK stand-in signs in with (its avatar a picture on the device), uploads to the backend. */
    private static void setWeChatAccount(String openId) throws Exception {
        // Writes an 8x8 solid green PNG into the app's cache directory, so the avatar URL names a
        // real file that the login flow can read and upload. A test then finds its key among the
        // backend's uploaded keys.
        File avatar = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wx.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        FileOutputStream out = new FileOutputStream(avatar);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ShareSDK.accountOpenId = openId;
        ShareSDK.accountNickname = "微信玩家";
        ShareSDK.accountAvatarUrl = "file://" + avatar.getAbsolutePath();
        ServerConfig.uploadHost = backend.baseUrl().substring("http://".length());
    }

    /**
     * Conditions for waitFor, checked again after each looper run. A finishing activity marks a
     * completed flow, the latest toast marks an answer, and a view's text marks a refreshed
     * screen.
     */
    private static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(latestToast());
            }
        };
    }

    private static Callable<Boolean> shows(final Activity activity, final int id, final String value) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return value.equals(text(activity, id));
            }
        };
    }

    /**
     * The id must name a TextView, or a subclass of it, in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and starts the screen it opens. */
    private static <T extends Activity> T followTo(Activity from, int id) throws Exception {
        // follow throws an AssertionError if the tap started nothing, so an ignored tap fails here
        // and not later.
        click(from, id);
        return follow(from);
    }

    /** Opens the Me tab and taps its login entry: lands on the login page. */
    private static WeChatloginActivity openLogin(MainActivity main) throws Exception {
        // Gives the tab switch 300 ms of main-looper time before the login entry is looked up and
        // tapped.
        click(main, R.id.rb_exchange);
        idle(300);
        return followTo(main, R.id.tv_user_login);
    }

    /** Logs in from the login page with the WeChat account set in the stand-in. */
    private static MainActivity logInWithWeChat(String openId) throws Exception {
        MainActivity main = startApp();
        WeChatloginActivity login = openLogin(main);
        // The account is set only after the login page is open, just before the tap that reads it.
        setWeChatAccount(openId);
        click(login, R.id.cv_login);
        waitFor(finished(login));
        return main;
    }

    /** Me tab, Settings, account security, once the account is loaded. */
    private static AccountsSecurityActivity openSecurity(MainActivity main) throws Exception {
        click(main, R.id.rb_exchange);
        idle(300);
        SetUpActivity settings = followTo(main, R.id.rl_my_set_up);
        final AccountsSecurityActivity page = followTo(settings, R.id.rl_my_account_security);
        // The WeChat binding label is filled from the loaded account, so a non-empty label means
        // the page is ready for the checks that read it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(page, R.id.tv_bind_wecart).length() > 0;
            }
        });
        return page;
    }

    /** An incoming SMS as the phone's radio hands it on: an SMS-DELIVER PDU with a UCS-2 body. */
    private static void receiveSms(String text) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // UTF-16BE uses two bytes for each character of the basic plane. The final header byte
        // carries that byte count, so the body has to fit in one byte's range.
        byte[] body = text.getBytes("UTF-16BE");
        pdu.write(new byte[] {0, 4, 11, (byte) 0x81, 0x01, (byte) 0x96, 0, 0, 0, (byte) 0xF0, 0, 8,
                0x52, 0x21, 0x61, 0x21, 0, 0, 0x23, (byte) body.length});
        pdu.write(body);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The raw PDU goes in the pdus extra as a one-element array, and the ordered broadcast
        // reaches the app's receiver. idle(10) then lets the receiver run and fill the code field.
        sms.putExtra("pdus", new Object[] {pdu.toByteArray()});
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
        idle(10);
    }

    /** Asks the screen for an SMS code for the phone, and lets the SMS with the backend's code arrive. */
    private static void getSmsCode(Activity page, String phone) throws Exception {
        click(page, R.id.tv_get_verifcation);
        // Waits for the sent toast first, so the backend has issued the code that lastCode returns
        // before the SMS quoting it is built.
        waitFor(toast(page.getString(R.string.game_send_send_sms)));
        receiveSms("【电玩大师】您的验证码" + backend.state().lastCode(phone) + "，5分钟内有效。");
    }

    /** Logs a phone in by SMS code from the login page. */
    private static VerifyCodeLoginActivity logInByCode(String phone) throws Exception {
        VerifyCodeLoginActivity page = followTo(openLogin(startApp()), R.id.iv_verificat);
        type(page, R.id.tv_user_phone, phone);
        getSmsCode(page, phone);
        click(page, R.id.ll_phone_login);
        waitFor(finished(page));
        return page;
    }

    @Test
    public void logInWithWeChat() throws Exception {
        MainActivity main = startApp();
        WeChatloginActivity login = openLogin(main);
        // No account is set yet, so authorization fails with the error toast and nobody is logged
        // in.
        click(login, R.id.cv_login);
        waitFor(toast(main.getString(R.string.game_nomal_shouquan_erroe_tip)));
        assertFalse(LoginUtils.isLoggedIn());

        setWeChatAccount("wx-union-7");
        // A second tap on the same page: with an account now set, the login completes and the page
        // finishes.
        click(login, R.id.cv_login);
        waitFor(finished(login));
        int id = UserSession.getInstance().getUserId();
        // The session's account holds the login token, and the backend maps that token back to the
        // same user id.
        assertEquals(id, backend.state().userOfToken(UserSession.getInstance().getAccount()));
        assertTrue(backend.state().uploadedKeys().contains(backend.state().userRecord(id).get("avatar")));
        // The push alias becomes the user id as text, and the Me tab shows the same id.
        assertEquals(String.valueOf(id), JPushInterface.alias);
        assertEquals(String.valueOf(id), text(main, R.id.tv_userid));
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        VerifyCodeLoginActivity page = followTo(openLogin(startApp()), R.id.iv_verificat);
        // Seven digits: the code request is refused on the spot with the wrong-number toast.
        type(page, R.id.tv_user_phone, "1380000");
        click(page, R.id.tv_get_verifcation);
        assertEquals("请输入正确的手机号", latestToast());
        type(page, R.id.tv_user_phone, "13800000002");
        // An eleven-digit number is shown in groups of 3, 4 and 4, separated by spaces.
        assertEquals("138 0000 0002", text(page, R.id.tv_user_phone));
        // A login with no code entered is refused with the empty-code toast.
        click(page, R.id.ll_phone_login);
        assertEquals(page.getString(R.string.game_send_send_sms_empty), latestToast());

        getSmsCode(page, "13800000002");
        // After about 1.2 s of real time and a short looper run, the button shows a countdown of
        // 58 or 59 seconds and cannot be tapped.
        Thread.sleep(1200);
        idle(10);
        assertTrue(text(page, R.id.tv_get_verifcation).matches("5[89]秒"));
        assertFalse(page.findViewById(R.id.tv_get_verifcation).isClickable());
        // The four-digit code was filled in from the SMS, not typed.
        assertEquals(4, text(page, R.id.tv_verifcation_code).length());
        click(page, R.id.ll_phone_login);
        waitFor(finished(page));
        // A first login for a new phone goes on to set a password, and the backend now has a user
        // for that phone.
        assertEquals(SetPasswordActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        int id = UserSession.getInstance().getUserId();
        assertEquals(id, backend.state().userOfToken(UserSession.getInstance().getAccount()));
        assertEquals(id, backend.state().userId("13800000002"));
    }

    @Test
    public void setFirstPassword() throws Exception {
        // follow takes the page that the code login opened, which logInWithSmsCode shows is
        // SetPasswordActivity.
        SetPasswordActivity page = follow(logInByCode("13800000005"));
        click(page, R.id.ll_set_login_passworld);
        assertEquals(page.getString(R.string.game_send_set_pwd_noempty), latestToast());
        // Five characters are refused as fewer than six. Six, such as abc123, are accepted and
        // stored as typed.
        type(page, R.id.tv_user_login_passworld, "12345");
        click(page, R.id.ll_set_login_passworld);
        assertEquals(page.getString(R.string.game_send_set_pwd_less_six), latestToast());
        type(page, R.id.tv_user_login_passworld, "abc123");
        click(page, R.id.ll_set_login_passworld);
        waitFor(finished(page));
        assertEquals(page.getString(R.string.game_send_set_pwd_success), latestToast());
        assertEquals("abc123", backend.state().userRecord(backend.state().userId("13800000005")).get("password"));
    }

    @Test
    public void logInWithPassword() throws Exception {
        MainActivity main = startApp();
        PasswordLoginActivity page = followTo(openLogin(main), R.id.iv_pwd);
        type(page, R.id.tv_user_login_pwd, "123456");
        click(page, R.id.ll_phone_login);
        // A password alone is refused with the empty-account toast, so the account is checked
        // first.
        assertEquals(page.getString(R.string.game_send_set_count_empty), latestToast());
        type(page, R.id.tv_user_account_number, USER_PHONE);
        type(page, R.id.tv_user_login_pwd, "654321");
        click(page, R.id.ll_phone_login);
        // A wrong password reaches the backend, and the backend's error text is shown as the
        // toast.
        waitFor(toast("账号或密码错误"));
        type(page, R.id.tv_user_login_pwd, "123456");
        click(page, R.id.ll_phone_login);
        waitFor(finished(page));
        // After the login the Me tab shows the seed user's id and name.
        assertEquals(USER_ID, backend.state().userOfToken(UserSession.getInstance().getAccount()));
        assertEquals(String.valueOf(USER_ID), text(main, R.id.tv_userid));
        assertEquals("玩家一号", text(main, R.id.tv_username));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        MainActivity main = startApp();
        PasswordLoginActivity login = followTo(openLogin(main), R.id.iv_pwd);
        ResetPasswordActivity page = followTo(login, R.id.tv_forgot_password);
        type(page, R.id.tv_login_phone, USER_PHONE);
        click(page, R.id.ll_phone_login);
        // Without a code the reset is refused before any request.
        assertEquals(page.getString(R.string.game_send_send_sms_empty), latestToast());
        getSmsCode(page, USER_PHONE);
        type(page, R.id.tv_login_pwd, "newpass1");
        click(page, R.id.ll_phone_login);
        waitFor(finished(page));
        // A reset ends with the account logged in, so the toast, the session token and the Me tab
        // all point at the seed user.
        assertEquals(page.getString(R.string.game_nomal_acount_login), latestToast());
        assertEquals("newpass1", backend.state().userRecord(USER_ID).get("password"));
        // Puts the seed password back, because the backend outlives this test and other tests log
        // in with 123456.
        backend.state().setPassword(USER_ID, "123456");
        assertEquals(USER_ID, backend.state().userOfToken(UserSession.getInstance().getAccount()));
        assertEquals(String.valueOf(USER_ID), text(main, R.id.tv_userid));
    }

    @Test
    public void openUserAgreement() throws Exception {
        // The agreement opens in a web page titled with the protocol string, loading a file
        // bundled in the app's assets.
        BasicNomalWebActivity page = followTo(openLogin(startApp()), R.id.tv_user_login_xieyi);
        assertEquals(page.getString(R.string.game_nomal_user_register_protocol), text(page, R.id.title));
        assertEquals("file:///android_asset/dwds_protocol_document.html",
                shadowOf((WebView) page.findViewById(R.id.wv_awads_activity)).getLastLoadedUrl());
    }

    @Test
    public void reLogInWhenTheTokenIsInvalid() throws Exception {
        // The cached user keeps its id, but its token is replaced with one the backend does not
        // know. The first request from the Me tab is therefore answered as invalid.
        cacheLoggedInUser();
        AppPreferences.putString(AppPreferences.USER_TOKEN, "expired-token");
        MainActivity main = startApp();
        click(main, R.id.rb_exchange);
        // The invalid-token answer logs the user out and shows a dialog.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertFalse(LoginUtils.isLoggedIn());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<View>();
        // findViewsWithText adds to found. The first call puts the message at index 0, and the
        // second adds the login button at index 1, which is then tapped.
        dialog.findViewsWithText(found, main.getString(R.string.fire_invalidate_tokne), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        dialog.findViewsWithText(found, main.getString(R.string.game_login), View.FIND_VIEWS_WITH_TEXT);
        found.get(1).performClick();
        idle(10);
        // The login button opens the login page and closes the dialog.
        WeChatloginActivity login = follow(main);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        MainActivity main = startLoggedIn();
        click(main, R.id.rb_exchange);
        idle(300);
        SetUpActivity settings = followTo(main, R.id.rl_my_set_up);
        // Collects the value of each event posted on the bus. newProcess removes the listener
        // after the test.
        final ArrayList<Integer> posted = new ArrayList<Integer>();
        MessageBus.getInstance().addListener(new EventListener() {
            public void onEvent(ValueHolder holder) {
                posted.add(holder.getValue());
            }
        });
        // a cancelled logout tells no screen of one
        click(settings, R.id.rl_my_login_out);
        // A cancelled logout posts no 17. A confirmed one posts it and finishes the settings page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(posted.contains(17));
        click(settings, R.id.rl_my_login_out);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.game_logout_dialog_content), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(finished(settings));
        assertTrue(posted.contains(17));
        assertFalse(LoginUtils.isLoggedIn());
        // Logging out sets the push alias to the empty string and keeps the all tag, and the Me
        // tab shows its login entry again.
        assertEquals("", JPushInterface.alias);
        assertTrue(JPushInterface.tags.contains("all"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_user_login).getVisibility());
        // A fresh start after the logout finds no login, so the cached login was cleared as well.
        startApp();
        assertFalse(LoginUtils.isLoggedIn());
    }

    @Test
    public void bindAPhone() throws Exception {
        AccountsSecurityActivity security = openSecurity(logInWithWeChat("wx-union-16"));
        // An account with only WeChat has no phone, so the label asks the user to bind one.
        assertEquals(security.getString(R.string.game_nomal_also_goto_bind), text(security, R.id.tv_user_phone));
        BindMobileActivity page = followTo(security, R.id.rl_my_bind_phone);
        type(page, R.id.tv_login_phone, "13800000016");
        click(page, R.id.ll_phone_login);
        assertEquals(page.getString(R.string.game_send_send_sms_empty), latestToast());
        getSmsCode(page, "13800000016");
        click(page, R.id.ll_phone_login);
        waitFor(finished(page));
        assertEquals(page.getString(R.string.game_nomal_bind_phone_success), latestToast());
        assertEquals(UserSession.getInstance().getUserId(), backend.state().userId("13800000016"));
        // The bound phone is shown masked: the first three and last four digits around four
        // asterisks.
        waitFor(shows(security, R.id.tv_user_phone, "138****0016"));
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        AccountsSecurityActivity security = openSecurity(startLoggedIn());
        ChangeBindMobileActivity change = followTo(security, R.id.rl_my_bind_phone);
        // The seed phone 13800000001 shows as 138****0001.
        assertEquals("138****0001", text(change, R.id.tv_bind_phone));
        ModifyBindMobileActivity page = followTo(change, R.id.ll_phone_login);
        type(page, R.id.tv_login_phone, "13800000017");
        getSmsCode(page, "13800000017");
        // Keeps the code filled in from the SMS so it can be typed back after the short value
        // below.
        String code = text(page, R.id.tv_login_code);
        // The old-phone field gets a number other than the bound one, and only the check on tap
        // catches it.
        type(page, R.id.tv_old_phone_number, "13800000003");
        type(page, R.id.tv_login_pwd, "123");
        // The button stays disabled while the password or the code is too short, and it becomes
        // enabled once all fields are valid.
        assertFalse(page.findViewById(R.id.ll_phone_login).isClickable());
        type(page, R.id.tv_login_pwd, "123456");
        type(page, R.id.tv_login_code, "123");
        assertFalse(page.findViewById(R.id.ll_phone_login).isClickable());
        type(page, R.id.tv_login_code, code);
        assertTrue(page.findViewById(R.id.ll_phone_login).isClickable());
        click(page, R.id.ll_phone_login);
        // With all fields valid, the wrong old phone is refused on tap with the old-phone toast.
        assertEquals(page.getString(R.string.game_nomal_old_phone_tip), latestToast());
        type(page, R.id.tv_old_phone_number, USER_PHONE);
        click(page, R.id.ll_phone_login);
        waitFor(finished(page));
        assertEquals(page.getString(R.string.game_send_change_bind_phone2), latestToast());
        assertEquals("13800000017", backend.state().userRecord(USER_ID).get("phone"));
        waitFor(shows(security, R.id.tv_user_phone, "138****0017"));
        // Restores the seed phone, because other tests mask and check 13800000001.
        backend.state().setPhone(USER_ID, USER_PHONE);
    }

    @Test
    public void changeThePassword() throws Exception {
        AccountsSecurityActivity security = openSecurity(startLoggedIn());
        ModifyPasswordActivity page = followTo(security, R.id.rl_my_chage_about);
        type(page, R.id.tv_login_phone, USER_PHONE);
        getSmsCode(page, USER_PHONE);
        // Five characters keep the button disabled, and six enable it.
        type(page, R.id.tv_login_pwd, "65432");
        assertFalse(page.findViewById(R.id.ll_phone_login).isClickable());
        type(page, R.id.tv_login_pwd, "654321");
        assertTrue(page.findViewById(R.id.ll_phone_login).isClickable());
        click(page, R.id.ll_phone_login);
        waitFor(finished(page));
        assertEquals(page.getString(R.string.game_nomal_change_pwd), latestToast());
        assertEquals("654321", backend.state().userRecord(USER_ID).get("password"));
        backend.state().setPassword(USER_ID, "123456");
        // The session token stays valid after the change, so the user remains logged in.
        assertEquals(USER_ID, backend.state().userOfToken(UserSession.getInstance().getAccount()));
    }

    @Test
    public void bindWeChat() throws Exception {
        AccountsSecurityActivity security = openSecurity(startLoggedIn());
        // Before binding, the WeChat label shows the not-bound text.
        assertEquals(security.getString(R.string.game_nomal_also_goto_bind), text(security, R.id.tv_bind_wecart));
        setWeChatAccount("wx-union-19");
        click(security, R.id.rl_my_bind_wcart);
        waitFor(toast(security.getString(R.string.game_nomal_bind_wecart_success)));
        // The backend stores the open id in the seed user's record under wxUnionId.
        assertEquals("wx-union-19", backend.state().userRecord(USER_ID).get("wxUnionId"));
        // The screen sends its reload beside the bind, so that answer may predate the bind; the
        // reload that the other account screens ask for shows it.
        MessageBus.getInstance().post(new ValueHolder(28));
        waitFor(shows(security, R.id.tv_bind_wecart, security.getString(R.string.game_nomal_also_bind)));
    }

    @Test
    public void codeErrorPaths() throws Exception {
        // A new WeChat account with no phone tries to bind the seed phone, and the backend refuses
        // it as already bound.
        AccountsSecurityActivity security = openSecurity(logInWithWeChat("wx-union-20"));
        BindMobileActivity page = followTo(security, R.id.rl_my_bind_phone);
        type(page, R.id.tv_login_phone, USER_PHONE);
        click(page, R.id.tv_get_verifcation);
        waitFor(toast("该手机号已被绑定"));
        // After the refusal the code button shows its retry label and can be tapped again, with no
        // countdown running.
        assertEquals(page.getString(R.string.game_send_return), text(page, R.id.tv_get_verifcation));
        assertTrue(page.findViewById(R.id.tv_get_verifcation).isClickable());

        type(page, R.id.tv_login_phone, "13800000020");
        click(page, R.id.tv_get_verifcation);
        waitFor(toast(page.getString(R.string.game_send_send_sms)));
        // An SMS without the bracketed tag that getSmsCode's messages start with, and a tagged one
        // without a code, both leave the code field empty.
        receiveSms("您的快递已到，验证码1234");
        assertEquals("", text(page, R.id.tv_login_code));
        receiveSms("【电玩大师】验证码已发送");
        assertEquals("", text(page, R.id.tv_login_code));
        // Types a code one above the issued one, wrapped to four digits, so it always differs. For
        // example, 4821 becomes 4822 and 9999 becomes 0000.
        type(page, R.id.tv_login_code, String.format("%04d", (Integer.parseInt(backend.state().lastCode("13800000020")) + 1) % 10000));
        click(page, R.id.ll_phone_login);
        waitFor(toast("验证码错误"));
        assertFalse(page.isFinishing());
        // The refused bind leaves the page open and the backend with no user for the phone, which
        // userId reports as 0.
        assertEquals(0, backend.state().userId("13800000020"));
    }
}
