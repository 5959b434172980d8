/*
 * Connects ProjectSearchFragment to its layout. The constructor looks up each required view by id,
 * casts it into the fragment's fields, and attaches click listeners that forward to the fragment's
 * handler methods. Each clickable view is also kept in a private field so unbind can detach its
 * listener. unbind clears the fragment's ten view fields and all eight listeners. It may run only
 * once; a second call throws IllegalStateException.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.project_search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProjectSearchFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value means the bindings were already
     * released.
     */
    private ProjectSearchFragment target;

    /**
     * Each of these holds one clickable view found in the constructor, kept only so unbind can
     * remove its listener.
     */
    private View view2131231366;
    private View view2131231789;
    private View view2131231762;
    private View view2131231766;
    private View view2131231028;
    private View view2131231032;
    private View view2131231707;
    private View view2131231701;

    public ProjectSearchFragment_ViewBinding(final ProjectSearchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType reports the quoted field description when the view is missing or
        // of the wrong type, so a mismatched layout shows up at bind time.
        target.mManagerFlowlayout = Utils.findRequiredViewAsType(source, R.id.manager_flowlayout, "field 'mManagerFlowlayout'", TagFlowLayout.class);
        // The pick layout is both a field and a click target, so it is found once, cast for the
        // field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.manager_pick_layout, "field 'mManagerPickLayout' and method 'managerPickLayoutOnClick'");
        target.mManagerPickLayout = Utils.castView(view, R.id.manager_pick_layout, "field 'mManagerPickLayout'", LinearLayout.class);
        view2131231366 = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a burst of taps does not launch the picker several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.managerPickLayoutOnClick();
            }
        });
        target.mSupervisorFlowlayout = Utils.findRequiredViewAsType(source, R.id.supervisor_flowlayout, "field 'mSupervisorFlowlayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.supervisor_pick_layout, "field 'mSupervisorPickLayout' and method 'supervisorLayoutOnClick'");
        target.mSupervisorPickLayout = Utils.castView(view, R.id.supervisor_pick_layout, "field 'mSupervisorPickLayout'", LinearLayout.class);
        view2131231789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.supervisorLayoutOnClick();
            }
        });
        // The date and hint views are plain fields without listeners; the date rows are clicked
        // through their surrounding layouts below.
        target.mStartFromgTv = Utils.findRequiredViewAsType(source, R.id.start_fromg_tv, "field 'mStartFromgTv'", TextView.class);
        target.mStartToTv = Utils.findRequiredViewAsType(source, R.id.start_to_tv, "field 'mStartToTv'", TextView.class);
        target.mEndFromgTv = Utils.findRequiredViewAsType(source, R.id.end_fromg_tv, "field 'mEndFromgTv'", TextView.class);
        target.mEndToTv = Utils.findRequiredViewAsType(source, R.id.end_to_tv, "field 'mEndToTv'", TextView.class);
        target.mManagerHintTv = Utils.findRequiredViewAsType(source, R.id.manager_hint_tv, "field 'mManagerHintTv'", TextView.class);
        target.mSupervisorHintTv = Utils.findRequiredViewAsType(source, R.id.supervisor_hint_tv, "field 'mSupervisorHintTv'", TextView.class);
        // The date and search layouts are click targets only, with no matching field on the
        // fragment, so only a listener is attached.
        view = Utils.findRequiredView(source, R.id.start_from_layout, "method 'startFromLayoutOnClick'");
        view2131231762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startFromLayoutOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.start_to_layout, "method 'startToLayoutOnClick'");
        view2131231766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startToLayoutOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.end_from_layout, "method 'endFromLayoutOnClick'");
        view2131231028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.endFromLayoutOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.end_to_layout, "method 'setToLayoutOnClick'");
        view2131231032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setToLayoutOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'searchLayoutOnClick'");
        view2131231707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchLayoutOnClick();
            }
        });
        // Forwards to searchBtnOnClick, which writes the filter result and finishes the activity.
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'searchBtnOnClick'");
        view2131231701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchBtnOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        final ProjectSearchFragment target = this.target;
        // target is read into a local first, so the fragment's fields can still be cleared after
        // this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields means the fragment no longer holds its views after unbinding.
        target.mManagerFlowlayout = null;
        target.mManagerPickLayout = null;
        target.mSupervisorFlowlayout = null;
        target.mSupervisorPickLayout = null;
        target.mStartFromgTv = null;
        target.mStartToTv = null;
        target.mEndFromgTv = null;
        target.mEndToTv = null;
        target.mManagerHintTv = null;
        target.mSupervisorHintTv = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        view2131231366.setOnClickListener(null);
        view2131231366 = null;
        view2131231789.setOnClickListener(null);
        view2131231789 = null;
        view2131231762.setOnClickListener(null);
        view2131231762 = null;
        view2131231766.setOnClickListener(null);
        view2131231766 = null;
        view2131231028.setOnClickListener(null);
        view2131231028 = null;
        view2131231032.setOnClickListener(null);
        view2131231032 = null;
        view2131231707.setOnClickListener(null);
        view2131231707 = null;
        view2131231701.setOnClickListener(null);
        view2131231701 = null;
    }
}
