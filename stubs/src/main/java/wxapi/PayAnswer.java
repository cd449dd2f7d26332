/*
 * Part of the WeChat stand-in (see WxCartSession): WeChat's answer to a pay request, opening the
 * app's pay result screen on the main looper.
 */
package wxapi;

import android.content.Context;
import android.content.Intent;

final class PayAnswer implements Runnable {
    final Context context;
    final Intent answer;

    PayAnswer(Context context, Intent answer) {
        this.context = context;
        this.answer = answer;
    }

    @Override
    public void run() {
        context.startActivity(answer);
    }
}
