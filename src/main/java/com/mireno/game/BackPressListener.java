/*
 * Adapter that lets a TouchEventDispatcher report a back gesture, forwarding it to the activity's
 * normal onBackPressed handling.
 */
package com.mireno.game;

import com.cyneno.common.ui.TouchEventDispatcher;

class BackPressListener implements TouchEventDispatcher.Callback {

    final BaseGameActivity activity;

    BackPressListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }
}
