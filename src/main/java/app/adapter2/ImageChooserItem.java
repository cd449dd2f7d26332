/*
 * Shows one cell of an image grid and starts a crop when the image is tapped. bindImage records
 * the ImageBean and loads its label as a local file into the icon, or sets a default background
 * when there is no label. onClick reads that recorded bean, so a bind has to happen before a tap.
 * The crop goes through ImagePicker with REQUEST_CROP_FILE, and the output URI depends on the API
 * level.
 */
package app.adapter2;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import app.adapter.BindableHolder;
import app.bean.ImageBean;
import app.media.ImagePicker;
import app.ui.dialog.AppUtil;
import app.ui.dialog.FileProviderUtil;
import com.cyneno.imagecache.ImageLoaderConfig;

import com.mireno.game.R;
import com.mireno.game.my.activity.GridImageActivity;
import com.cyneno.common.StringUtil;
import com.cyneno.imagecache.sample.BitmapListRecycler;

import imageloader.ImageLoader;

public class ImageChooserItem extends BindableHolder implements View.OnClickListener{
    /**
     * This is the crop output target, used only below API 24.
     */
    private Uri cameraUri;
    private GridImageActivity activity;
    private ImageView phoneIcon;
    private ImageView phoneIconBg;
    private BitmapListRecycler bitmapRecycler;
    private ImageBean image;
    @Override
    public void onBind(Object item, int pos){
        bindImage((ImageBean) item,pos);
    }
    public ImageChooserItem(GridImageActivity activity, Uri cameraUri, BitmapListRecycler bitmapRecycler){
        this.activity = activity;
        this.cameraUri = cameraUri;
        this.bitmapRecycler = bitmapRecycler;
    }

    @Override
    public View createView(){
        View convertView = View.inflate(AppUtil.getAppContext(), R.layout.item_get_image_mobile, null);
        phoneIcon = (ImageView) convertView.findViewById(R.id.iv_phone_icon);
        phoneIconBg = (ImageView) convertView.findViewById(R.id.iv_phone_icon_bg);
        phoneIcon.setOnClickListener(this);
        return convertView;
    }

    public void bindImage(ImageBean item, int pos){
        image = item;
        if (!StringUtil.isEmptyOrNull(item.getLabel())) {
            //加载图片显示
            String url = "file://" + item.getLabel();
            ImageLoader.getInstance().displayImage(url, phoneIcon, ImageLoaderConfig.buildDisplayOptions(), bitmapRecycler, 2);
        } else {
            // A null or empty label sets the view's background, not its image drawable.
            phoneIcon.setBackground(AppUtil.getAppResources().getDrawable( R.mipmap.small_bus_detail_nomal_bg));
        }
    }

    @Override
    public void onClick(View view){
        switch(view.getId()){
            case R.id.iv_phone_icon:
                // The background view is made visible before the crop starts, and nothing here
                // hides it again.
                phoneIconBg.setVisibility(View.VISIBLE);
                // On API 24 (N) and above, the output URI is parsed from
                // FileProviderUtil.getPicturesPath(); older versions use the cameraUri given to
                // the constructor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ImagePicker.startCrop(activity, image.getUri(), Uri.parse(FileProviderUtil.getPicturesPath()), ImagePicker.REQUEST_CROP_FILE, true);
                } else {
                    ImagePicker.startCrop(activity, image.getUri(), cameraUri, ImagePicker.REQUEST_CROP_FILE, true);
                }
                break;
        }
    }
}
