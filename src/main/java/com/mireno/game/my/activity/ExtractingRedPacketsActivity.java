/*
 * Red-packet withdrawal form with fields for real name, bank card number and amount. On start, the
 * amount hint shows 0 and a RedAccountInfoRequest is sent. The watchers and focus listeners
 * attached in initData react to typing in the three fields. updateSubmitState enables the submit
 * area only when none of the trimmed fields is empty. On submit, hasInputError checks the card
 * number and amount, comparing the amount against cashBalance. Only when all checks pass does
 * submitWithdraw send a RedPacketWithdrawRequest.
 */
package com.mireno.game.my.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.edittext.CustomCanInputChineseEditTest;
import com.mireno.game.views.edittext.CustomNoBottomLineEditTest;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import app.api.RedAccountInfoRequest;
import app.api.RedPacketWithdrawRequest;
import app.ui.dialog.AppUtil;

public class ExtractingRedPacketsActivity extends BaseActivity {
	private BasicActionBar actionBar;
	CustomCanInputChineseEditTest nameEdit;
	CustomNoBottomLineEditTest bankCardEdit;
	ImageView deleteNameIcon;
	ImageView deleteBankIcon;
	CustomNoBottomLineEditTest cashEdit;
	private TextView allCanCashView;
	private LinearLayout submitLayout;
	LinearLayout pagerLayout;
	LinearLayout noWifiLayout;
	LinearLayout loadingLayout;
	LinearLayout noDataLayout;
	private TextView refreshTextView;
	LinearLayout successLayout;
	LoadingView loadingView;
	@Override
	public void initView() {
		setContentView(R.layout.activity_extracting_red_packets);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		pagerLayout = (LinearLayout) findViewById(R.id.ll_simple_pager);
		noWifiLayout = (LinearLayout) findViewById(R.id.ll_simple_nowifi);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_simple_loading);
		noDataLayout = (LinearLayout) findViewById(R.id.ll_simple_nodata);
		TextView tvTishi = (TextView) findViewById(R.id.tv_simple_tishi);
		ImageView imgNoData = (ImageView) findViewById(R.id.iv_no_data);
		imgNoData.setImageResource(R.mipmap.default_w_play);
		tvTishi.setText(getResources().getString(R.string.game_no_recommend_shop));
		refreshTextView = (TextView) findViewById(R.id.tv_simple_fresh);
		successLayout = (LinearLayout) findViewById(R.id.ll_red_success);
		nameEdit = (CustomCanInputChineseEditTest) findViewById(R.id.tv_user_real_name);
		bankCardEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_user_bank_card_number);
		cashEdit = (CustomNoBottomLineEditTest) findViewById(R.id.tv_user_cash_withdrawal);
		allCanCashView = (TextView) findViewById(R.id.tv_all_can_cash);
		submitLayout = (LinearLayout) findViewById(R.id.ll_phone_login);
		deleteNameIcon = (ImageView) findViewById(R.id.iv_delete_icon);
		deleteBankIcon = (ImageView) findViewById(R.id.iv_delete_icon2);
		loadingView = (LoadingView) findViewById(R.id.loading_data);
	}

	@Override
	public void initData() {
		nameEdit.addTextChangedListener(new ExtractRedPacketsNameWatcher(this));
		nameEdit.setOnFocusChangeListener(new RedPacketNameFocusListener(this));
		bankCardEdit.addTextChangedListener(new ExtractRedPacketsAccountWatcher(this));
		bankCardEdit.setOnFocusChangeListener(new ExtractRedPacketsAccountFocusListener(this));
		cashEdit.addTextChangedListener(new ExtractRedPacketsAmountWatcher(this));
		// Shows a zero amount in the hint until a real balance is passed in.
		updateCashHint(0.0);
		fetchAccountInfo();
	}

	private void fetchAccountInfo() {
		// The loading animation starts before the account info request is sent.
		loadingView.setOpenLoadingAnimation();
		showToast("");
		RedAccountInfoRequest request = new RedAccountInfoRequest(new ExtractRedPacketsInfoCallback(this, this, toastHelper));
		RequestManager.getInstance().execute(request);
	}

	/**
	 * Upper limit for a withdrawal and the value the "withdraw all" link fills in; it stays 0.0
	 * until assigned, so with no balance every amount fails the limit check.
	 */
	double cashBalance = 0.0;

	void updateCashHint(double amount) {
		String format = AppUtil.getAppResources().getString(R.string.game_nomal_can_cash_withdrawal);
		// The amount passes through AppUtil.formatDecimal and then fills the placeholder in the
		// resource string, so the hint uses the same formatting as the "withdraw all" text.
		cashEdit.setHint(String.format(format, AppUtil.formatDecimal(Double.valueOf(amount))));
	}

	final void updateSubmitState() {
		// The button looks and acts disabled while any of the three fields is blank after
		// trimming.
		if (hasEmptyInput()) {
			submitLayout.setClickable(false);
			submitLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
		} else {
			submitLayout.setClickable(true);
			submitLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pressed_style));
		}
	}

	private boolean hasEmptyInput() {
		String name = "" + nameEdit.getText().toString().trim();
		String bankCard = "" + bankCardEdit.getText().toString().trim();
		String cash = "" + cashEdit.getText().toString().trim();
		return StringUtil.isEmpty(name) || StringUtil.isEmpty(bankCard) || StringUtil.isEmpty(cash);
	}

	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		allCanCashView.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		deleteNameIcon.setOnClickListener(this);
		deleteBankIcon.setOnClickListener(this);
		refreshTextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_delete_icon:
			// The field is cleared only if it holds non-blank text, but focus moves to it in
			// either case.
			if (!StringUtil.isEmpty("" + nameEdit.getText().toString().trim())) {
				nameEdit.setText("");
			}
			nameEdit.requestFocus();
			break;
		case R.id.ll_phone_login:
			// When validation fails, the method returns at once, so super.onClick is skipped; on
			// success it falls through to the base handler.
			if (!hasInputError()) {
				submitWithdraw();
				break;
			}
			return;
		case R.id.iv_delete_icon2:
			if (!StringUtil.isEmpty("" + bankCardEdit.getText().toString().trim())) {
				bankCardEdit.setText("");
			}
			bankCardEdit.requestFocus();
			break;
		case R.id.tv_all_can_cash:
			// Fills in the whole balance with the same formatting as the hint and puts the cursor
			// after the last character.
			cashEdit.setText(AppUtil.formatDecimal(Double.valueOf(cashBalance)));
			cashEdit.setSelection(AppUtil.formatDecimal(Double.valueOf(cashBalance)).length());
			break;
		case R.id.back_btn:
			// Finishes directly, unlike the other screens, which go through
			// BasicActionBar.finishActivitySafely.
			finish();
			break;
		case R.id.tv_simple_fresh:
			// Shows the loading layout and hides the no-network layout before the account info is
			// fetched again.
			loadingLayout.setVisibility(View.VISIBLE);
			noWifiLayout.setVisibility(View.GONE);
			fetchAccountInfo();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	private void submitWithdraw() {
		String name = "" + nameEdit.getText().toString().trim();
		// Every space is stripped from the card number, so "6222 0000 1111" is sent as
		// "622200001111". Name and amount are only trimmed, and the amount is sent as typed, not
		// parsed.
		String bankCard = bankCardEdit.getText().toString().trim().replaceAll(" ", "");
		String cash = "" + cashEdit.getText().toString().trim();
		showToast("");
		RedPacketWithdrawRequest request = new RedPacketWithdrawRequest(
				new ExtractRedPacketsSubmitCallback(this, this, toastHelper), name, bankCard, cash);
		RequestManager.getInstance().execute(request);
	}

	/**
	 * 校验银行卡号和提现金额，有错误时提示并返回 true
	 */
	private boolean hasInputError() {
		// The soft keyboard is hidden with HIDE_NOT_ALWAYS whenever the input method manager is
		// active, before any check runs.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(cashEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		String bankCard = "" + bankCardEdit.getText().toString().trim();
		String cash = "" + cashEdit.getText().toString().trim();
		boolean hasError;
		// The checks run in order (card, then minimum, then balance), and only the first failing
		// one shows a toast and takes focus. The name is not checked here.
		if (StringUtil.isEmpty(bankCard)) {
			showToastAsync(getResources().getString(R.string.game_nomal_input_correct_back_card2));
			bankCardEdit.requestFocus();
			hasError = true;
		} else if (parseCash(cash) < 10.0) {
			showToastAsync(getResources().getString(R.string.game_nomal_carsh_number_tip));
			cashEdit.requestFocus();
			hasError = true;
		} else if (parseCash(cash) > cashBalance) {
			showToastAsync(getResources().getString(R.string.game_nomal_carsh_number_top));
			cashEdit.requestFocus();
			hasError = true;
		} else {
			hasError = false;
		}
		return hasError;
	}

	private double parseCash(String cash) {
		// Callers pass text prefixed with "", so the argument is never null. Double.parseDouble
		// would throw NullPointerException, not NumberFormatException, on null.
		try {
			return Double.parseDouble(cash);
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}
}
