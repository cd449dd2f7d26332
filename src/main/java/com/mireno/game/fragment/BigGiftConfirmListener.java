/*
 * Click handler for the claim button of the single-gift dialog. It reopens HomeFragment's
 * dialogEnabled gate, dismisses the dialog and asks the fragment to animate the given image with
 * the birthday coupon value.
 */
package com.mireno.game.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * 大礼包弹框的领取按钮：关闭弹框，图标飞向优惠券入口
 */
class BigGiftConfirmListener implements View.OnClickListener {

	private final HomeFragment fragment;
	private final int birthdayCoupon;
	private final ImageView imageView;
	private final List gifts;
	private final Dialog dialog;

	BigGiftConfirmListener(HomeFragment fragment, int birthdayCoupon, ImageView imageView, List gifts, Dialog dialog) {
		this.fragment = fragment;
		this.birthdayCoupon = birthdayCoupon;
		this.imageView = imageView;
		this.gifts = gifts;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Reopens the gate shared by both dialogs, then closes this one.
		fragment.dialogEnabled = true;
		dialog.dismiss();
		// Uses the birthdayCoupon fixed when the listener was built, so later changes on the
		// fragment do not affect this animation.
		fragment.sendAnimationEvent(imageView, birthdayCoupon, 0);
	}
}
