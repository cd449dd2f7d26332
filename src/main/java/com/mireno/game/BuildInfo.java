/*
 * Constants fixed for this build: debug off, release build type, distribution channel, version
 * code 25 and version name 2.7.2, with trial mode off.
 */
package com.mireno.game;

public final class BuildInfo {
	public static final boolean debug = false;
	public static final String packageName = "com.mireno.game";
	public static final String buildType = "release";
	public static final String channel = "anzhi";
	public static final int versionCode = 25;
	public static final String versionName = "2.7.2";
	public static final boolean trialMode = false;
}
