/*
 * Runnable that finishes a withdrawal submit on the main thread. With error code 0 it saves the
 * typed name and account into UserSession and AppPreferences, opens ExtractionRedResultActivity
 * and closes the form. Any other code shows the failure toast.
 */
package com.mireno.game.my.activity;

import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import com.cyneno.common.StringUtil;

import app.account.UserInfo;
import netmodel.BaseResponse;
import session.UserSession;

/**
 * 提交回调成功后的业务处理
 */
class ExtractRedPacketsSubmitTask implements
        Runnable {

    final ExtractRedPacketsSubmitCallback owner;
    final BaseResponse result;

    ExtractRedPacketsSubmitTask(ExtractRedPacketsSubmitCallback owner,
                                BaseResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {

        if (result.getErrorCode() == 0) {
            // The fields are read when the reply arrives, so the values saved are whatever the
            // fields hold at that moment.
            String username = "" + owner.activity.nameEdit.getText().toString().trim();
            String account = "" + owner.activity.bankCardEdit.getText().toString().trim();

            UserInfo accountInfo = UserSession.getInstance();
            // Blank values are skipped, so an empty field never overwrites a name or account that
            // is already stored.
            if (!StringUtil.isEmptyOrNull(username)) {
            	accountInfo.setOpenId(username);
                AppPreferences.putString("user.real_name", "" + username);
            }
            if (!StringUtil.isEmptyOrNull(account)) {
            	accountInfo.setSignature(account);
                AppPreferences.putString("user.alipayAccount", "" + account);
            }

            owner.activity.openActivityFrom(owner.activity, ExtractionRedResultActivity.class);
            owner.activity.finish();
        }else{
        	// 提现失败
        	owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_nomal_carsh_apply_tip));
        }
    }

}
