/*
 * Runnable that fills in the withdrawal form from the summary reply and the cached UserSession.
 * With error code 0 it shows the form and prefills name and account from the session's openId and
 * signature. It locks the fields whose values are already known, clears any typed amount and
 * stores the available balance. Any other code shows the no-network layout. The loading animation
 * is stopped in both cases.
 */
package com.mireno.game.my.activity;

import android.view.View;

import com.cyneno.common.StringUtil;

import app.model4.SummaryHolder;
import session.UserSession;

/**
 * 详情回调成功后的业务处理
 */
class ExtractRedPacketsInfoTask implements
        Runnable {

    final ExtractRedPacketsInfoCallback owner;
    final SummaryHolder result;

    ExtractRedPacketsInfoTask(ExtractRedPacketsInfoCallback owner,
                              SummaryHolder result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            owner.activity.loadingLayout.setVisibility(View.GONE);
            owner.activity.successLayout.setVisibility(View.VISIBLE);
            
        	// The name field is locked only when both openId and signature are present. A name
        	// with no signature, or no name at all, leaves it editable.
        	if (!StringUtil.isEmptyOrNull(UserSession.getInstance().getOpenId())) {
                owner.activity.nameEdit.setText("" + UserSession.getInstance().getOpenId());
            	if (!StringUtil.isEmptyOrNull(UserSession.getInstance().getSignature())) {// 姓名和支付宝都存在
    				owner.activity.nameEdit.setFocusable(false);
    				owner.activity.nameEdit.setEnabled(false);
            	}else{ // 有姓名无支付宝
    				owner.activity.nameEdit.setFocusable(true);
    				owner.activity.nameEdit.setEnabled(true);
            	}
            }else{// 无姓名
				owner.activity.nameEdit.setFocusable(true);
				owner.activity.nameEdit.setEnabled(true);
			}

            // A stored signature fills and locks the account field and moves focus to the amount
            // field. Without one the account field stays editable.
            if (!StringUtil.isEmptyOrNull(UserSession.getInstance().getSignature())) {
            	owner.activity.bankCardEdit.setText("" +UserSession.getInstance().getSignature());
            	owner.activity.cashEdit.requestFocus();
            	owner.activity.bankCardEdit.setFocusable(false);
				owner.activity.bankCardEdit.setEnabled(false);
            } else {
            	owner.activity.bankCardEdit.setFocusable(true);
				owner.activity.bankCardEdit.setEnabled(true);
			}

            // Leftover amount text is cleared, so a reloaded summary never sits next to an amount
            // typed earlier.
            if(!StringUtil.isEmptyOrNull(owner.activity.cashEdit.getText().toString().trim())){
            	owner.activity.cashEdit.setText("");
            }
            
            // cashBalance and the amount hint are both set from the same summary amount, so they
            // agree.
            owner.activity.cashBalance = result.getSummary().getAmount();
            owner.activity.updateCashHint(result.getSummary().getAmount());
        } else {
            owner.activity.noDataLayout.setVisibility(View.GONE);
            owner.activity.successLayout.setVisibility(View.GONE);
            owner.activity.noWifiLayout.setVisibility(View.VISIBLE);
        }

        // Runs on both branches, so the loading animation stops whether or not the summary
        // succeeded.
        owner.activity.loadingView.setCloseLoadingAnimation();
    }

}
