/*
 * Shows the current project's customer name and address, and a list of its payable phases with
 * formatted amounts and completion status. The header, the call button and the request all read
 * ConstructApp's current project directly, and the list is fetched by that project's customer id.
 * getContarctList sends the request and shows progress. uiHandler then fills the adapter and
 * chooses content, empty or error, and the empty and error layouts retry through getContarctList.
 */
package com.selsavex.blossom.construction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ContractListBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.text.DecimalFormat;
import java.util.List;

public class ContractListFragment extends BaseFragment {

    private ListView mListView;
    private Context mContext;
    private CommonAdapter<ContractListBean.PayableListEntity> mAdapter;
    private String mProjectId;
    /**
     * Groups digits in threes and always keeps two decimals, so 1234567.5 formats as
     * "1,234,567.50" and 0 as "0.00".
     */
    private DecimalFormat df = new DecimalFormat("###,###,###,##0.00");


    public static ContractListFragment newInstance() {
        return new ContractListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_contract_list, container, false);
        progressLayout = (ProgressLayout) contentView.findViewById(R.id.progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContarctList();
            }
        });

        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContarctList();
            }
        });


        ((Button) contentView.findViewById(R.id.tell_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is read when the button is clicked, so it follows whichever
                // project is current at that moment.
                IntentUtils.callPhone(getActivity(),ConstructApp.getInstance().getCurrProjectInfo().getPhone());

            }
        });
        ((AutoScaleTextView) contentView.findViewById(R.id.customer_name)).setText(ConstructApp.getInstance().getCurrProjectInfo().getCustomer_name());
        ((AutoScaleTextView) contentView.findViewById(R.id.address)).setText(ConstructApp.getInstance().getCurrProjectInfo().getAddress());
        mListView = (ListView) contentView.findViewById(R.id.lv);
        // Binds one payable phase, with its name and its payable, received and unreceived amounts
        // formatted by df.
        mAdapter = new CommonAdapter<ContractListBean.PayableListEntity>(getActivity(), null, R.layout.list_item_contarct_list) {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, ContractListBean.PayableListEntity item) {
                viewHolder.setText(R.id.tv_name, item.getPayable_phase());
                viewHolder.setText(R.id.tv_payable, df.format(item.getPayable_amount()));
                viewHolder.setText(R.id.tv_received, df.format(item.getReceive_amount()));
                viewHolder.setText(R.id.tv_unreceived, df.format(item.getUncollected_amount()));
                // Rows are reused, so the finish icon and the status colour are reset first, and
                // the switch then applies the values for this item.
                viewHolder.setVisible(R.id.v_finish_ico, false);
                viewHolder.setTextColor(R.id.tv_status, 0xFF333333);
                // 0 shows "未完成" with the unreceived amount in red; 1 shows "完成收款" in blue with the
                // finish icon and a grey unreceived amount. No other value sets the status text.
                switch (item.getIs_completed()) {
                    case 0:
                        viewHolder.setText(R.id.tv_status, "未完成");
                        viewHolder.setTextColor(R.id.tv_unreceived, 0xFFFF0000);
                        break;
                    case 1:
                        viewHolder.setText(R.id.tv_status, "完成收款");
                        viewHolder.setTextColor(R.id.tv_status, 0xFF4FC1E9);
                        viewHolder.setVisible(R.id.v_finish_ico, true);
                        viewHolder.setTextColor(R.id.tv_unreceived, 0xFF333333);
                        break;
                }


            }
        };
        mListView.setAdapter(mAdapter);
        getContarctList();
        return contentView;
    }


    /**
     * The request is keyed by the current project's customer id; if building or sending it throws,
     * the error layout is shown at once.
     */
    public void getContarctList() {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(ContractListBean.class), uiHandler)
                    .getContractList(ConstructApp.getInstance().getCurrProjectInfo().getCustomer_id());
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }


    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {

            if (response.isSuccess()) {
                ContractListBean bean = (ContractListBean) response.jsonBean;
                List<ContractListBean.PayableListEntity> list = bean.getPayable_list();
                // The adapter gets the list even when it is null or empty, so earlier rows are
                // replaced before the empty layout is shown.
                mAdapter.setData(list);
                if (list == null || list.size() <= 0) {
                    progressLayout.showEmpty();
                } else {
                    progressLayout.showContent();
                }

            } else {
                progressLayout.showError();
            }
        }
    };
}
