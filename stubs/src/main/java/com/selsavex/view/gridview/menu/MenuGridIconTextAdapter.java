// Stand-in for the maker's view library's MenuGridIconTextAdapter: fills each cell's
// R.id.jia_grid_item_icon image and R.id.jia_grid_item_title text from a MenuGridIconTextViewModel.
package com.selsavex.view.gridview.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.view.gridview.JiaGridAdapter;
import com.selsavex.view.gridview.JiaGridViewModel;

import java.util.List;

public class MenuGridIconTextAdapter extends JiaGridAdapter {

    public MenuGridIconTextAdapter(List<? extends JiaGridViewModel> dataSource) {
        super(dataSource);
    }

    @Override
    protected void bindView(View itemView, JiaGridViewModel model, int position) {
        MenuGridIconTextViewModel iconTextModel = (MenuGridIconTextViewModel) model;
        ImageView iconView = (ImageView) itemView.findViewById(R.id.jia_grid_item_icon);
        if (iconTextModel.getIcon() != 0) {
            iconView.setImageResource(iconTextModel.getIcon());
        } else {
            iconView.setImageDrawable(null);
        }
        ((TextView) itemView.findViewById(R.id.jia_grid_item_title)).setText(iconTextModel.getTitle());
    }
}
