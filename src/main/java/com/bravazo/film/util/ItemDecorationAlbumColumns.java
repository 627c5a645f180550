/*
 * Gives every cell offsets so that all columns of a spanCount-wide grid get equal width and equal
 * gaps.
 */
package com.bravazo.film.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid of spanCount columns.
 */
public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final int mSpanCount;

    public ItemDecorationAlbumColumns(int spacingPx, int spanCount) {
        mSpacing = spacingPx;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        // Example with spacing 12 and 3 columns: column 0 gets left 12 and right 4, column 1 left
        // 8 and right 8, and column 2 left 4 and right 12. Every gap, edges included, comes to 12.
        outRect.left = mSpacing - column * mSpacing / mSpanCount;
        outRect.right = (column + 1) * mSpacing / mSpanCount;
        // Only the first row gets a top offset, while every row gets a bottom one, so rows are one
        // spacing apart.
        if (position < mSpanCount) {
            outRect.top = mSpacing;
        }
        outRect.bottom = mSpacing;
    }
}
