package com.hyphenate.easeui.ui;

import android.content.Context;
import android.view.View;

/**
 * Holder of the conversation list view: a touch on the list runs the app's custom handling.
 */
public class ConversationListViewHolder {

    Context mContext;
    private final View listView;

    public ConversationListViewHolder(Context context, View listView) {
        mContext = context;
        this.listView = listView;
        listView.setOnTouchListener(new ConversationListViewHolder$3(this));
    }

    public View getView() {
        return listView;
    }
}
