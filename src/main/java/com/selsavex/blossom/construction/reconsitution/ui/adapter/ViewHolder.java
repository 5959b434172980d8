package com.selsavex.blossom.construction.reconsitution.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;

/**
 * Holder of one item view, for both sides of BaseAdapter (RecyclerView and AbsListView) and for
 * stand-alone views such as list headers. Annotated fields of subclasses are bound in the
 * constructor, then initView runs. Child views looked up by id are cached.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final int mViewType;
    private int mItemPosition;
    private int mCount;

    public ViewHolder(View itemView, int viewType) {
        super(itemView);
        mViewType = viewType;
        ViewInjectionUtils.bind(this, itemView);
        initView(itemView);
    }

    /**
     * Inflates layoutId without a parent, e.g. for a header view.
     */
    public ViewHolder(Context context, int layoutId, int viewType) {
        this(context, null, layoutId, false, viewType);
    }

    /**
     * Inflates layoutId with the layout params of parent, without adding it there.
     */
    public ViewHolder(Context context, ViewGroup parent, int layoutId, int viewType) {
        this(context, parent, layoutId, false, viewType);
    }

    /**
     * With attachToRoot the layout is added to parent and parent becomes the holder's view (e.g. a
     * custom view filling itself); otherwise the layout's own root is.
     */
    public ViewHolder(Context context, ViewGroup parent, int layoutId, boolean attachToRoot, int viewType) {
        this(LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot), viewType);
    }

    /**
     * Called once from the constructor, after the view injection.
     */
    protected void initView(View rootView) {
    }

    public View getView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public int getViewType() {
        return mViewType;
    }

    /**
     * Data position of the item bound last (headers not counted).
     */
    public int getItemPosition() {
        return mItemPosition;
    }

    public void setItemPosition(int itemPosition) {
        mItemPosition = itemPosition;
    }

    /**
     * Number of data items when the item was bound.
     */
    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }

    public void setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
