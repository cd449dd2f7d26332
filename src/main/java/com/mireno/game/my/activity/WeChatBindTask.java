/*
 * Applies a WeChat binding reply on the main thread for the activity held by
 * AccountsSecurityCallback2. Error code 0 toasts success, sets bindWeChatText to the bound label
 * and its color, and sets wechatBound. Any other code only toasts a bind error.
 */
package com.mireno.game.my.activity;

import com.mireno.game.R;
import netmodel.BaseResponse;

class WeChatBindTask implements Runnable {

    final AccountsSecurityCallback2 owner;
    final BaseResponse response;

    WeChatBindTask(AccountsSecurityCallback2 owner, BaseResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getErrorCode() == 0) {
            owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_nomal_bind_wecart_success));
            owner.activity.bindWeChatText.setText(owner.activity.getResources()
                    .getString(R.string.game_nomal_also_bind));
            // wechatBound is set only on success, so a failed reply leaves its earlier value in
            // place.
            owner.activity.wechatBound = true;
            owner.activity.bindWeChatText.setTextColor(owner.activity.getResources().getColor(
                    R.color.dwds_color_btnfont_check1));
        } else {
            owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_nomal_bind_wecart_error));
        }
    }
}
