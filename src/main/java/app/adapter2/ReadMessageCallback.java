/*
 * Callback for the read request MessageItem sends. On success it hands a PostEventRunnable to the
 * handler from GameApplication.getMainHandler(), so the bus event is posted on that handler's
 * thread.
 */
package app.adapter2;

import android.content.Context;

import com.mireno.game.GameApplication;

import http.HttpCallback;
import netmodel.BaseResponse;

class ReadMessageCallback extends HttpCallback{
    final MessageItem owner;
    ReadMessageCallback(MessageItem owner, Context context){
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResponse response){
        GameApplication.getMainHandler().post(new PostEventRunnable(this));
    }
}
