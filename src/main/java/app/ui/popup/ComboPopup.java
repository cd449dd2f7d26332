package app.ui.popup;

import android.app.Activity;
import android.view.View.OnClickListener;

/**
 * After a combo is chosen: the pay-type popup, whose pick goes to the combo's pay listener.
 */
public class ComboPopup extends PayTypePopup {

    public ComboPopup(Activity context, OnClickListener listener) {
        super(context, listener);
    }
}
