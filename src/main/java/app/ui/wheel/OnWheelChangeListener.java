/*
 * Callbacks for when a WheelYbView starts and stops scrolling.
 */
package app.ui.wheel;

import com.mireno.game.util.datepicker.WheelYbView;

public interface OnWheelChangeListener {

	void onScrollStart(WheelYbView picker);

	void onScrollEnd(WheelYbView picker);
}
