/*
 * Connects MenuPopupWindow to its content view. The constructor looks up the grid and tips views
 * by id and type, and routes clicks on the root layout to menuLayoutOnclick through ButterKnife's
 * debouncing listener. unbind clears those fields and the listener, and may run only once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.popupwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.DefaultTipsView;
import com.selsavex.view.gridview.JiaGridLayout;

public final class MenuPopupWindow_ViewBinding implements Unbinder {
    private MenuPopupWindow target;

    private View view7f080299;

    public MenuPopupWindow_ViewBinding(final MenuPopupWindow target, View source) {
        this.target = target;

        View view;
        // The description string names the member in the exception thrown when the view is missing
        // or has another type.
        target.mGridivewMenu = Utils.findRequiredViewAsType(source, R.id.gridivew_menu, "field 'mGridivewMenu'", JiaGridLayout.class);
        target.mTipsviewDefault = Utils.findRequiredViewAsType(source, R.id.tipsview_default, "field 'mTipsviewDefault'", DefaultTipsView.class);
        view = Utils.findRequiredView(source, R.id.menu_pop_layout, "method 'menuLayoutOnclick'");
        // Kept so that unbind can detach the click listener.
        view7f080299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.menuLayoutOnclick();
            }
        });
    }

    @Override
    public void unbind() {
        MenuPopupWindow target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridivewMenu = null;
        target.mTipsviewDefault = null;

        view7f080299.setOnClickListener(null);
        view7f080299 = null;
    }
}
