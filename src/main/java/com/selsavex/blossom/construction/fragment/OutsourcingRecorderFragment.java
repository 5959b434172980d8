/*
 * Shows outsourced-material progress for the app's current project: a header of project details,
 * then a list of materials with their measure, order, arrival, entry, install and acceptance
 * dates. The project is read from ConstructApp in onCreate and again in refreshPage. onCreateView
 * builds the views and starts the first load through getOutsourcingRecorder, and the reply reaches
 * uiHandler, which fills the adapter and switches the ProgressLayout between progress, content,
 * empty and error. The empty and error views retry the same load, and refreshPage reloads only
 * when the current project id differs from the last one that loaded with items.
 */
package com.selsavex.blossom.construction.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.OutsourcingBean;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

/**
 * 外购记录
 */
public class OutsourcingRecorderFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Id of the project whose items are on screen. It starts empty and is set only when a load
     * returns at least one item, so refreshPage keeps reloading a project whose last load was
     * empty or failed.
     */
    private String projectId = "";
    private AutoScaleTextView customer_name;
    private AutoScaleTextView address;
    private AutoScaleTextView designer;
    private AutoScaleTextView product_designer;
    private AutoScaleTextView start_date;
    private AutoScaleTextView end_date;
    private ListView          indexListview;
    private ProjectBean currentProjectBean;
    private CommonAdapter<OutsourcingBean> adapter;

    /**
     * 构建Fragment
     *
     * @return
     */
    public static OutsourcingRecorderFragment newInstance() {
        OutsourcingRecorderFragment fragment = new OutsourcingRecorderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read here, before onCreateView, because both the header and the first request need it.
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_outsourcing_recorder, container, false);
        rootView.findViewById(R.id.tell_phone).setOnClickListener(this);
        progressLayout = (ProgressLayout) rootView.findViewById(R.id.progress_layout);
        // Both retry taps read project_id from currentProjectBean at tap time, so after
        // refreshPage they retry the newly selected project.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOutsourcingRecorder(currentProjectBean.getProject_id());
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOutsourcingRecorder(currentProjectBean.getProject_id());
            }
        });


        customer_name = (AutoScaleTextView) rootView.findViewById(R.id.customer_name);
        address = (AutoScaleTextView) rootView.findViewById(R.id.address);
        designer = (AutoScaleTextView) rootView.findViewById(R.id.designer);
        product_designer = (AutoScaleTextView) rootView.findViewById(R.id.product_designer);
        start_date = (AutoScaleTextView) rootView.findViewById(R.id.start_date);
        end_date = (AutoScaleTextView) rootView.findViewById(R.id.end_date);
        refreshHeadView();

        indexListview = (ListView) rootView.findViewById(R.id.idexList);
        View footView = new View(getActivity());
        // Converts 20 dp to pixels for the footer spacer. At a density of 1.5 that is 30; the int
        // cast drops any fraction, so 26.6 at density 1.33 becomes 26.
        footView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        indexListview.addFooterView(footView);
        // Starts with no data; uiHandler supplies the rows through setData once a reply arrives.
        adapter = new CommonAdapter<OutsourcingBean>(getActivity(), null, R.layout.outsourcing_item) {
            @Override
            public void onBindViewHolder(ViewHolder holder, OutsourcingBean handler) {
                holder.setText(R.id.material_name, handler.getMaterial_name());
                holder.setText(R.id.measure_date, handler.getMeasure_date());
                holder.setText(R.id.place_order_date, handler.getPlace_order_date());
                holder.setText(R.id.arrival_date, handler.getArrival_date());
                holder.setText(R.id.enter_date, handler.getEnter_date());
                holder.setText(R.id.install_date, handler.getInstall_date());
                holder.setText(R.id.check_accept_date, handler.getCheck_accept_date());
            }
        };
        indexListview.setAdapter(adapter);


        getOutsourcingRecorder(currentProjectBean.getProject_id());
        return rootView;
    }

    private void refreshHeadView() {
        // A null field is shown as empty text, so values left over from a previously shown project
        // are cleared.
        customer_name.setText(currentProjectBean.getCustomer_name() == null ? "" : currentProjectBean.getCustomer_name());
        address.setText(currentProjectBean.getAddress() == null ? "" : currentProjectBean.getAddress());
        designer.setText(currentProjectBean.getDesigner() == null ? "" : currentProjectBean.getDesigner());
        product_designer.setText(currentProjectBean.getProduct_designer() == null ? "" : currentProjectBean.getProduct_designer());
        start_date.setText(currentProjectBean.getStart_date() == null ? "" : currentProjectBean.getStart_date());
        end_date.setText(currentProjectBean.getEnd_date() == null ? "" : currentProjectBean.getEnd_date());
    }

    @Override
    public boolean refreshPage(Object... objArr) {
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        // currentProjectBean is replaced before the comparison, so the header and the request
        // below use the newly selected project. Returns true only when a reload was started.
        if (!projectId.equals(currentProjectBean.getProject_id())) {
            refreshHeadView();
            getOutsourcingRecorder(currentProjectBean.getProject_id());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tell_phone)
            DeviceInfoUtil.callPhone(getActivity(), currentProjectBean.getPhone());
    }

    /**
     * 获取外购列表
     *
     * @param projectId
     */
    public void getOutsourcingRecorder(String projectId) {
        try {
            // The handler is wrapped by whileProjectIsCurrent with the requested id. The progress
            // view is shown only after dispatch returns; if dispatch throws, the error view is
            // shown instead.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(OutsourcingBean.class), whileProjectIsCurrent(projectId, uiHandler)).getOutsourcingRecorder(projectId);
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }

    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onResponse(JsonResponse response) {
            if (response.isSuccess()) {
                // The reply is parsed as an OutsourcingBean, and its items are held in
                // principal_material_progress_items.
                OutsourcingBean handler = (OutsourcingBean) response.jsonBean;
                if (handler != null) {
                    Logger.i(handler.toString());
                    ArrayList<OutsourcingBean> oss = handler.getPrincipal_material_progress_items();
                    // A null or empty item list shows the empty view, the same as a missing body,
                    // and leaves projectId unchanged.
                    if (oss != null && oss.size() != 0) {
                        adapter.setData(oss);
                        progressLayout.showContent();
                        // Only replies for the current project get here, so this is the id that
                        // was requested.
                        projectId = currentProjectBean.getProject_id();
                    } else {
                        progressLayout.showEmpty();
                    }
                } else {
                    progressLayout.showEmpty();
                }
            } else {
                // A reply that is not a success is handled like the transport error below: it
                // shows the error view, and tapping that view retries the load.
                progressLayout.showError();
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            progressLayout.showError();
        }
    };

}
