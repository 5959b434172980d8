/*
 * Loads the bill photo groups of the current project one stage at a time and caches them per stage
 * id. Two maps share the stage id as key: mStateMap records each stage's load status and
 * dataSource holds the photo groups of stages that loaded. getDataSourceStatus starts a fetch the
 * first time a stage is asked for. PhotoHandler writes the result into both maps and tells the
 * parent fragment, through Callback, which stage changed.
 */
package com.selsavex.blossom.construction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.OneSubmitEntity;
import com.selsavex.blossom.modle.imple.ProjectBillsBean;

import java.util.ArrayList;
import java.util.HashMap;

public class BillWorkFragment extends Fragment {

    /**
     * START means a request is pending, EMPTY that the reply had no photo groups, SUCCESS that
     * dataSource holds them.
     */
    enum Status {
        START,
        ERROR,
        EMPTY,
        SUCCESS
    }

    public HashMap<String, ArrayList<OneSubmitEntity>> dataSource = new HashMap<>();
    public HashMap<String, Status> mStateMap = new HashMap<>();

    private Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent fragment is cast to Callback, so a parent that does not implement it throws
        // ClassCastException here; with no parent, callback stays null and replies are not
        // reported.
        callback = (Callback) getParentFragment();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public Status getDataSourceStatus(String stageId) {
        // A stage already in the map, in any status including ERROR, is returned as is without a
        // new request.
        Status status = mStateMap.get(stageId);
        if (status != null)
            return status;
        refreshProjectData(stageId);
        // Returns the status refreshProjectData just put, usually START, or ERROR if starting the
        // request threw.
        return mStateMap.get(stageId);
    }

    public ArrayList<OneSubmitEntity> getDataSource(String stageId) {
        // Returns null for a stage that has never loaded successfully.
        return dataSource.get(stageId);
    }

    public void refreshProjectData(String stageId) {
        try {
            // START is put before the request, so a second call for this stage while it is pending
            // returns START instead of fetching again.
            mStateMap.put(stageId, Status.START);
            PhotoHandler handler = new PhotoHandler();
            handler.setStageId(stageId);
            ServiceApi serviceApi = RpcFramework.produce(ServiceApi.class, new JsonHandler(ProjectBillsBean.class), handler);
            // The current project id is read when the request starts, while both maps are keyed
            // only by stage id.
            serviceApi.getProjectBillData(ConstructApp.getInstance().getCurrProjectInfo().getProject_id(), stageId);
        } catch (Exception e) {
            mStateMap.put(stageId, Status.ERROR);
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    /**
     * Each request gets its own handler carrying its stage id, so replies for different stages
     * update their own entries.
     */
    class PhotoHandler implements UI_Handler<JsonResponse> {
        private String mStageId = "";

        public String getStageId() {
            return mStageId;
        }

        public void setStageId(String stageId) {
            this.mStageId = stageId;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            mStateMap.put(mStageId, Status.ERROR);
            if (callback != null)
                callback.dataSouceChange(mStageId);
        }

        @Override
        public void onResponse(JsonResponse response) {
            if (response.isSuccess()) {
                ProjectBillsBean jsonBean = (ProjectBillsBean) response.jsonBean;
                // A missing bean, a null list and an empty list are all treated as EMPTY.
                if (jsonBean == null || jsonBean.getPhoto_groups() == null || jsonBean.getPhoto_groups().isEmpty()) {
                    mStateMap.put(mStageId, Status.EMPTY);
                } else {
                    dataSource.put(mStageId, jsonBean.getPhoto_groups());
                    mStateMap.put(mStageId, Status.SUCCESS);
                }
            } else {
                mStateMap.put(mStageId, Status.ERROR);
            }
            if (callback != null)
                callback.dataSouceChange(mStageId);
        }
    }

    interface Callback {
        void dataSouceChange(String stageId);
    }
}
