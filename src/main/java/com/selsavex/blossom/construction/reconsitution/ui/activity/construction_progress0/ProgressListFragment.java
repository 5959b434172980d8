/*
 * Shows a customer's construction project as a column of stage tabs, each paired with a
 * ProgressDetaileFragment that is swapped into view when its tab is selected. initData takes the
 * customer model from the intent. initView fills the company line, wires the tab listener and
 * starts a single location request. showContent receives the stage list and rebuilds the tabs and
 * fragments in the same order, so a position in mFragmentList always matches a tab position, and
 * then selects the stage whose id equals the current stage id. Sign-in state is shared: a sign-in
 * dialog and button appear when sign-in is needed, and an EventBus string event marks every detail
 * fragment as signed in. Detail fragments call back through changeNextFragment to move on to the
 * following stage.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusListModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.ConstructionProgressListFragmentPresenterImpl;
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

public class ProgressListFragment extends PageReqFragment<ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter>  implements ConstructionProgressListStructure.ConstructionProgressListFView,VerticalTabView.OnTabClickListener ,ProgressDetaileFragment.ChangeNextFragmentListener{

    @BindView(R.id.vertical_tab_view)
    VerticalTabView mVerticalTabView;
    @BindView(R.id.tv_company)
    TextView mTextCompany;

    @BindView(R.id.ll_sign_btn)
    LinearLayout mLlSignBtn;

    /**
     * One detail fragment per stage, kept in the same order as the stages list and the tabs so one
     * index addresses all three; showContent clears and refills it.
     */
    private List<ProgressDetaileFragment> mFragmentList=new ArrayList<>();
    private CustomerInfoModel mCustomerInfoModel;
    private ConstructionProgressStatusListModel mProjectModel;
    private LocationManager mLocationManager;
    /**
     * Fragment on screen now; null until the first setCurrentIndex, and handed to switchContent as
     * the fragment being replaced.
     */
    private BaseFragment mCurrentFragment;

    /**
     * Packs the customer model into the fragment arguments under the same key that initData reads
     * through the Intent it is given.
     */
    public  static  ProgressListFragment getInstance(CustomerInfoModel customerInfoModel){
        ProgressListFragment progressDetaileFragment=new ProgressListFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("intent.extra.customer.info.model",customerInfoModel);
        progressDetaileFragment.setArguments(bundle);
        return progressDetaileFragment;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // initView, getLaunchPageParameter and the sign-in code all dereference this model without
        // a check, so it must be set here first.
        mCustomerInfoModel= (CustomerInfoModel) intent.getSerializableExtra("intent.extra.customer.info.model");
    }

    @Override
    protected ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter buildPresenter() {
        return new ConstructionProgressListFragmentPresenterImpl();
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice, so the two must stay balanced.
        EventBus.getDefault().register(this);
        List<CustomerInfoModel.TypeValueModel> projectMembers = mCustomerInfoModel.getProjectMembers();
        // Hidden by default and shown only when a member typed "装修公司" exists; the loop has no
        // break, so if several members match, the last one's text stays.
        mTextCompany.setVisibility(View.GONE);
        if (projectMembers!=null&&!projectMembers.isEmpty()) {
            for (CustomerInfoModel.TypeValueModel typeValueModel:projectMembers) {
                if ("装修公司".equals(typeValueModel.getType())){
                    mTextCompany.setVisibility(View.VISIBLE);
                    // For example, value "X" and plan start time "T" give the text "X · T 开工".
                    mTextCompany.setText(typeValueModel.getValue()+" · "+mCustomerInfoModel.getPlanStartTime()+" 开工");
                }
            }
        }
        mVerticalTabView.setOnTabClickListener(this);
        mLocationManager = BaseApplication.get(getActivity()).getLocationManager();
        // Requests one location fix and passes no callback here.
        mLocationManager.startOnce(null);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies the project id as the launch parameter of this page's request.
     */
    @Override
    public ParameterMap getLaunchPageParameter() {
        return new ParameterMap()
                .put("intent.extra.project.id", mCustomerInfoModel.getProjectId());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_list;
    }

    @Override
    public void onTabClick(int position) {
        setCurrentIndex(position);
    }

    /**
     * Expects showContent to have run, so that mProjectModel is set and index is a valid position
     * in both the stages list and mFragmentList. The stage is flagged selected, but earlier
     * selections are not cleared here. mCurrentFragment is updated only after switchContent,
     * because switchContent needs the old fragment as its source.
     */
    private void setCurrentIndex(int index){
        mProjectModel.getStagesList().get(index).setSelected(true);
        mVerticalTabView.setSelectedIndex(index);
        ProgressDetaileFragment progressDetaileFragment = mFragmentList.get(index);
        switchContent(mCurrentFragment,progressDetaileFragment,progressDetaileFragment.getArguments());
        mCurrentFragment = progressDetaileFragment;
    }

    @Override
    public void showContent(ConstructionProgressStatusListModel projectModel) {
        mProjectModel=projectModel;
        // A null or empty stage list shows the empty page instead of building tabs.
        if (mProjectModel.getStagesList()!=null&&mProjectModel.getStagesList().size()>0){
            mVerticalTabView.clear();
            mFragmentList.clear();
            //当前选中的位置
            int currentIndex=0;
            for (int i = 0; i < mProjectModel.getStagesList().size(); i++) {
                ConstructionProgressStatusModel model = mProjectModel.getStagesList().get(i);
                // Icons are chosen by position: positions 0 to 6 have their own drawables, and any
                // later position reuses the position-0 icons.
                model.setSelectedIcon(getSelectedIcon(i));
                model.setUnselectedIcon(getUnselectedIcon(i));
                // getStageId must not be null here. If several stages match, the last match wins.
                if (model.getStageId().equals(mProjectModel.getCurrentStageId())){
                     currentIndex=i;
                }
                mVerticalTabView.add(model);
                // Runs after add so the tab at position i exists; finished stages show the
                // completed icon in place of the positional one.
                if(model.isDone()){
                    setVerticalTabViewIcon(i);
                }
                final ProgressDetaileFragment progressDetaileFragment=ProgressDetaileFragment.getInstance(mCustomerInfoModel,model.getStageId(),model.getStageName());
                progressDetaileFragment.setChangeNextFragmentListener(this);
                // Each stage starts as signed in exactly when the project does not need sign-in.
                progressDetaileFragment.setAlreadySignIn(!mProjectModel.getIsNeedSignIn());
                mFragmentList.add(progressDetaileFragment);
            }
            // Runs after the loop so that every fragment is already in mFragmentList when the
            // switch happens.
            setCurrentIndex(currentIndex);
        }else {
            showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_CONSTRUCTION_PROGRESS));
        }
        // Checked even when the stage list was empty, so the sign-in prompt can appear on the
        // empty page too.
        if (mProjectModel.getIsNeedSignIn()){
            showSignInDialog();
            mLlSignBtn.setVisibility(View.VISIBLE);
        }

    }

    private void setVerticalTabViewIcon(int position){
        mVerticalTabView.setIcon(position,R.drawable.constr_completed);
    }

    /**
     * Builds the dialog's location model from the project address, with the customer name as its
     * description, and passes along the project id.
     */
    public void showSignInDialog(){
        GpsModel gpsModel=new GpsModel();
        gpsModel.setAddress(mCustomerInfoModel.getProjectAddress());
        gpsModel.setDescription(mCustomerInfoModel.getCustomerName());
        showDialog(SignInDialogFragment.getInstance(gpsModel,mCustomerInfoModel.getProjectId()));
    }

    /**
     * Compares by reference, not equals, and returns -1 when the fragment is not in the list.
     */
    private int getCurrentIndexByFragment(BaseFragment baseFragment){
        for (int i = 0; i < mFragmentList.size(); i++) {
            ProgressDetaileFragment mFragment = mFragmentList.get(i);
            if (mFragment==baseFragment){
                return i;
            }
        }
        return  -1;
    }

    /**
     * Opens the sign-in activity with the same address, description and project id that the dialog
     * uses.
     */
    @OnClick(R.id.ll_sign_btn)
    void llSignBtnOnClick(){
        GpsModel gpsModel=new GpsModel();
        gpsModel.setAddress(mCustomerInfoModel.getProjectAddress());
        gpsModel.setDescription(mCustomerInfoModel.getCustomerName());
        NaviUtils.naviToSignInActivity(getActivity(),gpsModel,mCustomerInfoModel.getProjectId());
    }

    /**
     * Reacts only to the sign-in-success key: it hides the sign-in button and marks every detail
     * fragment as signed in. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventString) {
        if ("eventbus_key_construction_progress_sign_in_success".equals(eventString)){
            mLlSignBtn.setVisibility(View.GONE);
            for (ProgressDetaileFragment progressDetaileFragment:mFragmentList) {
                progressDetaileFragment.setAlreadySignIn(true);
            }
        }
    }

    @Override
    public void changeNextFragment(ProgressDetaileFragment nextFragment) {
        int currentIndex = getCurrentIndexByFragment(nextFragment);
        if (currentIndex!=mFragmentList.size()-1&&currentIndex>=0){
            currentIndex++;
            setCurrentIndex(currentIndex);
        }

    }

    @Override
    public void changeNextFragmentBefore(ProgressDetaileFragment progressDetaileFragment) {
        int currentIndex = getCurrentIndexByFragment(progressDetaileFragment);
        if (currentIndex<=mFragmentList.size()-2){
            ToastUtils.show("上拉滑动到下一页");
        }
    }

    /**
     * Maps positions 0 to 6 to their selected-tab drawables, and any other position to the
     * position-0 drawable.
     */
    private int getSelectedIcon(int index){
        switch (index){
            case 0:
                return R.drawable.constr_selected_0;
            case 1:
                return R.drawable.constr_selected_1;
            case 2:
                return R.drawable.constr_selected_2;
            case 3:
                return R.drawable.constr_selected_3;
            case 4:
                return R.drawable.constr_selected_4;
            case 5:
                return R.drawable.constr_selected_5;
            case 6:
                return R.drawable.constr_selected_6;
            default:
                return R.drawable.constr_selected_0;
        }
    }
    /**
     * Same mapping as getSelectedIcon, but for the unselected-tab drawables.
     */
    private int getUnselectedIcon(int index){
        switch (index){
            case 0:
                return R.drawable.constr_unselected_0;
            case 1:
                return R.drawable.constr_unselected_1;
            case 2:
                return R.drawable.constr_unselected_2;
            case 3:
                return R.drawable.constr_unselected_3;
            case 4:
                return R.drawable.constr_unselected_4;
            case 5:
                return R.drawable.constr_unselected_5;
            case 6:
                return R.drawable.constr_unselected_6;
            default:
                return R.drawable.constr_unselected_0;
        }
    }
}
