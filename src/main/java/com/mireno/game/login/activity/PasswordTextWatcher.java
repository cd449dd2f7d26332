/*
 * Keeps the password-login screen's submit area in step with typing. Every text change shows the
 * delete icon, and the account field's trimmed content decides whether the submit layout is
 * enabled.
 */
package com.mireno.game.login.activity;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.mireno.game.R;

import com.mireno.game.views.edittext.SimpleTextWatcher;

class PasswordTextWatcher extends SimpleTextWatcher {
    final PasswordLoginActivity activity;

    PasswordTextWatcher(PasswordLoginActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        this.activity.deleteIcon.setVisibility(ImageView.VISIBLE);

        String phone = "" + this.activity.accountEdit.getText().toString().trim();
        // With account text present, the layout is enabled only when isInputEmpty() is false;
        // otherwise its clickability and background are left as they were.
        if (phone.length() > 0) {

            if (!this.activity.isInputEmpty()) {
                this.activity.phoneLoginLayout.setClickable(true);
                this.activity.phoneLoginLayout.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.push_icon_border_select));
            }

        } else {
            this.activity.phoneLoginLayout.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.push_icon_border_nomal));
            this.activity.phoneLoginLayout.setClickable(false);
        }


    }
}
