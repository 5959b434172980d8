/*
 * Holds a title and content pair that a menu grid reads through the MenuGridTextViewModel getters;
 * each value is set on its own and stays null until its setter runs.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.home_page;

import com.selsavex.view.gridview.menu.MenuGridTextViewModel;

public class HomepageGridViewModel implements MenuGridTextViewModel {
    private CharSequence mTitle;
    private CharSequence mContent;

    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }

    public void setContent(CharSequence content) {
        this.mContent = content;
    }

    @Override
    public CharSequence getTitle() {
        return mTitle;
    }

    @Override
    public CharSequence getContent() {
        return mContent;
    }
}
