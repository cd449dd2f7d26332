/*
 * The checked flag is the state, and thumbFraction is its drawn form. The fraction goes from 0 to
 * 1 and drives both the thumb position and the track colour. setChecked is the single path for
 * every change, whether it comes from toggle, a touch release or code. It updates the flag, moves
 * the thumb, by animation or at once, and then tells the listener. onDraw reads thumbFraction on
 * every frame along with the shadow and enabled settings.
 */
package com.mireno.game.views.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb. A tap toggles it; every change of state,
 * by touch or by code, is reported to the SwitchListener.
 */
public class CustomSwitchButton extends View implements ValueAnimator.AnimatorUpdateListener {

	private static final int COLOR_ON = Color.parseColor("#4CD964");
	private static final int COLOR_OFF = Color.parseColor("#DDDDDD");
	private static final int COLOR_SHADOW = Color.parseColor("#55000000");
	/**
	 * This is in milliseconds, and the full length is used even when the thumb is only partly
	 * travelled.
	 */
	private static final int ANIMATION_DURATION = 200;

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF trackRect = new RectF();

	private boolean checked;
	private boolean animationEnabled = true;
	/**
	 * This also shrinks the drawn track by 2dp on each side to leave room for the shadow.
	 */
	private boolean shadowEffect;
	private boolean enableEffect = true;
	/** Thumb position: 0 is off (left), 1 is on (right). */
	private float thumbFraction;
	private ValueAnimator animator;
	private SwitchListener switchListener;

	public CustomSwitchButton(Context context) {
		this(context, null);
	}

	public CustomSwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		thumbPaint.setColor(Color.WHITE);
		setClickable(true);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		// Setting the current state again does nothing and calls no listener, so a listener that
		// sets the same state does not loop.
		if (this.checked == checked) {
			return;
		}
		this.checked = checked;
		moveThumb();
		if (switchListener != null) {
			// The listener runs after the flag is set, so isChecked already returns the new state
			// inside it.
			switchListener.onSwitchChanged(this, checked);
		}
	}

	public void toggle() {
		setChecked(!checked);
	}

	public void setAnimationEnabled(boolean enabled) {
		this.animationEnabled = enabled;
	}

	public void setShadowEffect(boolean shadowEffect) {
		this.shadowEffect = shadowEffect;
		if (shadowEffect) {
			// Paint shadows are drawn only on a software layer.
			setLayerType(LAYER_TYPE_SOFTWARE, null);
			thumbPaint.setShadowLayer(dp(2), 0, dp(1), COLOR_SHADOW);
		} else {
			thumbPaint.clearShadowLayer();
		}
		invalidate();
	}

	/**
	 * Whether a disabled switch is drawn faded.
	 */
	public void setEnableEffect(boolean enableEffect) {
		this.enableEffect = enableEffect;
		invalidate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		invalidate();
	}

	public void setOnCheckedChangeListener(SwitchListener listener) {
		this.switchListener = listener;
	}

	private void moveThumb() {
		float target = checked ? 1f : 0f;
		if (animator != null) {
			// A running animation is cancelled and the new one starts from the current
			// thumbFraction. A reversal at 0.4 animates from 0.4 back to 0 with no jump.
			animator.cancel();
		}
		// Without a window there are no frames to animate, so the thumb is placed directly.
		if (animationEnabled && isAttachedToWindow()) {
			animator = ValueAnimator.ofFloat(thumbFraction, target);
			animator.setDuration(ANIMATION_DURATION);
			animator.addUpdateListener(this);
			animator.start();
		} else {
			thumbFraction = target;
			invalidate();
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The cast holds because the animator is built with ofFloat.
		thumbFraction = (Float) animation.getAnimatedValue();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Default size is 51x31dp, and the parent's spec can override it.
		int width = resolveSize(dp(51), widthMeasureSpec);
		int height = resolveSize(dp(31), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = shadowEffect ? dp(2) : 0;
		trackRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
		// A corner radius of half the height gives the track round ends.
		float radius = trackRect.height() / 2;
		trackPaint.setColor(blend(COLOR_OFF, COLOR_ON, thumbFraction));
		// setColor above also resets the paint's alpha, so the fade has to be applied after it. A
		// disabled switch with enableEffect on draws at half alpha.
		int alpha = (!isEnabled() && enableEffect) ? 128 : 255;
		trackPaint.setAlpha(alpha);
		thumbPaint.setAlpha(alpha);
		canvas.drawRoundRect(trackRect, radius, radius, trackPaint);
		// The thumb is 2dp smaller in radius than the track's end, so a ring of track shows around
		// it.
		float thumbRadius = radius - dp(2);
		float left = trackRect.left + radius;
		float right = trackRect.right - radius;
		// The thumb centre moves between the two end-cap centres. At density 1 with no shadow, the
		// height 31 gives a radius of 15.5, so the centre goes from 15.5 at fraction 0 to 35.5 at
		// fraction 1 on a 51px width.
		float cx = left + (right - left) * thumbFraction;
		canvas.drawCircle(cx, trackRect.centerY(), thumbRadius, thumbPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			// A disabled switch does not consume touches.
			return false;
		}
		// Down and move are consumed so that the up arrives here, and the switch toggles on that
		// up.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			toggle();
			performClick();
		}
		return true;
	}

	private int dp(int value) {
		// The value is rounded to the nearest pixel: 51dp at density 2.75 is 140.25 + 0.5, which
		// gives 141.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	private static int blend(int from, int to, float fraction) {
		int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
		int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
		int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
		// Each channel is interpolated linearly and the alpha is full. Fraction 0 returns from
		// exactly and fraction 1 returns to exactly.
		return Color.rgb(r, g, b);
	}

	/**
	 * Told of every change of state.
	 */
	public interface SwitchListener {
		void onSwitchChanged(CustomSwitchButton switchButton, boolean isSwitched);
	}
}
