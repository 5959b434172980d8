/*
 * Shows one material batch's schedule as a list grouped under collapsible sticky headers. It
 * requests the schedule for the current project and this batch's id, flattens each material's
 * acceptance items into one row per item carrying that material's category and dates, and passes
 * the rows to the list adapter. Tapping a header toggles its group, records the new state on the
 * row and swaps the arrow image. Taps on the empty and error states retry the same request.
 */
package com.selsavex.blossom.construction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.MaterialScheduleListAdapter;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.widget.AnimationExecutor;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CustomMaterialScheduleBean;
import com.selsavex.blossom.modle.imple.MaterialScheduleBean;
import com.selsavex.blossom.modle.imple.ReceivingBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MaterialScheduleTabFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the batch id.
     */
    private static final String ARG_BATCH_ID = "batch_id";

    /**
     * mInfo is set only through this factory, and its batch id is also kept in the arguments so
     * getMaterialSchedule can read it after the fragment is recreated.
     */
    public static MaterialScheduleTabFragment newInstance(ReceivingBean.MaterialBatchInfoListEntity info) {
        MaterialScheduleTabFragment fragment = new MaterialScheduleTabFragment();
        fragment.mInfo = info;
        if (info != null) {
            Bundle args = new Bundle();
            args.putInt(ARG_BATCH_ID, info.getBatch_id());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_material_schedule_tab, container, false);
        progressLayout = (ProgressLayout) rootView.findViewById(R.id.progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMaterialSchedule();
            }
        });

        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMaterialSchedule();
            }
        });
        expandableStickyList = (ExpandableStickyListHeadersListView) rootView.findViewById(R.id.node_listview);
        // Supplies the animation used when groups expand and collapse.
        expandableStickyList.setAnimExecutor(new AnimationExecutor());
        mAdapter = new MaterialScheduleListAdapter(mContext);
        expandableStickyList.setAdapter(mAdapter);
        expandableStickyList.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(StickyListHeadersListView stickyListHeadersListView, View view, int i, long l, boolean b) {
                Logger.e("iscollapsed: " + expandableStickyList.isHeaderCollapsed(l) + " itemPos:" + i + " headerid:" + l);
                if (expandableStickyList.isHeaderCollapsed(l)) {
                    expandableStickyList.expand(l);
                    final ImageView arrowView = (ImageView) view.findViewById(R.id.list_arrow);
                    if (arrowView != null) {
                        // header_status 0 marks the group as expanded and 1 as collapsed. Both the
                        // status and the arrow change only when the header view contains the arrow
                        // image.
                        mAdapter.getItem(i).setHeader_status(0);
                        arrowView.setImageResource(R.drawable.black_up_arrow);
                    }
                } else {
                    expandableStickyList.collapse(l);
                    final ImageView arrowView = (ImageView) view.findViewById(R.id.list_arrow);
                    if (arrowView != null) {
                        mAdapter.getItem(i).setHeader_status(1);
                        arrowView.setImageResource(R.drawable.black_down_arrow);
                    }
                }

            }
        });
        getMaterialSchedule();
        return rootView;
    }

    public void getMaterialSchedule() {
        try {
            ServiceApi service = RpcFramework.produce(
                    ServiceApi.class, new JsonHandler(MaterialScheduleBean.class), uiHandler);

            String project_id = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
            // Prefers the batch from mInfo and falls back to the argument, which is all that
            // survives when the fragment is recreated.
            int batch_id = mInfo != null ? mInfo.getBatch_id() : getArguments().getInt(ARG_BATCH_ID);
            service.getMaterialSchedule(project_id, batch_id);
            // The spinner appears only on the first load, so later reloads keep the existing rows
            // on screen.
            if(mAdapter.isEmpty()){
                progressLayout.showProgress();
            }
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
        public void onResponse(final JsonResponse response) {
            if (response.isSuccess()) {
                final MaterialScheduleBean bean = (MaterialScheduleBean) response.jsonBean;
                if (bean != null) {
                    // processData returns null when there is no material list and an empty list
                    // when no material has acceptance items; both cases show the empty state.
                    ArrayList<CustomMaterialScheduleBean> materialOderFragmentDatas = processData(bean.getMaterial_list());
                    if(materialOderFragmentDatas!=null && materialOderFragmentDatas.size()!=0){
                        mAdapter.setData(materialOderFragmentDatas);
                        progressLayout.showContent();
                    }else{
                        progressLayout.showEmpty();
                    }
                }
            } else {
                progressLayout.showError();
            }
        }
    };

    /**
     * Makes one row per acceptance item and skips materials without items. For example, two
     * materials with 3 and 0 items give 3 rows, each carrying the first material's category and
     * dates. Besides returning the rows, it appends them to the adapter through addData.
     */
    private ArrayList<CustomMaterialScheduleBean> processData(List<MaterialScheduleBean.MaterialListEntity> material_list) {
        if(material_list == null || material_list.size()==0){
            return null;
        }
        ArrayList<CustomMaterialScheduleBean> data = new ArrayList<CustomMaterialScheduleBean>();
        for(MaterialScheduleBean.MaterialListEntity entity:material_list) {
            List<MaterialScheduleBean.MaterialListEntity.AcceptanceItemsEntity> entityList = entity.getAcceptance_items();
            if(entityList == null || entityList.size() == 0){
                continue;
            }
            for(MaterialScheduleBean.MaterialListEntity.AcceptanceItemsEntity bean:entityList ){
                CustomMaterialScheduleBean materialScheduleBean = new CustomMaterialScheduleBean();
                materialScheduleBean.setCategory_name(entity.getCategory_name());
                materialScheduleBean.setArrival_date(entity.getArrival_date());
                materialScheduleBean.setInstall_date(entity.getInstall_date());
                materialScheduleBean.setMeasure_date(entity.getMeasure_date());
                materialScheduleBean.setAcceptance_item(bean);
                data.add(materialScheduleBean);
            }
        }

        // The adapter is touched here only when at least one row was built.
        if(data.size()!=0){
            mAdapter.addData(data);
        }
        return data;
    }


    private Context mContext;
    private ExpandableStickyListHeadersListView expandableStickyList;
    private MaterialScheduleListAdapter mAdapter;
    /**
     * Null after recreation, because only newInstance sets it; getMaterialSchedule then reads the
     * batch id from the arguments.
     */
    private ReceivingBean.MaterialBatchInfoListEntity mInfo;
}
