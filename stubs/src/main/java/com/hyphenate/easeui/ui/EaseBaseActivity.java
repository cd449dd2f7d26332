/*
 * Stand-in for EaseUI's EaseBaseActivity (see com.hyphenate.easeui.controller.EaseUI): the base
 * of the chat screens; it tells EaseUI when the screen is in the foreground.
 */
package com.hyphenate.easeui.ui;

import android.support.v4.app.FragmentActivity;

import com.hyphenate.easeui.controller.EaseUI;

public class EaseBaseActivity extends FragmentActivity {

    @Override
    protected void onResume() {
        super.onResume();
        EaseUI.getInstance().pushActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EaseUI.getInstance().popActivity(this);
    }
}
