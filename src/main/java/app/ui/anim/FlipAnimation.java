/*
 * Spins a view one full turn around its vertical axis. A Camera builds a 3D rotation matrix for
 * each frame, pivoted on the view's centre.
 */
package app.ui.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {

	Camera camera = new Camera();
	int centerX;
	int centerY;

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// These are integer halves, so a width of 101 puts the pivot at 50. Duration and
		// interpolator set here replace any values the caller set before start.
		centerX = width/2;
		centerY = height/2;
		setDuration(3000);//设置动画持续时间
		this.setInterpolator(new DecelerateInterpolator());
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		Matrix matrix = t.getMatrix();
		camera.save();
		// The angle grows with interpolated time: 0.5 gives 180 degrees and 1.0 gives a full 360.
		// save and restore stop each frame's rotation from adding onto the last.
		camera.rotateY(360 * interpolatedTime);
		camera.getMatrix(matrix);
		//调整偏移量，绕自身中心点旋转
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
		camera.restore();
	}
}
