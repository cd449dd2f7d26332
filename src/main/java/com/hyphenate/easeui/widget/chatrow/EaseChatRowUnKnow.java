/*
 * Shows a message of an unrecognised type as text: the content is replaced with a default string
 * built from the message's extension JSON, and then the parent's text handling runs.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.extra.ExtraTypeHelper;
import com.hyphenate.easeui.parser.EvaluateParser;

public class EaseChatRowUnKnow extends EaseChatRowText {

    public EaseChatRowUnKnow(Context context, EMMessage message, int position,
                             BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    public void onSetUpView() {
        String def = ExtraTypeHelper.getExtraDefault(EvaluateParser.getExtraJsonObj(message), getContext());
        contentView.setText(def);
        handleTextMessage();
    }
}
