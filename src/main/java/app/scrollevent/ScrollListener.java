/*
 * Callback for scroll changes, with one overload for each observable scroll view type, passing the
 * new and previous scroll offsets.
 */
package app.scrollevent;

import com.mireno.game.views.nestedscrollview.ObservableNestedAndViewScalScrollView;
import com.mireno.game.views.nestedscrollview.ObservableNestedScrollView;

public interface ScrollListener {
    void onScrolled(ObservableNestedScrollView scrollView, int x, int y, int oldX, int oldY);

    void onScrolled(ObservableNestedAndViewScalScrollView scrollView, int x, int y, int oldX, int oldY);
}
