/*
 * Filters JPush broadcasts down to received messages and received notifications and reads the
 * numeric "MSGType" from the push's extra JSON. It then routes the push to
 * NotificationDispatcher's foreground or background path, depending on whether GameApplication
 * reports a top activity.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.cyneno.common.LogUtils;
import com.mireno.game.GameApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the JPush broadcasts and hands each push to NotificationDispatcher by the "MSGType" of
 * its extra JSON: in-app while an activity of the app is in front, else as a notification.
 */
public class JGReceiver extends BroadcastReceiver {

    private static final String TAG = "JGReceiver";
    private static final int TYPE_NONE = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        // Any other JPush action, such as registration or an opened notification, is ignored, and
        // so is any intent without extras.
        if (null == bundle || !(JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)
                || JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action))) {
            return;
        }
        int msgType = readMsgType(bundle.getString(JPushInterface.EXTRA_EXTRA));
        LogUtils.logInfo(TAG, action + " type " + msgType);
        // Decided when the push arrives, so the same push type can take either path.
        if (null != GameApplication.getTopActivity()) {
            NotificationDispatcher.dispatchForeground(msgType, context, bundle);
        } else {
            NotificationDispatcher.dispatchBackground(msgType, context, bundle);
        }
    }

    /**
     * Gives -1 for a missing extra, unparsable JSON or an absent key. optInt also reads a numeric
     * string, so {"MSGType":"5"} gives 5, while {"MSGType":"x"} gives -1.
     */
    private static int readMsgType(String extra) {
        if (null == extra) {
            return TYPE_NONE;
        }
        try {
            return new JSONObject(extra).optInt("MSGType", TYPE_NONE);
        } catch (JSONException e) {
            return TYPE_NONE;
        }
    }

}
