/*
 * Shows a grid menu for one customer's project. initArgumentsData creates a ProjectMenuPresenter,
 * registers the window as its UiCallback and reads the customer id. initView then shows a loading
 * tip and asks the presenter for the menu. The presenter answers through onNext or onError, which
 * switch the tips view to its content, empty or error state; both ignore results while the window
 * is not showing. onNext maps each known menu name to an icon cell, and a cell click dismisses the
 * window before passing the click on to the listener set through setItemClickListener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.popupwindow;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.menu.ProjectMenuModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.new_object.DaggerNewObjectComponent;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.ProjectMenuPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.UiCallback;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ConstrPopupWindowViewModel;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.DefaultTipsView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.TipsView;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.view.gridview.JiaGridAdapter;
import com.selsavex.view.gridview.JiaGridLayout;
import com.selsavex.view.gridview.JiaGridViewModel;
import com.selsavex.view.gridview.menu.MenuGridIconTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：菜单弹窗
 */

public final class MenuPopupWindow extends BasePopupWindow implements UiCallback<List<ProjectMenuModel.ProjectMenu>>, JiaGridAdapter.OnJiaItemClickListener {

    /**
     * Filled from the inflated layout by MenuPopupWindow_ViewBinding before initView runs.
     */
    @BindView(R.id.gridivew_menu) JiaGridLayout mGridivewMenu;
    @BindView(R.id.tipsview_default) DefaultTipsView mTipsviewDefault;

    /**
     * May stay null, in which case an item click only dismisses the window.
     */
    JiaGridAdapter.OnJiaItemClickListener mItemClickListener;
    ProjectMenuPresenter mPresenter;

    MenuGridIconTextAdapter mMenuAdapter;
    /**
     * Stays null unless the extra carries "customerId"; it is passed to getProjectMenu unchanged.
     */
    String mCustomerId;

    public MenuPopupWindow(Activity activity, Bundle extra) {
        super(activity, extra);
    }

    public MenuPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected void initArgumentsData(Bundle extra) {
        super.initArgumentsData(extra);
        // Runs from the base constructor before initView, so the presenter exists by the time
        // initView requests the menu.
        mPresenter = DaggerNewObjectComponent.create().getProjectMenuPresenter();
        mPresenter.setUiCallback(this);
        if (extra != null && extra.containsKey("customerId")) {
            mCustomerId = extra.getString("customerId");
        }
    }

    @Override protected int getLayoutViewId() {
        return R.layout.popup_window_menu;
    }

    @Override protected void initView(View contentView) {
        mTipsviewDefault.changeHintView(TipsView.State.LOADING, new TipsMsg(TipsMsg.Type.LOADING_DEFAULT_PAGE));
        // Starts with no data; onNext supplies the cells through setDataSource.
        mMenuAdapter = new MenuGridIconTextAdapter(null);
        mMenuAdapter.setLayoutResId(R.layout.constr_gridview_item);
        mMenuAdapter.setOnJiaItemClickListener(this);
        mGridivewMenu.setAdapter(mMenuAdapter);
        Log.d("aaaaaaaaaa", "initview=" + mCustomerId);
        // The request starts during construction. A result that arrives while the window is not
        // showing is dropped by onNext and onError, which leaves the loading tip in place.
        mPresenter.getProjectMenu(mCustomerId);
    }

    @Override public void onError(Throwable throwable) {
        if (!isShowing()) {
            return;
        }

        mTipsviewDefault.changeHintView(TipsView.State.ERROR, new TipsMsg(TipsMsg.Type.ERROR_GET_PROJECT_MENU));
    }

    @Override public void onCompleted() {

    }

    @Override public void onNext(List<ProjectMenuModel.ProjectMenu> menus) {
        if (!isShowing()) {
            return;
        }

        // This branch covers only an empty list from the presenter. If every name fails to match
        // below, the grid is set empty and still shown in the content state.
        if (CheckUtils.checkCollectionIsEmpty(menus)) {
            mTipsviewDefault.changeHintView(TipsView.State.EMPTY, new TipsMsg(TipsMsg.Type.EMPTY_GET_PROJECT_MENU));
            return;
        }

        List<JiaGridViewModel> gridModels = new ArrayList<>();
        // Names are matched exactly and in list order, and a name not listed here gets no cell.
        // For ["通讯录", "X", "工地信息"] the grid holds two cells: the popup_window_contacts cell first,
        // then the popup_window_constr_info cell.
        for (ProjectMenuModel.ProjectMenu menu : menus) {
            if ("工地信息".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_constr_info, "工地信息"));
            } else if ("过程记录".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_progress_record, "过程记录"));
            } else if ("施工排期".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_constr_plain, "施工排期"));
            } else if ("照片审核".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_photo_check, "照片审核"));
            } else if ("整改记录".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_change_record, "整改记录"));
            } else if ("合同款项".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_bill_issue, "合同款项"));
            } else if ("开单收款".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_open_bill_collection, "开单收款"));
            } else if ("施工单据".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_constr_bill, "施工单据"));
            } else if ("签到记录".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_checkin_record, "签到记录"));
            } else if ("巡检记录".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_polling_record, "巡检记录"));
            } else if ("延期记录".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_delay, "延期记录"));
            } else if ("验货/安装".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_check_install, "验货/安装"));
            } else if ("通讯录".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_contacts, "通讯录"));
            } else if ("微信分享".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_share_wechat, "微信分享"));
            } else if ("升级监理服务".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_inspect_update, "升级监理服务"));
            } else if ("监理服务合同".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_inspect_update, "监理服务合同"));
            } else if ("重做监理服务合同".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_inspect_apply_start, "重做监理服务合同"));
            } else if ("付费监理收款".equals(menu.getMenuName())) {
                gridModels.add(bindGridView(R.drawable.popup_window_inspect_receipt, "付费监理收款"));
            }
        }
        mMenuAdapter.setDataSource(gridModels);
        // The content state takes no message, so null is passed.
        mTipsviewDefault.changeHintView(TipsView.State.CONTENT, null);
    }

    /**
     * gridItem绑定数据
     */
    private ConstrPopupWindowViewModel bindGridView(int IconRes, CharSequence txt) {
        // The result is added to a List<JiaGridViewModel>, so this model type extends
        // JiaGridViewModel.
        ConstrPopupWindowViewModel gridViewModel = new ConstrPopupWindowViewModel();
        gridViewModel.setIcon(IconRes);
        gridViewModel.setTitle(txt);
        return gridViewModel;
    }

    @Override public void onJiaItemClick(JiaGridViewModel model, int position) {
        // Dismisses before forwarding, so the listener runs with the popup already closing. The
        // position indexes the built grid, not the presenter's list. With one unmatched name ahead
        // of it, a cell's position is one lower than its menu's index.
        dismiss();
        if (mItemClickListener != null) {
            mItemClickListener.onJiaItemClick(model, position);
        }
    }

    /**
     * Tapping the root layout closes the popup; the binding class attaches this handler.
     */
    @OnClick(R.id.menu_pop_layout) void menuLayoutOnclick() {
        dismiss();
    }

    /**
     * Returns this so the call can be chained onto the constructor in one expression.
     */
    public MenuPopupWindow setItemClickListener(JiaGridAdapter.OnJiaItemClickListener l) {
        mItemClickListener = l;
        return this;
    }
}
