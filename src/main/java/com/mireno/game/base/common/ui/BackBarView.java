package com.mireno.game.base.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mireno.game.base.BasicActionBar;

/**
 * The app's action bar used as a plain back bar.
 */
public class BackBarView extends BasicActionBar {

	public BackBarView(Context context) {
		super(context);
	}

	public BackBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBackClickListener(View.OnClickListener listener) {
		setOnBackClickListener(listener);
	}
}
