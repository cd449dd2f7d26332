/*
 * Handles a tap on a slot in the position grid. It first resets every laid-out grid cell to the
 * unselected look, then highlights the tapped cell. After that it logs an analytics event, stores
 * the chosen slot on the device info, and opens NoDirectEquipCoinActivity, finishing this screen.
 */
package com.mireno.game.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.equipment.activity.NoDirectEquipCoinActivity;
import app.ui.dialog.AppUtil;
import com.cyneno.umeng.UmengAnalytics;

	class PositionSelectionItemClickListener implements AdapterView.OnItemClickListener {
		final PositionSelectionActivity activity;

		PositionSelectionItemClickListener(PositionSelectionActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			int i;
			int j;
			// getChildCount covers only the cells currently laid out. Each LinearLayout child gets
			// the plain border, and every TextView inside its ll_tv_style gets the selectPosition
			// color.
			for (i = 0; i < activity.gridView.getChildCount(); i++) {
				if (activity.gridView.getChildAt(i) instanceof LinearLayout) {
					activity.gridView.getChildAt(i).setBackgroundResource(R.drawable.border_line_small_white_bg);
					LinearLayout tvLayout = (LinearLayout) activity.gridView.getChildAt(i).findViewById(R.id.ll_tv_style);
					for (j = 0; j < tvLayout.getChildCount(); j++) {
						if ((tvLayout.getChildAt(j) instanceof TextView)) {
							((TextView) tvLayout
									.getChildAt(j)).setTextColor(activity.getResources().getColor(R.color.selectPosition));
						}
					}
				}
			}
			// The tapped view is restyled after the reset loop, so it ends up as the only
			// highlighted cell.
			LinearLayout tvLayout = (LinearLayout) view.findViewById(R.id.ll_tv_style);
			// Color.WHITE marks the selected slot's text.
			for (i = 0; i < tvLayout.getChildCount(); i++) {
				if ((tvLayout.getChildAt(i) instanceof TextView)) {
					((TextView) tvLayout.getChildAt(i)).setTextColor(Color.WHITE);
				}
			}
			view.findViewById(R.id.ll_select_position).setBackgroundResource(R.drawable.border_line_small_yello);
			UmengAnalytics.onEvent(AppUtil.getAppContext(), "select_slot");
			Intent intent = new Intent(activity, NoDirectEquipCoinActivity.class);
			// Slots are stored 1-based: grid position 0 is saved as selected location 1.
			activity.deviceInfo.getCurDeviceInfo().setSelected_location(position + 1);
			// The slot is set on the device info before that object is attached to the intent
			// under DeviceInformationBeanBundle.
			intent.putExtra("DeviceInformationBeanBundle", activity.deviceInfo);
			activity.startActivity(intent);
			activity.finish();
		}
	}
