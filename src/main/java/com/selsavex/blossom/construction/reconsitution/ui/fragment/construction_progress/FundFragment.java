/*
 * Shows fund records for one project in a vertical list, filled through showFundList from the
 * presenter. The id from the arguments is stored under the project id key and handed back as the
 * launch parameter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.FundModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerFundComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress.FundLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

/**
 * 基金fragment
 *
 */

public class FundFragment extends PageReqFragment<ContractFundStructure.FundPresenter> implements ContractFundStructure.FundView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds the value stored under the project id key; ContractFundFragment passes a project id
     * here.
     */
    String mCustomerId;
    BaseAdapter mAdapter;

    /**
     * Stores the given id under the project id key, which initArguments and getLaunchPageParameter
     * read.
     */
    public static FundFragment getInstance(String customerId) {
        FundFragment fundFragment = new FundFragment();
        Bundle args = new Bundle();
        args.putString("intent.extra.project.id", customerId);
        fundFragment.setArguments(args);
        return fundFragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mCustomerId = arguments.getString("intent.extra.project.id");
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // Returns the same id under the project id key.
        return new ParameterMap().put("intent.extra.project.id", mCustomerId);
    }

    @Override
    protected ContractFundStructure.FundPresenter buildPresenter() {
        // The presenter comes from the Dagger component.
        return DaggerFundComponent.create().getFundPresenter();
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // The adapter starts with null data, and one FundLayoutItem, built without arguments,
        // draws every row.
        mAdapter = new SingleAdapter(getActivity(), null).append(new FundLayoutItem());
        mRecyclerView.setAdapter(mAdapter.getRecyclerAdapter());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fund;
    }

    @Override
    public void showFundList(List<FundModel> fundModels) {
        // Sets the presenter's list as the adapter's data source.
        mAdapter.setDataSource(fundModels);
    }
}
