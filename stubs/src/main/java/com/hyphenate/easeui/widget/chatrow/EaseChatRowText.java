/*
 * Stand-in for EaseUI's EaseChatRowText (see EaseChatRow): the row of a text message, a text view
 * that its subclasses fill.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

public class EaseChatRowText extends EaseChatRow {
    protected TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        contentView = new TextView(getContext());
        addView(contentView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onUpdateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSetUpView() {
        handleTextMessage();
    }

    @Override
    protected void onBubbleClick() {
    }

    /** Shows the sending state of the message; the stand-in's messages have none to show. */
    protected void handleTextMessage() {
    }
}
