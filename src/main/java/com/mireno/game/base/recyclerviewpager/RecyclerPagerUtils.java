/*
 * Finds the child of a RecyclerView that lies across the list's middle line, either horizontally
 * or vertically, by comparing coordinates on screen. The find methods return that child view, and
 * the position methods return its adapter position. Both kinds scan the attached children in child
 * order and stop at the first one that passes isViewAtHorizontalCenter or isViewAtVerticalCenter.
 * The answers depend on the current layout, so they only mean something once the list has been
 * laid out on screen.
 */
package com.mireno.game.base.recyclerviewpager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerPagerUtils {

    /**
     * Returns null when there are no children or when no child spans the horizontal middle line.
     */
    public static View findHorizontalCenterView(RecyclerView recycleViewPager) {
        int count = recycleViewPager.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = recycleViewPager.getChildAt(i);
                if (isViewAtHorizontalCenter(recycleViewPager, child)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * The two empty cases give different results: with no attached children the method returns
     * count, which is 0, and with children but none on the middle line it returns
     * RecyclerView.NO_POSITION.
     */
    public static int getHorizontalCenterPosition(RecyclerView recycleViewPager) {
        int count = recycleViewPager.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = recycleViewPager.getChildAt(i);
                if (isViewAtHorizontalCenter(recycleViewPager, child)) {
                    return recycleViewPager.getChildAdapterPosition(child);
                }
            }
            return RecyclerView.NO_POSITION;
        }
        return count;
    }

    public static View findVerticalCenterView(RecyclerView recycleViewPager) {
        int count = recycleViewPager.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = recycleViewPager.getChildAt(i);
                if (isViewAtVerticalCenter(recycleViewPager, child)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Has the same two empty cases as getHorizontalCenterPosition: it returns 0 when there are no
     * children and NO_POSITION when no child crosses the vertical middle line.
     */
    public static int getVerticalCenterPosition(RecyclerView recycleViewPager) {
        int count = recycleViewPager.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = recycleViewPager.getChildAt(i);
                if (isViewAtVerticalCenter(recycleViewPager, child)) {
                    return recycleViewPager.getChildAdapterPosition(child);
                }
            }
            return RecyclerView.NO_POSITION;
        }
        return count;
    }

    /**
     * For example, a list at screen x 100 with width 400 gives middleLine 300, so a child at x 250
     * with width 100 spans 250 to 350 and matches. Both edges count as inside, so two neighbours
     * that touch exactly at 300 both match, and callers take whichever comes first in child order.
     */
    public static boolean isViewAtHorizontalCenter(RecyclerView recycleViewPager, View child) {
        int count = recycleViewPager.getChildCount();
        int[] pos = new int[2];
        int[] chidPos = new int[2];
        recycleViewPager.getLocationOnScreen(pos);
        int middleLine = pos[0] + recycleViewPager.getWidth() / 2;
        if (count > 0) {
            child.getLocationOnScreen(chidPos);
            if (chidPos[0] <= middleLine && (chidPos[0] + child.getWidth()) >= middleLine) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is the vertical twin of isViewAtHorizontalCenter. It uses the y coordinate and the
     * height, so a list at y 0 with height 800 has its line at 400.
     */
    public static boolean isViewAtVerticalCenter(RecyclerView recycleViewPager, View child) {
        int count = recycleViewPager.getChildCount();
        int[] pos = new int[2];
        int[] chidPos = new int[2];
        recycleViewPager.getLocationOnScreen(pos);
        int middleLine = pos[1] + recycleViewPager.getHeight() / 2;
        if (count > 0) {
            child.getLocationOnScreen(chidPos);
            if (chidPos[1] <= middleLine && (chidPos[1] + child.getHeight()) >= middleLine) {
                return true;
            }
        }
        return false;
    }
}
