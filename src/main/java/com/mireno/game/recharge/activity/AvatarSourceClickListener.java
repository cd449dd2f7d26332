/*
 * Maps a click on btn_camera to updateSexView(1) and on btn_photo to updateSexView(2) on the
 * activity; any other view id is ignored, and the listener holds no state of its own.
 */
package com.mireno.game.recharge.activity;

import android.view.View;

import com.mireno.game.R;

class AvatarSourceClickListener implements View.OnClickListener {

    final ApplyMbershipActivity activity;

    AvatarSourceClickListener(ApplyMbershipActivity applyMbershipActivity) {
        activity = applyMbershipActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:
                activity.updateSexView(1);
                break;

            case R.id.btn_photo:
                activity.updateSexView(2);
                break;

        }
    }
}
