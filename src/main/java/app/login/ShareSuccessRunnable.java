/*
 * Publishes a successful third-party login result from LoginShareCallback; the callback's
 * fromLogin flag chooses between posting a login event and binding the platform user id to the
 * session.
 */
package app.login;

import com.cyneno.share.PlatformInfoResult;

import eventbus.MessageBus;
import eventbus.ValueHolder;
import share.PlatformInfoEvent;
import session.UserSession;

class ShareSuccessRunnable implements Runnable {
    final LoginShareCallback owner;
    final PlatformInfoResult result;

    ShareSuccessRunnable(LoginShareCallback owner, PlatformInfoResult result) {
        this.owner = owner;
        this.result = result;
    }

    public void run() {
        // fromLogin is a Boolean unboxed here, so a null value throws NullPointerException.
        if (owner.fromLogin) {
            // Event code 16 carries the platform result, and ValueHolder(8) follows it.
            PlatformInfoEvent event = new PlatformInfoEvent(16);
            event.setPlatformInfo(result);
            MessageBus.getInstance().post(event);
            MessageBus.getInstance().post(new ValueHolder(8));
        } else {
            // Outside login, the platform user id is stored as the session city before event 26 is
            // posted.
            UserSession.getInstance().setCity(result.getPlatformUserId());
            MessageBus.getInstance().post(new ValueHolder(26));
        }
    }
}
