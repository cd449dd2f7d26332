/*
 * Clears the phone field when it holds any non-blank text and always returns focus to it, so a tap
 * on an empty or whitespace-only field only moves focus.
 */
package com.mireno.game.games.activity;

import android.view.View;

import com.cyneno.common.StringUtil;

/**
 * 清除输入点击事件
 */
class ClearInputClickListener implements View.OnClickListener {

    final BusinessDetailsPageActivity activity;

    ClearInputClickListener(BusinessDetailsPageActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtil.isEmptyOrNull(activity.phoneEdit.getText().toString().trim() + "")) {
            (activity.phoneEdit).setText("");
        }
        activity.phoneEdit.requestFocus();
    }
}
