/*
 * Confirms the date picked in DetailedInfoActivity's birthday picker. Only tv_sure acts, and only
 * when a picker exists.
 */
package com.mireno.game.my.activity;

import android.view.View;

import app.ui.dialog.DateCheckUtil;
import com.mireno.game.R;

class DetailedInfoSureClickListener implements View.OnClickListener {

	final DetailedInfoActivity activity;

	DetailedInfoSureClickListener(DetailedInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
        switch (v.getId()) {
        
        case R.id.tv_sure:
        	if(activity.birthdayPicker!=null){
        		// The selected date goes to updateBirthday only when DateCheckUtil.isExpired
        		// returns true for it. Otherwise a tip string is toasted and nothing is sent.
        		if(DateCheckUtil.isExpired(activity.birthdayPicker.getSelectedDate())){
        			activity.updateBirthday(activity.birthdayPicker.getSelectedDate());
        		}else{
        			activity.showToastAsync(activity.getResources().getString(R.string.game_nomal_set_birthday_tip2));
        		}
        	}
            break;
            
        default:
            break;
        }
		
	}
	
}
