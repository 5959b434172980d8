/*
 * Reuses AbsListView rows. getViewHolder returns the holder stored as a row's tag when that row
 * was inflated from the requested layout. Otherwise it inflates a new row, and the constructor
 * tags that row with its new holder. CommonAdapter compares the returned row with the convertView
 * it passed in to tell a fresh holder apart and run onInitViewHolder once. Child views are looked
 * up once and cached, and the setters are shortcuts over getView(viewId).
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of one AbsListView row: the row view (which carries the holder as its tag), the layout
 * it was inflated from, the position bound last, and its child views cached by id.
 */
public class ViewHolder {

    /**
     * An id missing from the row is stored as null, and SparseArray.get returns null for it, so
     * such an id is searched again on every call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final int mLayoutId;
    /**
     * Overwritten whenever the holder is reused, so it is the position of the latest bind.
     */
    private int mPosition;

    protected ViewHolder(View convertView, int layoutId, int position) {
        mConvertView = convertView;
        mLayoutId = layoutId;
        mPosition = position;
        // The tag is how getViewHolder finds this holder again; code that sets its own tag on the
        // row view stops the row from being reused.
        mConvertView.setTag(this);
    }

    /**
     * The holder of convertView, or a new holder with a row inflated from layoutId when there is
     * no convertView or it was made from another layout.
     */
    public static ViewHolder getViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // The layout check matters for MultiItemCommonAdapter: a recycled row from layout A
            // that is offered for layout B is not reused, and a fresh B row is inflated.
            if (holder.mLayoutId == layoutId) {
                holder.mPosition = position;
                return holder;
            }
        }
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; the list view adds the row itself.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(view, layoutId, position);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView() {
        return mConvertView;
    }

    /**
     * The cast follows the type the caller assigns to; a wrong type fails with ClassCastException
     * at the caller, and an absent id returns null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }

    public void setVisible(int viewId, boolean visible) {
        // GONE is used rather than INVISIBLE, so a hidden view takes no space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setChecked(int viewId, boolean checked) {
        // The view with this id must implement Checkable, such as a CheckBox, or the assignment
        // fails.
        Checkable checkable = getView(viewId);
        checkable.setChecked(checked);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }

    public void setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
