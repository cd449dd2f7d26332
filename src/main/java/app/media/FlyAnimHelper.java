/*
 * Plays a short fly animation of a small package icon across an Activity window. Each call adds a
 * transparent, full-window LinearLayout to the decor view and places the icon in it with margins
 * at a start point taken from a PageInfo. It then runs an AnimationSet that moves the icon by a
 * computed x and y offset while shrinking it. The offset depends on viewFlag and a list position,
 * and a listener shows the icon at the start and removes it from the overlay at the end.
 */
package app.media;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mireno.game.R;
import com.mireno.game.home.bean.PageInfo;
import com.cyneno.common.AndroidUtil;

import app.ui.dialog.LogUtil;

public class FlyAnimHelper {

	/**
	 * Start and target points come from two PageInfo objects, with page no used as x and page size
	 * as y. The icon moves by the difference of the two points, lifted upward by a dp amount
	 * chosen by viewFlag and position.
	 */
	public static void playFlyToTarget(Activity context, PageInfo pageInfo, PageInfo pageInfoTarget, int position,
			int viewFlag) {
		final int[] startLocation = new int[2];
		startLocation[0] = pageInfo.getPageNo() ;
		startLocation[1] = pageInfo.getPageSize() ;

		final int[] stopLocation = new int[2];
		stopLocation[0] = pageInfoTarget.getPageNo() ;
		stopLocation[1] = pageInfoTarget.getPageSize() ;

		ImageView view = new ImageView(context);
		view.setImageResource(R.mipmap.small_package_icon);

		ViewGroup amimationLayout = createOverlayLayout(context);
		amimationLayout.addView(view);
		// The icon starts 60 dp right of and 60 dp below the start point; see positionIcon.
		View localView = positionIcon(view, startLocation, context);

		int translationX;
		int translationY;
		translationX = stopLocation[0] - startLocation[0];
		// X is always the plain difference of the two points; Y is lifted by a dp amount picked
		// below.
		translationY = stopLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 220);

