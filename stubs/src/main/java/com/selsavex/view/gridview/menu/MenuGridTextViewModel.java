// Stand-in for the maker's view library's MenuGridTextViewModel: a grid cell with a title and a
// content text (MenuGridTextAdapter).
package com.selsavex.view.gridview.menu;

import com.selsavex.view.gridview.JiaGridViewModel;

public interface MenuGridTextViewModel extends JiaGridViewModel {

    CharSequence getTitle();

    CharSequence getContent();
}
