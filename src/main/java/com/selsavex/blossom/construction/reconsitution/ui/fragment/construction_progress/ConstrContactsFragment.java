/*
 * Shows the construction site's customer header and a list of its contacts, and lets the user call
 * a contact by tapping it. The Dagger component supplies the presenter, and initData reads the
 * customer model from the launching intent. getLaunchPageParameter then passes that model's
 * project id into the page request. When the contact list arrives, showContact fills the header
 * from the stored model and wires the list to an adapter and a tap handler.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrContactsModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerConstrContactComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstrContactsStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress.ConstrContactAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration;

import java.util.List;

public class ConstrContactsFragment extends PageReqFragment<ConstrContactsStructure.ConstrContactPresenter> implements ConstrContactsStructure.View {
    @BindView(R.id.view_constr_info)
    CustomerInfoView mCustomerInfoView;
    @BindView(R.id.recyclerView)
    UltimateRecyclerView mUltimateRecyclerView;
    /**
     * Adapter for the contact rows, replaced each time showContact runs.
     */
    private ConstrContactAdapter mAdapter;

    /**
     * Customer model read in initData; getLaunchPageParameter and showContact both read it, so
     * initData must run before either.
     */
    private CustomerInfoModel mCustomerInfo;

    @Override
    protected ConstrContactsStructure.ConstrContactPresenter buildPresenter() {
        return DaggerConstrContactComponent.create().getPresenter();
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The extra key must match the one the launching screen used; a missing extra leaves the
        // model null.
        mCustomerInfo = (CustomerInfoModel)intent.getSerializableExtra("intent.extra.constr.model");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constr_contacts;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap parameterMap = new ParameterMap();
        parameterMap.put("projectId", mCustomerInfo.getProjectId());
        return parameterMap;
    }

    @Override
    public void showContact(final List<ConstrContactsModel.Contacts> constrContact) {
        mCustomerInfoView.setData(mCustomerInfo);
        mUltimateRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mUltimateRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mUltimateRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                ConstrContactsModel.Contacts constrContact2 = constrContact.get(position);
                // Asks the user to confirm before dialling, naming the contact's role and name in
                // the prompt, for example "Site manager - Li".
                IntentUtils.callPhone(getActivity(), constrContact.get(position).getPhone(), "请确认是否要拨打" +
                        constrContact2.getRoleName() +
                        " - " +
                        constrContact2.getName() +
                        "的电话？");
            }
        }));
        mAdapter = new ConstrContactAdapter(constrContact);
        mUltimateRecyclerView.setAdapter(mAdapter);
    }


}
