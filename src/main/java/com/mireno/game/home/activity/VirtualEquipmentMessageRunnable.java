/*
 * Sends a message with what set to 0 to the activity's handler, so running this triggers
 * loadDeviceInfo(false) through VirtualEquipmentHandler.
 */
package com.mireno.game.home.activity;

import android.os.Message;

	class VirtualEquipmentMessageRunnable implements Runnable {
		final VirtualEquipmentActivity activity;

		VirtualEquipmentMessageRunnable(VirtualEquipmentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			Message message = new Message();
			message.what = 0;
			activity.handler.sendMessage(message);
		}
	}
