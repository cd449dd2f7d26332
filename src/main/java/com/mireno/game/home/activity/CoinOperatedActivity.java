/*
 * Runs the coin-insert screen for one device. It reads the device record from the launching
 * intent, shows six preset amounts scaled by the device's least-coin value plus a free-entry box,
 * and sends a signed insert request for the chosen amount. A tap or the confirm button first
 * compares the amount with the balance in the account text: a shortfall opens a recharge prompt,
 * otherwise requestPutCoin runs. A rejected insert opens a three-digit check-code dialog, which
 * stores the code in remark and resends the insert. The canSubmit flag blocks overlapping inserts,
 * and a message bus registered in initView and removed in onDestroy delivers refresh, close and
 * lucky-draw events.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.exchange.activity.ModeExchangeActivity;
import com.mireno.game.exchange.bean.ExchageGiftsBean;
import com.mireno.game.exchange.http.bean.StoreInfo;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.home.http.bean.DeviceCoinsInfo;
import com.mireno.game.receiver.http.bean.CoinPutResult;
import com.mireno.game.receiver.http.bean.CritEggsBean;
import com.mireno.game.recharge.activity.CoinReturnActivity;
import com.mireno.game.recharge.activity.RechargeMenuActivity;
import com.mireno.game.recharge.http.bean.LuckyDrawBean;
import com.mireno.game.views.edittext.CustomNoBottomLineEditTest;
import com.cyneno.RequestCallback;
import com.cyneno.RequestManager;
import com.cyneno.common.AndroidUtil;
import com.cyneno.common.StringUtil;
import com.cyneno.umeng.UmengAnalytics;

import user.UserManager;
import anim.LoopRotateAnimation;
import api.DeviceCoinsRequest;
import api.StoreInfoRequest;
import coinapi.PutCoinRequest;
import app.ui.popup.MessagePopup;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import eventbus.EventListener;
import app.game.holder.CritEggsHolder;
import events.DataEvent;
import app.ui.dialog.AppUtil;
import app.ui.dialog.TextColorHelper;
import app.ui.dialog.IntentExtrasHelper;

/**
 * 投币页
 */
@SuppressWarnings("ResourceAsColor")
public class CoinOperatedActivity extends BaseActivity implements EventListener {

    /** 1倍投币按钮 */
    private RelativeLayout coin1Layout;
    /** 2倍投币按钮 */
    private RelativeLayout coin2Layout;
    /** 3倍投币按钮 */
    private RelativeLayout coin3Layout;
    /** 10倍投币按钮 */
    private RelativeLayout coin10Layout;
    /** 50倍投币按钮 */
    private RelativeLayout coin50Layout;
    /** 100倍投币按钮 */
    private RelativeLayout coin100Layout;

    /** 按钮提示：前往充值 */
    private TextView gotoRechargeText;

    /** 彩蛋按钮 */
    LinearLayout easterLayout;
    /** 奖池按钮 */
    LinearLayout jackpotLayout;
    /** 彩蛋按钮分隔线 */
    View coinLine;

    /** 最少投币数 */
    private int coinUnit = 1;

    private int putCoinState = 0;

    /** 办币1提示 */
    private TextView tip1Text;
    /** 办币2提示 */
    private TextView tip2Text;
    /** 办币3提示 */
    private TextView tip3Text;
    /** 办币10提示 */
    private TextView tip10Text;
    /** 办币50提示 */
    private TextView tip50Text;
    /** 办币100提示 */
    private TextView tip100Text;

    /** 10倍币数文字 */
    private TextView coin10Text;
    /** 2倍币数文字 */
    private TextView coin2Text;
    /** 3倍币数文字 */
    private TextView coin3Text;
    /** 50倍币数文字 */
    private TextView coin50Text;
    /** 100倍币数文字 */
    private TextView coin100Text;
    /** 1倍币数文字 */
    private TextView coin1Text;

    /** 未指定所需币数 */
    private static final int zeroValue = 0;

    /** 投币按钮文字 */
    private TextView sureText;
    /** 退回余额文字 */
    private TextView returnCoinText;
    /** 退回余额线条区域 */
    private View returnCoinView;
    /** 按钮区布局 */
    LinearLayout buttonPool;

    /** 自定义编辑框 输入投币数量 */
    CustomNoBottomLineEditTest numberInput;
    /** 游戏账户数量 */
    TextView accountText;

    /** 前往兑换提示文案 */
    private TextView gotoExchangeText;

    /** 幸运抽奖文字 */
    TextView luckyDrawText;

    /**
     * 彩蛋图标
     */
    private ImageView easterIcon;
    /**
     * 彩蛋文字
     */
    private TextView easterText;

    /**
     * 房间头actionbar
     */
    private BasicActionBar actionBar;

    /**
     * 奖池图标
     */
    private ImageView jackpotIcon;
    /**
     * 奖池文字
     */
    private TextView jackpotText;

    int duiCoinMode = 0; // 0:正常投币。1:兑币

    /**
     * Created when the activity is constructed, so it runs posted work on that same thread;
     * onEvent uses it for the one-second delayed coin reload.
     */
    Handler handler = new Handler();

