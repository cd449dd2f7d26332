/*
 * Supplies a wheel's items, their count, auxiliary texts and visible rows.
 */
package app.ui.wheel;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {
	String getItem(int index);

	int getItemCount();

	String getAuxText(int index);

	int getVisibleCount();
}
