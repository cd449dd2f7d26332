/*
 * Hides the soft keyboard through the holder's context on every touch, then returns false so the
 * touch is not consumed and the view's normal handling still runs.
 */
package com.hyphenate.easeui.ui;

import android.view.MotionEvent;
import android.view.View;

import com.cyneno.common.AndroidUtil;

// 自定义点击处理
class ConversationListViewHolder$3 implements View.OnTouchListener {


    final ConversationListViewHolder holder;


    ConversationListViewHolder$3(ConversationListViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AndroidUtil.hideSoftKeyboard(holder.mContext);
        return false;
    }

}
