/*
 * Applies the result of an online exchange on the main handler. A zero error code broadcasts value
 * 45 on MessageBus, shows the success toast and opens the current gift's link in a web activity if
 * the gift has one. Any other code shows only the error toast.
 */
package app.exchange;

import android.content.Intent;

import com.mireno.game.R;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.cyneno.common.StringUtil;

import app.ui.dialog.IntentExtrasHelper;
import app.ui.dialog.ToastUtil;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import netmodel.BaseResponse;

class ExchangeResultTask implements Runnable {
    final ExchangeSubmitCallback callback;
    final BaseResponse response;

    ExchangeResultTask(ExchangeSubmitCallback callback, BaseResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getErrorCode() == 0) {
            // 发送在线兑换信令
            MessageBus.getInstance()
                    .post(new ValueHolder(45));

            // 提交成功
            ToastUtil.showToast(callback.owner.activity,
                    R.string.game_nomal_online_exchange_success_tip);

            // Without a link, the success path ends at the toast.
            if (!StringUtil.isEmptyOrNull(callback.owner.currentGift.getLinkUrl())) {
                Intent webIntent = new Intent(callback.owner.activity,
                        BasicNomalWebActivity.class);
                IntentExtrasHelper.putWebExtras(webIntent,
                        callback.owner.currentGift.getName(),
                        callback.owner.currentGift.getLinkUrl());
                callback.owner.activity.startActivity(webIntent);
            }
        } else {
            ToastUtil.showToast(callback.owner.activity,
                    R.string.game_nomal_online_exchange_error_tip);
        }
    }
}
