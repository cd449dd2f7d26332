/*
 * Application-wide lifecycle listener that keeps GameApplication's shared static state in step
 * with the foreground activity. Resume records the activity as topActivity and starts page and
 * session analytics. Pause clears topActivity and ends them. Start and stop keep a running count
 * of started activities. Destroy releases the shared dialogHelper when it belongs to the activity
 * being destroyed. Because topActivity is set on resume and cleared on pause, it is null in the
 * gap while one activity hands over to the next.
 */
package com.mireno.game;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.common.LogUtils;
import com.cyneno.umeng.CrashHandler;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {


    /**
     * Number of activities between onStart and onStop; it drops back to 0 once no activity of the
     * app is visible.
     */
    private int activityCount;

    final GameApplication application;

    ActivityLifecycleTracker(GameApplication application) {
        this.application = application;
        this.activityCount = 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Called for every created activity, so the crash handler is always given the newest one.
        CrashHandler.getInstance().init(activity);

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Only a dialog built on this very activity is dismissed and released; a dialog owned by
        // another activity is left alone. Dismissing first avoids leaking the window of a
        // destroyed activity.
        if (GameApplication.dialogHelper != null && GameApplication.dialogHelper.getContext() == activity) {
            if (GameApplication.dialogHelper.isShowing())
                GameApplication.dialogHelper.dismiss();
            GameApplication.dialogHelper = null;

        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
        MobclickAgent.onPause(activity);
        GameApplication.topActivity = null;

        LogUtils.logInfo("activitySet", "activity unsetted - " + activity);

    }

    @Override
    public void onActivityResumed(Activity activity) {
        GameApplication.topActivity = activity;
        MobclickAgent.onPageStart(activity.getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(activity); // 统计时长
        LogUtils.logInfo("activitySet", "activity setted - " + activity);

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        GameApplication.setStartedActivityCount(activityCount);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        GameApplication.setStartedActivityCount(activityCount);
        // Reaching 0 means nothing of the app is visible any more. For example, A starts (1), B
        // starts (2), A stops (1), B stops (0) and the flag is raised; nothing here lowers it
        // again.
        if (activityCount == 0) {
            GameApplication.sharedFlag = true;
        }
    }
}
