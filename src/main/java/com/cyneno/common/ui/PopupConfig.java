/*
 * Value object PopupHelper reads: the content view, its width and height, and whether a touch
 * outside closes it. All fields are final and set only in the constructor, so a config can't
 * change after it is made.
 */
package com.cyneno.common.ui;

import android.view.View;

/**
 * What PopupHelper shows: the content view, its size, and whether a touch outside closes it.
 */
public class PopupConfig {

    private final View contentView;
    private final int width;
    private final int height;
    private final boolean outsideTouchable;

    public PopupConfig(View contentView, int width, int height, boolean outsideTouchable) {
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        this.outsideTouchable = outsideTouchable;
    }

    public View getContentView() {
        return contentView;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isOutsideTouchable() {
        return outsideTouchable;
    }
}
