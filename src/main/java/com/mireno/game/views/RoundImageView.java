package com.mireno.game.views;

import android.content.Context;
import android.util.AttributeSet;

import com.cyneno.common.ui.CircleImageView;

/**
 * Round head image: the circle-clipping image view under the name the app's layouts use.
 */
public class RoundImageView extends CircleImageView {

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
