/*
 * Fetches project photo data per progress id for a parent fragment and keeps a status and, on
 * success, the returned item list under each id. getProjectData marks the id START, sends the
 * request with a PhotoHandler tagged with that id and notifies the parent. The handler later
 * records SUCCESS, EMPTY or ERROR and notifies the parent again with the same id. The parent reads
 * dataSource and isStartMap after each downloadFinish call.
 */
package com.selsavex.blossom.construction.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ProjectDataBean;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkFragment extends Fragment {

    /**
     * Item lists keyed by the caller's progress id, including "-1" and "-2"; entries are written
     * only on SUCCESS, so an EMPTY or ERROR result leaves any list stored earlier for that id.
     */
    public HashMap<String, ArrayList<ProjectDataBean>> dataSource = new HashMap<String, ArrayList<ProjectDataBean>>();
    /**
     * Request status per progress id.
     */
    public HashMap<String, Status> isStartMap = new HashMap<String, WorkFragment.Status>();
    /**
     * The parent fragment cast in onCreate; with no parent it is null and every callback call is
     * skipped, and a parent that does not implement the interface makes the cast throw.
     */
    private WorkFragmentCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = (WorkFragmentCallback) getParentFragment();

    }

    /**
     * If anything throws before the request is sent, the exception is reported, the id stays START
     * and the parent is not notified.
     */
    public void getProjectData(String n_Progress_id, String type) {
        try {
            isStartMap.put(n_Progress_id, Status.START);
            PhotoHandler photoHandler = new PhotoHandler();
            // The handler is tagged with the id as passed in, not the remapped "0", so results for
            // "-1" and "-2" are stored under those ids.
            photoHandler.setTag(n_Progress_id);
            ServiceApi serviceApi = RpcFramework.produce(ServiceApi.class, new JsonHandler(ProjectDataBean.class), photoHandler);
            String now_progress_id;
            // Ids "-1" and "-2" request the fixed types 201 and 202 with progress id "0"
            if ("-1".equals(n_Progress_id)) {
                type = "201";
                now_progress_id = "0";
            } else if ("-2".equals(n_Progress_id)) {
                type = "202";
                now_progress_id = "0";
            } else {
                now_progress_id = n_Progress_id;
            }
            serviceApi.getProjectData(ConstructApp.getInstance().getCurrProjectInfo().getProject_id(), now_progress_id, type);
            // Fires as soon as the request is queued, so the parent shows the START state for this
            // id. PhotoHandler fires again later with the same id.
            if (callback != null) {
                callback.downloadFinish(n_Progress_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }


    /**
     * Holds the progress id its reply belongs to, so one instance is created per request and
     * shared maps are keyed by that tag.
     */
    class PhotoHandler implements UI_Handler<JsonResponse> {

        private String tag = "";

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // A network failure records ERROR and notifies the parent.
            isStartMap.put(tag, Status.ERROR);
            if (callback != null) {
                callback.downloadFinish(tag);
            }
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {

            // SUCCESS needs a successful reply with a non-empty item list; a missing body or an
            // empty or null list gives EMPTY, and a failed reply gives ERROR.
            if (jsonResponse.isSuccess()) {
                ProjectDataBean jsonBean = (ProjectDataBean) jsonResponse.jsonBean;
                if (jsonBean != null) {
                    ArrayList<ProjectDataBean> data = jsonBean.getProject_data_items();
                    if (data != null && !data.isEmpty()) {
                        dataSource.put(tag, data);
                        isStartMap.put(tag, Status.SUCCESS);
                    } else {
                        isStartMap.put(tag, Status.EMPTY);
                    }
                } else {
                    isStartMap.put(tag, Status.EMPTY);
                }
            } else {
                isStartMap.put(tag, Status.ERROR);
            }
            if (callback != null) {
                callback.downloadFinish(tag);
            }

        }

    }


    /**
     * Lifecycle of one progress id's request: START when sent, then one of the other three when
     * the reply arrives.
     */
    enum Status {
        START, ERROR, EMPTY, SUCCESS
    }

    /**
     * Implemented by the parent fragment; downloadFinish receives the progress id whose status in
     * isStartMap just changed.
     */
    interface WorkFragmentCallback {
        void downloadFinish(String tag);
    }
}
