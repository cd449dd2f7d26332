/*
 * Checks the app's core rules under Robolectric, where RuntimeEnvironment supplies the Context. It
 * covers what ApiResponse and the parsers make of sample JSON, and the URL, body and headers that
 * a GiftsInStoreRequest takes from its arguments and from UserSession. It also covers where a
 * failed answer ends up once RequestManager hands it to an HttpCallback, the session read back
 * from the cache after a simulated restart, and the phone-number check. The request tests put a
 * user into UserSession before building a request, because the request reads the user id and token
 * from there when it is built.
 */
package com.mireno.game;

import android.content.Context;
import android.widget.EditText;

import com.cyneno.RequestManager;
import com.cyneno.ServerConfig;
import com.mireno.game.exchange.http.bean.StoreGiftInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.account.AccountProfile;
import app.account.UserInfo;
import app.exchange.api.GiftsInStoreRequest;
import app.exchange.model.GiftList;
import app.exchange.parser.GiftListParser;
import app.login.LoginUtils;
import app.ui.dialog.PhoneInputUtil;
import http.HttpCallback;
import json.ApiResponse;
import model.AccountModel;
import netmodel.BaseResponse;
import request.AccountInfoParser;
import session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the jobs rest on: the answer envelope and the parsers, the form of a request, the
 * invalid-token path, the session kept across a restart and the phone check.
 */
public class RulesTest extends AppTestCase {

    /** JSON written with single quotes, for readability. */
    private static String j(String text) {
        // Every single quote becomes a double quote, including any inside a value, so fixture text
        // must not contain apostrophes.
        return text.replace('\'', '"');
    }

    /**
     * parse() runs before getResult(); every parser in this class is used in that same order:
     * construct, parse, then read.
     */
    private static BaseResponse envelope(String text) {
        ApiResponse response = new ApiResponse(text);
        response.parse();
        return response.getResult();
    }

    @Test
    public void envelopeReadsCodeAndMessage() {
        // ret_module is present here, but the envelope alone only exposes the code and the
        // message.
        BaseResponse ok = envelope(j("{'ret_code':0,'ret_msg':'成功','ret_module':{'x':1}}"));
        assertEquals(0, ok.getErrorCode());
        assertEquals("成功", ok.getErrMsg());
        BaseResponse failed = envelope(j("{'ret_code':500,'ret_msg':'发送失败'}"));
        assertEquals(500, failed.getErrorCode());
        assertEquals("发送失败", failed.getErrMsg());
        // No code, a code that is no number, or a body that is no JSON: all read as failure -1.
        BaseResponse noCode = envelope(j("{'ret_msg':null}"));
        assertEquals(-1, noCode.getErrorCode());
        assertNull(noCode.getErrMsg());
        // The text "null" in ret_msg also reads back as null, so a JSON null and the word null
        // cannot be told apart after parsing.
        BaseResponse textCode = envelope(j("{'ret_code':'x','ret_msg':'null'}"));
        assertEquals(-1, textCode.getErrorCode());
        assertNull(textCode.getErrMsg());
        // A body that is not JSON at all still yields a result with code -1 instead of an
        // exception out of parse().
        assertEquals(-1, envelope("<html>502 Bad Gateway</html>").getErrorCode());
    }

    @Test
    public void loginAnswerFillsTheAccountOnlyOnSuccess() {
        AccountInfoParser parser = new AccountInfoParser(j("{'ret_code':0,'ret_msg':'登录成功','ret_module':"
                + "{'userId':1001,'token':'t-1','phone':'13800000001','name':'小明','wex_url':'http://img/a.png',"
                + "'extra_word':'hi','sex':2,'user_type_code':'1','wxUnionId':''}}"));
        parser.parse();
        AccountModel model = parser.getAccountModel();
        assertEquals(0, model.getErrorCode());
        assertEquals("登录成功", model.getErrMsg());
        AccountProfile account = model.getDetail();
        // The getters do not follow the JSON keys. userId comes back from getLevel, token from
        // getAccount, wex_url from getNickname, extra_word from getProvince, sex from getCount and
        // user_type_code from getAddress.
        assertEquals(1001, account.getLevel());
        assertEquals("t-1", account.getAccount());
        assertEquals("http://img/a.png", account.getNickname());
        assertEquals("hi", account.getProvince());
        assertEquals(2, account.getCount());
        assertEquals("1", account.getAddress());

        // A refused log-in keeps the empty account even when a ret_module comes along.
        parser = new AccountInfoParser(j("{'ret_code':1,'ret_msg':'验证码错误','ret_module':{'userId':1001,'token':'t-1'}}"));
        parser.parse();
        model = parser.getAccountModel();
        assertEquals(1, model.getErrorCode());
        assertEquals("验证码错误", model.getErrMsg());
        // Level 0 and a null account are the values of an account that was never filled from
        // ret_module.
        assertEquals(0, model.getDetail().getLevel());
        assertNull(model.getDetail().getAccount());
    }

