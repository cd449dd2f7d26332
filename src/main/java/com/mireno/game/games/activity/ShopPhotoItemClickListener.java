package com.mireno.game.games.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * A tap on a photo opens the full-screen viewer at that photo.
 */
class ShopPhotoItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoShopsActivity activity;

    ShopPhotoItemClickListener(PhotoShopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ShopPhotosDetailsActivity.class);
        intent.putExtra("ShopPhotosLists", (Serializable) activity.shopPhotos);
        intent.putExtra("position", position);
        activity.startActivity(intent);
        // The viewer opens without a transition, as it also closes.
        activity.overridePendingTransition(0, 0);
    }
}
