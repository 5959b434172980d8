/*
 * ButterKnife binding for the settings screen. The constructor finds the version label and the
 * item group and routes clicks on the logout button to logout. unbind clears both fields and the
 * listener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.view.itemview.ItemGroupLayout;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    private View mBtnLogoutView;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        target.mTvVerison = Utils.findRequiredViewAsType(source, R.id.tv_verison, "field 'mTvVerison'", TextView.class);
        target.mItemGroupLayout = Utils.findRequiredViewAsType(source, R.id.view_item_group, "field 'mItemGroupLayout'", ItemGroupLayout.class);
        View view;
        // Only the logout button has a click binding here. The rows in the item group get their
        // listeners in SettingFragment.createItemLayout instead.
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
        mBtnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVerison = null;
        target.mItemGroupLayout = null;

        mBtnLogoutView.setOnClickListener(null);
        mBtnLogoutView = null;
    }
}