    @Test
    public void giftListReadsEachGiftAndTheTickets() {
        GiftListParser parser = new GiftListParser(j("{'ret_code':0,'ret_msg':'成功','ret_module':{'remainCoupons':120,'data':["
                + "{'gift_id':301,'name':'毛绒熊','photo_url':'','score_req':100,'amount':10,'coupons':100,'status':1,"
                + "'exchange_limit':2,'gift_explain':'柜台领取','link_url':'','price':20.0},"
                + "{'gift_id':302,'name':'钥匙扣','photo_url':'','score_req':30,'amount':0,'coupons':30,'status':0,"
                + "'exchange_limit':5,'gift_explain':'柜台领取','link_url':'','price':5.5}]}}"));
        parser.parse();
        GiftList list = parser.getGiftList();
        // remainCoupons sits beside the data array inside ret_module, not on each gift.
        assertEquals(120, list.getRemainCoupons());
        // getGifts returns a raw List, so each element needs a cast. The gifts keep the order of
        // the JSON array.
        List gifts = list.getGifts();
        assertEquals(2, gifts.size());
        StoreGiftInfo bear = (StoreGiftInfo) gifts.get(0);
        assertEquals(301, bear.getGiftId());
        assertEquals("毛绒熊", bear.getName());
        assertEquals(100, bear.getScoreReq());
        assertEquals(1, bear.getStatus());
        assertEquals(2, bear.getExchangeLimit());
        StoreGiftInfo keyRing = (StoreGiftInfo) gifts.get(1);
        assertEquals(302, keyRing.getGiftId());
        assertEquals(0, keyRing.getStatus());
        // Price is a double, so it is compared with a tolerance; 5.5 arrives from the JSON as
        // written.
        assertEquals(5.5, keyRing.getPrice(), 0.001);

        parser = new GiftListParser(j("{'ret_code':0,'ret_msg':'成功','ret_module':{'remainCoupons':0,'data':[]}}"));
        parser.parse();
        // An empty data array gives an empty list, not null.
        assertEquals(0, parser.getGiftList().getGifts().size());
        parser = new GiftListParser(j("{'ret_code':1,'ret_msg':'门店不存在'}"));
        parser.parse();
        assertEquals(1, parser.getGiftList().getErrorCode());
        // With a failed code and no ret_module, the error code is still copied and the gift list
        // is empty rather than null.
        assertEquals(0, parser.getGiftList().getGifts().size());
    }

    @Test
    public void requestCarriesItsUrlBodyAndSessionToken() throws Exception {
        UserInfo user = new UserInfo();
        user.setLevel(USER_ID);
        user.setAccount("t-2");
        // The user must be in UserSession before the request is built, since the body's userId and
        // the token header come from it.
        UserSession.setUser(user);
        // A null callback is enough to build the request and read its URL, body and headers
        // without sending it.
        GiftsInStoreRequest request = new GiftsInStoreRequest(null, 1, 0);
        assertEquals(ServerConfig.apiBeanUrl + "store/v1/getGiftsInStore", request.getRequestUrl());
        JSONObject body = new JSONObject(request.getJson());
        assertEquals(1, body.getInt("storeId"));
        assertEquals(0, body.getInt("type"));
        assertEquals(USER_ID, body.getInt("userId"));
        Map header = request.getHeader();
        // The token header carries the value set with setAccount, and X-Platform-With is "2".
        assertEquals("t-2", header.get("X-SessionToken-With"));
        assertEquals("2", header.get("X-Platform-With"));
    }

    /** Records what the request layer hands to a screen's callback. */
    static class Recorder extends HttpCallback<BaseResponse> {
        boolean succeeded;
        /**
         * Integer.MIN_VALUE marks "no error yet", so any real code, including 0, counts as an
         * answer in done().
         */
        int code = Integer.MIN_VALUE;

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(BaseResponse response) {
            succeeded = true;
        }

        @Override
        public void onError(int code, String msg) {
            // The base handling runs first; the invalid-token test checks what it leaves behind,
            // namely the toast, the logout and the dialog.
            super.onError(code, msg);
            this.code = code;
        }

        boolean done() {
            return succeeded || code != Integer.MIN_VALUE;
        }
    }

