/*
 * Callback with the old and new index when a WheelYbView scrolls.
 */
package app.ui.wheel;

import com.mireno.game.util.datepicker.WheelYbView;

public interface OnWheelScrollListener {

	void onScrolled(WheelYbView picker, int oldIndex, int newIndex);
}
