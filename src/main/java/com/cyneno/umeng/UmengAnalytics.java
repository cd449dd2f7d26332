/*
 * Static helpers around MobclickAgent: setupAnalytics selects the normal scenario, turns debug
 * logging off and has the agent catch uncaught exceptions; onEvent records a named event.
 */
package com.cyneno.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.common.StringUtil;

/**
 * 友盟分析工具类
 */
public class UmengAnalytics {
	
	/**
	 * Setup analytics.
	 *
	 * @param context the context
	 */
	@SuppressWarnings("deprecation")
	public static void setupAnalytics(Context context){

		MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);

		MobclickAgent.setDebugMode(false);

		// 捕获未捕获错误
		MobclickAgent.setCatchUncaughtExceptions(true);

	}
	
	/**
	 * 统计事件
	 * @param context
	 * @param event
	 */
	@SuppressWarnings("deprecation")
	public static void onEvent(final Context context, final String event){
		// A null or empty event name, or a null context, is dropped without recording anything.
		if(StringUtil.isEmptyOrNull(event)){
			return;
		}
		
		if(context != null){
			MobclickAgent.onEvent(context, event);
		}
	}
}
