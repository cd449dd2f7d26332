package com.mireno.game.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bouncing shape of the loading view: a circle, a square or a triangle, each in its own
 * colour. The shape changes each time it lands.
 */
public class ShapeLoadingView extends View {

	private static final int[] COLORS = {Color.parseColor("#FF9800"), Color.parseColor("#2196F3"),
			Color.parseColor("#4CAF50")};

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private int shape;

	public ShapeLoadingView(Context context) {
		super(context);
	}

	public ShapeLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShapeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Circle, then square, then triangle, then circle again.
	 */
	public void changeShape() {
		shape = (shape + 1) % COLORS.length;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		paint.setColor(COLORS[shape]);
		switch (shape) {
		case 0:
			canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2, paint);
			break;
		case 1:
			canvas.drawRect(0, 0, w, h, paint);
			break;
		default:
			path.reset();
			path.moveTo(w / 2, 0);
			path.lineTo(w, h);
			path.lineTo(0, h);
			path.close();
			canvas.drawPath(path, paint);
			break;
		}
	}
}
