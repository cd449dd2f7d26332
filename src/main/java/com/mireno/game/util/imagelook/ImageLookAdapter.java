/*
 * One vertical LinearLayout is built in code per list position, with no XML. On each bind its
 * children are rebuilt as one ImageView per URL of that position's ImageLookInfo. Each picture is
 * loaded by Glide straight into its view. The adapter reads the list it was given on each call and
 * keeps no copy.
 */
package com.mireno.game.util.imagelook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mireno.game.R;

import java.util.List;

/**
 * The picture list: one row per ImageLookInfo, each row showing its pictures one under another at
 * full width.
 */
public class ImageLookAdapter extends RecyclerView.Adapter<ImageLookAdapter.ImageLookHolder> {

    private final Context context;
    private final List<ImageLookInfo> infos;

    public ImageLookAdapter(Context context, List<ImageLookInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public ImageLookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView needs its own LayoutParams type on item views. Matching the parent's width
        // gives each picture the full row width.
        column.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ImageLookHolder(column);
    }

    @Override
    public void onBindViewHolder(ImageLookHolder holder, int position) {
        LinearLayout column = (LinearLayout) holder.itemView;
        // Holders are recycled, so the previous position's pictures must be removed before adding
        // this position's, or they would pile up.
        column.removeAllViews();
        String[] urls = infos.get(position).imageUrls;
        // An entry with no URL array binds as an empty row.
        if (urls == null) {
            return;
        }
        // A 4dp gap goes under each picture, truncated to pixels: at density 2.5 it is 10px.
        int gap = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (String url : urls) {
            ImageView imageView = new ImageView(context);
            // With wrap_content height, adjustViewBounds lets each picture's height follow its
            // aspect ratio at full width.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = gap;
            column.addView(imageView, params);
            // The placeholder shows while loading and the error picture if the load fails.
            Glide.with(context).load(url).placeholder(R.mipmap.small_bus_detail_nomal_bg)
                    .error(R.mipmap.small_dwds_erroe_icon).into(imageView);
        }
    }

    static class ImageLookHolder extends RecyclerView.ViewHolder {
        /**
         * The constructor takes a LinearLayout, which is what lets onBindViewHolder cast itemView
         * back safely.
         */
        ImageLookHolder(LinearLayout itemView) {
            super(itemView);
        }
    }
}