		// The two branches differ only for positions 0 and 1 (230 against 220 dp) and position 3
		// (310 against 320 dp); position 2 uses 270 and other positions 300 in both. Example:
		// start y 500, target y 1200 and dpToPx(270) returning 540 give translationY 1200 - 500 -
		// 540 = 160.
		if (viewFlag == 1) {
			switch (position) {
			case 0:
			case 1:
				translationX = stopLocation[0] - startLocation[0];
				translationY = stopLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 230);
				break;
			case 2:
				translationX = stopLocation[0] - startLocation[0];
				translationY = stopLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 270);
				break;
			case 3:
				translationX = stopLocation[0] - startLocation[0];
				translationY = stopLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 310);
				break;
			default:
				translationX = stopLocation[0] - startLocation[0];
				translationY = stopLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 300);
				break;
			}
		}else {
			switch (position) {
			case 0:
			case 1:
				translationX = stopLocation[0] - startLocation[0];
				translationY = stopLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 220);
				break;
			case 2:
				translationX = stopLocation[0] - startLocation[0];
				translationY = stopLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 270);
				break;
			case 3:
				translationX = stopLocation[0] - startLocation[0];
				translationY = stopLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 320);
				break;
			default:
				translationX = stopLocation[0] - startLocation[0];
				translationY = stopLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 300);
				break;
			}
		}

		// X and Y are separate animations so each can have its own interpolator: x moves at a
		// constant speed while y accelerates, which bends the path. AnimationSet(false) keeps
		// these per-child interpolators instead of sharing one.
		TranslateAnimation myTranslateAnimation1 = new TranslateAnimation(0, translationX, 0, 0);

		myTranslateAnimation1.setInterpolator(new LinearInterpolator());
		myTranslateAnimation1.setRepeatCount(0);// 动画重复执行的次数
		myTranslateAnimation1.setFillAfter(true);

		TranslateAnimation myTranslateAnimation2 = new TranslateAnimation(0, 0, 0, translationY);
		myTranslateAnimation2.setInterpolator(new AccelerateInterpolator());
		myTranslateAnimation2.setRepeatCount(0);// 动画重复执行的次数
		myTranslateAnimation1.setFillAfter(true);

		// Shrinks the icon to 70 percent around its own centre during the flight.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setInterpolator(new AccelerateInterpolator());
		scaleAnimation.setRepeatCount(0);// 动画重复执行的次数
		scaleAnimation.setFillAfter(true);

		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(myTranslateAnimation2);
		set.addAnimation(myTranslateAnimation1);
		set.addAnimation(scaleAnimation);
		// The 600 ms set duration applies to all three children.
		set.setDuration(600);// 动画的执行时间

		localView.startAnimation(set);
		set.setAnimationListener(new FlyIconListener(view, amimationLayout));
	}

	/**
	 * The same flight toward a fixed targetLocation array, x at index 0 and y at index 1, with a
	 * duration given by the caller. Here dp amounts are added to both axes, and for positions 3
	 * and above a few dp are taken off y.
	 */
	public static void playFlyFromPoint(Activity context, PageInfo pageInfo, int[] targetLocation, int duration,
			int position, int viewFlag) {
		final int[] startLocation = new int[2];
		startLocation[0] = pageInfo.getPageNo() ;
		startLocation[1] = pageInfo.getPageSize() ;
		
		ImageView view = new ImageView(context);
		view.setImageResource(R.mipmap.small_package_icon);

		ViewGroup amimationLayout = createOverlayLayout(context);
		amimationLayout.addView(view);
		View localView = positionIcon(view, startLocation, context);

		int translationX;
		int translationY;
		// These defaults equal the case for positions 0 and 1: 38 dp added to x and 86 dp to y.
		translationX = targetLocation[0] - startLocation[0] + AndroidUtil.dpToPx(context, 38);
		translationY = targetLocation[1] - startLocation[1] + AndroidUtil.dpToPx(context, 86);

		LogUtil.error("flyAnim2:" + viewFlag);

		// Both branches use the same numbers, so viewFlag here reaches only the log line. Example:
		// position 2, target (900, 1500), start (100, 400), with dpToPx returning 76 and 72, gives
		// x 900 - 100 + 76 = 876 and y 1500 - 400 + 72 = 1172.
		if (viewFlag == 1) {
			switch (position) {
			case 0:
			case 1:
				translationX = targetLocation[0] - startLocation[0] + AndroidUtil.dpToPx(context, 38);
				translationY = targetLocation[1] - startLocation[1] + AndroidUtil.dpToPx(context, 86);
				break;
			case 2:
				translationX = targetLocation[0] - startLocation[0] + AndroidUtil.dpToPx(context, 38);
				translationY = targetLocation[1] - startLocation[1] + AndroidUtil.dpToPx(context, 36);
				break;
			case 3:
				translationX = targetLocation[0] - startLocation[0] + AndroidUtil.dpToPx(context, 50);
				translationY = targetLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 6);
				break;
			default:
				translationX = targetLocation[0] - startLocation[0] + AndroidUtil.dpToPx(context, 52);
				translationY = targetLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 8);
				break;
			}
		} else {
			switch (position) {
			case 0:
			case 1:
				translationX = targetLocation[0] - startLocation[0] + AndroidUtil.dpToPx(context, 38);
				translationY = targetLocation[1] - startLocation[1] + AndroidUtil.dpToPx(context, 86);
				break;
			case 2:
				translationX = targetLocation[0] - startLocation[0] + AndroidUtil.dpToPx(context, 38);
				translationY = targetLocation[1] - startLocation[1] + AndroidUtil.dpToPx(context, 36);
				break;
			case 3:
				translationX = targetLocation[0] - startLocation[0] + AndroidUtil.dpToPx(context, 50);
				translationY = targetLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 6);
				break;
			default:
				translationX = targetLocation[0] - startLocation[0] + AndroidUtil.dpToPx(context, 52);
				translationY = targetLocation[1] - startLocation[1] - AndroidUtil.dpToPx(context, 8);
				break;
			}
		}

		TranslateAnimation myTranslateAnimation1 = new TranslateAnimation(0, translationX, 0, 0);

		myTranslateAnimation1.setInterpolator(new LinearInterpolator());
		myTranslateAnimation1.setRepeatCount(0);// 动画重复执行的次数
		myTranslateAnimation1.setFillAfter(true);

		TranslateAnimation myTranslateAnimation2 = new TranslateAnimation(0, 0, 0, translationY);
		myTranslateAnimation2.setInterpolator(new AccelerateInterpolator());
		myTranslateAnimation2.setRepeatCount(0);// 动画重复执行的次数
		myTranslateAnimation1.setFillAfter(true);

		// Shrinks to 60 percent here, with fill-after turned off.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setInterpolator(new AccelerateInterpolator());
		scaleAnimation.setRepeatCount(0);// 动画重复执行的次数
		scaleAnimation.setFillAfter(false);

		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(myTranslateAnimation2);
		set.addAnimation(myTranslateAnimation1);
		set.addAnimation(scaleAnimation);
		// The duration from the caller applies to all three children.
		set.setDuration(duration);// 动画的执行时间

		localView.startAnimation(set);
		set.setAnimationListener(new FlyIconSimpleListener(view, amimationLayout));
	}

	private static ViewGroup createOverlayLayout(Activity context) {
		// The decor view is cast to ViewGroup so the overlay can be added above all window
		// content.
		ViewGroup rootView = (ViewGroup) context.getWindow().getDecorView();

		// A new overlay is created for each call, so flights running at the same time do not share
		// a layout.
		LinearLayout animLayout = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setId(Color.TRANSPARENT);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);

		return animLayout;
	}

	/**
	 * Shifts the start point 60 dp on both axes and sizes the icon 40 by 60 dp; as the overlay's
	 * only child, the icon sits at those margins.
	 */
	private static View positionIcon(View view, int[] itemLocation, Activity context) {
		// 以view的中心为移动起点
		int x = itemLocation[0] + AndroidUtil.dpToPx(context, 60);
		int y = itemLocation[1] + AndroidUtil.dpToPx(context, 60);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtil.dpToPx(context, 40),
				AndroidUtil.dpToPx(context, 60));
		params.leftMargin = x;
		params.topMargin = y;
		view.setLayoutParams(params);

		return view;
	}
}
