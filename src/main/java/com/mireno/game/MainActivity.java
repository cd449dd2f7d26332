/*
 * Runs the app's main screen: a pager of three tab fragments that cannot be swiped and is kept in
 * step with a radio group of tabs, plus a header area shown only on the first tab. At creation it
 * asks for missing runtime permissions, checks for an update, starts location and log capture. The
 * view, data and listener setup then loads the layout, the pager adapter and the tab listeners,
 * and acts on an optional notification extra in the launching intent. While registered on the
 * MessageBus, it handles numbered ValueHolder events: tab resets, platform login results, sound,
 * vibration, fly animations, scanned QR codes routed to device, barrage, card, web or recharge
 * screens, and recharge requests. onDestroy undoes the bus registration and stops location, log
 * capture and ShareSDK.
 */
package com.mireno.game;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BaseFragment;
import com.mireno.game.base.service.AudioPlayService;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.card.activity.CardDetailsActivity;
import com.mireno.game.card.http.bean.ShopCardInfoBean;
import com.mireno.game.equipment.activity.NoDirectEquipMealActivity;
import com.mireno.game.home.activity.SendBarrageActivity;
import com.mireno.game.home.bean.PageInfo;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.receiver.http.bean.CardSureInfoBean;
import com.mireno.game.receiver.http.bean.CritEggsBean;
import com.mireno.game.recharge.http.bean.RechargeBean;
import com.mireno.game.recharge.http.bean.RechargeInfo;
import com.mireno.game.views.NoScrollViewPager;
import com.cyneno.RequestManager;
import com.cyneno.ServerConfig;
import com.cyneno.common.AndroidUtil;
import com.cyneno.common.AppPreferences;
import com.cyneno.common.AppStorage;
import com.cyneno.common.FileUtils;
import com.cyneno.common.ImageCompressor;
import com.cyneno.common.LogcatWriter;
import com.cyneno.common.StringUtil;
import com.cyneno.share.PlatformInfoResult;
import com.cyneno.umeng.UmengAnalytics;

import app.account.UserInfo;
import app.api.DevInfoByNoRequest;
import app.ui.webview.StandardDialog;
import com.mireno.game.base.http.bean.RequestParams;
import app.game.holder.CritEggsHolder;
import app.event.PairMessage;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import fragments.FragmentFactory;
import holders.RechargeHolder;
import imageloader.ImageLoader;
import app.location.ForcedLocationManager;
import app.location.ValidatingLocationManager;
import app.login.LoginUtils;
import app.login.UserInfoTask;
import app.login.WxLoginRequest;
import app.media.CityInfoUpdater;
import app.media.FlyAnimHelper;
import scan.ScanResultEvent;
import session.UserSession;
import share.PlatformInfoEvent;
import app.update.UpdateManager;
import upload.NormalUploadTask;
import upload.UploadListener;
import upload.UploadService;
import app.ui.dialog.AppUtil;
import app.ui.dialog.UploadKeyUtil;
import app.ui.dialog.IntentExtrasHelper;
import app.ui.dialog.LogUtil;
import app.ui.dialog.UrlUtil;
import app.ui.dialog.VibrateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is added to the MessageBus in initView and removed in onDestroy, so onEvent
 * receives events only between those two calls.
 */
public class MainActivity extends BaseActivity implements EventListener {
    /**
     * The titles are read from app resources when the activity object is built. Their count,
     * three, is what the adapter reports as its page count, and getPageTitle indexes into this
     * array.
     */
    private String[] tabTitles = {
            AppUtil.getAppResources().getString(R.string.game_nomal_mainactivity1),
            AppUtil.getAppResources().getString(R.string.game_nomal_mainactivity5),
            AppUtil.getAppResources().getString(R.string.game_nomal_mainactivity6)
    };
    private HomePagerAdapter pagerAdapter;
    private ImageView userHead;
    /**
     * Passed to ActivityCompat.requestPermissions and matched again in onRequestPermissionsResult;
     * results that carry any other code are ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;
    /**
     * True between onResume and onPause; callers outside this class read it through isPageResumed.
     */
    private boolean resumed;
    /**
     * Built once with the activity and shared by the lazily created shop meal dialog.
     */
    private View.OnClickListener shopMealDialogListener = new DialogClickListener(this);
    public boolean isPageResumed() {
        return resumed;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    NoScrollViewPager viewPager;

    RadioGroup tabGroup;

    String scanSource = "";
    private RelativeLayout scrollContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permissions, the update check, location and log capture all start here, right after the
        // base class has run its own onCreate.
        initAll();
    }

