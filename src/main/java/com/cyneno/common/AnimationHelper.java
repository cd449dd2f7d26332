/*
 * Builds ready-made view animations for showing, hiding and moving a view, plus a listener with
 * empty callbacks. Each factory method returns a new AnimationSet whose child animations run
 * together for the one duration set on the set, and no state is kept between calls.
 */
package com.cyneno.common;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
	/**
	 * 创建显示动画
	 */
	public static AnimationSet createShowAnimation() {
		// Passing false lets each child keep its own interpolator, and setDuration on the set is
		// applied to every child.
		AnimationSet mAnimationSet=new AnimationSet(false);
		// The slide starts 10 times the view's own width to the right and ends at its normal
		// place, while Y stays at 0.
		TranslateAnimation translateAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 10, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF
				, 0, Animation.RELATIVE_TO_SELF, 0);
		// The view makes one full turn around its centre while it slides and fades in.
		RotateAnimation rotateAnimation=new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation=new AlphaAnimation(0, 1);
		mAnimationSet.addAnimation(translateAnimation);
		mAnimationSet.addAnimation(rotateAnimation);
		mAnimationSet.addAnimation(alphaAnimation);
		mAnimationSet.setDuration(200);
		return mAnimationSet;
	}
	/**
	 * 创建关闭动画
	 */
	public static AnimationSet createHideAnimation() {
		AnimationSet mAnimationSet=new AnimationSet(false);
		// The view slides from its place to 20 widths to the right while fading out, over 400 ms,
		// which is twice the show duration.
		TranslateAnimation translateAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 20, Animation.RELATIVE_TO_SELF
				, 0, Animation.RELATIVE_TO_SELF, 0);
		
		AlphaAnimation alphaAnimation=new AlphaAnimation(1, 0);
		mAnimationSet.addAnimation(translateAnimation);
		
		mAnimationSet.addAnimation(alphaAnimation);
		mAnimationSet.setDuration(400);
		return mAnimationSet;
	}
	
	/**
	 * start and end are pixel coordinates, with x at index 0 and y at index 1, so each needs at
	 * least two entries.
	 */
	public static Animation createMoveAnimation(int[]start,int[]end){
		AnimationSet set=new AnimationSet(false);
		// Deltas are absolute pixels, e.g. start {100,50} and end {40,10} move the view 60 left
		// and 40 up; X is linear and Y accelerates, so the path curves.
		TranslateAnimation translateX=new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, end[0]-start[0], Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		translateX.setInterpolator(new LinearInterpolator());
		TranslateAnimation translateY=new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, end[1]-start[1]);
		translateY.setInterpolator(new AccelerateInterpolator());
		// The view fades only to half opacity, not fully out.
		AlphaAnimation alphaAnimation=new AlphaAnimation(1, 0.5f);
		set.addAnimation(translateX);
		set.addAnimation(translateY);
		set.addAnimation(alphaAnimation);
		
		set.setDuration(200);
		return set;
	}
	
	/**
	 * All three callbacks have empty bodies, so a subclass overrides only the ones it uses.
	 */
	public static class EmptyAnimationListener implements Animation.AnimationListener{

		@Override
		public void onAnimationStart(Animation animation) {
			
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
	}
}
