/*
 * Shows a project's inspection records: initData reads a customer model from the launching intent,
 * initView shows it in the header view, and getLaunchPageParameter sends its project id as the
 * page request. The presenter comes from a Dagger component and returns its result through
 * showInspectionRecord. That method either shows the empty page or fills the list and a count
 * line. initView and getLaunchPageParameter both read mCustomerInfoModel, which only initData
 * sets, so they rely on initData having run first.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.inspection;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.inspection.InspectionRecordModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.inspection.DaggerInspectionComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.inspection.InspectionRecordStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.inspection.InspectionRecordAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * 巡检记录 fragment
 */

public class InspectionRecordFragment extends PageReqFragment<InspectionRecordStructure.InspectionRecordPresenter>
        implements InspectionRecordStructure.View {

    @BindView(R.id.view_constr_info) CustomerInfoView mViewConstrInfo;
    @BindView(R.id.tv_count) TextView mTvCount;
    @BindView(R.id.recyclerView) UltimateRecyclerView mRecyclerView;

    private InspectionRecordAdapter mAdapter;
    /**
     * Set from the intent extra in initData; it feeds both the header view and the request
     * parameter.
     */
    private CustomerInfoModel mCustomerInfoModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_record;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        mViewConstrInfo.setData(mCustomerInfoModel);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);

        // Key of the serializable extra the launching screen must supply; without it the field
        // stays null.
        mCustomerInfoModel = (CustomerInfoModel) intent
                .getSerializableExtra("intent.extra.constr.model");
    }

    @Override
    protected InspectionRecordStructure.InspectionRecordPresenter buildPresenter() {
        return DaggerInspectionComponent.create().getPresenter();
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap map = new ParameterMap();
        // The request has a single parameter: the project id of the customer passed in.
        map.put("projectId", mCustomerInfoModel.getProjectId());
        return map;
    }

    @Override
    public void showInspectionRecord(InspectionRecordModel inspectionRecordModel) {
        // An empty group list hides the count line and shows the default empty tip instead of the
        // list.
        if (CheckUtils.checkCollectionIsEmpty(inspectionRecordModel.getInspectionGourpRecordList())) {
            mTvCount.setVisibility(View.GONE);
            showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are built on each result, so every call replaces
            // the list rather than appending to it.
            mAdapter = new InspectionRecordAdapter(getActivity(), inspectionRecordModel.getInspectionGourpRecordList());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
            // For a count of 5 the text becomes "共巡检5次", and "5" is passed as the keyword with two
            // colour resources so the number is styled apart from the rest.
            String recordCount = "共巡检" + inspectionRecordModel.getCount() + "次";
            mTvCount.setText(StringUtils.getMatchKeywordColorStr(recordCount,
                    String.valueOf(inspectionRecordModel.getCount()), R.color.gray_F2F2F2, R.color.yellow_ffae00));
        }
    }
}
