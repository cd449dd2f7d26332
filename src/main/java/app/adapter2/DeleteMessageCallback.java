/*
 * Callback for the delete request MessageItem sends. It keeps the owning item and does nothing on
 * success.
 */
package app.adapter2;

import android.content.Context;

import http.HttpCallback;
import netmodel.BaseResponse;

class DeleteMessageCallback extends HttpCallback{
    final MessageItem owner;
    DeleteMessageCallback(MessageItem owner, Context context){
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResponse response){}
}