    private static Recorder giftsOf(Context context, int storeId) throws Exception {
        final Recorder recorder = new Recorder(context);
        // The request goes out through the shared RequestManager, and waitFor blocks until one of
        // the recorder's callbacks has fired.
        RequestManager.getInstance().execute(new GiftsInStoreRequest(recorder, storeId, 0));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return recorder.done();
            }
        });
        return recorder;
    }

    @Test
    public void invalidTokenEndsTheSessionOtherCodesGoToOnError() throws Exception {
        // Clearing the helper first lets the test see that the code-1 failure opened no dialog and
        // that only the 404 answer set one.
        GameApplication.dialogHelper = null;
        MainActivity main = startLoggedIn();

        Recorder noStore = giftsOf(main, 999);
        assertFalse(noStore.succeeded);
        assertEquals(1, noStore.code);
        assertEquals("门店不存在", latestToast());
        assertTrue(LoginUtils.isLoggedIn());
        assertNull(GameApplication.dialogHelper);

        UserInfo user = UserSession.getInstance();
        // Replacing the session token with an unknown one makes the next request come back with
        // 404 instead of an answer for the store.
        user.setAccount("stale-token");
        UserSession.setUser(user);
        Recorder stale = giftsOf(main, 1);
        assertFalse(stale.succeeded);
        assertEquals(404, stale.code);
        // The application's session callback logged the user out and asks for a new log-in.
        assertFalse(LoginUtils.isLoggedIn());
        assertTrue(GameApplication.dialogHelper.isShowing());
    }

    @Test
    public void sessionSurvivesARestart() {
        UserInfo user = new UserInfo();
        user.setLevel(USER_ID);
        user.setAccount("t-3");
        // Setter names do not match the data: the phone goes through setBirthday, as the reads
        // after the restart confirm.
        user.setBirthday(USER_PHONE); // the field cached under "user.phone"
        user.setPassword("小明");
        user.setNickname("http://img/a.png");
        user.setStatus(2);
        user.setProvince("hi");
        user.setAddress("1");
        user.setOpenId("王小明");
        user.setUnionId("1990-01-02");
        user.setSignature("pay@example.com");
        UserSession.save(user);

        UserSession.setUser(new UserInfo()); // the process ends; the cache stays
        // Reads back what UserSession.save wrote, so the in-memory user is rebuilt from the cache
        // and not from the empty one set above.
        LoginUtils.restoreUserFromCache();
        UserInfo back = UserSession.getInstance();
        assertTrue(LoginUtils.isLoggedIn());
        assertEquals(USER_ID, back.getLevel());
        assertEquals("t-3", back.getAccount());
        assertEquals(USER_PHONE, back.getBirthday());
        // getSavedPhone returns the same value that was stored through setBirthday.
        assertEquals(USER_PHONE, UserSession.getSavedPhone());
        assertEquals("小明", back.getPassword());
        assertEquals("http://img/a.png", back.getNickname());
        assertEquals(2, back.getStatus());
        assertEquals("hi", back.getProvince());
        assertEquals("1", back.getAddress());
        assertEquals("王小明", back.getOpenId());
        assertEquals("1990-01-02", back.getUnionId());
        assertEquals("pay@example.com", back.getSignature());
        // A request built after the restore already carries the cached token, so no new log-in is
        // needed.
        assertEquals("t-3", new GiftsInStoreRequest(null, 1, 0).getHeader().get("X-SessionToken-With"));
    }

    /**
     * validatePhoneInput returns true when the number is refused. For example, "13800000001" gives
     * false and "1380000000" gives true.
     */
    private static boolean rejects(String phone) {
        Context context = RuntimeEnvironment.getApplication();
        EditText field = new EditText(context);
        field.setText(phone);
        return PhoneInputUtil.validatePhoneInput(context, field);
    }

    @Test
    public void phoneCheckTakesElevenDigitMobileNumbers() {
        assertFalse(rejects("13800000001"));
        // A number written with spaces between its groups passes as well.
        assertFalse(rejects("138 0000 0001"));
        assertTrue(rejects(""));
        // An empty field shows a different toast from a number with the wrong length or form.
        assertEquals("请输入手机号", latestToast());
        assertTrue(rejects("1380000000"));
        assertEquals("请输入正确的手机号", latestToast());
        // Twelve digits, a leading 2 and a letter are all refused; only eleven digits beginning
        // with 1 pass.
        assertTrue(rejects("138000000012"));
        assertTrue(rejects("23800000001"));
        assertTrue(rejects("1380000000a"));
    }
}
