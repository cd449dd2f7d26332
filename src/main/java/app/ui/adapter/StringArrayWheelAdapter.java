/*
 * Serves a plain String array to a wheel picker: items by index, their count, a fixed visible row
 * count of seven, and no auxiliary text.
 */
package app.ui.adapter;

import app.ui.wheel.WheelAdapter;

public class StringArrayWheelAdapter implements WheelAdapter {

	private static final int DEFAULT_VISIBLECOUNT = 7;

	private String[] items;
	public StringArrayWheelAdapter(String[] items) {
		super();
		this.items = items;
	}
	public String[] getItems() {
		return items;
	}
	public void setItems(String[] items) {
		this.items = items;
	}
	@Override
	public String getItem(int index) {
		// An index outside the array, such as -1 or items.length, returns null instead of
		// throwing; the array itself must be non-null.
		if (index >= 0 && index < getItemCount()) {
			return items[index];
		}
		return null;
	}
	@Override
	public int getItemCount() {
		return items.length;
	}
	@Override
	public int getVisibleCount() {
		return DEFAULT_VISIBLECOUNT;
	}
	@Override
	public String getAuxText(int index) {
		return null;
	}

}
