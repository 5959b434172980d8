/*
 * Lists one stage's acceptance report as expandable groups. getInstance stores the customer model,
 * stage id and stage name in the arguments, and initArguments reads them back into fields.
 * buildPresenter then creates the presenter from the stage name, project id and stage id.
 * buildPresenter dereferences the customer model, so it relies on initArguments having already
 * run. initView fills the warning header with the customer name and address. showResultInfo
 * rebuilds the group list from the result and shows it fully expanded in a vertical list.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.AcceptanceCompleteAdapter;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceCompleteGroupItemBean;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceCompleteResult;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 验收结单表
 */

public class AcceptanceCompleteFragment extends PageReqFragment<AcceptanceCompleteStructure.Presenter> implements AcceptanceCompleteStructure.View {

    @BindView(R.id.rlView)
    RecyclerView recyclerView;
    @BindView(R.id.warningView)
    WarningLinearLayoutView mWarningLinearLayoutView;
    /**
     * Read from the arguments; supplies the project id to the presenter and the name and address
     * to the warning header.
     */
    private CustomerInfoModel mCustomerInfoModel;
    //工序id
    private String mStageId;
    //工序名称
    private String mStateName;

    /**
     * The three argument keys here must match the ones initArguments reads.
     */
    public static AcceptanceCompleteFragment getInstance(CustomerInfoModel customerInfoModel, String stageId ,  String stageName) {
        AcceptanceCompleteFragment fragment = new AcceptanceCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.customer.info.model", customerInfoModel);
        bundle.putString("intent.extra.stage.id", stageId);
        bundle.putString("intent.extra.stage.name", stageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected AcceptanceCompleteStructure.Presenter buildPresenter() {
        // Argument order is stage name, project id, stage id; mCustomerInfoModel must already be
        // set.
        return new AcceptanceCompleteStructure.AcceptanceCompletePresenterImpl(mStateName,mCustomerInfoModel.getProjectId(), mStageId);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mCustomerInfoModel = (CustomerInfoModel) arguments.getSerializable("intent.extra.customer.info.model");
        mStageId = arguments.getString("intent.extra.stage.id");
        mStateName = arguments.getString("intent.extra.stage.name");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Shows the customer name and project address in the warning view.
        mWarningLinearLayoutView.setWarningInfo(mCustomerInfoModel.getCustomerName(),mCustomerInfoModel.getProjectAddress());
    }

    @Override
    public void showResultInfo(AcceptanceCompleteResult result) {
        // Despite the variable name, this is a LinearLayoutManager, which lays items out in a
        // single vertical column by default.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        // Both getResult() and the group list must be non-null; an empty list leaves the adapter
        // with no groups.
        List<AcceptanceCompleteGroupItemBean> groupResultList = result.getResult().getAcceptance_report_group_list();
        List<AcceptanceCompleteGroupItemBean> group = new ArrayList<>();
        for (int i = 0; i < groupResultList.size(); i++) {
            AcceptanceCompleteGroupItemBean groupItemBean = groupResultList.get(i);
            // One bean is added per pass, so group.get(i) below returns the bean just added for
            // source index i; the next two lines set the same name and item list on it again.
            group.add(new AcceptanceCompleteGroupItemBean(groupItemBean.getGroup_item_name(),groupItemBean.getAcceptance_report_data_list()));
            AcceptanceCompleteGroupItemBean acceptanceCompleteGroupItemBean = group.get(i);
            acceptanceCompleteGroupItemBean.setGroup_item_name(groupItemBean.getGroup_item_name());
            acceptanceCompleteGroupItemBean.setAcceptance_report_data_list(groupItemBean.getAcceptance_report_data_list());
        }

        AcceptanceCompleteAdapter acceptanceOrderAdapter = new AcceptanceCompleteAdapter(group);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(acceptanceOrderAdapter);
        //设置全部展开
        acceptanceOrderAdapter.expandAll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_acceptance_complete_list_fragment;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // This page passes no launch parameters.
        return null;
    }
}
