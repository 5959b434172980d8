/*
 * Shows the issue list (ReformBean.getIssues) for the current project under a header of project
 * details, using ReformListAdapter. The header is written twice. onCreateView first fills it from
 * the locally held project bean, and getProjectInfo's server reply then overwrites four of its
 * fields. The issue list is fetched again in every onResume, so it reloads each time the fragment
 * comes back to the foreground. uiHandler maps those replies onto the progress layout states, and
 * the empty and error placeholders retry the same fetch.
 */
package com.selsavex.blossom.construction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.ReformListAdapter;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.blossom.modle.imple.ReformBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

public class ReformRecordFragment extends BaseFragment {
    /**
     * Activity context captured in onCreate and passed to the list adapter. getActivity is
     * non-null there because onCreate follows attach.
     */
    private Context mContext;

    private AutoScaleTextView customer_name;
    private AutoScaleTextView address;
    private AutoScaleTextView designer;
    private AutoScaleTextView product_designer;
    private AutoScaleTextView start_date;
    private AutoScaleTextView end_date;

    private ListView mListView;
    private ReformListAdapter mAdapter;

    /**
     * Reference to the app's current project taken in onCreate. The header, the dial button and
     * both requests read their project id from it.
     */
    private ProjectBean currentProjectBean;

    public ReformRecordFragment() {
    }

    public static ReformRecordFragment newInstance() {
        ReformRecordFragment fragment = new ReformRecordFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reform, container, false);
        progressLayout = (ProgressLayout) root.findViewById(R.id.progress_layout);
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

        // Dials the stored project phone through IntentUtils, with no check of the value.
        root.findViewById(R.id.tell_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.callPhone(getActivity(), currentProjectBean.getPhone());
            }
        });

        customer_name = (AutoScaleTextView) root.findViewById(R.id.customer_name);
        address = (AutoScaleTextView) root.findViewById(R.id.address);
        designer = (AutoScaleTextView) root.findViewById(R.id.designer);
        product_designer = (AutoScaleTextView) root.findViewById(R.id.product_designer);
        start_date = (AutoScaleTextView) root.findViewById(R.id.start_date);
        end_date = (AutoScaleTextView) root.findViewById(R.id.end_date);
        // First header pass, using local data only. Null fields become "", and getProjectInfo may
        // later replace them with server values.
        refreshHeadView();

        mListView = (ListView) root.findViewById(R.id.reform_list);
        // Blank footer giving 20dp of spacing below the list. For example, at a density of 3.0 it
        // becomes 60 px.
        View footView = new View(getActivity());
        footView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics()));
        mListView.addFooterView(footView);
        // Created with no data. uiHandler fills it through setData once issues arrive.
        mAdapter = new ReformListAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Runs once per view creation, after the header views are bound, because its callback
        // writes straight into them.
        getProjectInfo();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreateView, so this also performs the first load. After that, every
        // return to the fragment reloads the issue list.
        getReformList();
    }

    /**
     * Asks the server for project details of only the current project id and refreshes parts of
     * the header from the reply. It has its own callback, separate from uiHandler, and never
     * changes progressLayout.
     */
    private void getProjectInfo() {
        try {
            ServiceApi api = RpcFramework.produce(ServiceApi.class, new JsonHandler(ProjectBean.class),
                    new UI_Handler<JsonResponse>() {
                        // Errors are ignored, so the header keeps the values from refreshHeadView.
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                        }

                        @Override
                        public void onResponse(JsonResponse jsonResponse) {
                            ProjectBean projectBean = (ProjectBean) jsonResponse.jsonBean;
                            // Any failure flag, null bean or null or empty project list returns
                            // early and leaves the header untouched.
                            if (!jsonResponse.isSuccess() || projectBean == null || projectBean.getProjects() == null
                                    || projectBean.getProjects().isEmpty()) {
                                return;
                            }
                            // Only the first returned project is used. The request carried a
                            // single id.
                            ProjectBean projectInfo = (ProjectBean) projectBean.getProjects().get(0);
                            // Empty or null values show as "--", unlike the "" used by
                            // refreshHeadView. Customer name and address are not overwritten here.
                            designer.setText(TextUtils.isEmpty(projectInfo.getDesigner()) ? "--" : projectInfo.getDesigner());
                            product_designer.setText(TextUtils.isEmpty(projectInfo.getProduct_designer()) ? "--" : projectInfo.getProduct_designer());
                            start_date.setText(TextUtils.isEmpty(projectInfo.getStart_date()) ? "--" : projectInfo.getStart_date());
                            end_date.setText(TextUtils.isEmpty(projectInfo.getEnd_date()) ? "--" : projectInfo.getEnd_date());
                        }
                    });
            // The request takes a list of ids. Here it always holds just the current project id.
            ArrayList<String> projectIds = new ArrayList<>();
            projectIds.add(currentProjectBean.getProject_id());
            api.getProjectList(projectIds, 0, 10);
        } catch (Exception e) {
            // A failure while building or sending the request is only logged. The header keeps its
            // local values.
            e.printStackTrace();
        }
    }

    private void refreshHeadView() {
        customer_name.setText(currentProjectBean.getCustomer_name() == null ? "" : currentProjectBean.getCustomer_name());
        address.setText(currentProjectBean.getAddress() == null ? "" : currentProjectBean.getAddress());
        designer.setText(currentProjectBean.getDesigner() == null ? "" : currentProjectBean.getDesigner());
        product_designer.setText(currentProjectBean.getProduct_designer() == null ? "" : currentProjectBean.getProduct_designer());
        start_date.setText(currentProjectBean.getStart_date() == null ? "" : currentProjectBean.getStart_date());
        end_date.setText(currentProjectBean.getEnd_date() == null ? "" : currentProjectBean.getEnd_date());
    }

    /**
     * Loads the issue list through ServiceApi.getReformList. The reply is parsed as ReformBean and
     * delivered to uiHandler.
     */
    private void getReformList() {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(ReformBean.class),
                    uiHandler).getReformList(currentProjectBean.getProject_id());
            // The spinner is shown only after the call is issued without throwing. Otherwise the
            // catch shows the error state.
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }

    /**
     * Callback for every issue-list fetch, whether from onResume or a placeholder retry.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            // Success with a non-empty issue list shows the content. A null bean or a null or
            // empty list shows the empty state. A failure flag shows the error state plus a toast
            // with the server's desc.
            if (jsonResponse.isSuccess()) {
                ReformBean jsonBean = (ReformBean) jsonResponse.jsonBean;
                if (jsonBean != null) {
                    ArrayList<ReformBean> reformBeans = jsonBean.getIssues();
                    if (reformBeans != null && reformBeans.size() != 0) {
                        // No null check on mAdapter. It is assigned in onCreateView, before
                        // onResume can start a fetch.
                        mAdapter.setData(reformBeans);
                        progressLayout.showContent();
                    } else {
                        progressLayout.showEmpty();
                    }
                } else {
                    progressLayout.showEmpty();
                }
            } else {
                progressLayout.showError();
                Utils.showToast("出错：" + jsonResponse.desc);
            }
        }
    };
}
