/*
 * Sends a tap in the member grid to onPackageSelected together with the member item list and grid.
 * Before that call it switches the activity to member mode and selection state 1.
 */
package com.mireno.game.recharge.activity;

import android.view.View;
import android.widget.AdapterView;

class MemberGridItemClickListener implements AdapterView.OnItemClickListener {

    final RechargeMenuActivity activity;

    MemberGridItemClickListener(RechargeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 1 is the gridType of the member grid.
        activity.memberMode = true;
        activity.selectionState = 1;
        activity.onPackageSelected(parent, view, position, activity.memberGridItems, activity.memberGrid);
    }
}
