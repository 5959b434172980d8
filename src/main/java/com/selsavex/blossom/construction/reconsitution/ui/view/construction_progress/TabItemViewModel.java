/*
 * Supplies one tab's label, icons, colors and starting selection for VerticalTabView.add.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress;

public interface TabItemViewModel {

    String getText();
    int getSelectedIcon();
    int getUnselectedIcon();
    int getSelectedColor();
    int getUnselectedColor();
    boolean isSelected();

}
