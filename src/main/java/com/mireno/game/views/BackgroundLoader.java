package com.mireno.game.views;

import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from a URL and sets it as a view's background (not its image).
 */
public class BackgroundLoader {

	public static void loadBackground(String url, View view) {
		Glide.with(view.getContext()).load(url).asBitmap().into(new BackgroundTarget(view));
	}
}
