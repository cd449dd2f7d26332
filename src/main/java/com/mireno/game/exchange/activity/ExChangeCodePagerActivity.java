/*
 * Shows a redemption code, a shop name and a list of gifts, all taken from the Intent that started
 * the screen; it sends no requests. initView reads the extras into fields, and initData puts those
 * fields on the views, so initData relies on initView having run first.
 */
package com.mireno.game.exchange.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.exchange.ExchangeGiftViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换码界面：前台兑换时出示的兑换码，以及本次兑换的礼品
 */
public class ExChangeCodePagerActivity extends BaseActivity {

	private BasicActionBar actionBar;
	private TextView codeText;
	private TextView shopNameText;
	private ListView giftListView;

	private String code;
	private String shopName;
	private List gifts;

	@Override
	public void initView() {
		setContentView(R.layout.activity_exchange_code_pager);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		actionBar.setActionBarTitle(getResources().getString(R.string.game_nomal_exchange_code_title));
		codeText = (TextView) findViewById(R.id.tv_exchange_code);
		shopNameText = (TextView) findViewById(R.id.tv_shop_name);
		giftListView = (ListView) findViewById(R.id.lv_exchange_gifts);
		// A missing code or shopName extra gives null, and setText shows null as empty text.
		code = getIntent().getStringExtra("code");
		shopName = getIntent().getStringExtra("shopName");
		gifts = (List) getIntent().getSerializableExtra("mChangeGiftLists");
		// A missing gift extra becomes an empty list, so the adapter is never given null.
		if (gifts == null) {
			gifts = new ArrayList();
		}
	}

	@Override
	public void initData() {
		codeText.setText(code);
		shopNameText.setText(shopName);
		giftListView.setAdapter(new CodeGiftAdapter(gifts, giftListView));
	}

	@Override
	public void initListener() {
		// The activity itself is the back listener, so the back click reaches onClick below.
		actionBar.setOnBackClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button finishes the screen; every click, back included, is then passed on
		// to the base class's onClick.
		if (v.getId() == R.id.back_btn) {
			BasicActionBar.finishActivitySafely(this);
		}
		super.onClick(v);
	}

	/**
	 * Overrides only the holder factory, so each gift row is built by ExchangeGiftViewHolder.
	 */
	class CodeGiftAdapter extends LoadMoreAdapter {

		CodeGiftAdapter(List objects, AbsListView listView) {
			super(objects, listView);
		}

		@Override
		public BindableHolder createItemHolder() {
			return new ExchangeGiftViewHolder();
		}
	}
}
