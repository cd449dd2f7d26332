package com.mireno.game.views.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input field drawn without the platform's underline; the layout around it draws the frame.
 */
public class CustomNoBottomLineEditTest extends EditText {

	public CustomNoBottomLineEditTest(Context context) {
		super(context);
		setBackground(null);
	}

	public CustomNoBottomLineEditTest(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackground(null);
	}

	public CustomNoBottomLineEditTest(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setBackground(null);
	}
}
