/*
 * Reacts to the collapsing header of the business details page by updating the action bar and the
 * photo banner. When the bar is fully collapsed it shows the city name as the title and stops
 * auto-play; on API 19 or lower it also paints a solid bar background. In the expanded state and
 * in every other state it clears the title and restores a transparent background on those API
 * levels. For a logged-in user it resumes auto-play only if the page has photos.
 */
package com.mireno.game.games.activity;

import android.os.Build;
import android.support.design.widget.AppBarLayout;

import app.login.LoginUtils;
import com.mireno.game.R;
import com.mireno.game.views.listener.AppBarStateChangeListener;

/**
 * AppBar状态监听
 */
class AppBarStateListener extends AppBarStateChangeListener {

    final BusinessDetailsPageActivity activity;

    AppBarStateListener(BusinessDetailsPageActivity act) {
        this.activity = act;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {

        if (state == State.EXPANDED) {//展开状态
            // Only API level 19 and lower get the background swap here.
            if (Build.VERSION.SDK_INT <= 19) {
                activity.actionBar.setBasicActionBarBGResource(R.color.transparent);
            }
            activity.actionBar.setActionBarTitle("");
            if (LoginUtils.isLoggedIn()) {
                if (activity.hasPhotos) activity.photoPager.startAutoPlay();
                else activity.photoPager.stopAutoPlay();
            }
        } else if (state == State.COLLAPSED) {//折叠状态
            if (Build.VERSION.SDK_INT <= 19) {
                activity.actionBar.setBasicActionBarBGResource(R.color.dwds_color_btnfont_check);
            }
            activity.actionBar.setActionBarTitle("" + activity.gameCity.getName());
            if (LoginUtils.isLoggedIn()) {
                activity.photoPager.stopAutoPlay();
            }
        } else {
            if (Build.VERSION.SDK_INT <= 19) {
                activity.actionBar.setBasicActionBarBGResource(R.color.transparent);
            }
            activity.actionBar.setActionBarTitle("");
            if (LoginUtils.isLoggedIn()) {
                if (activity.hasPhotos) activity.photoPager.startAutoPlay();
                else activity.photoPager.stopAutoPlay();
            }
        }
    }
}
