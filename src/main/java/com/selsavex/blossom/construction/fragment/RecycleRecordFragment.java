/*
 * Shows the recycle-record history of the project that ConstructApp reports as current: a header
 * of project details and a list filled by one service call. onCreate captures the project bean,
 * and onCreateView fills the header from it, builds the list adapter and points the progress
 * layout's empty and error retries at getReformList. The first fetch runs in onActivityCreated,
 * once the views and adapter exist. uiHandler then turns the response into the content, empty or
 * error state of progressLayout. The phone button dials the number held on the same project bean.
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
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.blossom.modle.imple.RecycleRecordBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

public class RecycleRecordFragment extends BaseFragment{
    private AutoScaleTextView customer_name;
    private AutoScaleTextView address;
    private AutoScaleTextView designer;
    private AutoScaleTextView product_designer;
    private AutoScaleTextView start_date;
    private AutoScaleTextView end_date;

    private ListView mListView;
    private CommonAdapter<RecycleRecordBean> mAdapter;

    /**
     * Reference to the current project taken once in onCreate. The header and the dial button read
     * it, not a fresh lookup.
     */
    private ProjectBean currentProjectBean;

    public RecycleRecordFragment() {
    }

    public static RecycleRecordFragment newInstance() {
        RecycleRecordFragment fragment = new RecycleRecordFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so refreshHeadView and the dial listener can read
        // this field. Both dereference it without a null check, so the app must have a current
        // project set.
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recycle_record, container, false);
        //设置进度框
        progressLayout = (ProgressLayout) root.findViewById(R.id.progress_layout);
        // The empty and error placeholders both re-run the same fetch, so tapping either one
        // retries the request.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReformList();
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReformList();
            }
        });

        root.findViewById(R.id.tell_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored phone value is passed on unchanged. Nothing here checks it first.
                DeviceInfoUtil.callPhone(getActivity(), currentProjectBean.getPhone());
            }
        });

        customer_name = (AutoScaleTextView) root.findViewById(R.id.customer_name);
        address = (AutoScaleTextView) root.findViewById(R.id.address);
        designer = (AutoScaleTextView) root.findViewById(R.id.designer);
        product_designer = (AutoScaleTextView) root.findViewById(R.id.product_designer);
        start_date = (AutoScaleTextView) root.findViewById(R.id.start_date);
        end_date = (AutoScaleTextView) root.findViewById(R.id.end_date);
        // The header uses only local bean data, so it is filled right away, before any network
        // result.
        refreshHeadView();

        mListView = (ListView) root.findViewById(R.id.recycle_record_list);

        // A blank footer adds 20dp of space below the last record. applyDimension converts dp to
        // pixels, so at a density of 2.0 this gives 40 px, cast to int.
        View footView = new View(getActivity());
        footView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics()));
        mListView.addFooterView(footView);

        // The adapter starts with no data. Rows appear only after uiHandler calls setData, and
        // each row shows the stage name, record time and comment.
        mAdapter = new CommonAdapter<RecycleRecordBean>(getActivity(), null, R.layout.recycle_record_listitem) {
            @Override
            public void onBindViewHolder(ViewHolder holder, RecycleRecordBean recycleRecordBean) {
                holder.setText(R.id.title,recycleRecordBean.getProject_stage_name());
                holder.setText(R.id.create_date,recycleRecordBean.getRecord_time());
                holder.setText(R.id.recycle_comment,recycleRecordBean.getComment());
            }
        };
        mListView.setAdapter(mAdapter);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fetch starts here so that mAdapter and progressLayout, which uiHandler writes to,
        // already exist when a response can arrive.
        getReformList();
    }


    private void refreshHeadView() {
        // Each null field is shown as an empty string, so missing data leaves the view blank
        // instead of passing null to setText.
        customer_name.setText(currentProjectBean.getCustomer_name() == null ? "" : currentProjectBean.getCustomer_name());
        address.setText(currentProjectBean.getAddress() == null ? "" : currentProjectBean.getAddress());
        designer.setText(currentProjectBean.getDesigner() == null ? "" : currentProjectBean.getDesigner());
        product_designer.setText(currentProjectBean.getProduct_designer() == null ? "" : currentProjectBean.getProduct_designer());
        start_date.setText(currentProjectBean.getStart_date() == null ? "" : currentProjectBean.getStart_date());
        end_date.setText(currentProjectBean.getEnd_date() == null ? "" : currentProjectBean.getEnd_date());
    }

    /**
     * Requests the recycle records through ServiceApi.getRecycleRecordList. JsonHandler parses the
     * reply as RecycleRecordBean and hands it to uiHandler. The project id is read fresh from
     * ConstructApp here, not from currentProjectBean.
     */
    private void getReformList(){
        try {
            RpcFramework.produce(ServiceApi.class,new JsonHandler(RecycleRecordBean.class),
                    uiHandler).getRecycleRecordList(ConstructApp.getInstance().getCurrProjectInfo().getProject_id());
            // The spinner is shown after the call is issued. If produce or the call throws, the
            // catch shows the error state instead.
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }

    /**
     * Shared callback for every fetch, including retries from the empty and error placeholders.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            // A successful reply with a non-empty record list shows the content. Success with a
            // null bean, or a null or empty list, shows the empty state. A reply flagged as failed
            // shows the error state and a toast with the server's desc text.
            if(jsonResponse.isSuccess()){
                RecycleRecordBean jsonBean = (RecycleRecordBean) jsonResponse.jsonBean;
                if(jsonBean!=null){
                    Logger.i(jsonBean.toString());
                    ArrayList<RecycleRecordBean> reformBeans = jsonBean.getRecycling_records();
                    if(reformBeans!=null && reformBeans.size()!=0){
                        // Guards the adapter before setData. The content state is shown either
                        // way.
                        if(mAdapter!=null){
                            mAdapter.setData(reformBeans);
                        }
                        progressLayout.showContent();
                    }else{
                        progressLayout.showEmpty();
                    }
                }else{
                    progressLayout.showEmpty();
                }
            }else{
                progressLayout.showError();
                // Appends the server-supplied desc to a fixed prefix, so a null desc appears as
                // the text "null".
                Utils.showToast("出错：" + jsonResponse.desc);
            }
        }
    };
}
