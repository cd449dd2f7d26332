/*
 * Closes the dialog the listener was built with. The stored activity is not used by the click.
 */
package com.mireno.game.my.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

	final DetailedInfoActivity activity;
	final Dialog dialog;

	DialogDismissClickListener(DetailedInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
	
}
