/*
 * Runnable that posts a TextMessage, built with 29, carrying the chosen picture's path on
 * MessageBus, and then finishes the picker activity.
 */
package com.mireno.game.my.activity;

import android.os.Build;

import app.event.TextMessage;
import eventbus.MessageBus;
import app.media.ImagePicker;
import app.ui.dialog.FileProviderUtil;

/**
 * @ClassName: GridImageUploadTask
 * @Description: 发送选中照片的路径并关闭页面
 */
class GridImageUploadTask implements Runnable {

	final GridImageActivity	activity;

	GridImageUploadTask(GridImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		TextMessage message = new TextMessage(29);
		// On API 24 and later the path is ImagePicker.cropPath. Earlier versions use the path of
		// FileProviderUtil.picturesUri.
		if (Build.VERSION.SDK_INT >= 24) {
			message.setText(ImagePicker.cropPath);
		} else {
			message.setText(FileProviderUtil.picturesUri.getPath());
		}
		MessageBus.getInstance().post(message);
		activity.finish();
	}

}
