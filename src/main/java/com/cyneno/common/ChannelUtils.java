/*
 * Reads the distribution channel name from the app's manifest meta-data and maps two known
 * channels to their own launcher icon resources.
 */
package com.cyneno.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {
	public static final boolean DEBUG_MODE = false;
	public static final boolean PRODUCTION_MODE = true;

	public static final String CHANNEL_360 = "_360";
	public static final String CHANNEL_XIAOMI = "xiaomi";

	/**
	 * get channel value from meta-data
	 */
	private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";
	private static final String DEFAULT_CHANNEL = "official";

	/**
	 * 对应渠道的 icon
	 */
	public static final int getChannelIcon(Context context)
	{
		int iconId = -1;
		String channel = getChannel(context);
		// A null or unrecognised channel, including the "official" fallback, gives -1, so callers
		// must check for -1 before using the result as a resource id.
		if (channel != null && channel.equals(ChannelUtils.CHANNEL_360))
		{
			iconId = R.mipmap.fire_360_first_release_icon;
		}
		else if (channel != null && channel.equals(ChannelUtils.CHANNEL_XIAOMI))
		{
			iconId = R.mipmap.fire_xiaomi_first_release_icon;
		}
		else
		{
			iconId = -1;
		}

		return iconId;
	}

	public static final String getChannel(Context context)
	{
		String channel = DEFAULT_CHANNEL;
		try
		{
			if (context == null)
				return channel;

			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// If getApplicationInfo fails or metaData is null, the exception is swallowed and
			// "official" is returned. If meta-data exists but lacks the key, getString yields null
			// instead.
			channel = appInfo.metaData.getString(CHANNEL_META_KEY);
		} catch (Exception e)
		{
		}

		return channel;
	}
}
