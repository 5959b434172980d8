/*
 * Shows a project's construction stages as vertical tabs, each with its own stage fragment, and
 * manages sign-in at the site. The customer model comes in through the fragment arguments, and the
 * presenter delivers the stage list to showContent. showContent builds one tab and one stage
 * fragment per stage and opens the current stage. Stage fragments report when to move to the next
 * tab through ChangeNextFragmentListener. EventBus events, registered in initView and removed in
 * onDestroy, mark a stage as completed and hide the sign-in button after a successful sign-in.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusListModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressTabRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerConstructionProgressListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.SignInDialogFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress.VerticalTabView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 装修进度列表TAB
 */

public class ConstructionProgressListFragment extends PageReqFragment<ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter> implements ConstructionProgressListStructure.ConstructionProgressListFView, VerticalTabView.OnTabClickListener, ConstructionProgressStageFragment.ChangeNextFragmentListener{

    @BindView(R.id.vertical_tab_view)
    VerticalTabView mVerticalTabView;
    @BindView(R.id.ll_sign_btn)
    LinearLayout mLlSignBtn;
    /**
     * Shared location manager from the application, started once when the view is set up.
     */
    private LocationManager mLocationManager;

    /**
     * Puts the customer model under the same key that initData later reads back.
     */
    public static ConstructionProgressListFragment getInstance(CustomerInfoModel customerInfoModel){
        ConstructionProgressListFragment constructionProgressListFragment = new ConstructionProgressListFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("intent.extra.customer.info.model", customerInfoModel);
        constructionProgressListFragment.setArguments(extras);
        return constructionProgressListFragment;
    }

    private CustomerInfoModel mCustomerInfoModel;

    /**
     * One fragment per stage, kept in the same order as the stages list, so a tab index also
     * indexes this list.
     */
    private List<ConstructionProgressStageFragment> mFragmentList = new ArrayList<>();

    /**
     * Latest stage list from the presenter; the tab-refresh event handler needs it set before any
     * event arrives.
     */
    private ConstructionProgressStatusListModel mProjectModel;

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // Registration here is matched by unregister in onDestroy, so events only reach this
        // fragment while it exists.
        EventBus.getDefault().register(this);
        mVerticalTabView.setOnTabClickListener(this);
        mLocationManager = BaseApplication.get(getActivity()).getLocationManager();
        mLocationManager.startOnce(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerInfoModel = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.customer.info.model");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_construction_progress_list;
    }

    @Override
    protected ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter buildPresenter() {
        return DaggerConstructionProgressListComponent.create().getConstructionProgressListFragmentPresenter();
    }

    @Override
    public ParameterMap getLaunchPageParameter(){
        ParameterMap parameterMap = new ParameterMap();
        parameterMap.put("intent.extra.project.id",mCustomerInfoModel.getProjectId());
        return parameterMap;
    }

    @Override
    public void onTabClick(int index) {
            setCurrentIndex(index);
    }

    /**
     * Fragment now on screen; it is null until the first setCurrentIndex call.
     */
    private BaseFragment mCurrentFragment;
    /**
     * Marks the stage as selected in the model and highlights its tab. It then swaps the shown
     * fragment from the current one to the chosen one. The index must be within both the stages
     * list and mFragmentList.
     */
    private void setCurrentIndex(final int index) {
        mProjectModel.getStagesList().get(index).setSelected(true);
        mVerticalTabView.setSelectedIndex(index);
        ConstructionProgressStageFragment tabFragment = mFragmentList.get(index);
        switchContent(mCurrentFragment, tabFragment, tabFragment.getArguments());

        // Recorded after the switch, so the next call knows which fragment to swap out.
        mCurrentFragment = tabFragment;
    }

