/*
 * Click listener that PhotoAdapter attaches to each bound photo item, keeping a reference to that
 * adapter.
 */
package app.photo;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final PhotoAdapter adapter;

    PhotoClickListener(PhotoAdapter photoadapter) {
        adapter = photoadapter;
    }

    @Override
    public void onClick(View v) {

    }
}
