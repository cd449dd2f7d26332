/*
 * Reacts to the personal center app bar changing state. Every change records in GameApplication
 * whether the bar is now expanded. On KitKat and older it also sets the action bar: collapsed
 * shows the page title on a colored background, while expanded or any other state clears the title
 * over a transparent background.
 */
package com.mireno.game.fragment;

import android.os.Build;
import android.support.design.widget.AppBarLayout;

import app.ui.dialog.AppUtil;
import com.mireno.game.GameApplication;
import com.mireno.game.R;
import com.mireno.game.views.listener.AppBarStateChangeListener;
import session.UserSession;

/**
 * 标题栏状态变化监听
 *
 */
class PersonalCenterAppBarListener extends AppBarStateChangeListener {

	private final PersonalCenterFragment fragment;

	PersonalCenterAppBarListener(PersonalCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStateChanged(AppBarLayout appBarLayout, State state) {
		//标题栏状态变化，记录是否展开
		boolean status = state == State.EXPANDED;
		// The flag is true only for EXPANDED; COLLAPSED and intermediate states store false.
		GameApplication.setSharedFlag(status);

		if (state == State.EXPANDED) {

			// Newer versions skip every action bar change and only record the flag.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				fragment.actionBar.setActionBarTitle("");
				fragment.actionBar.setBasicActionBarBGResource(R.color.transparent);
			}

		} else if (state == State.COLLAPSED) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				fragment.actionBar.setActionBarTitle(AppUtil.getAppResources()
						.getString(R.string.game_nomal_personcenter));

				fragment.actionBar.setBasicActionBarBGResource(R.color.dwds_color_btnfont_check);
			}

		} else {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				fragment.actionBar.setActionBarTitle("");
				fragment.actionBar.setBasicActionBarBGResource(R.color.transparent);
			}
		}
	}
}
