/*
 * Binds the fragment's four views from the inflated layout and wires the clear-icon and
 * search-button clicks to the fragment's handlers through debouncing listeners. unbind undoes all
 * of it. Each lookup is required, so the source view must contain every bound id.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_in;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ChangeProjectGpsFragment_ViewBinding implements Unbinder {
    private ChangeProjectGpsFragment target;

    /**
     * These keep the two clicked views so unbind can detach their listeners.
     */
    private View view7f0800c0;
    private View view7f0803d5;

    public ChangeProjectGpsFragment_ViewBinding(final ChangeProjectGpsFragment target, View source) {
        this.target = target;

        View view;
        target.mResultListView = Utils.findRequiredViewAsType(source, R.id.result_list_view, "field 'mResultListView'", ListView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", AutoCompleteTextView.class);
        // The clear icon is both a field and a click target. It is found once as a plain View,
        // kept for unbind, then cast for the field.
        view = Utils.findRequiredView(source, R.id.clear_search_edit_iv, "field 'mClearSearchEditIv' and method 'setClearSearchEditIvOnClick'");
        target.mClearSearchEditIv = Utils.castView(view, R.id.clear_search_edit_iv, "field 'mClearSearchEditIv'", ImageView.class);
        view7f0800c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClearSearchEditIvOnClick();
            }
        });
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'searchBtnOnClick'");
        view7f0803d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchBtnOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeProjectGpsFragment target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResultListView = null;
        target.mSearchEdit = null;
        target.mClearSearchEditIv = null;
        target.mTvAddress = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment they captured.
        view7f0800c0.setOnClickListener(null);
        view7f0800c0 = null;
        view7f0803d5.setOnClickListener(null);
        view7f0803d5 = null;
    }
}
