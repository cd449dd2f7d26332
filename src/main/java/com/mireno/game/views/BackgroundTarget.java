/*
 * Glide hands the decoded bitmap to onResourceReady. It is wrapped with the view's resources, so
 * the drawable's density matches the view's display, and it replaces the view's background.
 */
package com.mireno.game.views;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives a loaded picture and sets it as the view's background.
 */
class BackgroundTarget extends SimpleTarget<Bitmap> {

	final View view;

	BackgroundTarget(View view) {
		this.view = view;
	}

	@Override
	public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
		view.setBackground(new BitmapDrawable(view.getResources(), resource));
	}
}
