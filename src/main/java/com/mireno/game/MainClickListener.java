/*
 * Forwards every click to the activity's postHomeEvent and ignores which view was clicked.
 */
package com.mireno.game;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.postHomeEvent();
    }
}
