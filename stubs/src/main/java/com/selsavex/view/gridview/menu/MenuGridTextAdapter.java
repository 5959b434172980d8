// Stand-in for the maker's view library's MenuGridTextAdapter: fills each cell's R.id.jia_grid_item_title
// and R.id.jia_grid_item_content text views from a MenuGridTextViewModel.
package com.selsavex.view.gridview.menu;

import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.view.gridview.JiaGridAdapter;
import com.selsavex.view.gridview.JiaGridViewModel;

import java.util.List;

public class MenuGridTextAdapter extends JiaGridAdapter {

    public MenuGridTextAdapter(List<? extends JiaGridViewModel> dataSource) {
        super(dataSource);
    }

    @Override
    protected void bindView(View itemView, JiaGridViewModel model, int position) {
        MenuGridTextViewModel textModel = (MenuGridTextViewModel) model;
        ((TextView) itemView.findViewById(R.id.jia_grid_item_title)).setText(textModel.getTitle());
        ((TextView) itemView.findViewById(R.id.jia_grid_item_content)).setText(textModel.getContent());
    }
}
