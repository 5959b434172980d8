// Stand-in for the maker's view library's JiaGridViewModel: the data of one JiaGridLayout cell. The
// adapters say which model type they show (see the menu package).
package com.selsavex.view.gridview;

public interface JiaGridViewModel {
}
