/*
 * Fragment that only inflates its scroll view pager layout. The inflater is cloned into a
 * ContextThemeWrapper so the layout is built with the mAppCompatTransparent style. The click,
 * listener and data hooks are empty.
 */
package com.mireno.game.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireno.game.R;
import com.mireno.game.base.BaseFragment;

public class NestedScrollViewFragment extends BaseFragment implements
		View.OnClickListener {

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Context contextThemeWrapper = new ContextThemeWrapper(getActivity(),
				R.style.mAppCompatTransparent);
		// 或者使用Theme.DeviceDefault.*，根据实际需求而定
		LayoutInflater inflaterLocal = inflater
				.cloneInContext(contextThemeWrapper);
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		return inflaterLocal.inflate(R.layout.fragemnt_scrollview_pager,
				container, false);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initListener() {

	}

	@Override
	protected void initData() {

	}

}
