/*
 * HTTP callback for the city update request. onSuccess casts the response to StatusModel, so the
 * request must deliver that type or the cast throws, and postResult hands the result to a
 * CityInfoSuccessTask on the main handler.
 */
package app.media;

import android.content.Context;

import com.mireno.game.GameApplication;

import http.HttpCallback;
import model.StatusModel;
import netmodel.BaseResponse;

/**
 * 描述：更新服务器城市信息
 * <p>
 **/
final class CityInfoCallback extends HttpCallback {

    CityInfoCallback(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        final StatusModel response = (StatusModel) baseResponse;
        postResult(response);
    }


    public void postResult(StatusModel message) {
        GameApplication.getMainHandler().post(new CityInfoSuccessTask(this, message));
    }
}
