/*
 * Handles a tap on a combo item on the direct-invest screen. It records the page index and the
 * selected combo, resets every attached item to the style's "before" image and text color, then
 * paints the tapped item with the "after" style. For device types containing 按摩椅, it shows the
 * protocol dialog when this user has no stored acceptance for the store, and the combo picker
 * otherwise. All other devices go straight to the picker.
 */
package com.mireno.game.equipment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.game.R;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.home.http.bean.DeviceCombosBean;

import app.dao.MassageChairPropDao;
import session.UserSession;
import app.ui.dialog.ColorUtil;
import app.ui.dialog.LogUtil;

class ComboItemClickListener implements RecyclerAdapter.OnItemClickListener {
    final DirectInvestEquipActivity activity;

    ComboItemClickListener(DirectInvestEquipActivity directInvestEquipActivity) {
        this.activity = directInvestEquipActivity;
    }

    @Override
    public void onItemClick(View itemView, int pos) {
        // pageIndex is one-based: tapping the first item (pos 0) sets it to 1.
        this.activity.pageIndex = pos + 1;
        // selectedCombo changes only when the style list is non-null and non-empty; otherwise it
        // keeps its previous value.
        if (this.activity.deviceInfo.getDeviceCombosStyleLits() != null) {
            if (this.activity.deviceInfo.getDeviceCombosStyleLits().size() > 0) {
                this.activity.selectedCombo = (DeviceCombosBean) this.activity.deviceInfo.getDeviceCombosLits().get(pos);
            }
        }
        // getChildCount covers only the child views currently attached to the RecyclerView, not
        // every adapter item.
        for ( int i = 0; i < this.activity.recyclerView.getChildCount(); i++) {
            ImageView normal = (ImageView) this.activity.recyclerView.getChildAt(i).findViewById(R.id.iv_bg_icon);
            Glide.with(this.activity).load(this.activity.currentStyle.getBtn_url_before()).into(normal);
            TextView tvCoin = (TextView) this.activity.recyclerView.getChildAt(i).findViewById(R.id.tv_coin_numer);
            TextView tvCoinPlay = (TextView) this.activity.recyclerView.getChildAt(i).findViewById(R.id.tv_coin_play);
            ColorUtil.setTextColorHex(tvCoin, this.activity.currentStyle.getBtn_color_before());
            ColorUtil.setTextColorHex(tvCoinPlay, this.activity.currentStyle.getBtn_color_before());
        }
        // The tapped view was also reset by the loop, so it is restyled afterwards to end up with
        // the "after" colors and image.
        ImageView currentImage= (ImageView) itemView.findViewById(R.id.iv_bg_icon);
        TextView tvCoin2 = (TextView) itemView.findViewById(R.id.tv_coin_numer);
        TextView tvCoin_play = (TextView) itemView.findViewById(R.id.tv_coin_play);
        ColorUtil.setTextColorHex(tvCoin2, this.activity.currentStyle.getBtn_color_after());
        ColorUtil.setTextColorHex(tvCoin_play, this.activity.currentStyle.getBtn_color_after());
        Glide.with(this.activity).load(this.activity.currentStyle.getBtn_url_after()).into(currentImage);
        if (this.activity.deviceInfo.getCurDeviceInfo().getDevice_typename().contains("按摩椅")) {
            // Acceptance is keyed by user id and store id, the same pair that DialogClickListener
            // inserts on confirm, so once confirmed the picker opens directly for that store.
            boolean confirmed = MassageChairPropDao.getInstance().exists(UserSession.getInstance().getUserId(), this.activity.deviceInfo.getCurDeviceInfo().getStore_id());
            LogUtil.d("isExit:" + confirmed);
            if (!confirmed) {
                // The true argument goes to showProtocolDialog; DialogClickListener opens the
                // picker after confirmation only when openPickerOnConfirm is set.
                this.activity.showProtocolDialog(true);
                return;
            } else {
                this.activity.showComboPicker();
                return;
            }
        }
        this.activity.showComboPicker();
    }
}
