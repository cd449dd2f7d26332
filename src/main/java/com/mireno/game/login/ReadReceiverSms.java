package com.mireno.game.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.mireno.game.GameApplication;
import com.cyneno.common.StringUtil;

import app.sms.ReadSmsInfo;

import share.ShareInfoEvent;

import app.ui.dialog.LogUtil;

import java.util.ArrayList;
import java.util.List;

import eventbus.MessageBus;

/**
 * 接收系统短信广播，从中读取验证码
 */
public class ReadReceiverSms extends BroadcastReceiver {

	public static List messages = new ArrayList();

	/**
	 * Every action other than SMS_RECEIVED is ignored.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
			StringBuilder sb = new StringBuilder();
			final StringBuffer body = new StringBuffer();
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				Object[] pdus = (Object[]) bundle.get("pdus");
				assert pdus != null;
				// A long message arrives as several PDUs. Their bodies are appended in order, so a
				// code split across parts is rebuilt.
				SmsMessage[] smsMessages = new SmsMessage[pdus.length];
				for (int n = 0; n < pdus.length; n++) {
					byte[] pdu = (byte[]) pdus[n];
					smsMessages[n] = SmsMessage.createFromPdu(pdu);
				}
				for (SmsMessage msg : smsMessages) {
					sb.append(msg.getDisplayOriginatingAddress());
					body.append(msg.getDisplayMessageBody());
				}
				// handleSms runs on the main thread before onReceive returns, so an abort takes effect.
				handleSms(body.toString());

			} else {
				LogUtil.e("还未收到短信，请稍等");
			}
		}
	}

	/**
	 * 处理短信内容
	 */
	private void handleSms(String msg) {
		if (StringUtil.isEmptyOrNull(msg)) {
			abortBroadcast();
			return;
		}
		// Both keywords must appear. Otherwise nothing is posted and the broadcast is not aborted.
		if (msg.contains("电玩大师") && msg.contains("验证码")) {
			// Takes the four characters right after the three-character keyword, so "验证码1234"
			// yields "1234". Anything between the keyword and the digits shifts the result.
			int index = msg.indexOf("验证码") + 3;
			if (index + 4 > msg.length()) {
				return;
			}
			ReadSmsInfo code = new ReadSmsInfo();
			code.setBody("" + msg.substring(index, index + 4));
			ShareInfoEvent event = new ShareInfoEvent(27);
			event.setShareInfo(code);
			MessageBus.getInstance().post(event);
			abortBroadcast();
		}
	}

	/**
	 * 触发短信接收广播
	 */
	public static void triggerSmsReceived(Activity activity){
		// Sends the SMS action with no extras, so onReceive finds no bundle and only logs. Any
		// exception is printed and swallowed.
		try {
			Intent intent = new Intent();
			intent.setAction("android.provider.Telephony.SMS_RECEIVED");
			activity.sendOrderedBroadcast(intent,null);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

}
