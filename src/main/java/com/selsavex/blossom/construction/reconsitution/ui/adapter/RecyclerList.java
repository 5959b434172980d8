/*
 * Keeps a container's child views in step with a data list. Surplus children are pooled in this
 * LinkedList and reused before new ones are inflated from one layout. dynamicFill grows or shrinks
 * the parent from its front, then passes every child, wrapped in a fresh ViewHolder, to the
 * FillListener along with the matching data item.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.LinkedList;
import java.util.List;

public class RecyclerList<T extends ViewHolder, D> extends LinkedList<View> {
    private Context mContext;
    private int mLayoutId;
    private FillListener mFillListener;

    public RecyclerList(Context _context, int _layoutId) {
        mContext = _context;
        mLayoutId = _layoutId;
    }

    /**
     * Takes a pooled view first. Only when the pool is empty is a new view inflated, with no
     * parent.
     */
    public View get() {
        View view;

        if (size() > 0) {
            view = getFirst();
            removeFirst();
        } else {
            view = View.inflate(mContext, mLayoutId, null);
        }

        return view;
    }

    /**
     * 根据 dataSource的长度，动态调整 parent 的子view的个数，多余的子view回收复用<br>
     *
     * @param parent     要填充的父视图
     * @param dataSource 数据源
     * @param _extra     传给 FillListener 的附加参数
     */
    public void dynamicFill(ViewGroup parent, List<D> dataSource, Object... _extra) {
        // A null parent returns early; empty data pools all existing children.
        if (CheckUtils.checkParameterHasNull(parent)) {
            return;
        }

        int oldCount;//源view的个数
        int dsSize;//数据源的长度

        oldCount = parent.getChildCount();
        dsSize = CheckUtils.checkCollectionIsEmpty(dataSource) ? 0 : dataSource.size();

        // Excess children are taken from index 0 and pooled: with 5 children and 3 items, two are
        // removed. With 1 child and 3 items, two views are inserted at the front.
        if (oldCount >= dsSize) {
            for (int i = 0; i < oldCount - dsSize; i++) {
                View view = parent.getChildAt(0);

                add(view);
                parent.removeViewAt(0);
            }
        } else {
            for (int i = 0; i < dsSize - oldCount; i++) {
                View view = get();

                parent.addView(view, 0);
            }
        }

        int childCount;
        //重新初始化以设置正确的数量
        childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            // A new holder with type 0 is built on every call. With no data, childCount is zero,
            // so dataSource is never read.
            T itemViewHolder = (T) new ViewHolder(parent.getChildAt(i), 0);

            if (mFillListener != null) {
                mFillListener.fillData2View(childCount, i, itemViewHolder, dataSource.get(i), _extra);
            }
        }
    }

    public interface FillListener<A extends ViewHolder, B> {
        /**
         * 填充数据到子view中
         *
         * @param count         总条目数量
         * @param position      当前位置
         * @param itemViewHolder 子view的 ViewHolder
         * @param source        数据源
         * @param extra         消息携带
         */
        void fillData2View(int count, int position, A itemViewHolder, B source, Object... extra);
    }

    /**
     * Without a listener, dynamicFill still adjusts the number of children but fills none of them.
     */
    public void setFillListener(FillListener<T, D> listener) {
        mFillListener = listener;
    }
}