    /**
     * Holds the last delayed reload posted by onEvent so that onDestroy can cancel it once the
     * screen is gone.
     */
    Runnable delayedRunnable;

    /**
     * 数字框 和 确定框布局
     */
    private LinearLayout editLayout, contentLayout;

    /**
     * 是否可以点击
     */
    boolean canSubmit = true;

    /**
     * 选择的投币数量
     */
    int selectedAmount;

    /**
     * 投币请求附带的备注
     */
    String remark = "";

    /**
     * Device record taken from the "CurDeviceInfo" intent extra in initData; titles, slot choice,
     * request ids and the recharge, exchange and lucky-draw payloads all read from it, so it is
     * null until initData has run.
     */
    CurDeviceInformationInfo deviceInfo;

    /** 槽位号 */
    int slotNum;

    /**
     * 奖池网页url
     */
    String jackpotUrl = "";
    /**
     * 彩蛋网页url
     */
    String easterUrl = "";

    /** 检查码第一位 */
    CustomNoBottomLineEditTest codeInput1;
    /** 检查码第二位 */
    CustomNoBottomLineEditTest codeInput2;
    /** 检查码第三位 */
    CustomNoBottomLineEditTest codeInput3;

    /** 幸运抽奖次数 */
    int luckyDrawCount = 0;

