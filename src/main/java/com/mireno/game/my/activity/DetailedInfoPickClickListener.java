/*
 * Handles the camera and photo buttons in DetailedInfoActivity. Both run checkSdCard first.
 * btn_camera then calls checkCameraPermission, btn_photo opens GridImageActivity, and any other id
 * does nothing.
 */
package com.mireno.game.my.activity;

import android.view.View;

import com.mireno.game.R;

class DetailedInfoPickClickListener implements View.OnClickListener {

	final DetailedInfoActivity activity;

	DetailedInfoPickClickListener(DetailedInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
        switch (v.getId()) {
        case R.id.btn_camera:
        	activity.checkSdCard();
        	activity.checkCameraPermission();
            break;
            
        case R.id.btn_photo:
        	activity.checkSdCard();
            activity.openActivityFrom(this.activity, GridImageActivity.class);
            break;
            
        default:
            break;
        }
		
	}
	
}
