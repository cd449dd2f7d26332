/*
 * Runnable that, for error code 0, copies price and the allowed flag from the reply's profile into
 * the activity and then refreshes the view. Other codes change nothing.
 */
package com.mireno.game.my.activity;

import app.model4.ProfileHolder;

/**
 * @ClassName: MyReadPackageInfoTask
 * @Description: 查询我的红包信息成功后的业务处理
 */
class MyReadPackageInfoTask implements Runnable {

    final MyReadPackageInfoCallback owner;
    final ProfileHolder result;

    MyReadPackageInfoTask(MyReadPackageInfoCallback owner, ProfileHolder result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
        	owner.activity.price = result.getProfile().getPrice();
        	owner.activity.allowed = result.getProfile().isAllowed();
        	// updateView is called last, so it sees both new values.
        	owner.activity.updateView();
        }
    }

}
