/*
 * Lists a customer's grouped sign-in records as a paged-request screen whose presenter comes from
 * a Dagger component. initData reads the customer model from the intent, and initView shows it in
 * the info header. getLaunchPageParameter turns the same model into the projectId request
 * parameter. showSignRecord is the view callback for the loaded result: it either shows an empty
 * page or fills the list and a highlighted total count. mCustomerInfoModel is shared by all of
 * these steps, so it must be set before the header or the parameter is used.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_record;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_record.SignRecordModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.sign_record.DaggerSignRecordComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_record.SignRecordStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.sign_record.SignRecordAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * 签到
 */
public class SignRecordFragment extends PageReqFragment<SignRecordStructure.SignRecordPresenter> implements
        SignRecordStructure.SignRecordView {
    @BindView(R.id.view_constr_info)
    CustomerInfoView mViewConstrInfo;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.recyclerView)
    UltimateRecyclerView mRecyclerView;
    /**
     * Rebuilt each time showSignRecord receives a non-empty group list.
     */
    private SignRecordAdapter mAdapter;

    /**
     * Read from the "intent.extra.constr.model" extra; it feeds both the header view and the
     * projectId parameter.
     */
    private CustomerInfoModel mCustomerInfoModel;


    @Override
    protected SignRecordStructure.SignRecordPresenter buildPresenter() {
        // A new presenter from a freshly created generated Dagger component.
        return DaggerSignRecordComponent.create().getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_record;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerInfoModel = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.constr.model");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mViewConstrInfo.setData(mCustomerInfoModel);
    }

    @Override
    public void showSignRecord(SignRecordModel signRecordModel) {
        // A null or empty group list hides the count and shows the default empty-result tip
        // instead of the list.
        if (CheckUtils.checkCollectionIsEmpty(signRecordModel.getSingGroupRecordList())) {
            mTvCount.setVisibility(View.GONE);
            showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            mAdapter = new SignRecordAdapter(getActivity(), signRecordModel.getSingGroupRecordList());
            // The layout manager is set together with the adapter, so every non-empty result
            // rebinds the list from scratch.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
            // For a count of 5 this builds "共签到5次". The count string "5" is passed as the keyword
            // to highlight, along with the two colour resources.
            String recordCount = "共签到" + signRecordModel.getSignCount() + "次";
            mTvCount.setText(StringUtils.getMatchKeywordColorStr(recordCount, String.valueOf(signRecordModel.getSignCount()), R.color.gray_F2F2F2, R.color.yellow_ffae00));
        }

    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // The page request is keyed only by the customer's project id.
        ParameterMap parameterMap = new ParameterMap();
        parameterMap.put("projectId", mCustomerInfoModel.getProjectId());
        return parameterMap;
    }

}
