/*
 * Shows the process records of the app's current project: a header of project details, then a list
 * of who recorded what, when, and in which role. The project is read from ConstructApp in onCreate
 * and again in refreshPage. onCreateView builds the header from that local copy and starts two
 * requests: getProjectRecorder loads the list through uiHandler, and getProjectInfo refetches the
 * project to overwrite four header fields. The empty and error views retry only the record list,
 * and refreshPage reloads it only when the current project id differs from the last one that
 * loaded with records.
 */
package com.selsavex.blossom.construction.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.blossom.modle.imple.ProjectRecorderBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

public class ProcessRecordFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Id of the project whose records are on screen. It starts empty, so the first refreshPage
     * always reloads unless a load has already succeeded with records.
     */
    private String projectId = "";
    private AutoScaleTextView customer_name;
    private AutoScaleTextView address;
    private AutoScaleTextView designer;
    private AutoScaleTextView product_designer;
    private AutoScaleTextView start_date;
    private AutoScaleTextView end_date;
    private ListView indexListview;
    private ProjectBean currentProjectBean;
    /**
     * Created in onCreateView with no data; uiHandler fills it through setData.
     */
    CommonAdapter<ProjectRecorderBean> adapter;

    /**
     * 构建Fragment
     *
     * @return
     */
    public static ProcessRecordFragment newInstance() {
        ProcessRecordFragment fragment = new ProcessRecordFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read here so the header and both requests made in onCreateView have a project to work
        // from.
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_project_info, container, false);
        rootView.findViewById(R.id.tell_phone).setOnClickListener(this);
        progressLayout = (ProgressLayout) rootView.findViewById(R.id.progress_layout);
        // Both retry taps read project_id from currentProjectBean at tap time, so after
        // refreshPage they retry the newly selected project.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProjectRecorder(currentProjectBean.getProject_id());
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProjectRecorder(currentProjectBean.getProject_id());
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
        // Converts 20 dp to pixels for the footer spacer: density 2.0 gives 40, and the int cast
        // truncates fractions.
        footView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20, getResources().getDisplayMetrics()));
        indexListview.addFooterView(footView);
        adapter = new CommonAdapter<ProjectRecorderBean>(getActivity(), null, R.layout.projectrecorder_item) {
            @Override
            public void onBindViewHolder(ViewHolder holder, ProjectRecorderBean handler) {
                holder.setText(R.id.record_by, handler.getRecord_by());
                holder.setText(R.id.role_name, handler.getRole_name());
                holder.setText(R.id.record_date, handler.getRecord_date());
                // The process name, when present, is put in parentheses before the note: process
                // "P" and note "N" give "(P)N"; an empty process name gives just "N".
                holder.setText(R.id.note, (TextUtils.isEmpty(handler.getProcess_name()) ? "" : "(" + handler.getProcess_name() + ")") + handler.getNote());
                ImageUtil.displayUserIcon(getActivity(), handler.getPortrait_url(), (ImageView) holder.getView(R.id.portrait_url));
            }
        };
        indexListview.setAdapter(adapter);
        // The record list is requested first; the header refetch runs independently, and each
        // reply updates its own views.
        getProjectRecorder(currentProjectBean.getProject_id());
        getProjectInfo();
        return rootView;
    }

    /**
     * Asks getProjectList for just the current project id and applies only designer, product
     * designer, start and end dates from the first project returned. An empty value is shown as
     * "--", unlike refreshHeadView, which shows "".
     */
    private void getProjectInfo() {
        try {
            JsonHandler jsonHandler = new JsonHandler(ProjectBean.class);
            ServiceApi api = RpcFramework.produce(ServiceApi.class, jsonHandler, new UI_Handler<JsonResponse>() {
                @Override
                public void onResponse(JsonResponse response) {
                    ProjectBean bean = (ProjectBean) response.jsonBean;
                    // An unsuccessful reply, a missing body, or an empty project list leaves the
                    // header as refreshHeadView set it.
                    if (!response.isSuccess() || bean == null || bean.getProjects() == null || bean.getProjects().size() == 0) {
                        return;
                    }
                    // The reply wraps its matches in getProjects; only the first one is used.
                    bean = (ProjectBean) bean.getProjects().get(0);
                    designer.setText(TextUtils.isEmpty(bean.getDesigner()) ? "--" : bean.getDesigner());
                    product_designer.setText(TextUtils.isEmpty(bean.getProduct_designer()) ? "--" : bean.getProduct_designer());
                    start_date.setText(TextUtils.isEmpty(bean.getStart_date()) ? "--" : bean.getStart_date());
                    end_date.setText(TextUtils.isEmpty(bean.getEnd_date()) ? "--" : bean.getEnd_date());
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            ArrayList<String> list = new ArrayList<>();
            list.add(currentProjectBean.getProject_id());
            // The arguments 0 and 10 are passed as given; the list holds one id.
            api.getProjectList(list, 0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshHeadView() {
        // A null field is shown as empty text. refreshPage calls this without getProjectInfo, so
        // after a project switch the header shows only the locally stored fields.
        customer_name.setText(currentProjectBean.getCustomer_name() == null ? "" : currentProjectBean.getCustomer_name());
        address.setText(currentProjectBean.getAddress() == null ? "" : currentProjectBean.getAddress());
        designer.setText(currentProjectBean.getDesigner() == null ? "" : currentProjectBean.getDesigner());
        product_designer.setText(currentProjectBean.getProduct_designer() == null ? "" : currentProjectBean.getProduct_designer());
        start_date.setText(currentProjectBean.getStart_date() == null ? "" : currentProjectBean.getStart_date());
        end_date.setText(currentProjectBean.getEnd_date() == null ? "" : currentProjectBean.getEnd_date());
    }

    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onResponse(JsonResponse response) {
            if (response.isSuccess()) {
                ProjectRecorderBean recorderBean = (ProjectRecorderBean) response.jsonBean;
                if (recorderBean != null) {
                    // The records arrive inside a ProjectRecorderBean as getRecords; a null or
                    // empty list shows the empty view and leaves projectId unchanged.
                    ArrayList<ProjectRecorderBean> dataBeans = recorderBean.getRecords();
                    if (dataBeans != null && dataBeans.size() != 0) {
                        // setData is given the same list that was just checked for emptiness.
                        if (adapter != null) {
                            adapter.setData(recorderBean.getRecords());
                        }
                        progressLayout.showContent();
                        // The project is recorded only on a non-empty success, so refreshPage
                        // retries after an empty or failed load. Only replies for the current
                        // project get here, so this is the id that was requested.
                        projectId = currentProjectBean.getProject_id();
                    } else {
                        progressLayout.showEmpty();
                    }
                } else {
                    progressLayout.showEmpty();
                }
            } else {
                // A reply that is not a success shows the error view, and its tap retries
                // getProjectRecorder for the current project.
                progressLayout.showError();
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            progressLayout.showError();
        }
    };

    /**
     * The parameter shadows the projectId field, which is updated only by uiHandler after a
     * successful load.
     */
    public void getProjectRecorder(String projectId) {
        try {
            // The request is asynchronous and its result arrives in uiHandler while its project is
            // still current. The progress view is shown only after dispatch succeeds; if dispatch
            // throws, the error view is shown.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(ProjectRecorderBean.class), whileProjectIsCurrent(projectId, uiHandler)).getProjectRecorder(projectId);
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }

    @Override
    public boolean refreshPage(Object... objArr) {
        // The project is reread before the comparison, so the header and the request use the newly
        // selected project. Returns true only when a reload was started.
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        if (!projectId.equals(currentProjectBean.getProject_id())) {
            refreshHeadView();
            getProjectRecorder(currentProjectBean.getProject_id());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Dials the phone number of the project read at the last onCreate or refreshPage.
        if (view.getId() == R.id.tell_phone)
            IntentUtils.callPhone(getActivity(), currentProjectBean.getPhone());
    }
}
