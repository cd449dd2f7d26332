/*
 * Sets up WeChat payment from a successful order response. It creates a session using the app id
 * from UserSession and stops with a toast when the session reports a version below the required
 * minimum. Otherwise it copies the server's pay parameters into a WxCartInfo, hands it to the
 * session, and saves the returned trade number on the activity. A non-zero error code does
 * nothing.
 */
package com.mireno.game.equipment.activity;

import com.mireno.game.R;
import com.mireno.game.recharge.http.bean.PayParams;

import app.recharge.model.PaySignData;
import session.UserSession;
import app.ui.dialog.LogUtil;
import wxapi.WxCartFactory;
import wxapi.WxCartSession;
import wxmodel.WxCartInfo;

class WeixinOrderRunnable implements Runnable {
    final WeixinPayCallback callback;
    final PaySignData result;

    WeixinOrderRunnable(WeixinPayCallback weixinPayCallback, PaySignData paySignData) {
        this.callback = weixinPayCallback;
        this.result = paySignData;
    }

    @Override
    public void run() {
        if (this.result.getErrorCode() == 0) {
            String appId = UserSession.getWxAppId();
            PayParams params = this.result.getPayParams();
            // The app id serves as both the session id and the session token.
            WxCartSession session = WxCartFactory.create(this.callback.activity, appId, true);
            session.setToken(appId);
            // When this check fails, no cart info is set and outTradeNo keeps its previous value.
            if (session.getVersion() < 570425345) {
                this.callback.activity.showToastRes(R.string.wxcart_version);
                return;
            }
            WxCartInfo cartInfo = new WxCartInfo();
            // userId receives the local app id, while appId comes from the server's pay
            // parameters.
            cartInfo.userId = appId;
            cartInfo.appId = params.getAppId();
            cartInfo.nonceStr = params.getNonceStr();
            cartInfo.partnerId = params.getPartnerId();
            cartInfo.timeStamp = params.getTimeStamp();
            cartInfo.packageValue = params.getPackageValue();
            cartInfo.sign = params.getSign();
            session.setCartInfo(cartInfo);
            LogUtil.i(this.callback.activity.getResources().getString(R.string.wxcart_weChat_payment));
            // Later order requests from the activity send this trade number.
            this.callback.activity.outTradeNo = params.getOutTradeNo();
        }
    }
}
