/*
 * Full-screen pager for the shop photos passed in "ShopPhotosLists", opened at the "position"
 * extra with a current-of-total label. It registers on MessageBus in initView and unregisters in
 * onDestroy. Bus events with value 39 close it, and value 40 carries an alpha that fades the
 * pager's black background. Pages load images through ImageLoader. bitmapCache maps a page
 * position to a Bitmap, which is recycled when its page is destroyed; any still alive are recycled
 * in onDestroy.
 */
package com.mireno.game.games.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.games.http.bean.PhotoInfos;
import com.mireno.game.views.customview.CustomImageViewDragable;
import com.mireno.game.views.SlideShowViewPager;

import eventbus.ValueHolder;
import eventbus.MessageBus;
import eventbus.EventListener;
import imageloader.ImageLoader;
import app.ui.dialog.AppUtil;
import com.cyneno.imagecache.ImageLoaderConfig;
import viewerevent.AlphaEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopPhotosDetailsActivity extends BaseActivity implements EventListener {
    private SlideShowViewPager viewPager;
    List photoInfos;
    private ImageView imageView;
    private ImageView closeButton;
    private TextView positionText;
    private CustomImageViewDragable dragImage;
    /**
     * Zero-based page index; the label shows it plus one.
     */
    int currentPosition = 0;
    private CustomImageViewDragable currentImage;
    /**
     * Keys are boxed page positions and values are Bitmaps. It is created in initData after the
     * adapter is set, which is why destroyItem guards against null.
     */
    HashMap bitmapCache;

    private float alpha = 1.0f;
    @Override
    public void initView() {
        // Added here and removed in onDestroy; keep the two calls paired.
        MessageBus.getInstance().addListener(this);
        setContentView(R.layout.activity_shop_photos_details);
        viewPager = (SlideShowViewPager) findViewById(R.id.viewpager);
        viewPager.setBackgroundColor(getResources().getColor(R.color.black));
        positionText = (TextView) findViewById(R.id.tv_position);
        closeButton = (ImageView) findViewById(R.id.iv_show_vp);
        photoInfos = new ArrayList();
        Intent intent = getIntent();
        photoInfos = (List) intent.getSerializableExtra("ShopPhotosLists");
        currentPosition = intent.getIntExtra("position", 0);
    }

    @Override
    public void initData() {
        // The label is written both before and after the adapter is set, each time with
        // currentPosition + 1: position 2 with 5 photos shows 3 of 5.
        updatePosition(currentPosition + 1);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        updatePosition(currentPosition + 1);
        bitmapCache = new HashMap();
        // Page changes go to PhotoPageChangeListener, which receives this activity.
        viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
    }

    @Override
    public void initListener() {
        closeButton.setOnClickListener(this);
    }

    void updatePosition(int position) {
        String content = AppUtil.getAppResources().getString(R.string.game_nomal_shop_img_position);
        // With no photos the label is hidden; otherwise both numbers are turned into strings for
        // the format resource.
        if (photoInfos == null || photoInfos.size() == 0)
            positionText.setVisibility(View.GONE);
        else
            positionText.setText(String.format(content, position + "", photoInfos.size() + ""));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to closeActivity, so it leaves without a transition,
        // the same way the close button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_show_vp://关闭
                closeActivity();
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().removeListener(this);
        // Recycles every cached Bitmap not yet recycled. The isRecycled check skips bitmaps that
        // destroyItem already recycled, because that method leaves their entries in the map.
        Iterator iter = bitmapCache.entrySet().iterator();
        Map.Entry entry;
        Integer key;
        Bitmap value;
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            key = (Integer) entry.getKey();
            value = (Bitmap) entry.getValue();
            if (value != null && (!value.isRecycled())) {
                value.recycle();
                System.gc();
            }
        }
        bitmapCache.clear();
        // Also clears the memory cache of the ImageLoader singleton before the final gc request.
        ImageLoader.getInstance().clearMemoryCache();
        System.gc();
    }

    @Override
    public void onEvent(ValueHolder event) {
        switch (event.getValue()) {
            case 39://关闭
                closeActivity();
                break;
            case 40:
                // Only value 40 events are cast to AlphaEvent. The background changes only when
                // the alpha differs from the stored one; 0.5 gives (int)(255 * 0.5) = 127.
                AlphaEvent exitShowAlpha = (AlphaEvent) event;
                float newAlpha = exitShowAlpha.getAlpha();
                if (alpha != newAlpha) {
                    this.alpha = newAlpha;
                    viewPager.getBackground().setAlpha((int) (255 * alpha));
                }
                break;
            default:
                break;
        }
    }

    private void closeActivity() {
        finish();
        // Passing 0, 0 right after finish() turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    class PhotoPagerAdapter extends PagerAdapter {
        final ShopPhotosDetailsActivity activity = ShopPhotosDetailsActivity.this;


        @Override
        public int getCount() {
            // Returns zero when the list is null or empty, so the pager shows no pages instead of
            // failing on a null list.
            return photoInfos != null && photoInfos.size() != 0 ? photoInfos.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(ShopPhotosDetailsActivity.this, R.layout.layout_wrap_show_image, null);
            // currentImage is overwritten for each page built, so it holds the image of the most
            // recently instantiated page, which is not necessarily the one on screen.
            currentImage = (CustomImageViewDragable) view.findViewById(R.id.image_view);
            // The load listener is given the adapter and this page's position.
            ImageLoader.getInstance().displayImage(((PhotoInfos) photoInfos.get(position)).getImgUrl(),
                    currentImage,
                    ImageLoaderConfig.buildDisplayOptions(), new PhotoLoadListener(this, position), 3);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Recycles the cached bitmap for this position but leaves its map entry in place;
            // position is boxed to Integer for the lookup.
            if (bitmapCache != null && bitmapCache.containsKey(position)) {
                Bitmap bitmap = (Bitmap) bitmapCache.get(position);
                if (bitmap != null && (!bitmap.isRecycled())) {
                    bitmap.recycle();
                    System.gc();
                }
            }

            // The page view is always removed from the container, whether or not a bitmap was
            // cached for it.
            container.removeView((View) object);
        }
    }
}
