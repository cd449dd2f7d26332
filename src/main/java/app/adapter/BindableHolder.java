/*
 * Base view holder for list adapters: it builds its view once and then rebinds that view to each
 * data item and position.
 */
package app.adapter;

import android.view.View;

public abstract class BindableHolder {
    public View itemView;
    public Object data;
    public int position;

    public BindableHolder() {
        // This runs inside the superclass constructor, so any field a subclass initialises is not
        // yet set when createView executes.
        itemView = createView();
        itemView.setTag(this);
    }

    public abstract View createView();

    public abstract void onBind(Object data, int position);

    public void bind(Object data, int position) {
        this.data = data;
        this.position = position;
        onBind(this.data, position);
    }


}
