/*
 * Handles the confirm button of the birthday picker. The picker's selected date is checked with
 * DateCheckUtil.isExpired and is either stored on the activity or rejected with a toast.
 */
package com.mireno.game.recharge.activity;

import android.view.View;

import com.mireno.game.R;

import app.ui.dialog.DateCheckUtil;

class BirthdayConfirmClickListener implements View.OnClickListener {

    final ApplyMbershipActivity activity;

    BirthdayConfirmClickListener(ApplyMbershipActivity applyMbershipActivity) {
        activity = applyMbershipActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // With no picker attached, the click does nothing.
                if (activity.datePicker != null) {
                    // The date is accepted only when isExpired returns true. It is saved to
                    // activity.birthday and then passed to setBirthday; otherwise the
                    // game_nomal_set_birthday_tip2 text is shown and the stored birthday is left
                    // as it was.
                    if (DateCheckUtil.isExpired(
                            activity.datePicker.getSelectedDate())) {
                        activity.birthday = activity.datePicker
                                .getSelectedDate();
                        activity.setBirthday(activity.birthday);
                    } else {
                        activity.showToastAsync(activity.getResources()
                                .getString(
                                        R.string.game_nomal_set_birthday_tip2
                                ));
                    }
                }
                break;
        }
    }
}
