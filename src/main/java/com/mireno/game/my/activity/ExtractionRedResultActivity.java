/*
 * Result screen shown after a red-packet withdrawal. When data loads, it posts a ValueHolder(23)
 * on the MessageBus, then starts a Timer whose ExtractionRedResultCountdownTask fires after 100 ms
 * and every 1000 ms after that. countdown and handler are package-visible, so the task and
 * ExtractionRedResultHandler can reach them. onDestroy cancels the timer.
 */
package com.mireno.game.my.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import eventbus.MessageBus;
import eventbus.ValueHolder;

import java.util.Timer;

public class ExtractionRedResultActivity extends BaseActivity {

	TextView finishTimeView;
	private LinearLayout redTipFinish;
	private BasicActionBar actionBar;
	/**
	 * Starts at 3 on each new instance of the screen.
	 */
	int countdown = 3;
	private Timer timer;


	@Override
	public void initView() {
		setContentView(R.layout.activity_extraction_red_result);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		finishTimeView = (TextView)findViewById(R.id.tv_finish_time);
		redTipFinish = (LinearLayout)findViewById(R.id.ll_red_tip_finish);
	}

	@Override
	public void initData() {
		MessageBus.getInstance().post(new ValueHolder(23));
		startCountdown();
	}

	private void startCountdown() {
		timer = new Timer();
		// java.util.Timer runs the task on its own background thread, not the UI thread.
		timer.schedule(new ExtractionRedResultCountdownTask(this), 100, 1000);
	}

	Handler handler = new ExtractionRedResultHandler(this);

	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		redTipFinish.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			BasicActionBar.finishActivitySafely(this);
			break;
		case R.id.ll_red_tip_finish:
			finish();
			break;

		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			// Cancelling stops future runs, so the task stops firing once the screen is destroyed.
			timer.cancel();
		}
		super.onDestroy();
	}

}
