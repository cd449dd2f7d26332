/*
 * Relays each radio-group change to MainActivity.onTabChecked, passing the group and the checked
 * id unchanged.
 */
package com.mireno.game;

import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    TabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checked) {
        activity.onTabChecked(group, checked);
    }
}
