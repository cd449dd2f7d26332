/*
 * Computes a bottom gap for each row except the last, converting dp to pixels on every layout
 * pass.
 */
package com.mireno.game.base.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves an 8 dp gap under every row but the last.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACING_DP = 8;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no gap; with 5 rows, positions 0 to 3 get one.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            // Rounds dp to px: at density 2.625, 8 × 2.625 + 0.5 = 21.5, which is cast down to 21.
            outRect.bottom = (int) (SPACING_DP * view.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
