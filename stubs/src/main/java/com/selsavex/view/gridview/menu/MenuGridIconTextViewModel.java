// Stand-in for the maker's view library's grid model with an icon and a title
// (MenuGridIconTextAdapter).
package com.selsavex.view.gridview.menu;

import com.selsavex.view.gridview.JiaGridViewModel;

public interface MenuGridIconTextViewModel extends JiaGridViewModel {

    /**
     * A drawable resource id, or 0 for none.
     */
    int getIcon();

    CharSequence getTitle();
}
