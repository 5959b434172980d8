/*
 * Fills a popup menu grid from three parallel resource arrays: names, drawable names and click
 * ids, one entry per menu item at the same index. The count is padded up to a multiple of four, so
 * the last row of a four-column grid is filled with blank cells. Items can be appended at runtime
 * as long as their click id is new.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.IllegalParamException;

import java.util.ArrayList;

/**
 * Description: 弹出窗口
 */
public class PopupGridAdapter extends BaseAdapter {
    private ArrayList<String> mMenuArrayName;
    private ArrayList<String> mMenuArrayIcon;
    /**
     * Kept index-aligned with the name and icon lists. getItem returns from this list, so it maps
     * a grid position to an action id.
     */
    private ArrayList<Integer> mMenuArrayClickId;
    private String mTag = getClass().getSimpleName();
    private Context mContext;

    public PopupGridAdapter(Context context) {
        mContext = context;
        mMenuArrayName = new ArrayList<>();
        mMenuArrayIcon = new ArrayList<>();
        mMenuArrayClickId = new ArrayList<>();
        // The three arrays are read separately, so their lengths must match for positions to line
        // up.
        String[] menu_name_array = mContext.getResources().getStringArray(R.array.menu_name_array_sh);
        for (String aMenu_name_array : menu_name_array) {
            mMenuArrayName.add(aMenu_name_array);
        }

        String[] menu_icon_array = mContext.getResources().getStringArray(R.array.menu_icon_array_sh);
        for (String aMenu_icon_array : menu_icon_array) {
            mMenuArrayIcon.add(aMenu_icon_array);
        }

        int[] menu_clickId_array = mContext.getResources().getIntArray(R.array.menu_clickId_array_sh);
        for (int aMenu_clickId_array : menu_clickId_array) {
            mMenuArrayClickId.add(aMenu_clickId_array);
        }
    }


    @Override
    public int getCount() {
        // Rounds up to a multiple of four. For example, 6 names give 6 + (4 - 2) % 4 = 8 cells,
        // while 8 names give 8 + 4 % 4 = 8, with no extra row.
        return mMenuArrayName.size() + (4 - (mMenuArrayName.size() % 4)) % 4;
    }

    @Override
    public Integer getItem(int position) {
        // Meant for positions that hold a real item. Padded positions have no id in this list.
        return mMenuArrayClickId.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CommomViewHolder viewHolder;
        View contentView;
        if (convertView == null) {
            viewHolder = new CommomViewHolder(mContext, R.layout.popup_menu_item, null);
            contentView = viewHolder.getView();
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (CommomViewHolder) convertView.getTag();
            contentView = convertView;
        }

        // Padded cells clear their icon and text, since a recycled view may still show an item.
        if (position >= mMenuArrayName.size()) {
            viewHolder.setBackgroundRes(R.id.menu_icon, 0);
            viewHolder.setText(R.id.menu_name, "");
            return contentView;
        }

        viewHolder.setBackgroundRes(R.id.menu_icon, getBitmapRid(mMenuArrayIcon.get(position)));
        viewHolder.setText(R.id.menu_name, mMenuArrayName.get(position));
        return contentView;
    }

    /**
     * Resolves a drawable by its resource name in the app's package. An unknown name gives 0, the
     * same value used to clear the icon of padded cells.
     */
    private int getBitmapRid(String bitmapName) {
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        return mContext.getResources().getIdentifier(bitmapName, "drawable", appInfo.packageName);
    }

    public void addItem(String str, String imgName, int id) {
        // A click id identifies the chosen action, so ids must be unique. A duplicate throws
        // before any of the three lists is changed.
        if (mMenuArrayClickId.contains(id)) {
            throw new IllegalParamException(mTag + " addItem() parameter id already in idList");
        }
        mMenuArrayName.add(str);
        mMenuArrayIcon.add(imgName);
        mMenuArrayClickId.add(id);
        notifyDataSetChanged();
    }
}
