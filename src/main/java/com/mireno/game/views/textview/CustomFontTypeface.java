/*
 * Text view that sets its typeface at construction to a font loaded from the app's assets, so each
 * instance renders in that font whether it is created in code or inflated from XML.
 */
package com.mireno.game.views.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CustomFontTypeface extends TextView {
	private Context context;

	public CustomFontTypeface(Context context) {
		this(context, null);
	}

	public CustomFontTypeface(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public CustomFontTypeface(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		applyFont(context, attrs);
	}

	/**
	 * Reads the font through the stored context's assets on every call, so each new view loads the
	 * file again before setTypeface applies it.
	 */
	private void applyFont(Context context, AttributeSet attrs) {
		final Typeface customFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/font_nomal_youyuan_style.ttf");
		setTypeface(customFont);
	}
}
