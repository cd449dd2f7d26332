/*
 * Animation listener for playFlyToTarget: it makes the icon visible when the flight starts and
 * removes the icon from the overlay layout when the flight ends.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.mireno.game.views.listener.AnimationAdapter;

final class FlyIconListener extends AnimationAdapter {
    final ImageView icon;
    final ViewGroup container;
    
    FlyIconListener(ImageView icon,ViewGroup container){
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
