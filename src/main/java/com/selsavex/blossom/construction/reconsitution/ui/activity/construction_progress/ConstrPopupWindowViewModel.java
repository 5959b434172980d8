package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import com.selsavex.view.gridview.menu.MenuGridIconTextViewModel;

/**
 * One cell of the construction menu popup: icon and title. The screens dispatch taps on the title.
 */
public class ConstrPopupWindowViewModel implements MenuGridIconTextViewModel {
    private int icon;
    private CharSequence title;

    @Override
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
