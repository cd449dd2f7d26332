/*
 * Shows a pull-to-refresh list filled with 30 identical message rows. createView inflates the
 * themed layout and keeps its RefreshRecyclerView. BaseFragment then calls initData once the
 * activity is created, and initData builds the rows, attaches a new RecyclerAdapter and registers
 * a refresh listener. That listener shows a toast and ends the refresh three seconds later.
 */
package com.mireno.game.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireno.game.R;
import com.mireno.game.base.BaseFragment;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.SimpleItem;
import com.mireno.game.views.RefreshRecyclerView;

import app.ui.dialog.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class RecycleViewFragment extends BaseFragment implements
		View.OnClickListener {


	/**
	 * Package-visible so that DelayedRefreshTask can reach it through the listener. It stays null
	 * until createView runs.
	 */
	RefreshRecyclerView refreshRecyclerView;

	private List items = new ArrayList<>();

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Context contextThemeWrapper = new ContextThemeWrapper(getActivity(),
				R.style.mAppCompatTransparent);
		// 或者使用Theme.DeviceDefault.*，根据实际需求而定
		LayoutInflater inflaterLocal = inflater
				.cloneInContext(contextThemeWrapper);
		View view = inflaterLocal.inflate(R.layout.fragemnt_recycleview_pager,
				container, false);
		refreshRecyclerView = (RefreshRecyclerView) view
				.findViewById(R.id.recycleview);
		refreshRecyclerView.setLayoutManager(new LinearLayoutManager(
				AppUtil.getAppContext()));
		return view;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initListener() {

	}

	@Override
	protected void initData() {

		// Clearing first keeps the count at 30 if initData runs more than once.
		items.clear();
		for (int i = 0; i < 30; i++) {
			items.add(new SimpleItem(R.layout.item_mymessage_info));
		}

		// A new adapter is built on each call, replacing any adapter set earlier.
		RecyclerAdapter adapter = new RecyclerAdapter();
		refreshRecyclerView.setAdapter(adapter);

		adapter.setData(items);

		// The listener holds this fragment so that its delayed task can reach refreshRecyclerView.
		refreshRecyclerView
				.setOnRefreshRecyclerViewListener(new RecycleViewRefreshListener(
						this));
	}

}
