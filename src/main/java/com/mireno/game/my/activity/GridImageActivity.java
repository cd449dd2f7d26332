/*
 * Image picker grid backed by the external MediaStore image table. loadImages turns each row into
 * an ImageBean, reverses the list and hands it to a GridImageAdapter. Each ImageChooserItem made
 * by the adapter shares one BitmapListRecycler. A successful activity result posts a
 * GridImageUploadTask to the application's main handler. onDestroy clears the list, recycles the
 * cached bitmaps and empties the ImageLoader memory cache.
 */
package com.mireno.game.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.AbsListView;
import android.widget.GridView;

import com.mireno.game.GameApplication;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.cyneno.imagecache.sample.BitmapListRecycler;
import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.adapter2.ImageChooserItem;
import app.bean.ImageBean;
import imageloader.ImageLoader;
import app.ui.dialog.FileProviderUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridImageActivity extends BaseActivity {

	private GridView albumGrid;
	GridImageAdapter adapter;
	ArrayList images = null;
	private BitmapListRecycler imageCache;

	@Override
	public void initView() {
		setContentView(R.layout.activity_grid_image);
		albumGrid = (GridView) findViewById(R.id.gv_mobile_album);
		// One recycler is created per screen and shared by every grid cell through the adapter.
		imageCache = new BitmapListRecycler();
	}

	@Override
	public void initData() {
		albumGrid.setOnScrollListener(new GridImageScrollListener(this));
		loadImages();
	}

	private void loadImages() {
		images = new ArrayList<ImageBean>();
		// Asks for all columns with no filter or sort order, so rows come in the provider's
		// default order.
		Cursor imageCursor = getContentResolver().query(
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				null, null, null, null);
		assert imageCursor != null;
		ImageBean image;
		while (imageCursor.moveToNext()) {
			image = new ImageBean();
			image.setSubtitle(imageCursor.getString(imageCursor
					.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)));

			// The file path column is read as raw bytes, not as a string.
			byte data[] = imageCursor.getBlob(imageCursor
					.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

			image.setDescription(imageCursor
					.getString(imageCursor
							.getColumnIndex(MediaStore.Images.ImageColumns.DESCRIPTION)));
			// Builds the path from every byte but the last, decoded with the platform default
			// charset; a 5-byte blob yields 4 characters.
			String thumpath = new String(data, 0, data.length - 1);
			image.setLabel(thumpath);
			image.setUri(FileProviderUtil.toUri(thumpath));
			images.add(image);
		}
		// The grid shows rows in the reverse of the order the cursor returned them.
		Collections.reverse(images);
		imageCursor.close();
		adapter = new GridImageAdapter(images, albumGrid, imageCache);
		albumGrid.setAdapter(adapter);
	}

	@Override
	public void initListener() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores the request code and posts the upload task to the main thread for every
		// successful result.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		GameApplication.getMainHandler().post(new GridImageUploadTask(this));
	}

	class GridImageAdapter extends LoadMoreAdapter {

		BitmapListRecycler imageCache;

		public GridImageAdapter(List objects, AbsListView listView,
				BitmapListRecycler imageCache) {
			super(objects, listView);
			this.imageCache = imageCache;
		}

		@Override
		public BindableHolder createItemHolder() {
			// Every cell gets the activity, the shared pictures URI and the same bitmap recycler.
			return new ImageChooserItem(GridImageActivity.this,
					FileProviderUtil.picturesUri, imageCache);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy: bitmaps are recycled and the image loader's memory cache is
		// cleared only after the base teardown.
		images.clear();
		adapter = null;
		imageCache.recycleAll();
		ImageLoader.getInstance().clearMemoryCache();
		// Only a hint to the runtime; collection is not guaranteed to happen here.
		System.gc();
	}

}
