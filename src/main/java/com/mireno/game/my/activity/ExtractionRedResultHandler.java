/*
 * Handler that turns each countdown tick, message 1, into a label showing the seconds left. It
 * finishes the activity when the count reaches 0.
 */
package com.mireno.game.my.activity;

import android.os.Handler;
import android.os.Message;

/**
 * @ClassName: ExtractionRedResultHandler
 * @Description: 提现结果倒计时处理
 */
class ExtractionRedResultHandler extends Handler {

    final ExtractionRedResultActivity activity;

    ExtractionRedResultHandler(ExtractionRedResultActivity activity) {
        this.activity = activity;
    }

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Negative counts are ignored, so ticks that arrive after zero change nothing.
			if (activity.countdown >= 0) {
				if (activity.countdown == 0) {
					activity.finish();
				}
				activity.finishTimeView.setText("完成(" + activity.countdown + ")秒");
			}
			break;
		default:
			break;
		}
	}
}
