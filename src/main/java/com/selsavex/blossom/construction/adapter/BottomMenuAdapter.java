/*
 * Supplies a grid or list with menu cells, each built from a name and an icon resource at the same
 * index of two parallel arrays. setData accepts the arrays only when both are present and the same
 * length. Each cell reuses a CommomViewHolder, which is stored as the view's tag, so a recycled
 * view finds its holder without searching again.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;

public class BottomMenuAdapter extends BaseAdapter{

    private Context mContext;

    private String[] menuNames;
    private int[] menuIcons;

    private LayoutInflater layoutInflater;

    public BottomMenuAdapter(Context context, String[] menuNames, int[] menuIcons){
        mContext = context;
        setData(menuNames, menuIcons);
    }

    /**
     * Input that is null or mismatched is ignored, and the previous arrays stay in place. For
     * example, three names with two icons leaves the adapter unchanged, and also leaves it empty
     * if the constructor got that input.
     */
    public void setData(String[] menuNames, int[] menuIcons){
        if(menuNames != null && menuIcons != null && menuNames.length == menuIcons.length){
            this.menuNames = menuNames;
            this.menuIcons = menuIcons;
        }
    }

    public int getCount() {
        return menuNames == null ? 0 : menuNames.length;
    }

    public String getItem(int i) {
        // Only the upper bound is checked, so a negative index still reaches the array.
        if(menuNames != null && i < menuNames.length) {
            return menuNames[i];
        }
        return null;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        CommomViewHolder commomViewHolder = null;
        View contentView = view;
        if(view == null){
            // A new holder is created only when there is no view to recycle. Its root view is
            // tagged with the holder so the else branch can get it back later.
            commomViewHolder = new CommomViewHolder(mContext, R.layout.simple_grid_item, null);
            contentView = commomViewHolder.getView();
            contentView.setTag(commomViewHolder);
        } else {
            commomViewHolder = (CommomViewHolder) view.getTag();
        }
        ImageView iconImageView = (ImageView) commomViewHolder.getView(R.id.menu_icon);
        // An icon value of -1 means the cell has no icon. The image is cleared so that a recycled
        // cell does not keep the icon of an earlier row.
        if(menuIcons[i] == -1){
            iconImageView.setImageBitmap(null);
        } else {
            iconImageView.setImageResource(menuIcons[i]);
        }
        commomViewHolder.setText(R.id.menu_name, menuNames[i]);

        return contentView;
    }

}
