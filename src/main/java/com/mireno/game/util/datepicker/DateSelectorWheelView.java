/*
 * Builds a title TextView above a row of three equal-width wheels. The year wheel lists 1900
 * through the year read at construction, and the month wheel lists 01 to 12. A single
 * DateWheelListener built with this view serves all three wheels, and the package-visible
 * updateDays, updateTitle and isDayWheel are what it can call back. The setters parse strings into
 * zero-based wheel indexes. Call them as year, then month, then day: year and month rebuild the
 * day wheel and clamp the day, so a day set first can be shortened.
 */
package com.mireno.game.util.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import app.ui.adapter.StringArrayWheelAdapter;

/**
 * A date picker of three wheels (year, month, day) under a title that shows the picked date. The
 * day wheel follows the length of the picked month. The date reads as yyyy-MM-dd.
 */
public class DateSelectorWheelView extends LinearLayout {

	/**
	 * Index 0 of the year wheel: year = 1900 + index, so index 90 is 1990.
	 */
	private static final int FIRST_YEAR = 1900;

	private final TextView titleView;
	private final WheelYbView yearWheel;
	private final WheelYbView monthWheel;
	private final WheelYbView dayWheel;

	public DateSelectorWheelView(Context context) {
		this(context, null);
	}

	public DateSelectorWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(Color.BLACK);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// A 10dp padding converted to pixels. At density 2.0 it is 20px on every side.
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		titleView.setPadding(padding, padding, padding, padding);
		addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout wheels = new LinearLayout(context);
		wheels.setOrientation(HORIZONTAL);
		yearWheel = addWheel(wheels, context);
		monthWheel = addWheel(wheels, context);
		dayWheel = addWheel(wheels, context);
		addView(wheels, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// Read once, so the year list does not grow if the view lives into a new year.
		int lastYear = Calendar.getInstance().get(Calendar.YEAR);
		yearWheel.setAdapter(new StringArrayWheelAdapter(numbers(FIRST_YEAR, lastYear, "%04d")));
		monthWheel.setAdapter(new StringArrayWheelAdapter(numbers(1, 12, "%02d")));
		DateWheelListener listener = new DateWheelListener(this);
		yearWheel.setOnWheelScrollListener(listener);
		monthWheel.setOnWheelScrollListener(listener);
		dayWheel.setOnWheelScrollListener(listener);
		// Gives the day wheel its first adapter and sets the title. Until this runs, the day wheel
		// has no adapter.
		updateDays();
	}

	private static WheelYbView addWheel(LinearLayout parent, Context context) {
		WheelYbView wheel = new WheelYbView(context);
		// A width of 0 with weight 1 makes the three wheels split the row into equal thirds.
		parent.addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return wheel;
	}

	private static String[] numbers(int from, int to, String format) {
		// Both ends are included: numbers(1, 12, "%02d") gives 12 entries, "01" to "12". If from
		// is more than to + 1, the size is negative and array creation throws.
		String[] values = new String[to - from + 1];
		for (int i = 0; i < values.length; i++) {
			// Locale.US keeps the digits ASCII whatever the device locale is.
			values[i] = String.format(Locale.US, format, from + i);
		}
		return values;
	}

	public void setTitleClick(View.OnClickListener listener) {
		titleView.setOnClickListener(listener);
	}

	/**
	 * "1990" becomes index 90. The day wheel is then rebuilt, since the year decides February's
	 * length.
	 */
	public void setCurrentYear(String year) {
		yearWheel.setCurrentIndex(parse(year) - FIRST_YEAR);
		updateDays();
	}

	/**
	 * "05" becomes index 4. The day wheel is rebuilt for the new month's length. For example, day
	 * 31 (index 30) with month set to 02 in 1990 clamps to min(30, 27) = 27, which is day 28.
	 */
	public void setCurrentMonth(String month) {
		monthWheel.setCurrentIndex(parse(month) - 1);
		updateDays();
	}

	/**
	 * Only the title is refreshed, because the day does not change the month's length.
	 */
	public void setCurrentDay(String day) {
		dayWheel.setCurrentIndex(parse(day) - 1);
		updateTitle();
	}

	/**
	 * The picked date as yyyy-MM-dd, for example 1990-05-20.
	 */
	public String getSelectedDate() {
		return String.format(Locale.US, "%04d-%02d-%02d", getYear(), getMonth(), getDay());
	}

	/**
	 * Trims and parses the string. A null or non-numeric value throws a RuntimeException, which is
	 * caught, and 0 is returned. Year 0 then gives index -1900, which is passed to the wheel as
	 * is.
	 */
	private static int parse(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private int getYear() {
		// These three getters turn wheel indexes back into calendar values, the reverse of the
		// setters' offsets.
		return FIRST_YEAR + yearWheel.getCurrentIndex();
	}

	private int getMonth() {
		return 1 + monthWheel.getCurrentIndex();
	}

	private int getDay() {
		return 1 + dayWheel.getCurrentIndex();
	}

	/**
	 * Fits the day wheel to the picked month, keeping the picked day where the month has it.
	 */
	final void updateDays() {
		Calendar calendar = Calendar.getInstance();
		// Clearing drops the current time fields, so only the year and month set next decide the
		// result. Day 1 always exists, so the month cannot roll over.
		calendar.clear();
		calendar.set(getYear(), getMonth() - 1, 1);
		// Gives 28, 29, 30 or 31 for the month. February 2000 gives 29, February 1900 gives 28.
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// The index is read before the adapter is replaced and set again afterwards, so the picked
		// day is carried across the swap.
		int day = dayWheel.getCurrentIndex();
		dayWheel.setAdapter(new StringArrayWheelAdapter(numbers(1, days, "%02d")));
		// Clamps to the last day. Index 30 (day 31) moving to a 30-day month gives min(30, 29) =
		// 29, which is day 30.
		dayWheel.setCurrentIndex(Math.min(day, days - 1));
		updateTitle();
	}

	final void updateTitle() {
		// The title uses the 年, 月 and 日 characters, for example 1990年05月20日, while getSelectedDate
		// uses dashes.
		titleView.setText(String.format(Locale.US, "%04d年%02d月%02d日", getYear(), getMonth(), getDay()));
	}

	/**
	 * Compares by reference, so only this view's own day wheel matches.
	 */
	final boolean isDayWheel(WheelYbView wheel) {
		return wheel == dayWheel;
	}
}
