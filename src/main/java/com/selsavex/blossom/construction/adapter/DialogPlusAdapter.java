/*
 * Fills a dialog's grid with menu cells, each built from a name and an icon at the same index of
 * two parallel arrays. Until setData is called, both arrays are null and the count is zero. Any
 * input that cannot be used is swapped for one blank placeholder cell. Cells keep their two child
 * views in a small holder stored as the view's tag.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

public class DialogPlusAdapter extends BaseAdapter {
    private String[] menuNames;
    private int[] menuIcons;

    private LayoutInflater layoutInflater;

    public DialogPlusAdapter(Context context){
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Null or mismatched arrays do not leave the old data in place. They are replaced with a
     * single empty name and icon -1, so the dialog shows one blank cell rather than none.
     */
    public void setData(String[] menuNames, int[] menuIcons){
        if(menuNames != null && menuIcons != null && menuNames.length == menuIcons.length){
            this.menuNames = menuNames;
            this.menuIcons = menuIcons;
        }else {
            this.menuNames = new String[]{""};
            this.menuIcons = new int[]{-1};
        }
    }

    @Override
    public int getCount() {
        return menuNames == null ? 0 : menuNames.length;
    }

    @Override
    public String getItem(int i) {
        if(menuNames != null && i < menuNames.length) {
            return menuNames[i];
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // The parent is passed with attachToRoot set to false, so the layout's own size
            // parameters are applied without adding the view to the parent here.
            view = layoutInflater.inflate(R.layout.simple_grid_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.menu_name = (TextView) view.findViewById(R.id.menu_name);
            viewHolder.menu_icon = (ImageView) view.findViewById(R.id.menu_icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // -1 is the no-icon marker, which the placeholder from setData also uses. Clearing the
        // image stops a recycled cell from showing a stale icon.
        if(menuIcons[i] == -1){
            viewHolder.menu_icon.setImageBitmap(null);
        } else {
            viewHolder.menu_icon.setImageResource(menuIcons[i]);
        }
        viewHolder.menu_name.setText(menuNames[i]);
        return view;
    }

    class ViewHolder {
        TextView menu_name;
        ImageView menu_icon;
    }
}
