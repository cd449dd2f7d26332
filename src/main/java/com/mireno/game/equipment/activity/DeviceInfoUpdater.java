/*
 * On the main thread, stores two URLs and a count from a text-info reply in the coin activity,
 * then shows or hides its pool views to match.
 */
package com.mireno.game.equipment.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.mireno.game.R;

import app.model4.TextInfoHolder;
import app.ui.dialog.AppUtil;
import com.cyneno.common.StringUtil;

class DeviceInfoUpdater implements Runnable {

    final DeviceInfoCallback2 owner;
    final TextInfoHolder response;

    DeviceInfoUpdater(DeviceInfoCallback2 owner, TextInfoHolder response) {
        this.owner = owner;
        this.response = response;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        // A nonzero error code leaves the stored URLs, the count and all visibilities as they
        // were.
        if (response.getErrorCode() == 0) {
            owner.activity.easterUrl = response.getTitle();
            owner.activity.jackpotUrl = response.getSubtitle();
            owner.activity.lotteryCount = response.getCount();
            // The divider line shows only when both URLs are present, but the button row shows
            // when at least one is. For example, with only jackpotUrl set, the row is visible, the
            // line is gone, the easter layout is gone and the jackpot layout is visible.
            owner.activity.coinLine.setVisibility(!StringUtil.isEmptyOrNull(owner.activity.easterUrl) && !StringUtil.isEmptyOrNull(owner.activity.jackpotUrl) ? View.VISIBLE : View.GONE);
            owner.activity.poolButtonLayout.setVisibility(StringUtil.isEmptyOrNull(owner.activity.easterUrl) && StringUtil.isEmptyOrNull(owner.activity.jackpotUrl) ? View.GONE : View
                    .VISIBLE);
            owner.activity.easterLayout.setVisibility(!StringUtil.isEmptyOrNull(owner.activity.easterUrl) ? View.VISIBLE : View.GONE);
            owner.activity.jackpotLayout.setVisibility(!StringUtil.isEmptyOrNull(owner.activity.jackpotUrl) ? View.VISIBLE : View.GONE);
            // The draw tip needs a positive count and a jackpot URL. Its text is set even while
            // hidden, with the count passed as a string.
            owner.activity.luckyDrawText.setVisibility(owner.activity.lotteryCount > 0 && !StringUtil.isEmptyOrNull(owner.activity.jackpotUrl) ? View.VISIBLE : View.GONE);
            owner.activity.luckyDrawText.setText(String.format(AppUtil.getAppResources().getString(R.string.game_nomal_luckly_draw_tip), owner.activity.lotteryCount + ""));
        }
    }
}
