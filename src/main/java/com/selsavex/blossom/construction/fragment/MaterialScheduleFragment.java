/*
 * Shows the material delivery batches of the app's current project as tabs. It fills the customer
 * name, the address and a call button from the current project, then requests the batch list, and
 * the reply feeds the pager adapter and tab indicator. The project id is read once in onCreate and
 * used by every fetch, including retries from the empty and error states.
 */
package com.selsavex.blossom.construction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.MaterialScheduleTabFragmentAdapter;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.common.widget.TabPageIndicator;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ReceivingBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

public class MaterialScheduleFragment extends BaseFragment {

    public static MaterialScheduleFragment newInstance() {
        return new MaterialScheduleFragment();
    }

    private Context mContext;
    private MaterialScheduleTabFragmentAdapter mAdapter;
    private ViewPager mPager;
    private String mProjectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The id is fixed when the fragment is created, so a later change of current project does
        // not reach this instance's fetches.
        mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_material_schedule, container, false);
        progressLayout = (ProgressLayout) rootView.findViewById(R.id.progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMaterialBatch();
            }
        });

        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMaterialBatch();
            }
        });
        Button btn_phone = (Button) rootView.findViewById(R.id.tell_phone);
        btn_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is looked up from the current project at tap time, not at view
                // creation.
                DeviceInfoUtil.callPhone(getActivity(),ConstructApp.getInstance().getCurrProjectInfo().getPhone());
            }
        });
        mPager = (ViewPager) rootView.findViewById(R.id.project_stage_pager);
        AutoScaleTextView customer_name = (AutoScaleTextView) rootView.findViewById(R.id.customer_name);
        customer_name.setText(ConstructApp.getInstance().getCurrProjectInfo().getCustomer_name());
        AutoScaleTextView address = (AutoScaleTextView) rootView.findViewById(R.id.address);
        address.setText(ConstructApp.getInstance().getCurrProjectInfo().getAddress());
        indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        // The child fragment manager is used because the tab pages are fragments nested in this
        // one.
        mAdapter = new MaterialScheduleTabFragmentAdapter(getChildFragmentManager(), mContext);
        mPager.setAdapter(mAdapter);
        // The indicator is bound after the pager has its adapter, so it reads the adapter's pages.
        indicator.setViewPager(mPager);
        getMaterialBatch();
        return rootView;
    }

    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressLayout.showError();
        }

        @Override
        public void onResponse(final JsonResponse response) {
            if (response.isSuccess()) {
                final ReceivingBean bean = (ReceivingBean) response.jsonBean;
                ArrayList<ReceivingBean.MaterialBatchInfoListEntity> materialBatchList = (ArrayList) bean.getMaterial_batch_info_list();
                // A null or empty batch list shows the empty state.
                if (materialBatchList != null && materialBatchList.size() != 0) {
                    // The indicator is reset to the first tab before the adapter data is replaced,
                    // and it is notified afterwards so the tabs follow the new list.
                    indicator.setCurrentItem(0);
                    mAdapter.setData(materialBatchList);
                    indicator.notifyDataSetChanged();
                    progressLayout.showContent();
                } else {
                    progressLayout.showEmpty();
                }
            } else {
                progressLayout.showError();
            }
        }
    };

    /**
     * Issues the batch request, whose reply goes to uiHandler. An exception while building the
     * proxy or making the call shows the error state directly.
     */
    public void getMaterialBatch() {
        try {
            ServiceApi service = RpcFramework.produce(
                    ServiceApi.class, new JsonHandler(ReceivingBean.class), uiHandler);
            service.getMaterialScheduleBatch(mProjectId);
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }

    }

    /**
     * Set in onCreateView and used by uiHandler to reset and refresh the tabs after new data
     * arrives.
     */
    public TabPageIndicator indicator;

}
