/*
 * RecyclerView adapter that shows a list of PhotoInfos images. Each row inflates one layout whose
 * image view is cached in PhotoViewHolder. Binding loads the item's URL through the shared
 * ImageLoader, reporting to the caller's BitmapListRecycler, or shows a placeholder when the URL
 * is empty. The photos list is owned by the caller, and removeItem changes it in place.
 */
package app.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireno.game.R;
import com.mireno.game.games.http.bean.PhotoInfos;
import com.mireno.game.views.customview.CustomImageViewDragable;
import com.cyneno.common.StringUtil;
import com.cyneno.imagecache.sample.BitmapListRecycler;

import com.cyneno.imagecache.ImageLoaderConfig;

import java.util.List;

import imageloader.ImageLoader;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private final Context context;
    private final RecyclerView recyclerView;
    private int pendingCount = 0;
    private final List photos;
    private BitmapListRecycler loaderCallback;


    /**
     * The list is kept by reference, so changes the caller makes must be followed by a notify call
     * on this adapter.
     */
    public PhotoAdapter(Context ctx, RecyclerView rv, List data, BitmapListRecycler loaderCallback) {
        context = ctx;
        photos = data;
        recyclerView = rv;
        this.loaderCallback = loaderCallback;
    }

    public void addItem(int position) {
        pendingCount++;
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // The position must be a valid index. Removing before notifying keeps getItemCount
        // consistent with the removal animation.
        photos.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the RecyclerView use the parent's
        // layout params and add the view itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_wrap_show_image, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        bindPhoto(holder, position);
    }

    public void bindPhoto(PhotoViewHolder holder, int position) {
        // Each element is cast to PhotoInfos, so the list must hold only that type.
        if (!StringUtil.isEmptyOrNull(((PhotoInfos) photos.get(position)).getImgUrl())) {
            ImageLoader.getInstance().displayImage(((PhotoInfos) photos.get(position)).getImgUrl(), holder.imageView, ImageLoaderConfig.buildDisplayOptions(), loaderCallback, 3);
        } else {
            // Setting the placeholder also clears any image left on a recycled holder from an
            // earlier row.
            holder.imageView.setImageResource(R.mipmap.small_bus_detail_nomal_bg);
        }
        // A new listener is made on every bind, replacing the one from the view's previous
        // position.
        holder.itemView.setOnClickListener(new PhotoClickListener(this));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static class PhotoViewHolder
            extends RecyclerView.ViewHolder {
        private CustomImageViewDragable imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // The layout must contain R.id.image_view as a CustomImageViewDragable, or this cast
            // throws.
            imageView = (CustomImageViewDragable) itemView.findViewById(R.id.image_view);
        }
    }

}
