/*
 * Sends a tap in the non-member grid to onPackageSelected together with the non-member item list
 * and grid. Before that call it clears member mode and sets selection state 0.
 */
package com.mireno.game.recharge.activity;

import android.view.View;
import android.widget.AdapterView;

class NoMemberGridItemClickListener implements AdapterView.OnItemClickListener {

    final RechargeMenuActivity activity;

    NoMemberGridItemClickListener(RechargeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 0 is the gridType of the non-member grid.
        activity.memberMode = false;
        activity.selectionState = 0;
        activity.onPackageSelected(parent, view, position, activity.noMemberGridItems, activity.noMemberGrid);
    }
}
