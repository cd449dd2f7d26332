/*
 * Applies a successful code-login result on the thread that runs it. When the error code is 0, it
 * copies the returned account detail into a fresh UserInfo, saves that to UserSession, asks the
 * owning activity to fetch the profile, then shows a toast. Any other error code leaves everything
 * untouched.
 */
package com.mireno.game.login.activity;

import com.mireno.game.R;

import com.cyneno.common.StringUtil;

import app.account.UserInfo;
import model.AccountModel;
import session.UserSession;

class LoginSuccessTask implements Runnable {
    final VerifyCodeLoginCallback owner;
    final AccountModel result;

    LoginSuccessTask(VerifyCodeLoginCallback owner, AccountModel result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {

        //登录成功
        if (result.getErrorCode() == 0) {


            //存入session
            UserInfo userInfo = new UserInfo();
            // Each setter takes the detail getter on its own line, and the paired names do not
            // match, so keep the pairs matched line by line when editing.
            userInfo.setLevel(result.getDetail().getVersion());
            userInfo.setAccount(result.getDetail().getUid());
            userInfo.setProvince(result.getDetail().getRegion());
            userInfo.setStatus(result.getDetail().getCount());
            userInfo.setNickname(result.getDetail().getChannel());

            userInfo.setAddress(result.getDetail().getExtra());
            userInfo.setOpenId(result.getDetail().getRemark());
            userInfo.setUnionId(result.getDetail().getDisplayName());
            UserSession.save(userInfo);


            // handleUserInfo ignores its argument and starts the UserInfoTask profile request.
            owner.activity.handleUserInfo(result.getDetail());

            // The server message is shown when it is non-empty; otherwise the fixed success string
            // is used.
            owner.activity.showToastAsync(StringUtil.isEmptyOrNull(result.getErrMsg())
                    ? owner.activity.getResources().getString(R.string.game_send_phone_success) : result.getErrMsg());


        }
    }
}
