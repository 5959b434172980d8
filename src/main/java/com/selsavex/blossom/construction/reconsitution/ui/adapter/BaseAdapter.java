/*
 * Keeps one list of items and serves it to two kinds of view at once: the inner AbsViewAdapter for
 * AdapterView lists and the inner RecyclerAdapter for RecyclerView. Both read mDataSource, and
 * notifyDataSetChanged refreshes both together. Only the RecyclerView side adds header and footer
 * rows, which are kept in two SparseArrayCompat maps keyed by their view types, so its positions
 * are shifted by the header count. Subclasses supply the layout id, holder creation and binding
 * for each view type. An item click travels through a position tag written at bind time, which
 * onClick reads back before calling the registered listener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> implements Adapter<T, ViewHolder>, View.OnClickListener {

    protected String mTag = getClass().getSimpleName();
    protected Context mContext;

    /**
     * Set the listener before any views are created: both inner adapters attach this class as the
     * click handler only if the listener is non-null when a view is created, and write the
     * position tag only if it is non-null when the view is bound.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts as an empty ArrayList so that getCount and the add methods work before any data is
     * given.
     */
    private List<T> mDataSource = new ArrayList<>();

    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();

    private AbsViewAdapter mAbsAdapter = new AbsViewAdapter();
    private RecyclerView.Adapter<ViewHolder> mRecyclerAdapter = new RecyclerAdapter();

    public BaseAdapter(Context _context) {
        mContext = _context;
    }

    /**
     * A list that the check reports as empty is not stored, and the private ArrayList stays.
     * Otherwise the caller's own list is kept, so later adds and deletes change that list too.
     */
    public BaseAdapter(Context _context, List<T> _dataSource) {
        mContext = _context;

        if (!CheckUtils.checkCollectionIsEmpty(_dataSource)) {
            mDataSource = _dataSource;
        }

    }

    @Override
    public void onClick(View _v) {

        if (mOnItemClickListener == null
                || _v.getTag(R.id.position_key) == null) {
            return;
        }

        int position;

        // The tag holds the data index, with header rows not counted, so the listener gets an
        // index into getDataSource().
        position = (int) _v.getTag(R.id.position_key);

        mOnItemClickListener.onItemClick(_v, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View _v, int _position);
    }

    public void setOnItemClickListener(OnItemClickListener _listener) {
        mOnItemClickListener = _listener;
    }

    /**
     * Positions here are RecyclerView adapter positions. With 2 headers and 5 items, positions 0
     * to 1 are headers, 2 to 6 are data rows, and 7 onward are footers.
     */
    public boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    public boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getCount();
    }

    public void addHeaderView(View view) {

        // The view type key is one above the highest header key, or ITEM_TYPE_HEADER when there
        // is none: 1000000 for the first header, 1000001 for the second. Data view types must
        // never reach this range.
        mHeaderViews.put(mHeaderViews.size() == 0 ? ItemType.ITEM_TYPE_HEADER
                : mHeaderViews.keyAt(mHeaderViews.size() - 1) + 1, view);

        notifyDataSetChanged();
    }

    /**
     * position is the header's index in display order, not its view type. An out-of-range index
     * returns null.
     */
    public View getHeaderView(int position) {

        if (position > -1 && position < mHeaderViews.size()) {
            return mHeaderViews.get(mHeaderViews.keyAt(position));
        }

        return null;
    }

    /**
     * A view that is not among the stored headers changes nothing and sends no notification.
     */
    public void removeHeaderView(View view) {

        if (view != null) {
            int pos = mHeaderViews.indexOfValue(view);

            if (pos > -1) {
                mHeaderViews.removeAt(pos);
                notifyDataSetChanged();
            }
        }

    }

    public void removeHeaderView(int pos) {

        if (pos > -1 && pos < mHeaderViews.size()) {
            mHeaderViews.removeAt(pos);
            notifyDataSetChanged();
        }

    }

    /**
     * Footers use the same key scheme as headers but count up from ItemType.ITEM_TYPE_FOOTER, so
     * their keys are 2000000, 2000001 and so on.
     */
    public void addFootView(View view) {

        mFootViews.put(mFootViews.size() == 0 ? ItemType.ITEM_TYPE_FOOTER
                : mFootViews.keyAt(mFootViews.size() - 1) + 1, view);

        notifyDataSetChanged();
    }

    public View getFootView(int position) {

        if (position > -1 && position < mFootViews.size()) {
            return mFootViews.get(mFootViews.keyAt(position));
        }

        return null;
    }

    public void removeFootView(View view) {

        if (view != null) {
            int pos = mFootViews.indexOfValue(view);

            if (pos > -1) {
                mFootViews.removeAt(pos);
                notifyDataSetChanged();
            }
        }

    }

    public void removeFootView(int pos) {

        if (pos > -1 && pos < mFootViews.size()) {
            mFootViews.removeAt(pos);
            notifyDataSetChanged();
        }

    }

    public int getHeadersCount() {

        return mHeaderViews.size();
    }


    public int getFootersCount() {

        return mFootViews.size();
    }

    /**
     * Replaces the list reference instead of copying into it. An empty list gives a fresh
     * ArrayList.
     */
    public void setDataSource(List<T> _dataSource) {

        if (!CheckUtils.checkCollectionIsEmpty((_dataSource))) {
            mDataSource = _dataSource;
        }
        else {
            mDataSource = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        return mDataSource;
    }

    /**
     * contains and remove both use equals, so only the first equal element is removed. Null or
     * absent data returns false and sends no notification.
     */
    public boolean deleteItem(T _data) {

        if (_data == null || !mDataSource.contains(_data)) {
            return false;
        }

        mDataSource.remove(_data);
        notifyDataSetChanged();

        return true;
    }

    /**
     * Rejects null and any item equal to one already in the list; otherwise the item is appended
     * at the end. The addAll methods insert without this duplicate check.
     */
    public boolean addItem(T _data) {

        if (_data == null || mDataSource.contains(_data)) {
            return false;
        }

        mDataSource.add(_data);
        notifyDataSetChanged();

        return true;
    }

    /**
     * index may equal the size, which appends. An out-of-range index or empty input returns false
     * before the list is touched.
     */
    public boolean addAll(int index, List<T> _dataSource) {
        if (index < 0 || index > mDataSource.size()) {
            return false;
        }

        if (CheckUtils.checkCollectionIsEmpty(_dataSource)) {
            return false;
        }

        mDataSource.addAll(index, _dataSource);

        notifyDataSetChanged();

        return true;

    }

    public boolean addAll(List<T> data) {
        if (!CheckUtils.checkCollectionIsEmpty(data)) {
            mDataSource.addAll(data);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Both inner adapters are notified because either one may be attached to a view, and both read
     * the same mDataSource.
     */
    public void notifyDataSetChanged() {

        mAbsAdapter.notifyDataSetChanged();
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public AbsViewAdapter getAbsAdapter() {
        return mAbsAdapter;
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return mRecyclerAdapter;
    }

    @Override
    public T getItem(int _position) {
        return mDataSource.get(_position);
    }

    /**
     * RecyclerAdapter calls this with its adapter position, header rows included, so ids there are
     * shifted by the header count.
     */
    @Override
    public long getItemId(int _position) {
        return _position;
    }

    /**
     * By default every data row has type 0 and there is one type in all. Subclasses override both
     * methods to support more kinds of item.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    public void setAbsAdapterFilter(Filter filter) {
        mAbsAdapter.setFilter(filter);
    }

    /**
     * Maps RecyclerView positions onto headers, data and footers. A view type found as a key in
     * either map selects that stored header or footer view.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<ViewHolder>
            implements InternalAdapter {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId;
            View view;
            ViewHolder viewHolder;

            // A header type reuses the stored header View itself instead of inflating one. The new
            // layout params make it fill the width and wrap its height.
            if (mHeaderViews.get(viewType) != null) {

                viewHolder = new ViewHolder(mHeaderViews.get(viewType), viewType);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                viewHolder.getView().setLayoutParams(params);

                return viewHolder;

            }

            if (mFootViews.get(viewType) != null) {

                viewHolder = new ViewHolder(mFootViews.get(viewType), viewType);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                viewHolder.getView().setLayoutParams(params);

                return viewHolder;

            }

            layoutId = getLayoutId(viewType);

            // attachToRoot is false because RecyclerView adds the view itself. The parent is still
            // passed so that the layout's root params are applied.
            view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);

            viewHolder = BaseAdapter.this.createViewHolder(parent, view, viewType);

            if (mOnItemClickListener != null) {
                viewHolder.getView().setOnClickListener(BaseAdapter.this);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Header and footer views are shown as given and receive no binding.
            if (isHeaderViewPos(position) || isFooterViewPos(position)) {
                return;
            }

            int p;

            // Converts the adapter position to a data index: with 2 headers, position 4 binds item
            // 2.
            p = position - getHeadersCount();

            holder.setCount(getCount());
            holder.setItemPosition(p);

            if (mOnItemClickListener != null) {
                holder.getView().setTag(R.id.position_key, p);
            }

            bindItemData2ViewHolder(holder, getItem(p));
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + getCount() + getFootersCount();
        }

        @Override
        public long getItemId(int position) {
            return BaseAdapter.this.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeaderViewPos(position)) {
                return mHeaderViews.keyAt(position);
            }

            if (isFooterViewPos(position)) {
                // The footer index counts from the first row after the data. With 2 headers and 5
                // items, position 8 is footer index 1, whose key is ITEM_TYPE_FOOTER + 1 if no
                // footer was ever removed.
                return mFootViews.keyAt(position - getHeadersCount() - getCount());
            }

            return BaseAdapter.this.getItemViewType(position - getHeadersCount());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

            // The wrapping lookup gives header and footer rows the full span count, so each one
            // fills a row. Data rows go to the lookup that was set before, or get one span if
            // there was none.
            if (manager instanceof GridLayoutManager) {//header view , footer 独占一行

                final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup oldSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();

                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                    @Override
                    public int getSpanSize(int position) {
                        int viewType = getItemViewType(position);

                        if (mHeaderViews.get(viewType) != null
                                || mFootViews.get(viewType) != null) {
                            return gridLayoutManager.getSpanCount();
                        }

                        if (oldSpanSizeLookup != null) {
                            return oldSpanSizeLookup.getSpanSize(position);
                        }

                        return 1;
                    }
                });

                gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

            // Staggered grids have no span lookup, so full span is set instead on the layout
            // params of each header or footer as it is attached.
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                int position = holder.getLayoutPosition();

                if (isHeaderViewPos(position) || isFooterViewPos(position)) {
                    StaggeredGridLayoutManager.LayoutParams p =
                            (StaggeredGridLayoutManager.LayoutParams) lp;
                    p.setFullSpan(true);
                }

            }

        }

        @Override
        public BaseAdapter getAdapter() {
            return BaseAdapter.this;
        }

    }

    /**
     * Serves only the data rows, with no headers or footers, so its positions equal data indices.
     * A recycled view keeps its ViewHolder in the plain tag. The position goes in the keyed tag
     * R.id.position_key, which is a separate slot, so neither overwrites the other.
     */
    public class AbsViewAdapter extends android.widget.BaseAdapter
            implements InternalAdapter, Filterable {

        ViewHolder mViewHolder;
        Filter mFilter;

        AbsViewAdapter() {}

        @Override
        public View getView(int _position, View _view, ViewGroup _parent) {

            int itemType;
            int layoutId;
            View v;

            // A new row is inflated for its view type and stores its holder as its tag. A recycled
            // row returns the holder that was stored when it was created.
            if (_view == null) {
                itemType = getItemViewType(_position);

                layoutId = getLayoutId(itemType);

                v = LayoutInflater.from(mContext).inflate(layoutId, _parent, false);

                mViewHolder = createViewHolder(_parent, v, itemType);

                v.setTag(mViewHolder);

                if (mOnItemClickListener != null) {
                    v.setOnClickListener(BaseAdapter.this);
                }

            } else {

                v = _view;
                mViewHolder = (ViewHolder) v.getTag();

            }

            mViewHolder.setCount(getCount());
            mViewHolder.setItemPosition(_position);

            if (mOnItemClickListener != null) {
                v.setTag(R.id.position_key, _position);
            }

            bindItemData2ViewHolder(mViewHolder, BaseAdapter.this.getItem(_position));

            return v;
        }

        @Override
        public int getCount() {
            return BaseAdapter.this.getCount();
        }

        @Override
        public Object getItem(int position) {
            return BaseAdapter.this.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return BaseAdapter.this.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return BaseAdapter.this.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return BaseAdapter.this.getItemViewType(position);
        }

        @Override
        public BaseAdapter getAdapter() {
            return BaseAdapter.this;
        }

        /**
         * Returns whatever setAbsAdapterFilter last set, or null before that.
         */
        @Override
        public Filter getFilter() {
            return mFilter;
        }

        public void setFilter(Filter filter) {
            mFilter = filter;
        }
    }

    /**
     * Lets code that holds either inner adapter reach the outer BaseAdapter.
     */
    public interface InternalAdapter {
        BaseAdapter getAdapter();
    }
}
