/*
 * Shows a grid of shop photos passed in the intent extra "ShopPhotosLists", and closes itself at
 * once when that list is missing or empty. Each cell is bound by a ShopPhotoHolder, and taps go to
 * ShopPhotoItemClickListener. onDestroy drops the adapter and empties the list.
 */
package com.mireno.game.games.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;

import holder.ShopPhotoHolder;
import listadapter.BaseListAdapter;
import app.adapter.BindableHolder;

import java.util.ArrayList;
import java.util.List;

public class PhotoShopsActivity extends BaseActivity {
    private LinearLayout backLayout;
    private GridView gridView;
    List shopPhotos;
    private ShopPhotoAdapter photoAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_photo_shops);
        RelativeLayout bartitleLayout = (RelativeLayout) findViewById(R.id.rl_title_bar_bg);
        bartitleLayout.setBackgroundColor(getResources().getColor(R.color.dwds_color_btnfont_check));
        backLayout = (LinearLayout) findViewById(R.id.iv_back_prevpage);
        TextView titleText = (TextView) findViewById(R.id.tv_curr_name);
        titleText.setText(getResources().getString(R.string.game_nomal_shop_photos_tip));
        gridView = (GridView) findViewById(R.id.gv_shop_images);
    }

    @Override
    public void initData() {
        shopPhotos = new ArrayList();
        // The deserialized extra replaces the fresh ArrayList from the line above. A missing extra
        // leaves shopPhotos null, which the check below treats like an empty list, ending in
        // finish().
        shopPhotos = (List) getIntent().getSerializableExtra("ShopPhotosLists");
        if (shopPhotos != null && shopPhotos.size() != 0) {
            photoAdapter = new ShopPhotoAdapter(shopPhotos, gridView);
            gridView.setAdapter(photoAdapter);
            // The adapter and the click listener are set only when photos exist, so an empty
            // intent never builds the grid.
            gridView.setOnItemClickListener(new ShopPhotoItemClickListener(this));
        }
        else {
            finish();
        }
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_prevpage://返回
                finish();
                break;
            default:
                break;
        }
        super.onClick(v);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        photoAdapter = null;
        if (shopPhotos != null) {
            // Clearing empties the very list instance taken from the intent, so any other holder
            // of that instance sees it empty. System.gc() only asks the VM to collect.
            shopPhotos.clear();
        }
        shopPhotos = null;
        System.gc();

    }

    /**
     * Grid adapter that makes one ShopPhotoHolder per cell view.
     */
    class ShopPhotoAdapter extends BaseListAdapter {
        public ShopPhotoAdapter(List dataset, AbsListView view) {
            super(dataset, view);
        }

        @Override
        public BindableHolder createViewHolder() {
            return new ShopPhotoHolder();
        }
    }

}
