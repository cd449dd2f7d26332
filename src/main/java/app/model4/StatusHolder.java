/*
 * Carries a numeric status and enabled and visible flags from a response.
 */
package app.model4;

import netmodel.BaseResponse;

public class StatusHolder extends BaseResponse {

	/**
	 * Defaults to 0, and both flags default to false, until the setters are called.
	 */
	private int status;

	private boolean enabled;

	private boolean visible;

	public int getStatus() {
		return status;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(final boolean visible) {
		this.visible = visible;
	}


}
