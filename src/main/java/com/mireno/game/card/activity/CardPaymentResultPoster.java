/*
 * Sets up the payment once the signed parameters arrive on the main handler. It drops any response
 * with a non-zero error code, then opens a WxCartSession for the id from UserSession.getWxAppId
 * and checks the session version. When the version is high enough, the PayParams fields are copied
 * into a WxCartInfo, added to the session, and the trade number is kept on the activity. Otherwise
 * only a version toast is shown.
 */
package com.mireno.game.card.activity;

import com.mireno.game.R;
import com.mireno.game.recharge.http.bean.PayParams;

import app.recharge.model.PaySignData;
import app.ui.dialog.LogUtil;
import session.UserSession;
import wxmodel.WxCartInfo;
import wxapi.WxCartFactory;
import wxapi.WxCartSession;

class CardPaymentResultPoster implements Runnable {
    final PaySignData result;
    final CardPaymentCallback outer;

    CardPaymentResultPoster(CardPaymentCallback outer, PaySignData result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getErrorCode() != 0) {
            return;
        }

        final String userId = UserSession.getWxAppId();
        final PayParams params = result.getPayParams();
        WxCartSession wxCartSession = WxCartFactory.getSession(outer.activity, userId, true);
        wxCartSession.setUserId(userId);

        // Below this version the cart info is never built or added, and outTradeNo keeps whatever
        // value it had before.
        if (wxCartSession.getVersion() < 570425345) {
            outer.activity.showToastRes(R.string.wxcart_version);
        } else {
            WxCartInfo cartInfo = new WxCartInfo();
            // The same id is used both to open the session and as the info's userId.
            cartInfo.userId = userId;
            cartInfo.appId = params.getAppId();
            cartInfo.partnerId = params.getPartnerId();
            cartInfo.nonceStr = params.getNonceStr();
            cartInfo.prepayId = params.getPrepayId();
            cartInfo.packageValue = params.getPackageValue();
            cartInfo.timestamp = params.getTimeStamp();
            wxCartSession.addCartInfo(cartInfo);
            LogUtil.log(outer.activity.getResources().getString(R.string.wxcart_weChat_payment));
            outer.activity.outTradeNo = params.getOutTradeNo();
        }
    }
}
