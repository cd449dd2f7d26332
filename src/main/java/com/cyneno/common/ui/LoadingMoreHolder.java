/*
 * Holds the progress bar and info text found once in a load-more row view, so callers can update
 * them without repeated lookups.
 */
package com.cyneno.common.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyneno.common.R;

/**
 *  类 名：LoadingMoreHolder
 *  类描述：自动加载更多的ViewHolder
 */
public class LoadingMoreHolder {
    public ProgressBar progressBar;
    public TextView infoText;

    public LoadingMoreHolder(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.loading_more_progress);
        infoText = (TextView) view.findViewById(R.id.loading_more_info);
    }
}
