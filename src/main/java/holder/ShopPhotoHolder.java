/*
 * Builds one photo grid cell in code instead of from a layout, and fills it from a PhotoInfos.
 */
package holder;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mireno.game.R;
import com.mireno.game.games.http.bean.PhotoInfos;
import com.cyneno.common.StringUtil;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;
import imageloader.ImageLoader;

/**
 * One cell of the shop photo grid: the photo, cropped to a square cell.
 */
public class ShopPhotoHolder extends BindableHolder {
    private ImageView photoView;

    @Override
    public View createView() {
        photoView = new ImageView(AppUtil.getAppContext());
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Converts 110 density-independent pixels to pixels, e.g. 330 px at density 3.0; the cell
        // is full width and this tall.
        int size = (int) (110 * AppUtil.getAppContext().getResources().getDisplayMetrics().density);
        // AbsListView.LayoutParams, since the cell is a direct child of a list or grid view.
        photoView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        return photoView;
    }

    @Override
    public void onBind(Object data, int position) {
        PhotoInfos photo = (PhotoInfos) data;
        // An empty url shows the placeholder, so a recycled cell does not keep an old photo.
        if (!StringUtil.isEmptyOrNull(photo.getImgUrl())) {
            ImageLoader.getInstance().displayImage(photo.getImgUrl(), photoView);
        } else {
            photoView.setImageResource(R.mipmap.small_nomal_shop_photo_icon);
        }
    }
}
