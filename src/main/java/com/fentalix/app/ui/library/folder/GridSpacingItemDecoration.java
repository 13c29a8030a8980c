/*
 * Adds grid spacing: for a GridLayoutManager it splits the row's gaps evenly across columns, outer
 * edges included, and puts a fixed gap above every item.
 */
package com.fentalix.app.ui.library.folder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    // Spreads 16dp gaps evenly between grid columns, including both outer edges.
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).G;
            int column = RecyclerView.N(view) % spanCount;
            float dp = DensityUtils.dp(16.0F);
            float dp2 = DensityUtils.dp(16.0F);
            float f = column;
            float totalSpace = (spanCount - 1) * dp + 2.0F * dp2;
            float spanCountF = spanCount;
            // Example: spanCount 3 and 16dp = 48px give totalSpace 192 and a share of 64 per item;
            // columns 0, 1 and 2 get left/right 48/16, 32/32 and 16/48, so every gap measures 48.
            rect.left = (int) ((dp - totalSpace / spanCountF) * f + dp2);
            rect.right = (int) ((column + 1) * totalSpace / spanCountF - f * dp - dp2);
            rect.top = (int) DensityUtils.dp(16.0F);
        }
    }
}
