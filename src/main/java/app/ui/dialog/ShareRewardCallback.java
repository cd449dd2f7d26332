package app.ui.dialog;

import android.app.Activity;

import com.cyneno.share.PlatformInfoResult;
import com.cyneno.share.ShareCallback;
import com.cyneno.share.ShareRequest;
import com.mireno.game.base.http.bean.RequestParams;

import eventbus.MessageBus;
import holders.BaseInfoHolder;

/**
 * After a completed share, posts event 41 so the share reward of the activity is requested
 * (LotteryDialogs.requestDrawInfo reads the activity id as getStoreId() and the store id as
 * getSecondValue()).
 */
class ShareRewardCallback implements ShareCallback {

    final Activity activity;
    final int activityId;
    final int storeId;

    ShareRewardCallback(Activity activity, int activityId, int storeId) {
        this.activity = activity;
        this.activityId = activityId;
        this.storeId = storeId;
    }

    @Override
    public void onError(ShareRequest request, Throwable e) {
    }

    @Override
    public void onComplete(ShareRequest request, PlatformInfoResult platformInfoResult) {
        RequestParams params = new RequestParams(41);
        params.setActivity(activity);
        params.setStoreId(activityId);
        params.setSecondValue(storeId);
        BaseInfoHolder holder = new BaseInfoHolder(41);
        holder.setBaseInfo(params);
        MessageBus.getInstance().post(holder);
    }

    @Override
    public void onCancel(ShareRequest request) {
    }
}
