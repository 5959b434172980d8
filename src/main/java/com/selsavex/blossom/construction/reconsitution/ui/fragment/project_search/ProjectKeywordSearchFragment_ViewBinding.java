/*
 * Binds and releases the keyword search fragment's search view. The constructor finds the required
 * view with id auto_search_view as an AutoSearchView and stores it in the fragment. unbind clears
 * that field and the target.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.project_search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.search_view.AutoSearchView;

public class ProjectKeywordSearchFragment_ViewBinding implements Unbinder {
    private ProjectKeywordSearchFragment target;

    public ProjectKeywordSearchFragment_ViewBinding(ProjectKeywordSearchFragment target, View source) {
        this.target = target;

        target.mAutoSearchView = Utils.findRequiredViewAsType(source, R.id.auto_search_view, "field 'mAutoSearchView'", AutoSearchView.class);
    }

    @Override
    public void unbind() {
        ProjectKeywordSearchFragment target = this.target;
        // A cleared target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutoSearchView = null;
    }
}
