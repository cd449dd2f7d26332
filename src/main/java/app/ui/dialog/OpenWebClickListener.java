/*
 * Opens BasicNomalWebActivity with the title and URL added by IntentExtrasHelper, allows the
 * lucky-draw dialog again, and dismisses it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mireno.game.base.webactivity.BasicNomalWebActivity;

/**
 * Open button for the lucky-draw dialog. The title and URL are the ones given to
 * showLuckyDrawDialog.
 */
final class OpenWebClickListener implements View.OnClickListener {
    /**
     * Used both to build the intent and to start the activity.
     */
    final Context context;
    final String title;
    final String url;
    final Dialog dialog;

    OpenWebClickListener(Context context, String title, String url, Dialog dialog) {
        this.context = context;
        this.title = title;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Set before leaving, so a later lottery-count result can show the dialog again.
        LotteryDialogs.canShowLuckyDraw = true;
        Intent intent = new Intent(this.context, BasicNomalWebActivity.class);
        IntentExtrasHelper.putWebExtras(intent, this.title, this.url);
        this.context.startActivity(intent);
        this.dialog.dismiss();
    }
}