    @Override
    public void showContent(ConstructionProgressStatusListModel projectModel) {
        mProjectModel = projectModel;
        // Stays 0 if no stage id matches the current stage id, so the first tab opens by default.
        int index = 0;
        if (mProjectModel.getStagesList() != null && mProjectModel.getStagesList().size() > 0) {
            mVerticalTabView.clear();
            mFragmentList.clear();
            for (int i = 0; i < mProjectModel.getStagesList().size(); i++) {
                ConstructionProgressStatusModel constructionProgressStatusModel = mProjectModel.getStagesList().get(i);
                // Icons follow tab position, not stage identity; positions 7 and above get the
                // position-0 icons.
                constructionProgressStatusModel.setSelectedIcon(getSelectedIcon(i));
                constructionProgressStatusModel.setUnselectedIcon(getUnselectedIcon(i));
                // Example: with stages A, B, C and current stage B, index ends at 1. A null stage
                // id here throws.
                if (constructionProgressStatusModel.getStageId().equals(mProjectModel.getCurrentStageId())) {
                    index = i;
                }
                mVerticalTabView.add(constructionProgressStatusModel);

                if (constructionProgressStatusModel.isDone()){
                    // Completed stages get the completed icon in place of their position icon.
                    setVerticalTabViewIcon(i);
                }

                ConstructionProgressStageFragment tabFragment = ConstructionProgressStageFragment.getInstance(mCustomerInfoModel, constructionProgressStatusModel.getStageId(), constructionProgressStatusModel.getStageName());
                tabFragment.setChangeNextFragmentListener(this);
                // Stage fragments start as already signed in only when the project needs no
                // sign-in.
                tabFragment.setAlreadySignIn(!mProjectModel.getIsNeedSignIn());
                tabFragment.setAudit(constructionProgressStatusModel.isAudit()); //是否是验收
                mFragmentList.add(tabFragment);
            }
            // Runs once after all tabs and fragments exist, so the selected index is valid in
            // both.
            setCurrentIndex(index);
        }else {
            showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_CONSTRUCTION_PROGRESS));
        }

        // The sign-in prompt and button depend only on the project flag, even when the stage list
        // was empty.
        if (mProjectModel.getIsNeedSignIn()){
            showSignInDialog(mCustomerInfoModel.getProjectId());
            mLlSignBtn.setVisibility(View.VISIBLE);
        }
    }

    private void setVerticalTabViewIcon(int i) {
        // Sets the completed drawable on tab i, used both at build time and on refresh events.
        mVerticalTabView.setIcon(i,R.drawable.constr_completed);
    }

    /**
     * 显示签到对话框
     */
    private void showSignInDialog(String projectId) {
        //签到地址
        GpsModel gpsModel = new GpsModel();
        // The dialog gets the project address plus the customer name as its description.
        gpsModel.setAddress(mCustomerInfoModel.getProjectAddress());
        gpsModel.setDescription(mCustomerInfoModel.getCustomerName());
        showDialog(SignInDialogFragment.getInstance(gpsModel, projectId));
    }

    @Override
    public void changeNextFragment(ConstructionProgressStageFragment constructionProgressStageFragment) {
        int currentIndex = getCurrentIndexByFragment(constructionProgressStageFragment);

        int realSize = mFragmentList.size() -1;
        if (currentIndex != realSize && currentIndex >= 0){
            setCurrentIndex(currentIndex+=1);
        }
    }

    @Override
    public void changeNextFragmentBefore(ConstructionProgressStageFragment constructionProgressStageFragment) {
        int currentIndex = getCurrentIndexByFragment(constructionProgressStageFragment);
        int realSize = mFragmentList.size() -2;
        if (currentIndex <= realSize){
            ToastUtils.show("上拉滑动到下一页");
        }
    }

    //获取当前fragment的位置
    private int getCurrentIndexByFragment(BaseFragment fragment){
        // Matches by reference, not equals, and returns -1 when the fragment is not in the list.
        int index = -1;
        for (int i = 0;i < mFragmentList.size();i++){
            if (mFragmentList.get(i) == fragment) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * 签到按钮跳转
     */
    @OnClick(R.id.ll_sign_btn)
    void llSignBtnOnClick() {
        // Builds the same location details as showSignInDialog and opens the full sign-in screen
        // in place of the dialog.
        GpsModel gpsModel = new GpsModel();
        gpsModel.setAddress(mCustomerInfoModel.getProjectAddress());
        gpsModel.setDescription(mCustomerInfoModel.getCustomerName());
        NaviUtils.naviToSignInActivity(getActivity(), gpsModel, mCustomerInfoModel.getProjectId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConstrProgressTabRefreshEvent event) {
        //更新对应tab的图标为已完成
        int index = -1;
        for (ConstructionProgressStatusModel constructionProgressStatusModel: mProjectModel.getStagesList()){
            if (constructionProgressStatusModel.getStageId().equals(event.getStageId())){
                // indexOf gives the position of the first stage equal to the match, which is also
                // the tab index, because tabs were added in list order.
                index = mProjectModel.getStagesList().indexOf(constructionProgressStatusModel);
                break;
            }
        }

        if (index >=0){
            setVerticalTabViewIcon(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        //签到成功之后，隐藏签到按钮跳转
        if ("eventbus_key_construction_progress_sign_in_success".equals(msg)){
            //隐藏签到按钮
            mLlSignBtn.setVisibility(View.GONE);
            //改变alreadySignIn的值
            for (ConstructionProgressStageFragment constructionProgressStageFragment : mFragmentList){
                // Updates every stage fragment, so later stage actions treat the user as signed in
                // without reloading.
                constructionProgressStageFragment.setAlreadySignIn(true);
            }
        }
    }

    //初始化tab的未选中图标
    private int getUnselectedIcon(int i) {
        // Starts from the position-0 icon, so case 0 and any position above 6 keep it.
        int id = R.drawable.constr_unselected_0;
        switch (i){
            case 0:
                break;
            case 1:
                id = R.drawable.constr_unselected_1;
                break;
            case 2:
                id = R.drawable.constr_unselected_2;
                break;
            case 3:
                id = R.drawable.constr_unselected_3;
                break;
            case 4:
                id = R.drawable.constr_unselected_4;
                break;
            case 5:
                id = R.drawable.constr_unselected_5;
                break;
            case 6:
                id = R.drawable.constr_unselected_6;
                break;
        }
        return id;
    }

    //初始化tab的选中图标
    private int getSelectedIcon(int i) {
        // Same position mapping as getUnselectedIcon: 0 to 6 get their own drawable, and any other
        // position falls back to 0.
        int id = R.drawable.constr_selected_0;
        switch (i){
            case 0:
                break;
            case 1:
                id = R.drawable.constr_selected_1;
                break;
            case 2:
                id = R.drawable.constr_selected_2;
                break;
            case 3:
                id = R.drawable.constr_selected_3;
                break;
            case 4:
                id = R.drawable.constr_selected_4;
                break;
            case 5:
                id = R.drawable.constr_selected_5;
                break;
            case 6:
                id = R.drawable.constr_selected_6;
                break;
        }
        return id;
    }
}
