/*
 * Stand-in for EaseUI's EaseChatRow (see com.hyphenate.easeui.controller.EaseUI): the view of one
 * message in a chat. It builds itself through the hooks below (inflate, find the views, set them
 * up from the message) and calls onBubbleClick when tapped.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        onInflatView();
        onFindViewById();
        setOnClickListener(new BubbleClickListener(this));
        onSetUpView();
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    /** Refreshes the row after the message changed. */
    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();

    /** Tells the row that it was tapped. */
    static final class BubbleClickListener implements View.OnClickListener {
        final EaseChatRow row;

        BubbleClickListener(EaseChatRow row) {
            this.row = row;
        }

        @Override
        public void onClick(View v) {
            row.onBubbleClick();
        }
    }
}
