/*
 * Handles message code 1 by showing the activity's countdownSeconds followed by 秒 in
 * verifyCodeText while the count is above zero, and by calling resetCountdown once it reaches
 * zero; other message codes do nothing.
 */
package com.mireno.game.games.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
   final BusinessDetailsPageActivity activity;

   CountdownHandler(BusinessDetailsPageActivity activity) {
      this.activity = activity;
   }

   @Override
   @SuppressLint("SetTextI18n")
   public void handleMessage(Message message) {
      switch(message.what) {
         case 1:
            if(activity.countdownSeconds > 0) {
               activity.verifyCodeText.setText(activity.countdownSeconds + "秒");
            } else {
               activity.resetCountdown();
               return;
            }
         default:
      }
   }
}