    @Override
    public void initView() {
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_main);
        // Registering here means bus events can arrive before initData has created the pager
        // adapter.
        MessageBus.getInstance().addListener(this);
        userHead = (ImageView) findViewById(R.id.user_head);

        viewPager = (NoScrollViewPager) findViewById(R.id.main_viewPager);
        tabGroup = (RadioGroup) findViewById(R.id.main_radioGroup);
        scrollContainer = (RelativeLayout) findViewById(R.id.rl_update_home_scrollView);
        tabGroup.check(R.id.rb_home);
        exchangeTab = (RadioButton) findViewById(R.id.rb_exchange);
    }

    @Override
    public void initData() {
        // The null guard keeps a single adapter for the pager if initData runs again.
        if (pagerAdapter == null) {
            pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }

        Intent mIntent = getIntent();
        // The "NOFICATIONS" extra selects a startup action. When it is absent the value is 0 and
        // nothing happens. A value of 1 posts event 46 and then holder 43, which carries the egg
        // bean with this activity attached. A value of 2 schedules a card confirmation task.
        notificationType = mIntent.getIntExtra("NOFICATIONS", 0);
        switch (notificationType) {
            case 1:
                CritEggsBean critEggsBean = (CritEggsBean) mIntent
                        .getSerializableExtra("CritEggsBean");
                critEggsBean.setActivity(this);
                MessageBus.getInstance().post(new ValueHolder(46));

                CritEggsHolder critEggsHolder = new CritEggsHolder(43);
                critEggsHolder.setCritEggs(critEggsBean);
                MessageBus.getInstance().post(critEggsHolder);
                break;
            case 2:

                CardSureInfoBean cardSureInfoBean = (CardSureInfoBean) mIntent
                        .getSerializableExtra("CardSureInfoBean");
                CardSureEventTask cardSurePlayTask = new CardSureEventTask(this, cardSureInfoBean);
                // The task runs two seconds later on the application's main handler, not
                // immediately inside initData.
                GameApplication.getMainHandler().postDelayed(cardSurePlayTask, 2000L);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        scrollContainer.setOnClickListener(new MainClickListener(this));
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

        final PageChangeListener pageListener = new PageChangeListener();
        // The otherwise empty PageChangeListener is handed to a listener that runs on the pager's
        // global layout passes.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new InitialPageSelectListener(this, pageListener));
    }

    /**
     * The branch is chosen from the group's current checked id, not from the checkedId argument.
     * Every branch first posts event 7. The recharge tab needs a login: when checkLoginOrRedirect
     * fails, the home tab is checked instead, and that check fires this listener again for
     * rb_home.
     */
    public void onTabChecked(RadioGroup group, int checkedId) {
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_home:
                postHomeEvent();
                switchTab(View.VISIBLE, R.id.rb_home, 0);
                break;
            case R.id.rb_rechange:
                postHomeEvent();
                if (LoginUtils.checkLoginOrRedirect(this)) {
                    switchTab(View.GONE, R.id.rb_rechange, 1);
                } else {
                    switchTab(View.VISIBLE, R.id.rb_home, 0);
                }
                break;
            case R.id.rb_exchange:
                postHomeEvent();
                switchTab(View.GONE, R.id.rb_exchange, 2);
                break;
            default:
                break;
        }
    }

    /**
     * visibility applies only to the header container, which is VISIBLE for home and GONE for the
     * other two tabs. RadioGroup.check does nothing when the id is already checked, so a normal
     * tap does not re-enter onTabChecked. setCurrentItem with false jumps to the page without
     * animation. Because the adapter returns POSITION_NONE, notifyDataSetChanged makes the pager
     * rebuild its pages.
     */
    private void switchTab(int visibility, int checkId, int position) {
        scrollContainer.setVisibility(visibility);
        tabGroup.check(checkId);
        viewPager.setCurrentItem(position, false);
        scrollToPage(position);
        pagerAdapter.notifyDataSetChanged();
        // A latitude equal to Double.MAX_VALUE is taken as "no fix yet", so a tab switch retries
        // the fast locator until a real position arrives.
        if (UserSession.getLatitude() == Double.MAX_VALUE
                || UserSession.getLatitude() == Double.MAX_VALUE) {
            startLocating(true);
        }

    }

    /**
     * Each call adds a new FragmentLayoutListener for the given page number; the listener itself
     * decides when it runs and whether it removes itself.
     */
    private void scrollToPage(int pageNumber) {
        /**
         * 监听ViewTree的全局布局
         */
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(
                new FragmentLayoutListener(this, pageNumber));
    }

    final void postHomeEvent() {
        // Event 7 is posted on every tab change, before the tab is switched.
        MessageBus.getInstance().post(new ValueHolder(7));
    }

    private void initAll() {
        // Permissions are requested before location starts, so on a first launch the locator can
        // start while the permission prompt is still open.
        requestPermissions(false);
        checkUpdate();
        startLocating(true);
        startLogcatWriter();
    }

    /**
     * Only the permissions that are not yet granted, from storage write, fine location, camera and
     * SMS read, are requested, all in one prompt. For example, if only the camera is missing, the
     * array is ["android.permission.CAMERA"]. When all four are granted, no request is made.
     */
    private void requestPermissions(boolean forceRequest) {
        int permissionCheckexternal = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckLocation = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCheckCamera = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionCheckSms = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);
        List<String> missingPermissions = new ArrayList<>();
        if (permissionCheckexternal != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionCheckLocation != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }
        if (permissionCheckSms != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_SMS);
        }
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions,
                                           @android.support.annotation.NonNull int[] grantResults) {
        // permissionFlag stays 1 only while every result is granted. For results [GRANTED,
        // DENIED], the flag goes 1&1=1 and then 1&0=0. An empty result array, as in an interrupted
        // request, leaves 1 and shows no dialog.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            int permissionFlag = 1;
            for (int i = 0; i < permissions.length; i++) {
                permissionFlag &= grantResults[i] == PackageManager.PERMISSION_GRANTED ? 1 : 0;
            }
            // 用户点击拒绝时，同时用户勾选了"不再提醒"复选框
            if (permissionFlag == 0
                    && !(ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                // The dialog appears only after a denial when the system will no longer show a
                // rationale for storage, that is, when asking again would not bring back the
                // system prompt.
                showPermissionDialog(AppUtil.getAppResources().getString(R.string.game_nomal_mainactivity4));
            }
        }
    }

    /**
     * true selects ValidatingLocationManager and false selects ForcedLocationManager; each caller
     * in this class passes true.
     */
    private void  startLocating(boolean isFast) {
        if(isFast) {
            ValidatingLocationManager.getInstance().start(this);
        }else {
            ForcedLocationManager.getInstance().start(this);
        }
    }
    private void checkUpdate() {
        UpdateManager updateManager = new UpdateManager(this);
        updateManager.checkUpdate(this, false, null);
    }
    private LogcatWriter logcatWriter;
    private void startLogcatWriter() {
        // The writer is kept in a field so onDestroy can stop it; it captures log output into
        // AppStorage.LOG_DIR.
        logcatWriter = new LogcatWriter();
        logcatWriter.onLogDirChanged(AppStorage.LOG_DIR);
    }

    private void stopLogcatWriter() {
        // The null guard covers a destroy that happens before startLogcatWriter has run.
        if(logcatWriter !=null){
            logcatWriter.stop();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The shared flag is cleared while this activity is in the foreground and set to true
        // again in onDestroy.
        GameApplication.setSharedFlag(false);
        setResumed(true);
        // Same no-fix test as in switchTab, so coming back to the screen also retries location.
        if (
                UserSession.getLatitude() == Double.MAX_VALUE
                || UserSession.getLatitude() == Double.MAX_VALUE) {
            startLocating(true);

        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        setResumed(false);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both locators are stopped, whichever one was started, along with log capture and
        // ShareSDK, after the bus listener is removed so no event lands on a destroyed activity.
        GameApplication.setSharedFlag(true);
        //移除事件订阅
        MessageBus.getInstance().removeListener(this);
        // close location
        ForcedLocationManager.getInstance().stop();
        ValidatingLocationManager.getInstance().stop();
        stopLogcatWriter();
        ShareSDK.stopSDK(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The result goes to the fragment at the pager's current index in
            // FragmentFactory.homeFragments. A missing entry or a fragment that is not a
            // BaseFragment throws, and the exception is printed and swallowed.
            BaseFragment baseFragment = (BaseFragment) FragmentFactory.homeFragments
                    .get(viewPager.getCurrentItem());
            baseFragment.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 返回键
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled: the task goes to the background, and the
        // activity is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false); // 返回home状态
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(false); // 返回home状态
        super.onBackPressed();
    }

    @Override
    public void onEvent(ValueHolder holder) {
        // The ValueHolder subclass is cast from the numeric code: 16 is PlatformInfoEvent, 37 is
        // PairMessage, 38 is ScanResultEvent and 47 is RechargeHolder. A sender that pairs a code
        // with another type causes a ClassCastException here.
        switch (holder.getValue()) {
            case 31:
                switchTab(View.VISIBLE, R.id.rb_home, 0);
                break;
            case 16:
                PlatformInfoResult result = ((PlatformInfoEvent) holder).getPlatformInfo();
                saveLoginInfo(result);
                break;
            case 32:
                startVoiceService();

                break;
            case 33:
                vibrate();
                break;
            case 34:
                showPermissionDialog("");
                break;
            case 37:
                PairMessage pairMessage = ((PairMessage)holder);
                flyToTarget(pairMessage.getFirst(), pairMessage.getSecond(), pairMessage.getSecondCount(), pairMessage.getFirstCount());
                break;
            case 38:
                //扫码接口
                String requestCode = ((ScanResultEvent) holder).getResult();
                LogUtil.logDebug("requestCode:"+requestCode);
                UmengAnalytics.onEvent(AppUtil.getAppContext(),"home_scanQRCode");
                if (!StringUtil.isEmptyOrNull(requestCode)) {

                    if (requestCode.contains("coin")) {
                        HashMap<String, String> params = new HashMap<String, String>();
                        // indexOf plus the keyword length plus 1 skips the keyword and one
                        // separator character; Math.min turns a keyword at the very end into ""
                        // rather than an exception. For "x/coin?device_no=7&a=1" the cut starts at
                        // index 2+4+1=7, which gives "device_no=7&a=1" and then params
                        // {device_no=7, a=1}. A pair with no value is dropped, and "a=b=c" keeps
                        // only "b".
                        String room = requestCode.substring(Math.min(requestCode.indexOf("coin") + "coin".length() + 1, requestCode.length()));
                        String[] rooms = room.split("&");
                        for (String str : rooms) {
                            String[] requestStr = str.split("=");
                            if (requestStr.length > 1) {
                                params.put(requestStr[0], requestStr[1]);
                            }
                        }
                        // The MD5 of the whole scanned text travels down as postUrl, while the
                        // parsed pairs go with the device request. Event 33 then comes back to
                        // this method and makes the device vibrate if vibration is enabled.
                        sendParams(AndroidUtil.md5(requestCode),params);
                        MessageBus.getInstance().post(new ValueHolder(33));
                    }else if(requestCode.contains("barrage")){

                        // Every "&" segment that contains "device_no" and has a value opens its
                        // own SendBarrageActivity, so a code with two such segments opens two
                        // screens.
                        String room = requestCode.substring(Math.min(requestCode.indexOf("barrage") + "barrage".length() + 1, requestCode.length()));
                        String[] rooms = room.split("&");
                        for (String str : rooms) {
                            String[] requestStr = str.split("=");
                            if (str.contains("device_no") && requestStr.length > 1) {
                                Intent intent6 = new Intent(this, SendBarrageActivity.class);
                                intent6.putExtra("deviceNo",requestStr[1]);
                                startActivity(intent6);

                            }
                        }
                    } else if(requestCode.contains("card")&&!requestCode.contains("cardpay")){
                        String room = requestCode.substring(Math.min(requestCode.indexOf("card") + "card".length() + 1, requestCode.length()));
                        String[] rooms = room.split("&");
                        // The card screen always opens, even when no store_id or store_name was
                        // found; in that case the bean keeps its defaults.
                        ShopCardInfoBean shopCardInfoBean = new ShopCardInfoBean();
                        for (String str : rooms) {
                            String[] requestStr = str.split("=");
                            if(requestStr.length > 1 && !StringUtil.isEmptyOrNull(requestStr[0])) {
                                if (requestStr[0].equalsIgnoreCase("store_id")) {
                                    try {
                                        shopCardInfoBean.setStore_id(Integer.parseInt(requestStr[1]));
                                    } catch (NumberFormatException e) {
                                        // not a number: the id stays 0, as in a code that names none
                                    }
                                } else if (requestStr[0].equalsIgnoreCase("store_name")) {
                                    shopCardInfoBean.setName(UrlUtil.urlDecode(requestStr[1]));
                                }
                            }

                        }
                        Intent intent = new Intent(this, CardDetailsActivity.class);
                        intent.putExtra("ShopCardInfoBeanBundle", shopCardInfoBean);
                        startActivity(intent);
                    } else if(requestCode.startsWith(ServerConfig.htmlUrl+"recommend/recommendIndex.html")){
                        // The whole scanned URL is passed on to the web activity, together with an
                        // empty first value.
                        Intent intent = new Intent(this,
                                BasicNomalWebActivity.class);
                        IntentExtrasHelper.putWebExtras(intent, "", requestCode);
                        startActivity(intent);
                    }else if(requestCode.contains(ServerConfig.htmlUrl+"recharge")){

                        String room = requestCode.substring(Math.min(requestCode.indexOf("recharge") + "recharge".length() + 1, requestCode.length()));
                        String[] rooms = room.split("&");
                        // At least two "&" segments are required. Keys are matched with contains
                        // on the whole segment, so "xstoreIdy=5" also sets the id.
                        if(rooms.length>=2) {
                            DeviceInformationBean mDeviceInformationBean = new DeviceInformationBean();
                            CurDeviceInformationInfo mCurDeviceInformationInfo = new CurDeviceInformationInfo();
                            mCurDeviceInformationInfo.setStartPage("MainActivity");
                            mCurDeviceInformationInfo.setDirectRecharge(true);
                            for (String str : rooms) {
                                String[] requestStr = str.split("=");
                                if (str.contains("storeId") && requestStr.length > 1) {
                                    try {
                                        mCurDeviceInformationInfo.setStore_id(Integer.parseInt(requestStr[1]));
                                    } catch (NumberFormatException e) {
                                        // not a number: the id stays 0, and no screen opens
                                    }
                                } else if (str.contains("storeName") && requestStr.length > 1) {
                                    mCurDeviceInformationInfo.setStore_name(UrlUtil.urlDecode(requestStr[1]));
                                }

                            }
                            // The screen opens only with a positive id and a non-empty name.
                            // "storeId=5&storeName=A" opens it; "storeId=0&storeName=A" or an id
                            // that fails to parse does not, and no error toast is shown either.
                            if (mCurDeviceInformationInfo.getStore_id() > 0 && !StringUtil.isEmptyOrNull(mCurDeviceInformationInfo.getStore_name())) {
                                Intent mIntent = new Intent(this, NoDirectEquipMealActivity.class);
                                mDeviceInformationBean.setCurDeviceInfo(mCurDeviceInformationInfo);
                                mIntent.putExtra("DeviceInformationBeanBundle", mDeviceInformationBean);
                                startActivity(mIntent);
                            }
                        }
                    }else if(requestCode.contains("https://a.app.qq.com/o/simple.jsp?pkgname=com.mireno.game")){
                        // The app's own store download link gets a distinct error message rather
                        // than the generic one.
                        showToastAsync(AppUtil.getAppResources().getString(R.string.game_nomal_homefragment_error1));
                    }else{
                        showToastAsync(AppUtil.getAppResources().getString(R.string.game_nomal_homefragment_error));
                    }
                } else {
                    showToastAsync(AppUtil.getAppResources().getString(R.string.game_nomal_homefragment_error));
                }

                break;
            case 47:
                // The store id and name are copied from the received bean into a new RechargeInfo
                // that also carries this activity. It is then posted back on the bus as request
                // code 44 for another listener to handle.
                RechargeHolder rechargeHolder = (RechargeHolder) holder;
                RechargeBean info = rechargeHolder.getRechargeInfo();
                RequestParams drawRequestParams = new RequestParams(44);
                RechargeInfo rechargeInfo = new RechargeInfo();
                rechargeInfo.setStoreId(info.getStoreId());
                rechargeInfo.setStoreName(info.getStoreName());
                rechargeInfo.setActivity(this);
                drawRequestParams.setRechargeInfo(rechargeInfo);
                MessageBus.getInstance().post(drawRequestParams);
                break;
            default:
                break;

        }

    }
    private void sendParams(String postUrl,HashMap<String, String> params) {
        sendRequest(postUrl, params);
    }
    private void sendRequest(String postUrl,HashMap<String, String> params) {
        // The scanSource field, an empty string, fills the bestLocation slot, and the two zeros
        // fill requestId and type.
        requestStore(scanSource, 0, 0, postUrl, params);
    }

    private void requestStore(String bestLocation, int requestId, int type, String postUrl, HashMap<String, String> params) {
        // The device request is queued first; postUrl, here the MD5 of the scan, is then stored in
        // the session through setEmail.
        postRequest(postUrl, params);
        UserSession.getInstance().setEmail(postUrl);
    }

    private void postRequest(String postUrl, HashMap<String, String> params) {
        // DeviceInfoCallback receives the activity twice, once as its owner and once as a context,
        // along with the same params map that the request sends.
        DevInfoByNoRequest deviceInfoRequest = new DevInfoByNoRequest(new DeviceInfoCallback(this, this, params), params);
        RequestManager.getInstance().execute(deviceInfoRequest);
    }

    StandardDialog shopMealDialog;
    /**
     * The dialog is built on first use and then reused, so its text and listener are fixed from
     * that first call.
     */
    final void showShopMealDialog() {

        if (shopMealDialog == null) {
            shopMealDialog = new StandardDialog(this, shopMealDialogListener,
                    "", getResources().getString(R.string.game_nomal_shop_meal_no_tip),
                    "", getResources().getString(R.string.game_sure), 0.0);
        }
        shopMealDialog.show();

    }
    private void saveLoginInfo(PlatformInfoResult result) {

        // Fields are reused across their names: the platform nickname goes into password, the head
        // image path into nickname, and the platform user id into account. refreshUserHead and
        // requestWxLogin read them back under those same names.
        UserInfo userInfo = new UserInfo();
        userInfo.setPassword(result.getPlatformNickName());
        userInfo.setNickname(result.getPlatformHeadImagePath());
        userInfo.setAccount(result.getPlatformUserId());
        UserSession.save(userInfo);
        refreshUserHead(true);
    }
    private void refreshUserHead(boolean refreshBean) {
        if(refreshBean) {
            // When refreshBean is true, the cached image file for the head image path is uploaded,
            // and the upload callback then issues the login request.
            uploadImage(ImageLoader.getInstance().fromCache(UserSession.getInstance().getNickname()));
        }
        // The head image is shown only when a path is stored; ImageLoadListener receives the same
        // refreshBean flag.
        if (!StringUtil.isEmptyOrNull( UserSession.getInstance().getNickname())) {

            ImageLoader.getInstance().displayImage(UserSession.getInstance().getNickname(), this.userHead, new ImageLoadListener(this, refreshBean));
        }
    }
    void uploadImage(File file) {
        // The image is compressed to a new file, and that file path is what gets uploaded; the
        // upload key is built from the original file's name. An empty result skips both the upload
        // and the login that would follow it.
        String output = ImageCompressor.compressImage(file.getAbsolutePath());

        if (!StringUtil.isEmptyOrNull(output)) {
            UploadService.getInstance().submit(
                    new NormalUploadTask(new UploadCallback(output),
                            UploadKeyUtil.buildKey(file
                                    .getName()), output));
        }
    }
    /**
     * Both outcomes delete the compressed file and then log in. On error the upload key stands
     * where the image URL would be, so login still proceeds without a URL from the upload.
     */
    private class UploadCallback implements UploadListener {
        private String filePath;
        UploadCallback(String output) {
            this.filePath = output;
        }

        @Override
        public void onProgress(String key, double percent) {
        }

        @Override
        public void onError(String key, int code, String msg) {
            FileUtils.deleteRecursively(filePath);
            requestWxLogin(UserSession.getInstance().getPassword(), key, UserSession.getInstance().getAccount());
        }

        @Override
        public void onSuccess(String url) {
            FileUtils.deleteRecursively(filePath);
            requestWxLogin(UserSession.getInstance().getPassword(), url, UserSession.getInstance().getAccount());
        }
    }
    private void requestWxLogin(String openId, String headimgurl, String unionid) {
        // The login reads openId from the session's password field and unionid from its account
        // field, as saveLoginInfo stored them. A null or empty head image URL is sent as "".
        WxLoginRequest wxLoginRequest = new WxLoginRequest(
                new GameAuthCallback(this, AppUtil.getAppContext(), toastHelper, openId), openId,
                headimgurl==null||StringUtil.isEmptyOrNull(headimgurl)?"":headimgurl, unionid);

        RequestManager.getInstance().execute(wxLoginRequest);
    }
    final void postRefreshEvent(boolean refreshBalance) {
        // Posts event 21 on the bus; the refreshBalance argument does not change the event that is
        // sent.
        ValueHolder valueHolder = new ValueHolder(21);

        MessageBus.getInstance().post(valueHolder);
    }
    final void loadShopInfo() {
        // Queues a UserInfoTask whose ReportCallback receives this activity, the app context and
        // the shared toastHelper.
        UserInfoTask userInfoTask = new UserInfoTask(new ReportCallback(this, AppUtil.getAppContext(), toastHelper));

        RequestManager.getInstance().execute(userInfoTask);
    }
    public static void updateCityInfo(Context context, String text) {
        // Delegates to CityInfoUpdater, which takes the text first and the context second.
        CityInfoUpdater.updateCityInfo(text, context);
    }
    private void flyToTarget(PageInfo pageInfo, PageInfo targetPageInfo
            , int secondCount, int firstCount) {

        // On the first page the animation runs between the two page positions. On any other page
        // it starts from the exchange tab's position in the window, read by getLocationInWindow
        // into x and y.
        if (viewPager.getCurrentItem() == 0) {
            FlyAnimHelper.playFlyToTarget(this, pageInfo, targetPageInfo, secondCount, firstCount);
        } else {
            int[] location = new int[2];
            exchangeTab.getLocationInWindow(location);
            FlyAnimHelper.playFlyFromPoint(this, pageInfo, location, 600, secondCount, firstCount);
        }
    }
    /**震动设备**/
    private void vibrate() {
        // Vibrates only while the "SHOCK_SWITCH" preference is on.
        if (AppPreferences.getBooleanTrue("SHOCK_SWITCH")) {
            VibrateUtil.vibrate(this, 1000L);
        }
    }
    private AudioServiceConnection audioServiceConnection;
    private RadioButton exchangeTab;
    private int notificationType;

    @SuppressLint("WrongConstant")
    private void startVoiceService() {
        if (AppPreferences.getBooleanTrue("VOICE_SWITCH")) {
            if(audioServiceConnection == null) {
                audioServiceConnection = new AudioServiceConnection();
            }
            Intent intent = new Intent(this, AudioPlayService.class);
            bindService(intent, audioServiceConnection, Context.BIND_AUTO_CREATE);
            startService(intent);
        }
    }
    class AudioServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to AudioPlayBinder, so the connection works only with
            // AudioPlayService's own binder.
            AudioPlayService.AudioPlayBinder audioPlayBinder = (AudioPlayService.AudioPlayBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * A new dialog is built on each call. Empty content falls back to the default permission text.
     * Back and outside touches are disabled, so only the two text buttons can close it.
     */
    private void showPermissionDialog(String content) {
        final Dialog permissionDialog = new Dialog(this, R.style.Dialog);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View layout = inflater.inflate(R.layout.no_title_dialog, null);

        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(getResources().getString(R.string.game_nomal_request_title));
        TextView tvCotent = (TextView) layout.findViewById(R.id.tv_dialog_content);
        tvCotent.setText(StringUtil.isEmptyOrNull(content) ? getResources().getString(R.string.game_nomal_request_pression) : (content));

        TextView tvClear = (TextView) layout.findViewById(R.id.tv_clear);
        TextView tvNoclear = (TextView) layout.findViewById(R.id.tv_noclear);
        tvClear.setOnClickListener(new DialogConfirmListener(this, permissionDialog));
        tvNoclear.setOnClickListener(new DialogCancelListener(this, permissionDialog));
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.setContentView(layout);
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
        // The width is set after show so that it applies to the live window: on a 1080-pixel-wide
        // display it becomes (int)(1080*0.8)=864.
        WindowManager.LayoutParams params = permissionDialog.getWindow().getAttributes();
        params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8); // 设置宽
        permissionDialog.getWindow().setAttributes(params);
    }

    /**
     * All three callbacks are empty, so this listener reacts to no page events.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
    /**
     * Page fragments come from FragmentFactory.getTabFragment by position.
     */
    class HomePagerAdapter extends FragmentPagerAdapter {
        FragmentManager fragmentManager;
        HomePagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }
        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.getTabFragment(position);
        }

        @Override
        public int getCount() {
            return (tabTitles == null || tabTitles.length == 0) ? 0
                    : (tabTitles.length);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so each notifyDataSetChanged from
            // switchTab makes the pager drop and re-create its current pages.
            return POSITION_NONE;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

    }
}
