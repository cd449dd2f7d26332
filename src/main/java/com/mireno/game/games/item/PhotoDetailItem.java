/*
 * Binds one PhotoInfos screenshot into a recycler row. The photo's URL is loaded into the row's
 * image view through ImageLoader, or a bundled default picture is shown when the URL is null or
 * empty.
 */
package com.mireno.game.games.item;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseItem;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.games.http.bean.PhotoInfos;
import com.mireno.game.views.customview.CustomImageViewDragable;
import com.cyneno.common.StringUtil;

import imageloader.ImageLoader;

/**
 * 游戏截图适配
 */
public class PhotoDetailItem extends BaseItem {

    private PhotoInfos data;
    private CustomImageViewDragable mImage_view;

    public PhotoDetailItem(PhotoInfos photoInfos) {
        super(photoInfos);
        this.data = photoInfos;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_wrap_show_image;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        mImage_view = holder.getView(R.id.image_view);
        // Recycled rows can be bound again for other photos, so the else branch replaces any
        // earlier image when there is no URL.
        if (!StringUtil.isEmptyOrNull(data.getImgUrl())) {
            ImageLoader.getInstance().displayImage(data.getImgUrl(), mImage_view);
        }  else{
            mImage_view.setImageResource(R.mipmap.small_bus_detail_nomal_bg);
        }
    }

}
