/*
 * Shows the current project's header details and a list of its replenishment records, which are
 * fetched over RPC. onCreate takes the current project from ConstructApp and registers with
 * EventBus. onCreateView then fills the header, builds the list adapter and starts the first
 * fetch. Each fetch shows the progress layout, and uiHandler later switches to the content, empty
 * or error state; the empty and error layouts retry with the same project. refreshPage and the
 * NEED_REFRESH_BRR event are the other ways a reload starts, and each row's check button goes back
 * through onClick to open the acceptance screen for that record's document.
 */
package com.selsavex.blossom.construction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.selsavex.blossom.construction.activity.CheckCompileteActivity;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.BuyRequestRecorderBean;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyRequestRecordFragment extends BaseFragment implements View.OnClickListener {


    private AutoScaleTextView address;

    private AutoScaleTextView customer_name;

    private AutoScaleTextView designer;

    private AutoScaleTextView product_designer;

    private AutoScaleTextView start_date;

    private AutoScaleTextView end_date;

    /**
     * Created with null data in onCreateView and filled only by uiHandler when a non-empty record
     * list arrives.
     */
    CommonAdapter<BuyRequestRecorderBean> adapter;

    private ListView indexListview;




    /**
     * The project that every header value and fetch is taken from; it is read in onCreate and
     * replaced each time refreshPage runs.
     */
    private ProjectBean currentProjectBean;

    /**
     * Id of the project whose records were last shown; it is set only when a non-empty list
     * arrives, and it starts as "" so that the first refreshPage call with a real id reloads.
     */
    private String projectId = "";


    public static BuyRequestRecordFragment newInstance() {
        BuyRequestRecordFragment fragment = new BuyRequestRecordFragment();
        return fragment;
    }

    public BuyRequestRecordFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole life, even while it has no view.
        EventBus.getDefault().register(this);
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_request_record, container, false);
        View tellPhone = view.findViewById(R.id.tell_phone);
        tellPhone.setOnClickListener(this);
        // Assigned before the adapter is built and getBuyRequestRecorder runs, because that method
        // calls showProgress on it straight away.
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBuyRequestRecorder(currentProjectBean.getProject_id());

            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBuyRequestRecorder(currentProjectBean.getProject_id());

            }
        });


        customer_name = (AutoScaleTextView) view.findViewById(R.id.customer_name);
        address = (AutoScaleTextView) view.findViewById(R.id.address);
        designer = (AutoScaleTextView) view.findViewById(R.id.designer);
        product_designer = (AutoScaleTextView) view.findViewById(R.id.product_designer);
        start_date = (AutoScaleTextView) view.findViewById(R.id.start_date);
        end_date = (AutoScaleTextView) view.findViewById(R.id.end_date);
        // Must run after the six lookups above, since refreshHeadView writes into those fields.
        refreshHeadView();
        indexListview = (ListView) view.findViewById(R.id.idexList);
        View footView = new View(getActivity());
        // A blank 20dp footer gives space below the last row; at a density of 2.0, applyDimension
        // gives 40.0, which becomes 40 px.
        footView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));

        indexListview.addFooterView(footView);
        adapter = new CommonAdapter<BuyRequestRecorderBean>(getActivity(), null, R.layout.buyrequest_item) {
            @Override
            public void onBindViewHolder(ViewHolder holder, BuyRequestRecorderBean bean) {

                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.create_date, bean.getCreate_date());
                holder.setText(R.id.arrival_date, bean.getArrival_date());
                holder.setText(R.id.receiver, bean.getReceiver());
                holder.setText(R.id.receiver_phone, bean.getReceiver_phone());
                // A null or empty finish date hides its whole row, so a recycled row does not show
                // an earlier record's date.
                if (TextUtils.isEmpty(bean.getFinish_date())) {
                    holder.setVisible(R.id.finish_date_ll, false);
                } else {
                    holder.setVisible(R.id.finish_date_ll, true);
                    holder.setText(R.id.finish_date, bean.getFinish_date());
                }
                holder.setText(R.id.status_lable, bean.getStatus());

                View check = holder.getView(R.id.check);
                // The tag carries the record's document id to onClick; rows are reused, so the tag
                // and the listener are set again on every bind.
                check.setTag(bean.getReplenishment_document_id());
                check.setOnClickListener(BuyRequestRecordFragment.this);
                // The check button and its divider appear only for records that need acceptance.
                if (bean.isNeed_acceptance()){
                    holder.setVisible(R.id.check,true);
                    holder.setVisible(R.id.checkLine,true);
                }else{
                    holder.setVisible(R.id.check,false);
                    holder.setVisible(R.id.checkLine,false);
                }

            }
        };
        indexListview.setAdapter(adapter);
        getBuyRequestRecorder(currentProjectBean.getProject_id());
        return view;
    }


    /**
     * A null field is shown as "" rather than being passed to setText as null, so a header field
     * is always cleared when a new project lacks it.
     */
    private void refreshHeadView() {
        customer_name.setText(currentProjectBean.getCustomer_name() == null ? "" : currentProjectBean.getCustomer_name());
        address.setText(currentProjectBean.getAddress() == null ? "" : currentProjectBean.getAddress());
        designer.setText(currentProjectBean.getDesigner() == null ? "" : currentProjectBean.getDesigner());
        product_designer.setText(currentProjectBean.getProduct_designer() == null ? "" : currentProjectBean.getProduct_designer());
        start_date.setText(currentProjectBean.getStart_date() == null ? "" : currentProjectBean.getStart_date());
        end_date.setText(currentProjectBean.getEnd_date() == null ? "" : currentProjectBean.getEnd_date());
    }

    /**
     * Takes the current project again and reloads only when its id differs from the last shown
     * projectId. It returns true when a reload started. For example, after project "A" has shown
     * records, a switch to "B" refreshes the header, fetches and returns true, while staying on
     * "A" returns false.
     */
    @Override
    public boolean refreshPage(Object... eventParduct) {
        currentProjectBean =  ConstructApp.getInstance().getCurrProjectInfo();
        // A null project id never equals projectId, so it always leads to a reload.
        if (!projectId.equals(currentProjectBean.getProject_id())){
            refreshHeadView();
            getBuyRequestRecorder(currentProjectBean.getProject_id());
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tell_phone:
                DeviceInfoUtil.callPhone(getActivity(),currentProjectBean.getPhone());
                break;
            case R.id.check:
                // The tag set in onBindViewHolder; a null or empty id opens nothing.
                String document_id = (String) v.getTag();
                if (!TextUtils.isEmpty(document_id)){
                    Intent intent = new Intent(getActivity(), CheckCompileteActivity.class);
                    intent.putExtra("document_id",document_id);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Callbacks for the record request; a network error and a response that is not a success both
     * show the error layout.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            if (response.isSuccess()) {
                BuyRequestRecorderBean record = (BuyRequestRecorderBean) response.jsonBean;
                if (record != null) {
                    Logger.i(record.toString());
                    ArrayList<BuyRequestRecorderBean> items = record.getReplenishment_documents();
                    // Only a non-empty list shows content and records the project id; a null bean
                    // or a null or empty list falls through to showEmpty.
                    if (items != null && items.size() != 0) {
                        adapter.setData(record.getReplenishment_documents());
                        progressLayout.showContent();
                        projectId = currentProjectBean.getProject_id();
                        return;
                    }
                }
                progressLayout.showEmpty();
            }else{
                progressLayout.showError();
            }
        }
    };

    /**
     * showProgress runs after the request is issued, so an exception from produce or from the call
     * skips it; the exception is then sent to StatisticsManager and the layout keeps its previous
     * state.
     */
    public void getBuyRequestRecorder(String projectId) {
        try {
            // uiHandler is passed in wrapped by whileProjectIsCurrent, together with the requested
            // project id.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(BuyRequestRecorderBean.class), whileProjectIsCurrent(projectId, uiHandler))
                    .getBuyRequestRecorder(projectId);
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventParduct) {
        // Any other string posted on the bus is ignored.
        if ("NEED_REFRESH_BRR".equals(eventParduct)) {
            // Uses the current project's id, matching the header on screen.
            getBuyRequestRecorder(currentProjectBean.getProject_id());
        }
    }
}
