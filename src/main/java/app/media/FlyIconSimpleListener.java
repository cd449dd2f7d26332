/*
 * Same start and end handling as FlyIconListener, used by playFlyFromPoint: the icon becomes
 * visible at the start and is removed from the overlay layout at the end.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.mireno.game.views.listener.AnimationAdapter;

final class FlyIconSimpleListener extends AnimationAdapter{

	final ImageView icon;
    final ViewGroup container;
    
    FlyIconSimpleListener(ImageView icon,ViewGroup container){
    	this.icon = icon;
    	this.container = container;
    }

	@Override
	public void onAnimationStart(Animation animation) {
		icon.setVisibility(View.VISIBLE);
	}

	@Override
    public void onAnimationEnd(Animation animation) {
		container.removeView(icon);
	}
}
