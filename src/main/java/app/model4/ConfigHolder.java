/*
 * Wraps a PlatformConfig parsed from a response.
 */
package app.model4;

import app.account.PlatformConfig;
import netmodel.BaseResponse;

public class ConfigHolder extends BaseResponse {

	/**
	 * Starts as a fresh PlatformConfig. The setter has no null check, so passing null makes
	 * getConfig return null.
	 */
	private PlatformConfig config = new PlatformConfig();

	public void setConfig(final PlatformConfig config) {
		this.config= config;
	}

	public PlatformConfig getConfig() {
		return config;
	}



}
