/*
 * Handles the action button of the confirm dialog built by
 * OnlineExchangeViewHolder.showConfirmDialog. Mode 0 submits the exchange for the holder's current
 * gift. Any other mode opens the gift's link in a web activity, but only when the link is
 * non-empty. The dialog is dismissed in every case.
 */
package app.exchange;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.cyneno.common.StringUtil;

import app.ui.dialog.IntentExtrasHelper;

class ExchangeDialogClickListener implements View.OnClickListener {
    final OnlineExchangeViewHolder owner;
    final int mode;
    final Dialog dialog;

    ExchangeDialogClickListener(OnlineExchangeViewHolder owner,
            int mode, Dialog dialog) {
        this.owner = owner;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            owner.submitExchange();
        } else if (!StringUtil.isEmptyOrNull(owner.currentGift.getLinkUrl())) {
            Intent webIntent = new Intent(owner.activity,
                    BasicNomalWebActivity.class);
            IntentExtrasHelper.putWebExtras(webIntent,
                    owner.currentGift.getName(),
                    owner.currentGift.getLinkUrl());
            owner.activity.startActivity(webIntent);
        }
        dialog.dismiss();
    }
}