    /**
     * Inflates the layout and caches every view in fields; it also registers this activity on the
     * message bus, which onDestroy undoes, so bus events can arrive as soon as the views exist.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_coin_operated);

        MessageBus.getInstance().addListener(this);

        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);

        accountText = (TextView) findViewById(R.id.tv_account_number);
        gotoRechargeText = (TextView) findViewById(R.id.ll_goto_recharge);

        coin1Layout = (RelativeLayout) findViewById(R.id.rl_coin_1);
        coin2Layout = (RelativeLayout) findViewById(R.id.rl_coin_2);
        coin3Layout = (RelativeLayout) findViewById(R.id.rl_coin_3);
        coin10Layout = (RelativeLayout) findViewById(R.id.rl_coin_10);
        coin50Layout = (RelativeLayout) findViewById(R.id.rl_coin_50);
        coin100Layout = (RelativeLayout) findViewById(R.id.rl_coin_100);

        tip1Text = (TextView) findViewById(R.id.tv_put_tip1);
        tip2Text = (TextView) findViewById(R.id.tv_put_tip2);
        tip3Text = (TextView) findViewById(R.id.tv_put_tip3);
        tip10Text = (TextView) findViewById(R.id.tv_put_tip10);
        tip50Text = (TextView) findViewById(R.id.tv_put_tip50);
        tip100Text = (TextView) findViewById(R.id.tv_put_tip100);

        sureText = (TextView) findViewById(R.id.tv_sure);
        returnCoinText = (TextView) findViewById(R.id.tv_return_coin);
        numberInput = (CustomNoBottomLineEditTest) findViewById(R.id.tv_select_icon_number);
        editLayout = (LinearLayout) findViewById(R.id.ll_edit);
        contentLayout = (LinearLayout) findViewById(R.id.ll_contant);

        easterLayout = (LinearLayout) findViewById(R.id.ll_easter);
        jackpotLayout = (LinearLayout) findViewById(R.id.ll_jackpot);
        coinLine = findViewById(R.id.v_coin_line);

        buttonPool = (LinearLayout) findViewById(R.id.ll_btn_pool);

        easterIcon = (ImageView) findViewById(R.id.iv_easter);
        jackpotIcon = (ImageView) findViewById(R.id.iv_jackpot);

        easterText = (TextView) findViewById(R.id.tv_easter);
        jackpotText = (TextView) findViewById(R.id.tv_jackpot);

        coin1Text = (TextView) findViewById(R.id.tv_coin_1);
        coin2Text = (TextView) findViewById(R.id.tv_coin_2);
        coin3Text = (TextView) findViewById(R.id.tv_coin_3);
        coin10Text = (TextView) findViewById(R.id.tv_coin_10);
        coin50Text = (TextView) findViewById(R.id.tv_coin_50);
        coin100Text = (TextView) findViewById(R.id.tv_coin_100);

        luckyDrawText = (TextView) findViewById(R.id.tv_luckly_draw);

        gotoExchangeText = (TextView) findViewById(R.id.ll_goto_exchange);
        returnCoinView = findViewById(R.id.v_return_coin);
        TextColorHelper.setPressedTextColor(returnCoinText, R.color.dwds_nomal_text_press_blue_color,
                R.color.dwds_nomal_text_press_half_blue_color);

    }

    /**
     * Reads the device, fixes the insert mode before the tip texts are drawn, builds the title,
     * starts the lucky-draw, device-coin and store-info loads, wires the amount box and the button
     * animations, and finally scales the preset amounts by the device's least-coin value.
     */
    @Override
    public void initData() {
        // The lines below dereference this record without a null check, so the launching intent
        // has to supply it under this key.
        deviceInfo = (CurDeviceInformationInfo) getIntent().getSerializableExtra("CurDeviceInfo");
        // Mode starts as normal insert; checkDuiCoinMode may raise it to 1, and it runs before
        // refreshTipTexts so the tips use the matching wording.
        duiCoinMode = 0;
        checkDuiCoinMode();
        refreshTipTexts();

        String title;
        // The title takes the first case that fits: a selected slot above 1 within the slot count,
        // then a selected location of 1 or more, then the location again when the device has
        // several slots, else the bare model name. Example: selSlotNum 2 with slot_num 4 gives the
        // model name, then 2, then the put-coin suffix.
        if (deviceInfo.getSelSlotNum() > 1 && deviceInfo.getSelSlotNum() <= deviceInfo.getSlot_num()) {
            title = deviceInfo.getModel_name() + deviceInfo.getSelSlotNum() + AppUtil.getAppResources().getString(
                R.string.game_nomal_putcoin);
        } else if (deviceInfo.getSelected_location() >= 1) {
            title = deviceInfo.getModel_name() + deviceInfo.getSelected_location() + AppUtil.getAppResources().getString(
                R.string.game_nomal_putcoin);
        } else if (deviceInfo.getSlot_num() > 1) {
            title = deviceInfo.getModel_name() + deviceInfo.getSelected_location() + AppUtil.getAppResources().getString(
                R.string.game_nomal_putcoin);
        } else {
            title = deviceInfo.getModel_name();
        }

        // selected_location 为 -2 时只显示型号名
        if (deviceInfo.getSelected_location() == -2) {
            title = deviceInfo.getModel_name();
        }

        requestLuckyDraw(deviceInfo.getStore_id(), deviceInfo.getOrderPriceMoney());

        actionBar.setActionBarTitle(title);
        // Starts from the coin count in the device record; loadStoreInfo later replaces it with
        // the store card count when its reply arrives, and putCoin and submitPutCoin compare
        // amounts against whatever this text shows at that moment.
        setAccountNumber(deviceInfo.getCoins());

        //监听投币数量
        numberInput.setText("");
        numberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The confirm text turns white only for a positive whole number; an empty box or 0
                // keeps the muted color. Example: typing 5 gives white, and deleting back to empty
                // restores the muted color.
                if (!StringUtil.isEmpty(s.toString()) && Integer.parseInt(s.toString
                    ()) > 0) {
                    sureText.setTextColor(AppUtil.getAppResources().getColor(R.color.white));
                } else {
                    sureText.setTextColor(AppUtil.getAppResources().getColor(R
                        .color.list_itease_primary_color));
                }

            }
        });
        numberInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A focused box gets the bordered background and loses it on blur;
                // setSureButtonState also sets or clears this same background.
                if (hasFocus) {
                    editLayout.setBackground(getResources().getDrawable(
                        R.drawable.put_coin_edit_border_style));
                } else {
                    editLayout.setBackground(null);
                }
            }
        });
        // 设置投币金额
        loadDeviceCoins(deviceInfo.getCoins());
        loadStoreInfo();
        // 彩蛋按钮旋转动画，无限重复
        LoopRotateAnimation rotateAnimation = new LoopRotateAnimation();
        // A repeat count of -1 is Animation.INFINITE, so the icon spins for as long as the finger
        // stays down; this one animation object is shared by both buttons.
        rotateAnimation.setRepeatCount(-1);
        bindTouchAnimation(easterLayout, easterIcon, easterText, rotateAnimation);
        bindTouchAnimation(jackpotLayout, jackpotIcon, jackpotText, rotateAnimation);

        // 按最少投币数更新币数
        updateCoinAmounts(deviceInfo.getLeastCoins());
    }

    //更新各档币数
    private void updateCoinAmounts(int coinUnit) {
        // Values of 0 or below fall back to 1, so every preset stays positive. Example: a
        // least-coin value of 5 labels the buttons 5, 10, 15, 50, 250 and 500, and onClick
        // multiplies the same stored coinUnit, so the label and the amount sent match.
        if (coinUnit <= 0) {
            coinUnit = 1;
        }
        this.coinUnit = coinUnit;
        coin1Text.setText(coinUnit + "");
        coin2Text.setText((coinUnit * 2) + "");
        coin3Text.setText((coinUnit * 3) + "");
        coin10Text.setText((coinUnit * 10) + "");
        coin50Text.setText((coinUnit * 50) + "");
        coin100Text.setText((coinUnit * 100) + "");
    }

    /**
     * 彩蛋和奖池按钮触摸时特效（背景变灰）
     * 
     * @param viewGroup
     * @param button
     * @param text
     * @param rotateAnimation
     */
    private void bindTouchAnimation(LinearLayout viewGroup, final ImageView button, final TextView
        text, final LoopRotateAnimation rotateAnimation) {

        // A press darkens the icon and label and starts the spin; release or cancel restores white
        // and stops it. Returning false leaves the event unconsumed, so the click listener set in
        // initListener still fires for the same tap.
        viewGroup.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    button.setBackgroundColor(getResources().getColor(R.color.view_dark_color));
                    text.setBackgroundColor(getResources().getColor(R.color.view_dark_color));
                    button.startAnimation(rotateAnimation);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    button.setBackgroundColor(Color.WHITE);
                    text.setBackgroundColor(Color.WHITE);
                    button.clearAnimation();
                }

                return false;
            }
        });

    }

    /**
     * Fetches the store record for the device's store id and writes its card count into the
     * account text; a null reply leaves the current balance unchanged. Bus event 46 calls this
     * again to refresh the balance.
     */
    private void loadStoreInfo() {
        StoreInfoRequest request = new StoreInfoRequest(new RequestCallback<StoreInfo>(this) {

            @Override
            public void onSuccess(StoreInfo storeInfo) {
                if (storeInfo == null) {
                    return;
                }
                accountText.setText(storeInfo.getCardCount() + "");
            }
        }, deviceInfo.getStore_id());
        RequestManager.getInstance().execute(request);
    }

    /**
     * 显示提示消息
     */
    private void showTip(String tip) {
        new MessagePopup(this, tip).show();
    }

    /**
     * 检查码对话框
     */
    @SuppressLint("WrongConstant")
    final void showCheckCodeDialog(final int deviceNo, final int slotNum, final int payCount,
                                   final String sign, final int codeType, final String errorMessage) {
        //定义对话框使用的系统最上层窗口Dialog
        final Dialog dialog = new Dialog(this, R.style.Dialog);

        //定义对话框使用的View
        LayoutInflater inflater = LayoutInflater.from(this);
        // Builds a dialog with three one-character code boxes. Once three characters are entered,
        // either automatically or through the confirm button, the code is stored in remark and the
        // insert is resent for selectedAmount, with errorMessage shown in the error line.
        View dialogView = inflater.inflate(R.layout.dialog_check_code_layout, null);

        //给控件添加监听
        codeInput1 = (CustomNoBottomLineEditTest) dialogView.findViewById(R.id.cnble_code_1);
        codeInput2 = (CustomNoBottomLineEditTest) dialogView.findViewById(R.id.cnble_code_2);
        codeInput3 = (CustomNoBottomLineEditTest) dialogView.findViewById(R.id.cnble_code_3);

        codeInput1.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A character typed into the first box moves focus to the second, and the second
                // box's watcher does the same for the third, so the whole code can be typed
                // without tapping each box.
                if (codeInput1.getText().toString().length() == 1) {
                    codeInput2.setFocusable(true);
                    codeInput2.setFocusableInTouchMode(true);
                    codeInput2.requestFocus();
                }
            }
        });
        codeInput2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (codeInput2.getText().toString().length() == 1) {
                    codeInput3.setFocusable(true);
                    codeInput3.setFocusableInTouchMode(true);
                    codeInput3.requestFocus();
                }
            }
        });
        codeInput2.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an empty second box steps focus back to the first; returning false
                // lets the key event continue to the edit box itself.
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (codeInput2.getText().length() == 0)) {
                    codeInput1.setFocusable(true);
                    codeInput1.setFocusableInTouchMode(true);
                    codeInput1.requestFocus();
                }
                return false;
            }
        });
        codeInput3.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // 三位校验码输满后重新提交投币
                String code = codeInput1.getText().toString().trim()
                              + codeInput2.getText().toString().trim()
                              + codeInput3.getText().toString().trim();
                // Runs on every change of the third box; the three trimmed boxes must total
                // exactly 3 characters, so an empty or space-only box blocks the resend. Example:
                // 4, 7 and 2 give remark 472, and the dialog is dismissed before the request is
                // sent.
                if (code.length() == 3) {
                    remark = code;
                    dialog.dismiss();
                    requestPutCoin(selectedAmount, errorMessage);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        codeInput3.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same backward step as for the second box, moving focus from an empty third box
                // to the second.
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (codeInput3.getText().length() == 0)) {
                    codeInput2.setFocusable(true);
                    codeInput2.setFocusableInTouchMode(true);
                    codeInput2.requestFocus();

                }
                return false;
            }
        });
        TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView submit = (TextView) dialogView.findViewById(R.id.tv_confirm);
        TextView errorTip = (TextView) dialogView.findViewById(R.id.tv_error);

        // The message from the rejected insert is shown only when non-empty; INVISIBLE keeps its
        // space, so the layout does not shift between the two cases.
        errorTip.setVisibility(StringUtil.isEmpty(errorMessage) ? View.INVISIBLE : View.VISIBLE);
        errorTip.setText(errorMessage + "");

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String code = codeInput1.getText().toString().trim()
                              + codeInput2.getText().toString().trim()
                              + codeInput3.getText().toString().trim();
                // Confirm applies the same 3-character rule as the auto-submit, so pressing it
                // with an incomplete code does nothing and the dialog stays open.
                if (code.length() == 3) {
                    remark = code;
                    dialog.dismiss();
                    requestPutCoin(selectedAmount, errorMessage);
                }
            }
        });
        // Back presses and outside taps cannot close it; only cancel or a complete code dismisses
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                codeInput1.requestFocus();
                // A value-16 event is posted on show and again on dismiss; listeners elsewhere on
                // the bus react to it.
                MessageBus.getInstance().post(new ValueHolder(16));
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                codeInput1.clearFocus();
                codeInput2.clearFocus();
                codeInput3.clearFocus();
                // The boxes are emptied first to last, so by the time the third is cleared the
                // combined code is already shorter than 3 and its watcher does not resend; the
                // next use of the dialog also starts blank.
                codeInput1.setText("");
                codeInput2.setText("");
                codeInput3.setText("");
                MessageBus.getInstance().post(new ValueHolder(16));
            }
        });
        dialog.show();

        //获取当前Activity所在的窗体
        final Window window = dialog.getWindow();

        //设置Dialog的宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window attributes are changed after show(), once the window exists; the width is 80% of
        // the screen width from AppUtil, for example 864 px on a 1080 px screen.
        lp.width = (int) (AppUtil.getScreenSize()[0] * 0.80);
        window.setAttributes(lp);

    }

    /**
     * 设置账户点数
     */
    private void setAccountNumber(int number) {
        accountText.setText(number + "");
    }

    /**
     * 加载投币图标列表
     * 
     * @param coin
     */
    private void loadDeviceCoins(int coin) {

        // Sends a device-coins request keyed by the device number from deviceInfo, with the
        // application context given to the callback.
        DeviceCoinsRequest request =
            new DeviceCoinsRequest(new RequestCallback<DeviceCoinsInfo>(
                AppUtil.getAppContext()) {

                @Override
                public void onSuccess(DeviceCoinsInfo response) {

                }

            }, deviceInfo.getDevice_no());
        RequestManager.getInstance().execute(request);
    }

    /**
     * 投币
     */
    private void putCoin(int selectedNumber) {

        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so the prompt or dialog that follows is not covered.
        imm.hideSoftInputFromWindow(numberInput.getWindowToken(), 0);

        // All six tips go back to the first wording here; onClick then switches only the tapped
        // button's tip to the second wording.
        refreshTipTexts();
        // An empty balance text counts as 0, so any positive amount then opens the recharge
        // prompt. Example: amount 10 against a shown balance of 3 gives a shortfall of 7; an
        // amount equal to or below the balance is sent at once with an empty error message.
        int accountCount = Integer.parseInt(StringUtil.isEmpty(accountText.getText().toString
            ().trim()) ? "0" : accountText.getText().toString().trim());
        int missCoins = selectedNumber - accountCount;

        // Saved before branching, so a later check-code retry resends this same amount.
        selectedAmount = selectedNumber;
        if (selectedNumber > accountCount) {
            showRechargeDialog(missCoins);
        } else {
            requestPutCoin(selectedAmount,"");
        }

    }

    /**
     * 刷新投币提示文案
     */
    final void refreshTipTexts() {
        // Each tip gets the first wording of the current mode: exchange text when duiCoinMode is
        // 1, insert text otherwise. The last line tests the reverse condition but selects the same
        // pair.
        tip1Text.setText(getString(duiCoinMode != 1 ? R.string.game_nomal_put_coin_tip1
            : R.string.game_nomal_dui_coin_tip1));
        tip2Text.setText(getString(duiCoinMode != 1 ? R.string.game_nomal_put_coin_tip1
            : R.string.game_nomal_dui_coin_tip1));
        tip3Text.setText(getString(duiCoinMode != 1 ? R.string.game_nomal_put_coin_tip1
            : R.string.game_nomal_dui_coin_tip1));
        tip10Text.setText(getString(duiCoinMode != 1 ? R.string.game_nomal_put_coin_tip1
            : R.string.game_nomal_dui_coin_tip1));
        tip50Text.setText(getString(duiCoinMode != 1 ? R.string.game_nomal_put_coin_tip1
            : R.string.game_nomal_dui_coin_tip1));
        tip100Text.setText(getString(duiCoinMode == 1 ? R.string.game_nomal_dui_coin_tip1
            : R.string.game_nomal_put_coin_tip1));
    }

    /**
     * true shows the pressed-style confirm button with white text and the bordered box; false
     * shows the flat confirm color with secondary text and removes the border. Success and
     * rejection set false, and a network error sets true.
     */
    private void setSureButtonState(boolean canSubmit) {
        if (canSubmit) {
            sureText.setBackground(getResources().getDrawable(R.drawable.btn_pressed_style));
            sureText.setTextColor(getResources().getColor(R.color.white));
            editLayout.setBackground(getResources().getDrawable(R.drawable.put_coin_edit_border_style));
        } else {
            sureText.setBackground(null);
            sureText.setBackgroundColor(getResources().getColor(R.color.dwds_putcoin_sure_color));
            sureText.setTextColor(getResources().getColor(R.color.list_itease_secondary_color));
            editLayout.setBackground(null);
        }
    }

    @Override
    public void initListener() {
        // Every tap goes to this activity's onClick, which dispatches on view id; the back button
        // is routed through the action bar.
        coin1Layout.setOnClickListener(this);
        coin2Layout.setOnClickListener(this);
        coin3Layout.setOnClickListener(this);
        coin10Layout.setOnClickListener(this);
        coin50Layout.setOnClickListener(this);
        coin100Layout.setOnClickListener(this);
        gotoRechargeText.setOnClickListener(this);
        returnCoinText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        actionBar.setOnBackClickListener(this);

        easterLayout.setOnClickListener(this);
        jackpotLayout.setOnClickListener(this);

        gotoExchangeText.setOnClickListener(this);
    }

    /**
     * 点击实现
     */
    @Override
    public void onClick(View v) {
        // After the switch, every case reaches super.onClick, so the base class also sees each
        // tap.
        switch (v.getId()) {
        case R.id.ll_goto_recharge:
            // 充值
            gotoRecharge(zeroValue);
            break;
        case R.id.ll_goto_exchange:
            // 前往兑换
            ExchageGiftsBean bean = new ExchageGiftsBean();
            // Store id and name are copied from the device so the exchange page opens for this
            // store.
            bean.setStoreId(deviceInfo.getStore_id());
            bean.setShopName(deviceInfo.getStore_name());
            Intent intent = new Intent(this, ModeExchangeActivity.class);
            intent.putExtra("ExchageGiftsBean", bean);
            startActivity(intent);
            break;
        case R.id.rl_coin_1:
            // Each preset sends coinUnit times its factor, then marks only its own tip with the
            // second wording after putCoin has reset all six.
            putCoin(coinUnit);
            tip1Text.setText(getString(duiCoinMode == 1 ? R.string.game_nomal_dui_coin_tip2
                : R.string.game_nomal_put_coin_tip2));
            break;

        case R.id.rl_coin_2:
            putCoin(coinUnit * 2);
            tip2Text.setText(getString(duiCoinMode == 1 ? R.string.game_nomal_dui_coin_tip2
                : R.string.game_nomal_put_coin_tip2));

            break;
        case R.id.rl_coin_3:
            putCoin(coinUnit * 3);
            tip3Text.setText(getString(duiCoinMode == 1 ? R.string.game_nomal_dui_coin_tip2
                : R.string.game_nomal_put_coin_tip2));

            break;
        case R.id.rl_coin_10:
            putCoin(coinUnit * 10);
            tip10Text.setText(getString(duiCoinMode == 1 ? R.string.game_nomal_dui_coin_tip2
                : R.string.game_nomal_put_coin_tip2));

            break;
        case R.id.rl_coin_50:
            putCoin(coinUnit * 50);
            tip50Text.setText(getString(duiCoinMode == 1 ? R.string.game_nomal_dui_coin_tip2
                : R.string.game_nomal_put_coin_tip2));

            break;
        case R.id.rl_coin_100:
            putCoin(coinUnit * 100);
            tip100Text.setText(getString(duiCoinMode == 1 ? R.string.game_nomal_dui_coin_tip2
                : R.string.game_nomal_put_coin_tip2));

            break;
        case R.id.tv_sure:
            // Reads the typed amount; the overlap guard on the canSubmit field is applied later,
            // in requestPutCoin.
            submitPutCoin(true);
            break;
        case R.id.tv_return_coin:
            openActivityFrom(this, CoinReturnActivity.class);

            break;

        case R.id.ll_easter:
            // Opens the easter page only when a URL is set; with an empty URL the tap does
            // nothing.
            if (!StringUtil.isEmpty(easterUrl)) {
                Intent i = new Intent(this, BasicNomalWebActivity.class);
                IntentExtrasHelper.putWebExtras(i, "", easterUrl);
                startActivity(i);
            }
            break;
        case R.id.ll_jackpot:
            // With draws remaining and a jackpot URL set, a CritEggsHolder event 43 carries the
            // store, user, draw count and this activity to the bus. With only a URL the jackpot
            // page opens; with neither, the tap does nothing.
            if (luckyDrawCount > 0 && !StringUtil.isEmpty(jackpotUrl)) {
                CritEggsBean beanEgg = new CritEggsBean();
                beanEgg.setStore_id(deviceInfo.getStore_id());
                beanEgg.setUser_id(UserManager.getInstance().getUserId());
                beanEgg.setLotteryCount(luckyDrawCount);
                beanEgg.setActivity(this);
                CritEggsHolder eggEvent = new CritEggsHolder(43);
                eggEvent.setCritEggs(beanEgg);
                MessageBus.getInstance().post(eggEvent);
            } else if (!StringUtil.isEmpty(jackpotUrl)) {
                Intent i = new Intent(this, BasicNomalWebActivity.class);
                IntentExtrasHelper.putWebExtras(i, "", jackpotUrl);
                startActivity(i);
            }
            break;
        case R.id.back_btn:
            BasicActionBar.finishActivitySafely(this);
            break;
        default:
            break;
        }
        super.onClick(v);
    }

    /**
     * 提交投币
     */
    private void submitPutCoin(boolean canSubmit) {
        // An empty box counts as 0; 0 or less shows the mode's hint toast and returns before the
        // keyboard is hidden. Example: typing 20 with a shown balance of 25 sends 20 directly,
        // while a balance of 12 opens the recharge prompt asking for 8.
        int buyCount = Integer.parseInt(StringUtil.isEmpty(numberInput.getText().toString()
            .trim()) ? "0" : numberInput.getText().toString().trim());
        if (buyCount <= 0) {
            showToast(getResources().getString(duiCoinMode != 1 ? R.string.game_nomal_operat_tip : R
                .string.game_nomal_operat_1tip));
            return;
        }
        // This tests the parameter, not the field of the same name.
        if (!canSubmit) {
            return;
        }
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(numberInput.getWindowToken(), 0);

        int accountCount = Integer.parseInt(StringUtil.isEmpty(accountText.getText().toString
            ().trim()) ? "0" : accountText.getText().toString().trim());
        int missCoins = buyCount - accountCount;

        selectedAmount = buyCount;
        if (buyCount > accountCount) {
            showRechargeDialog(missCoins);
        } else {
            requestPutCoin(selectedAmount,"");
        }
    }

    /**
     * 投币
     * 
     * @param payCount 投币数量
     */
    private void requestPutCoin(final int payCount, final String errorMessage) {
        // Slot choice: a selected location of 0 or less falls back to the slot count, a selSlotNum
        // of exactly 1 forces slot 1, and any result of 0 or less is raised to 1. Example:
        // location -2 with 3 slots gives 3, and location 2 with selSlotNum 1 gives 1.
        slotNum = deviceInfo.getSelected_location() <= 0 ? deviceInfo.getSlot_num() :
            deviceInfo.getSelected_location();
        if (deviceInfo.getSelSlotNum() == 1) {
            slotNum = deviceInfo.getSelSlotNum();
        }
        // 槽位号至少为 1
        if (slotNum <= 0) {
            slotNum = 1;
        }

        final int deviceNo = deviceInfo.getDevice_id();
        // Mode is checked again so the request carries the current duiCoinMode.
        checkDuiCoinMode();
        // canSubmit is cleared before sending and set back in every callback, so taps made while a
        // request is outstanding are ignored rather than queued.
        if (canSubmit) {
            canSubmit = false;
            String s = UserManager.getInstance().getUserId() + ":" + deviceNo + ":" + payCount;
            // The signature is the MD5 digest of the upper-cased "userId:deviceNo:payCount"
            // string, so it changes with the user, device and amount.
            final String sign = AndroidUtil.md5(s.toUpperCase());
            showToast("");
            PutCoinRequest request = new PutCoinRequest(new RequestCallback<CoinPutResult>(this, toastHelper) {
                @Override
                public void onSuccess(CoinPutResult response) {
                    // Success passes an empty tip, so the only visible result is the toast shown
                    // in exchange mode.
                    onPutCoinSuccess(payCount, "");
                }

                @Override
                public void onError(VolleyError error) {
                    // A network error re-enables the confirm button so the same amount can be sent
                    // again.
                    super.onError(error);
                    setSureButtonState(true);
                    canSubmit = true;
                }

                @Override
                public void onFailed(CoinPutResult response, int errorCode, String
                    message) {
                    canSubmit = true;
                    setSureButtonState(false);
                    // A rejected insert asks for a check code; the returned message becomes the
                    // dialog's error line, and entering the code resends selectedAmount with
                    // remark set.
                    showCheckCodeDialog(deviceNo, slotNum, payCount, sign, 1, message);
                }
            }, slotNum, deviceNo, payCount, sign, 0, remark, duiCoinMode);
            RequestManager.getInstance().execute(request);
        }

    }

    /**
     * 提示游戏结束对话框
     */
    @SuppressLint("WrongConstant")
    private void showEndGameDialog(String message) {
        //定义对话框使用的系统最上层窗口Dialog
        Dialog dialog = new Dialog(this, R.style.Dialog);

        //定义对话框使用的View
        LayoutInflater inflater = LayoutInflater.from(this);
        // Shows the message in a non-cancelable dialog with its title hidden; the sure area is the
        // only way to close it.
        View dialogView = inflater.inflate(R.layout.item_up_window_end_game, null);

        dialogView.findViewById(R.id.tv_title).setVisibility(View.GONE);
        TextView title = (TextView) dialogView.findViewById(R.id.tv_tishi);
        LinearLayout sureLayout = (LinearLayout) dialogView.findViewById(R.id.ll_marksure);

        title.setText(message);

        sureLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.show();

        //获取当前Activity所在的窗体
        Window window = dialog.getWindow();

        //设置Dialog的宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the default display width, for example 576 px on a 720 px display,
        // applied after show().
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        window.setAttributes(lp);

    }

    /**
     * 投币申请
     */
    private void requestCoinPut(int deviceNo, int slotNum, final int paytype, final String
        sign, final int codeType, final String code) {
        // Sends an insert with an explicit codeType and code instead of remark, and without the
        // canSubmit check; a rejection shows the returned message as a popup instead of opening
        // the check-code dialog.
        checkDuiCoinMode();
        showToast("");
        PutCoinRequest request = new PutCoinRequest(new RequestCallback<CoinPutResult>(this, toastHelper) {
            @Override
            public void onFailed(CoinPutResult response, int errCode, String message) {
                canSubmit = true;
                setSureButtonState(false);
                if (!StringUtil.isEmpty(message)) {
                    showTip(message);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                setSureButtonState(true);
                canSubmit = true;
            }

            @Override
            public void onSuccess(CoinPutResult response) {
                onPutCoinSuccess(paytype, "");
            }

        }, deviceNo, slotNum, paytype, sign, codeType, code, duiCoinMode);
        RequestManager.getInstance().execute(request);
    }

    /**
     * 判断娃娃机是否是兑币机
     */
    private void checkDuiCoinMode() {
        // Sets exchange mode 1 when the device type name is present and passes the contains test;
        // nothing here sets 0, so only initData returns the screen to normal mode.
        if (deviceInfo.getDevice_typename() != null && !StringUtil.isEmpty(deviceInfo.getDevice_typename()) &&
            deviceInfo.getDevice_typename().contains("")) {
            duiCoinMode = 1;
        }
    }

    /**
     * 投币成功
     */
    final void onPutCoinSuccess(int payCount, String tip) {
        // Re-opens submission, records a "stack_coin" analytics event, shows any mode toast or
        // tip, then puts the confirm button in its flat state.
        canSubmit = true;
        UmengAnalytics.onEvent(AppUtil.getAppContext(), "stack_coin");
        onPutCoinResult(null, payCount, false, tip);
        setSureButtonState(false);

    }

    /**
     * 投币成功后的提示
     * 
     * @param tip 要显示的提示语
     */
    private void onPutCoinResult(CoinPutResult response, int payCount, boolean needDelay, String tip) {
        // 兑币显示提示
        if (duiCoinMode == 1) {
            // Only exchange mode gets a toast; in normal mode a success is silent unless tip is
            // non-empty.
            showToast(getResources().getString(R.string.game_nomal_dui_coin_success_tip));
        }

        if (!StringUtil.isEmpty(tip))
            showTip(tip);

    }

    /**
     * 币不足提示框
     * 
     * @param number
     */
    private void showRechargeDialog(int number) {
        //定义对话框使用的系统最上层窗口Dialog
        Dialog dialog = new Dialog(this, R.style.Dialog);

        //定义对话框使用的View
        LayoutInflater inflater = LayoutInflater.from(this);
        // Unlike the check-code dialog, this one closes on an outside tap. Confirm opens the
        // recharge page with the shortfall, for example 7 when 10 coins were chosen against a
        // balance of 3, and then dismisses.
        View dialogView = inflater.inflate(R.layout.item_dialog_up_window, null);

        CardView click_cancel = (CardView) dialogView.findViewById(R.id.cv_cancel);
        CardView click_confirm = (CardView) dialogView.findViewById(R.id.tv_confirm);

        click_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //点击事件
        click_confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //前往充值
                gotoRecharge(number);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        dialog.show();

        //获取当前Activity所在的窗体
        Window window = dialog.getWindow();

        //设置Dialog的宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        window.setAttributes(lp);
    }

    /**
     * 跳转到充值页面
     * 
     * @param number 不足金额
     */
    final void gotoRecharge(int number) {
        // The recharge page receives the device record, the shortfall as myNeedCoin (0 from the
        // recharge link) and this page's name under PageNeedsRechargeFlag.
        Intent intent = new Intent(CoinOperatedActivity.this, RechargeMenuActivity.class);
        intent.putExtra("CurDeviceInfo", deviceInfo);
        intent.putExtra("myNeedCoin", number);
        intent.putExtra("PageNeedsRechargeFlag", "CoinOperatedActivity");
        startActivity(intent);
    }

    @Override
    public void onEvent(ValueHolder event) {
        // 14 reloads device coins at once, 15 schedules the reload one second later, 46 refreshes
        // the balance from the store, and 36 closes the screen; any other value is ignored.
        switch (event.getValue()) {
        case 14:
            loadDeviceCoins(Integer.parseInt(StringUtil.isEmpty(numberInput.getText().toString().trim()) ? "0"
                : numberInput.getText().toString().trim()));
            break;
        case 15:
            delayedRunnable = new Runnable() {
                @Override
                public void run() {
                    loadDeviceCoins(deviceInfo.getCoins());
                }
            };
            handler.postDelayed(delayedRunnable, 1000);
            break;
        case 46:
            loadStoreInfo();
            break;

        case 36:
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * 幸运币抽奖
     * 
     * @param storeId
     */
    private void requestLuckyDraw(int storeId, double money) {
        // Only when the device record asks for it, this posts a DataEvent 44 carrying the store
        // id, the order price and this activity for a bus listener to run the draw.
        if (deviceInfo.isRequestLuckyDraw()) {
            DataEvent event = new DataEvent(44);
            LuckyDrawBean luckyDrawBean = new LuckyDrawBean();
            luckyDrawBean.setStoreId(deviceInfo.getStore_id());
            luckyDrawBean.setMoney(money);
            luckyDrawBean.setActivity(this);
            event.setData(luckyDrawBean);
            MessageBus.getInstance().post(event);
        }
    }

    @Override
    public void setupWindowFlags() {
        super.setupWindowFlags();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the bus listener and the pending reload keeps later events and the delayed task
        // from reaching this destroyed activity's views.
        MessageBus.getInstance().removeListener(this);
        handler.removeCallbacks(delayedRunnable);
    }

}
