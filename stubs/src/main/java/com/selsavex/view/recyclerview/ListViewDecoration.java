// Stand-in for the maker's view library's ListViewDecoration: a vertical RecyclerView decoration that
// leaves a gap of the given height in px below every row but the last, so the list's background
// shows between the rows.
package com.selsavex.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerHeight;

    public ListViewDecoration(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
