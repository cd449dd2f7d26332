/*
 * Copies account fields from an AccountModel's detail into a new UserInfo, stores it with
 * UserSession.save, then calls requestProfile on the password login activity.
 */
package com.mireno.game.login.activity;

import app.account.UserInfo;
import session.UserSession;
import model.AccountModel;

class PasswordLoginSuccessTask implements Runnable {
	final PasswordLoginCallback owner;
	final AccountModel loginResult;

	PasswordLoginSuccessTask(PasswordLoginCallback owner, AccountModel loginResult) {
		this.owner = owner;
		this.loginResult = loginResult;
	}

	/**
	 * getDetail() is read without a null check, so it must be non-null. The user info is saved
	 * before requestProfile runs.
	 */
	@Override
	public void run() {
		UserInfo userInfo = new UserInfo();
		userInfo.setLevel(this.loginResult.getDetail().getLevel());
		userInfo.setAccount(this.loginResult.getDetail().getAccount());
		userInfo.setProvince(this.loginResult.getDetail().getProvince());
		userInfo.setUnionId(this.loginResult.getDetail().getUnionId());
		userInfo.setNickname(this.loginResult.getDetail().getNickname());
		userInfo.setAddress(this.loginResult.getDetail().getAddress());

		userInfo.setOpenId(this.loginResult.getDetail().getOpenId());
		// This second setUnionId replaces the value from getUnionId() above, so the union id that
		// gets saved is getBindUnionId().
		userInfo.setUnionId(this.loginResult.getDetail().getBindUnionId());
		userInfo.setSignature(this.loginResult.getDetail().getSignature());
		UserSession.save(userInfo);
		this.owner.activity.requestProfile();
	}
}
