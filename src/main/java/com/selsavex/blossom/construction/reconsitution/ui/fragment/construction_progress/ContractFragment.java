/*
 * Shows the contracts of one project in a vertical list. The project id comes from the fragment
 * arguments and is handed back as the launch parameter. Each presenter result passed to
 * showConstractList becomes the adapter's data source.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ContractModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerContractComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress.ContractLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

/**
 * 合同Fragment
 *
 */

public class ContractFragment extends PageReqFragment<ContractFundStructure.ContractPresenter> implements ContractFundStructure.ContractView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Project id read from the arguments; it feeds both the launch parameter and the layout item.
     */
    String mProejctId;
    /**
     * A single-layout adapter whose RecyclerView adapter is attached in initView.
     */
    BaseAdapter mAdapter;

    /**
     * Stores the project id under the key that initArguments and getLaunchPageParameter use.
     */
    public static ContractFragment getInstance(String projectId) {
        ContractFragment contractFragment = new ContractFragment();
        Bundle args = new Bundle();
        args.putString("intent.extra.project.id", projectId);
        contractFragment.setArguments(args);
        return contractFragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mProejctId = arguments.getString("intent.extra.project.id");

    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return new ParameterMap().put("intent.extra.project.id", mProejctId);
    }

    @Override
    protected ContractFundStructure.ContractPresenter buildPresenter() {
        // The presenter comes from the Dagger component.
        return DaggerContractComponent.create().getContractPresenter();
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // The adapter starts with null data; every row is drawn by one ContractLayoutItem, which
        // receives the project id.
        mAdapter = new SingleAdapter(getActivity(), null).append(new ContractLayoutItem(getActivity(),mProejctId));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter.getRecyclerAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract;
    }

    /**
     * Sets the presenter's list as the adapter's data source.
     */
    @Override
    public void showConstractList(List<ContractModel> constractList) {
        mAdapter.setDataSource(constractList);
    }
}
