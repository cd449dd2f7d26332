/*
 * Message handler for the virtual equipment screen: a message whose what is 0 reloads device info
 * with refresh false, and other codes are ignored.
 */
package com.mireno.game.home.activity;

import android.os.Handler;
import android.os.Message;

	class VirtualEquipmentHandler extends Handler {
		final VirtualEquipmentActivity activity;

		VirtualEquipmentHandler(VirtualEquipmentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
				case 0:
					activity.loadDeviceInfo(false);
					break;
			}
		}
	}
