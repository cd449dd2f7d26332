package com.mireno.game.base.recyclerview;

/**
 * A row that only shows a layout, such as a header, a footer or a "loading" line.
 */
public class SimpleItem extends BaseItem {

    private final int layoutResource;

    public SimpleItem(int layoutResource) {
        super(null);
        this.layoutResource = layoutResource;
    }

    @Override
    public int getLayoutResource() {
        return layoutResource;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }
}
