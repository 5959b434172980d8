// Stand-in for the maker's view library's JiaGridAdapter: makes the cells of a JiaGridLayout from a
// list of JiaGridViewModel, each cell inflated from the layout set with setLayoutResId and filled
// by the subclass; taps on a cell go to the OnJiaItemClickListener.
package com.selsavex.view.gridview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class JiaGridAdapter {

    private List<? extends JiaGridViewModel> mDataSource;
    private int mLayoutResId;
    private OnJiaItemClickListener mOnJiaItemClickListener;
    private JiaGridLayout mGridLayout;

    public interface OnJiaItemClickListener {
        void onJiaItemClick(JiaGridViewModel model, int position);
    }

    /**
     * @param dataSource may be null for an empty grid
     */
    public JiaGridAdapter(List<? extends JiaGridViewModel> dataSource) {
        mDataSource = dataSource;
    }

    /**
     * Replaces the cells with the given models.
     */
    public void setDataSource(List<? extends JiaGridViewModel> dataSource) {
        mDataSource = dataSource;
        if (mGridLayout != null) {
            mGridLayout.refresh();
        }
    }

    public void setLayoutResId(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public void setOnJiaItemClickListener(OnJiaItemClickListener listener) {
        mOnJiaItemClickListener = listener;
    }

    int getCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    JiaGridViewModel getItem(int position) {
        return mDataSource.get(position);
    }

    void attach(JiaGridLayout gridLayout) {
        mGridLayout = gridLayout;
    }

    View createView(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        bindView(itemView, getItem(position), position);
        return itemView;
    }

    void performItemClick(int position) {
        if (mOnJiaItemClickListener != null) {
            mOnJiaItemClickListener.onJiaItemClick(getItem(position), position);
        }
    }

    /**
     * Fills one cell view, inflated from the layout resource, with its model.
     */
    protected abstract void bindView(View itemView, JiaGridViewModel model, int position);
}
