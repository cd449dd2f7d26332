/*
 * HTTP callback for a city upload. On success it posts a CityUpdateTask to the main handler, which
 * carries the city and the receiver whose manager re-pushes the tags.
 */
package app.location;

import android.content.Context;

import com.mireno.game.GameApplication;

import http.HttpCallback;
import model.StatusModel;
import netmodel.BaseResponse;

class CityUploadCallback extends HttpCallback {

	final String city;
	final LocationReceiver receiver;

	CityUploadCallback(LocationReceiver receiver, Context context,
			String cityName) {
		super(context);
		this.receiver = receiver;
		city = cityName;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		handleResponse((StatusModel) response);
	}

	public void handleResponse(StatusModel statusModel) {
		// The model's fields are not read, so any success applies the city.
		GameApplication.getMainHandler().post(new CityUpdateTask(this));

	}

}
