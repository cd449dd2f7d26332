/*
 * Maps two dialog buttons to a sex value for DetailedInfoActivity. btn_camera passes 1 and
 * btn_photo passes 2 to updateSex, and any other view id is ignored.
 */
package com.mireno.game.my.activity;

import android.view.View;

import com.mireno.game.R;

class DetailedInfoPhotoClickListener implements View.OnClickListener {

	final DetailedInfoActivity activity;

	DetailedInfoPhotoClickListener(DetailedInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
        switch (v.getId()) {
        case R.id.btn_camera:
        	activity.updateSex(1);
            break;
            
        case R.id.btn_photo:
        	activity.updateSex(2);
            break;
            
        default:
            break;
        }
		
	}
	
}
