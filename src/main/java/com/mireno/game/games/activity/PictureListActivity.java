/*
 * Shows a vertical list of shop photos passed in through the launching Intent. initView sets up
 * the layout and the RecyclerView. initData turns the extra into image URLs for ImageLookAdapter.
 * The back button, or a missing or empty extra, closes the screen.
 */
package com.mireno.game.games.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.games.http.bean.PhotoInfos;
import com.mireno.game.util.imagelook.ImageLookAdapter;
import com.mireno.game.util.imagelook.ImageLookInfo;
import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PictureListActivity extends BaseActivity {

    private BasicActionBar actionBar;

    private RecyclerView recyclerView;
    /**
     * Raw list taken from the Intent extra; each element is cast to PhotoInfos when it is read.
     */
    private List photoList;

    @Override
    public void initView() {
        setContentView(R.layout.activity_picture_list);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        photoList = new ArrayList();
        photoList = (List) getIntent().getSerializableExtra("ShopPhotosLists");
        // A missing or empty extra closes the activity at once, so no adapter is attached in that
        // case.
        if (photoList == null || photoList.size() == 0) {
            finish();
        } else {
            // All URLs go into a single ImageLookInfo, so the adapter receives a one-element list;
            // three photos give one entry whose imageUrls holds three URLs in list order.
            List<ImageLookInfo> urlInfos = new ArrayList<>();
            ImageLookInfo imageInfo = new ImageLookInfo();
            imageInfo.imageUrls = new String[photoList.size()];
            for (int i=0;i<photoList.size();i++){
                PhotoInfos photoInfos= (PhotoInfos) photoList.get(i);
                imageInfo.imageUrls[i] = photoInfos.getImgUrl();
            }
            urlInfos.add(imageInfo);
            ImageLookAdapter adapter=new ImageLookAdapter(this,urlInfos);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
        // The base class still receives every click, after the back case has been handled.
        super.onClick(v);
    }


    @Override
    protected void onDestroy() {
        // Glide and ImageLoader memory caches are cleared and a garbage collection is requested
        // before the base teardown runs.
        for(int i=0;i<100;i++) {
            com.bumptech.glide.Glide.get(this).clearMemory();
            ImageLoader.getInstance().clearMemoryCache();
            System.gc();
        }
        super.onDestroy();
    }
}
