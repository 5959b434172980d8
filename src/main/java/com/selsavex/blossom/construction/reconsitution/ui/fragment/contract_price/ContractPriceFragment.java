/*
 * Shows a contract's pricing page: contract number, valuation area and creation date in text
 * fields, plus a list of price rows in a RecyclerView that has a header view. The project and
 * quotation ids are read from the launching Intent in initData and handed back unchanged, under
 * the same keys, by getLaunchPageParameter. The presenter comes from a Dagger component and pushes
 * its results through showContractInfo and showPriceList. showPriceList depends on mMultiAdapter,
 * so initView must have run before the presenter delivers rows.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.contract_price;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.contract_price.ConstractPriceModel;
import com.selsavex.blossom.construction.reconsitution.model.contract_price.PriceModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.contract_price.DaggerContractPriceComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.contract_price.ContractPriceStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.MultiAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.contract_price.Type1LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.contract_price.Type2LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.contract_price.Type3LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public class ContractPriceFragment extends PageReqFragment<ContractPriceStructure.ContractPricePresenter>
                                   implements ContractPriceStructure.ContractPriceView {


    @BindView(R.id.contract_NO_tv)
    TextView mContractNOTv;

    @BindView(R.id.area_tv)
    TextView mAreaTv;

    @BindView(R.id.create_date_tv)
    TextView mCreateDateTv;

    @BindView(R.id.price_recycler_view)
    RecyclerView mPriceRecyclerView;

    /**
     * Null when the launching Intent carries no such extra, since getStringExtra returns null for
     * a missing key.
     */
    String mProjectId;

    String mQuotationId;

    MultiAdapter mMultiAdapter;

    /**
     * Takes no arguments; the ids arrive later through the Intent passed to initData.
     */
    public static ContractPriceFragment getInstance() {
        return new ContractPriceFragment();
    }

    @Override
    public void showPriceList(List<PriceModel> priceModels) {
        // Replaces the adapter's whole data set; mMultiAdapter is null until initView has run.
        mMultiAdapter.setDataSource(priceModels);
    }

    @Override
    public void showContractInfo(ConstractPriceModel constractPriceModel) {
        // Each field is shown after a fixed Chinese label; plain string concatenation turns a null
        // field into the text "null".
        mContractNOTv.setText("合同编号："+constractPriceModel.getNumber());
        mAreaTv.setText("计价面积："+constractPriceModel.getValuationArea());
        mCreateDateTv.setText("创建日期："+constractPriceModel.getCreateDate());
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // The keys match the ones read in initData, so the page parameters echo the launch extras,
        // including null for a missing id.
        return new ParameterMap()
                .put("intent.extra.project.id",mProjectId)
                .put("intent.extra.quotation.id",mQuotationId);
    }

    @Override
    protected ContractPriceStructure.ContractPricePresenter buildPresenter() {
        // Each call builds a fresh component, so every call yields a presenter from a new object
        // graph.
        return DaggerContractPriceComponent.create().getPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mProjectId = intent.getStringExtra("intent.extra.project.id");
        mQuotationId = intent.getStringExtra("intent.extra.quotation.id");
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // The header is inflated from its own layout, separate from the fragment layout returned
        // by getLayoutId.
        ViewHolder viewHolder = new ViewHolder(getActivity(), R.layout.view_contract_price_head, 0);

        // The adapter starts with no data; the three registered item types cover the kinds of rows
        // that showPriceList may pass in.
        mMultiAdapter = new MultiAdapter(getActivity(),null)
                .append(new Type1LayoutItem(getActivity()))
                .append(new Type2LayoutItem(getActivity()))
                .append(new Type3LayoutItem(getActivity()));
        // The header is attached before the adapter is given to the RecyclerView, so it appears
        // from the first layout pass.
        mMultiAdapter.addHeaderView(viewHolder.getView());
        mPriceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView receives the adapter object from getRecyclerAdapter rather than
        // mMultiAdapter itself.
        mPriceRecyclerView.setAdapter(mMultiAdapter.getRecyclerAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_price;
    }
}
