package com.cyneno.im;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up of the chat screens.
 */
public class IntentHelper {

	/**
	 * Lets the chat screen draw under a translucent status bar (API 19 and above).
	 */
	public static void setup(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}
}
