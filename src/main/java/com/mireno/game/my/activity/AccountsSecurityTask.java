/*
 * Runnable that takes the PlatformConfig from a successful account-security reply and passes it to
 * updateUi on the owning callback's activity, so the screen is redrawn from that profile.
 */
package com.mireno.game.my.activity;

import app.account.PlatformConfig;
import model.ProfileModel;

/**
 * @ClassName: AccountsSecurityTask
 * @Description: 账号安全信息查询成功后的业务处理
 */
class AccountsSecurityTask implements
	Runnable {

	final AccountsSecurityCallback	owner;
	final ProfileModel				result;


	AccountsSecurityTask(AccountsSecurityCallback owner,
							ProfileModel result)
	{
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		PlatformConfig data = result.getProfile();
		
		owner.activity.updateUi(data);
	}

}
