/*
 * Shows a loading indicator in which the shape view rises into place while the indication image
 * widens from a fifth to full width. On hide, the shape view drops while the image narrows again.
 * Each effect is a prebuilt AnimatorSet whose two animators play together for 500 ms. show and
 * hide only start the matching set, and each set reports to its own listener built with this view.
 */
package com.mireno.game.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mireno.game.R;

@SuppressLint("NewApi")
public class LoadingView extends LinearLayout {
	private static final int ANIMATION_DURATION = 500;
    private Context context ;
    private int translationDistance;
    
    private ImageView indicationView;
    ShapeLoadingView shapeLoadingView;
    
    private AnimatorSet hideAnimator;
    private AnimatorSet showAnimator;
    
    boolean animationEnabled=true;
    
    public float interpolatorFactor = 1.2f;

	public LoadingView(Context context) {
		this(context, null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context=context;
		// initViews must run first because it sets translationDistance, which both animator sets
		// read when they are built.
		initViews();
		initAnimators();
	}

	private void initAnimators() {
        //show
        initShowAnimator();
        initHideAnimator();
    }
	
    private void initHideAnimator() {
        hideAnimator = new AnimatorSet();
        // The fall speeds up and reaches the same distance the show set starts from, so hide and
        // show mirror each other.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(shapeLoadingView, "translationY", 0, translationDistance);
        animator1.setInterpolator(new AccelerateInterpolator(interpolatorFactor));
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(indicationView, "scaleX", 1f, 0.2f);
     
        hideAnimator.setDuration(ANIMATION_DURATION);
        hideAnimator.playTogether(animator1, animator2);
        hideAnimator.addListener(new LoadingAnimatorListener(this));
    }

    private void initShowAnimator() {
        showAnimator = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(shapeLoadingView, "translationY", translationDistance, 0);
        animator1.setInterpolator(new DecelerateInterpolator(interpolatorFactor));
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(indicationView, "scaleX", 0.2f, 1f);
        
        showAnimator.setDuration(ANIMATION_DURATION);
        showAnimator.playTogether(animator1, animator2);
        showAnimator.addListener(new UpThrowAnimatorListener(this));
    }

	private void initViews() {
		inflate(context, R.layout.load_view, this);
        shapeLoadingView = (ShapeLoadingView) findViewById(R.id.shapeLoadingView);
        indicationView = (ImageView) findViewById(R.id.indication);
        // The 82 dp drop is converted to pixels, so at a density of 2.0 it gives (int)(164 + 0.5)
        // = 164.
        translationDistance=dpToPx(78+4);
	}

	private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
	
    public void show() {
        showAnimator.start();
    }

    public void hide() {
    	// Sets animationEnabled back to true, which setCloseLoadingAnimation clears, before each
    	// hide run.
    	animationEnabled=true;
        hideAnimator.start();
    }
 
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the view also clears any view animation on the shape view.
        if (visibility == GONE || visibility == INVISIBLE) {
            shapeLoadingView.clearAnimation();
        } 
    }
    
    public void setCloseLoadingAnimation(){
    	animationEnabled=false;
    }
    
    public void setOpenLoadingAnimation(){
    	hide();
    }
}
