/*
 * List row holder for a position string: createView inflates the item layout and caches its text
 * views, and each later onBind call reuses them to show the string for that position.
 */
package app.adapter2;

import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;

public class PositionHolder extends BindableHolder {
    private TextView numberText;
    private TextView nameText;
    private String positionValue;

    @Override
    public void onBind(Object data, int position) {
        // The cast assumes the adapter supplies String data; any other type throws
        // ClassCastException here, and createView must already have run so numberText is set.
        bindPosition((String) data, position);
    }

    @Override
    public View createView() {
        View v = View.inflate(AppUtil.getAppContext(), R.layout.item_selected_position, null);
        numberText = (TextView) v.findViewById(R.id.tv_position_number);
        nameText = (TextView) v.findViewById(R.id.tv_position_name);
        return v;
    }

    public void bindPosition(String data, int position) {
        positionValue = data;
        numberText.setText(data);
    }
}
