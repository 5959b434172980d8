// Stand-in for the maker's view library's JiaGridLayout: a non-scrolling grid of the cells a
// JiaGridAdapter makes. The number of columns is the GridLayout's android:columnCount; the columns
// share the width equally.
package com.selsavex.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

public class JiaGridLayout extends GridLayout {

    private JiaGridAdapter mAdapter;

    public JiaGridLayout(Context context) {
        super(context);
    }

    public JiaGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(JiaGridAdapter adapter) {
        mAdapter = adapter;
        mAdapter.attach(this);
        refresh();
    }

    void refresh() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View itemView = mAdapter.createView(this, i);
            LayoutParams lp = new LayoutParams(itemView.getLayoutParams());
            lp.width = 0;
            lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.performItemClick(position);
                }
            });
            addView(itemView, lp);
        }
    }
}
