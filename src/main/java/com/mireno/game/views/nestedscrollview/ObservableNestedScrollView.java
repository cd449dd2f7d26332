/*
 * A NestedScrollView subclass with only the pass-through constructors; the two-argument one lets
 * layout inflation create it from XML.
 */
package com.mireno.game.views.nestedscrollview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The nested scroll view that app.scrollevent.ScrollListener reports about.
 */
public class ObservableNestedScrollView extends NestedScrollView {

	public ObservableNestedScrollView(Context context) {
		super(context);
	}

	public ObservableNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
