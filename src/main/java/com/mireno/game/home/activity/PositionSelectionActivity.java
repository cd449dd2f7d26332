/*
 * Lets the user pick one slot of a multi-slot device from a grid. The device arrives as an intent
 * extra. initData builds the slot labels and binds them through PositionAdapter, whose rows are
 * PositionHolder holders, while PositionSelectionItemClickListener handles taps.
 */
package com.mireno.game.home.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.adapter2.PositionHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：多号位设备，位置选择
 */
public class PositionSelectionActivity extends BaseActivity {

	private BasicActionBar actionBar;
	DeviceInformationBean deviceInfo;
	GridView gridView;
	private PositionAdapter adapter;
	private List positions;

	@Override
	public void initView() {
		setContentView(R.layout.activity_position_selection);
		actionBar =  (BasicActionBar)findViewById(R.id.basic_actionbar);
		TextView tvCursbName =  (TextView) findViewById(R.id.tv_cursb_name);
		// Must be present under this key, because the model name is read from it on the next line.
		deviceInfo = (DeviceInformationBean) getIntent().getSerializableExtra("DeviceInformationBeanBundle");
		tvCursbName.setText(deviceInfo.getCurDeviceInfo().getModel_name());
		gridView = (GridView) findViewById(R.id.gv_sled_postion);
	}

	@Override
	public void initData() {
		// A device with one slot or fewer gets no labels, adapter or click listener. With 3 slots
		// the labels are "1", "2" and "3".
		if (deviceInfo.getCurDeviceInfo().getSlot_num() > 1) {
			positions = new ArrayList();
			for (int i = 1; i <= deviceInfo.getCurDeviceInfo().getSlot_num(); i++) {
				positions.add(""+i);
			}
			if (positions.size() != 0) {
				if (adapter == null) {
					adapter = new PositionAdapter(positions);
					gridView.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
				gridView.setOnItemClickListener(new PositionSelectionItemClickListener(this));
				
			}
		}

	}

	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is handled here, and super.onClick is not called.
		switch (v.getId()) {
		case R.id.back_btn:
			BasicActionBar.finishActivitySafely(this);
			break;
		}
	}
	
	class PositionAdapter extends LoadMoreAdapter {
		public PositionAdapter(List dataSet) {
			super(dataSet, gridView);
		}

		@Override
		public BindableHolder createItemHolder() {
			return new PositionHolder();
		}
	}
}
