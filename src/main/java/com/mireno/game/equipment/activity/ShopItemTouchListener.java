/*
 * Gives a shop item feedback while it is pressed. Touching down starts the flip animation on its
 * image and switches its text to the pressed color; lifting or cancelling stops the animation and
 * sets the other color.
 */
package com.mireno.game.equipment.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.game.R;

import app.ui.anim.FlipAnimation;

class ShopItemTouchListener implements View.OnTouchListener {

    final NoDirectEquipCoinActivity activity;
    final ImageView imageView;
    final FlipAnimation animation;
    final TextView textView;

    ShopItemTouchListener(NoDirectEquipCoinActivity activity, ImageView imageView, FlipAnimation animation, TextView textView) {
        this.activity = activity;
        this.imageView = imageView;
        this.animation = animation;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.startAnimation(animation);
                textView.setTextColor(activity.getResources().getColor(R.color.game_shop_number_item_color));
                break;
            case MotionEvent.ACTION_UP:
            // A cancel is treated like a release, so the item does not stay in its pressed look.
            case MotionEvent.ACTION_CANCEL:
                imageView.clearAnimation();
                textView.setTextColor(activity.getResources().getColor(R.color.game_shop_distance_item_color));
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
