package com.cyneno.common.ui;

import android.view.View;

/**
 *  类 名：OnContentViewListener
 *  类描述：PopupWindow内容视图回调
 */
public interface OnContentViewListener {
    /**
     * onContentView:
     * 函数功能：回调PopupWindow的内容视图
     *
     * @param view 内容视图
     */
    void onContentView(View view);
}
