/*
 * Runs on the main handler after a city upload succeeds. It stores the new city through both
 * session setters before pushUserTags, so the pushed city tag already holds the new value.
 */
package app.location;

import session.UserSession;

class CityUpdateTask implements Runnable {

	final CityUploadCallback callback;

	CityUpdateTask(CityUploadCallback cityUploadCallback) {
		this.callback = cityUploadCallback;
	}

	@Override
	public void run() {
		UserSession.setCity(callback.city);
		UserSession.getInstance().setCity(callback.city);
		callback.receiver.manager.pushUserTags();
	}

}
