package com.cyneno.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row a list shows when it has nothing to show. It starts with list layout params, so a
 * caller can read and resize them before the list has laid it out.
 */
public class CommonNoDataView extends LinearLayout {

	public CommonNoDataView(Context context) {
		this(context, null);
	}

	public CommonNoDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		TextView textView = new TextView(context);
		textView.setText("暂无数据");
		textView.setTextColor(Color.GRAY);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
