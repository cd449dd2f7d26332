/*
 * Click handler for the egg dialog's draw button, which showEggDialog builds. With no draws left,
 * it opens ModeExchangeActivity for the egg's store, passing an ExchageGiftsBean under the key
 * "ExchageGiftsBean", and closes the egg dialog. Otherwise it starts a draw through drawLottery,
 * using the shared lotteryCount.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.game.exchange.activity.ModeExchangeActivity;
import com.mireno.game.exchange.bean.ExchageGiftsBean;
import com.mireno.game.receiver.http.bean.CritEggsBean;

final class EggClickListener implements View.OnClickListener {
    final CritEggsBean eggBean;
    final Activity activity;
    final TextView countView;
    final ImageView drawButton;
    /**
     * showEggDialog passes the same activity for both activity and hostActivity.
     */
    final Activity hostActivity;

    EggClickListener(CritEggsBean bean, Activity activity, TextView countView, ImageView drawButton, Activity hostActivity) {
        this.eggBean = bean;
        this.activity = activity;
        this.countView = countView;
        this.drawButton = drawButton;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onClick(View view) {
        if (LotteryDialogs.lotteryCount <= 0) {
            ExchageGiftsBean giftBean = new ExchageGiftsBean();
            giftBean.setStoreId(eggBean.getStore_id());
            Intent intent = new Intent(activity, ModeExchangeActivity.class);
            intent.putExtra("ExchageGiftsBean", giftBean);
            activity.startActivity(intent);
            // Closing also restores canShowCoupon and canDraw and sets eggDialog to null, so the
            // next showEggDialog creates a fresh Dialog.
            if (LotteryDialogs.eggDialog != null && LotteryDialogs.eggDialog.isShowing()) {
                LotteryDialogs.canShowCoupon = true;
                LotteryDialogs.eggDialog.dismiss();
                LotteryDialogs.canDraw = true;
                LotteryDialogs.eggDialog = null;
            }
        } else {
            LotteryDialogs.drawLottery(LotteryDialogs.lotteryCount, eggBean.getStore_id(), this.countView, this.drawButton, this.hostActivity);
        }
    }
}
