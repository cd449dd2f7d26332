package com.mireno.game.util.datepicker;

import app.ui.wheel.OnWheelScrollListener;

/**
 * Keeps the date picker's day wheel and title in step with its wheels.
 */
class DateWheelListener implements OnWheelScrollListener {

	final DateSelectorWheelView selectorView;

	DateWheelListener(DateSelectorWheelView selectorView) {
		this.selectorView = selectorView;
	}

	@Override
	public void onScrolled(WheelYbView picker, int oldIndex, int newIndex) {
		if (selectorView.isDayWheel(picker)) {
			selectorView.updateTitle();
		} else {
			selectorView.updateDays();
		}
	}
}
