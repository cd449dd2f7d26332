package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mireno.game.base.webactivity.BasicNomalWebActivity;

/**
 * Open button for the lucky-draw dialog. The key and value are the title and URL given to
 * showLuckyDrawDialog.
 */
final class OpenWebClickListener implements View.OnClickListener {
    final Context context;
    final String extraKey;
    final String extraValue;
    final Dialog dialog;

    OpenWebClickListener(Context context, String extraKey, String extraValue, Dialog dialog) {
        this.context = context;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The gate is reopened before leaving so a later count result can show the dialog again.
        LotteryDialogs.canShowLuckyDraw = true;
        Intent intent = new Intent(this.context, BasicNomalWebActivity.class);
        IntentExtrasHelper.putWebExtras(intent, this.extraKey, this.extraValue);
        this.context.startActivity(intent);
        this.dialog.dismiss();
    }
}
