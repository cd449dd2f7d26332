package com.mireno.game.views.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The underline-free input field used for free text such as names, where Chinese is typed.
 */
public class CustomCanInputChineseEditTest extends CustomNoBottomLineEditTest {

	public CustomCanInputChineseEditTest(Context context) {
		super(context);
	}

	public CustomCanInputChineseEditTest(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomCanInputChineseEditTest(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
