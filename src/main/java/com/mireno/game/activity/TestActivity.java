/*
 * Test screen with a draggable image view and a horizontal RecyclerViewPager of five remote
 * photos. initView wraps each URL in a PhotoInfos and gives the list, the pager and a
 * BitmapListRecycler to PhotoAdapter. initData then attaches TestScrollListener and
 * TestLayoutChangeListener, so it needs the pager that initView found.
 */
package com.mireno.game.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.recyclerviewpager.RecyclerViewPager;
import com.mireno.game.games.http.bean.PhotoInfos;
import com.mireno.game.views.customview.CustomImageViewDragable;
import com.cyneno.imagecache.sample.BitmapListRecycler;

import app.photo.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {
    private CustomImageViewDragable imageView;

    //图片url地址
     String[] photoUrls = new String[]{"https://media.example/p_1499390009000ic6skg",
    "https://media.example/p_1499390031000zkxd88",
    "https://media.example/p_1499388359000sca2kn",
    "https://media.example/p_14993883950003g2six",
         "https://media.example/p_14993884190004tfvtr"};
      /**
       * Filled in initView in URL order, so entry i holds photoUrls[i].
       */
      private List<PhotoInfos> photoInfos = new ArrayList<>();

    //定义横向的RecyclerView
    RecyclerViewPager photoPager;

    int currentPosition=0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_test);
        imageView= (CustomImageViewDragable) findViewById(R.id.image_view);

        photoPager = (RecyclerViewPager) findViewById(R.id.rv_photosdetail);
        // Horizontal and not reversed, so the photos run from start to end in URL order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        //设置触发翻页的偏移比例
        photoPager.setTriggerOffset(0.15f);
        //设置惯性滑动系数
        photoPager.setFlingFactor(0.25f);
        photoPager.setLayoutManager(linearLayoutManager);


        for (int i = 0; i < photoUrls.length; i++) {
            PhotoInfos photoInfo = new PhotoInfos();
            photoInfo.setImgUrl(photoUrls[i]);
            photoInfos.add(photoInfo);
        }

        PhotoAdapter adapter = new PhotoAdapter(this, photoPager, photoInfos, new BitmapListRecycler());

        photoPager.setAdapter(adapter);
        // Tells RecyclerView that changes to the adapter contents don't change its own size, so it
        // can skip a full relayout.
        photoPager.setHasFixedSize(true);

        photoPager.setLongClickable(true);


    }

    @Override
    public void initData() {
        //定义RecyclerView滚动监听事件
        photoPager.setOnScrollListener(new TestScrollListener(this));
        //定义RecyclerView布局变化监听事件
        photoPager.addOnLayoutChangeListener(new TestLayoutChangeListener(this));
    }

    @Override
    public void initListener() {

    }
}
