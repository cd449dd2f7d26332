/*
 * Handler for the dismiss button of the exchange confirm dialog: it closes the dialog and starts
 * no exchange or navigation.
 */
package app.exchange;

import android.app.Dialog;
import android.view.View;

class ExchangeDismissListener implements View.OnClickListener {
    final OnlineExchangeViewHolder owner;
    final Dialog dialog;

    ExchangeDismissListener(OnlineExchangeViewHolder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
