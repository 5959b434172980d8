/*
 * Shows the current project's header details and its list of construction stages, loaded from the
 * service. The project is read from ConstructApp in onCreate and again in refreshPage.
 * onCreateView fills the header and starts the stage request, and the shared uiHandler then moves
 * the ProgressLayout between the progress, content, empty and error states. The projectId field
 * records which project's stages were last shown, and refreshPage compares against it to decide
 * whether to reload. The empty and error views retry the request for whichever project is current.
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
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.blossom.modle.imple.ProjectStageInfoBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

/**
 * ProjectInfoFragment.java
 * 项目信息界面
 */
public class ProjectInfoFragment extends BaseFragment implements View.OnClickListener {
    private AutoScaleTextView customer_name;//客户名
    private AutoScaleTextView address;      //地址
    private AutoScaleTextView designer;     //设计师
    private AutoScaleTextView product_designer;//软装设计师
    private AutoScaleTextView start_date;   //开工时间
    private AutoScaleTextView end_date;     //完工时间
    private ListView indexListview;         //各个阶段列表
    /**
     * Created in onCreateView with no rows; the stage handler replaces its data on each reply that
     * carries a non-empty stage list.
     */
    CommonAdapter<ProjectStageInfoBean> adapter;//阶段列表对应的Adapter
    private ProjectBean currentProjectBean; //项目信息
    /**
     * Set only when a stage list is shown, so an empty or failed load leaves the earlier value and
     * refreshPage will try that project again.
     */
    private String projectId = "";
    /**
     * 获取项目信息页的实例
     */
    public static ProjectInfoFragment newInstance() {
        return new ProjectInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The project comes from ConstructApp rather than from fragment arguments, and every later
        // step reads it, so a current project must be set before this fragment is created.
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_info, container, false);

        view.findViewById(R.id.tell_phone).setOnClickListener(this);
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        // Both retry paths read currentProjectBean at tap time, so they reload whichever project
        // is current by then.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProjectStages(currentProjectBean.getProject_id());
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProjectStages(currentProjectBean.getProject_id());
            }
        });
        customer_name = (AutoScaleTextView) view.findViewById(R.id.customer_name);
        address = (AutoScaleTextView) view.findViewById(R.id.address);
        designer = (AutoScaleTextView) view.findViewById(R.id.designer);
        product_designer = (AutoScaleTextView) view.findViewById(R.id.product_designer);
        start_date = (AutoScaleTextView) view.findViewById(R.id.start_date);
        end_date = (AutoScaleTextView) view.findViewById(R.id.end_date);
        refreshHeadView();
        indexListview = (ListView) view.findViewById(R.id.idexList);
        // The blank footer leaves space below the last stage row; applyDimension converts 20dp to
        // pixels, for example 40px at density 2.0, and the int cast truncates any fraction.
        View foot = new View(getActivity());
        foot.setMinimumHeight(((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources()
            .getDisplayMetrics())));
        indexListview.addFooterView(foot);
        // Starts with no data; rows arrive through setData when the stage reply is handled.
        adapter = new CommonAdapter<ProjectStageInfoBean>(getActivity(), null, R.layout.projectinfo_item) {
            @Override
            public void onBindViewHolder(ViewHolder holder, ProjectStageInfoBean item) {
                holder.setText(R.id.name, item.getName());
                holder.setText(R.id.start_date, item.getStart_date());
                holder.setText(R.id.finish_date, item.getFinish_date());
                holder.setText(R.id.team_group, item.getTeam_group());
                holder.setText(R.id.complete_days, item.getComplete_days());
                // The status marker is shown only for this exact status text, and a null status
                // fails equals and hides it. Setting visibility in both branches means the marker
                // depends on the current item alone.
                if ("已验收".equals(item.getStatus())) {
                    holder.setVisible(R.id.status, true);
                } else {
                    holder.setVisible(R.id.status, false);
                }
            }
        };
        indexListview.setAdapter(adapter);
        getProjectStages(currentProjectBean.getProject_id());
        return view;
    }

    /**
     * 刷新头部信息
     */
    private void refreshHeadView() {
        // Each null field becomes an empty string, so the text view is cleared rather than left
        // showing text from an earlier project.
        customer_name.setText(currentProjectBean.getCustomer_name() == null ? "" : currentProjectBean.getCustomer_name());
        address.setText(currentProjectBean.getAddress() == null ? "" : currentProjectBean.getAddress());
        designer.setText(currentProjectBean.getDesigner() == null ? "" : currentProjectBean.getDesigner());
        product_designer.setText(currentProjectBean.getProduct_designer() == null ? "" : currentProjectBean.getProduct_designer());
        start_date.setText(currentProjectBean.getStart_date() == null ? "" : currentProjectBean.getStart_date());
        end_date.setText(currentProjectBean.getEnd_date() == null ? "" : currentProjectBean.getEnd_date());
    }

    @Override
    public boolean refreshPage(Object... params) {
        // The current project is re-read each time. When its id differs from the one last shown,
        // the header and stages reload and true is returned. For example, if "A" was shown and "B"
        // is now current, it reloads. A matching id changes nothing and returns false.
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        if (!projectId.equals(currentProjectBean.getProject_id())) {
            refreshHeadView();
            getProjectStages(currentProjectBean.getProject_id());
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tell_phone) {
            // 打电话
            IntentUtils.callPhone(getActivity(), currentProjectBean.getPhone());
        }
    }

	/**
	 * get project stages by project_id
	 *
	 * @param project_id
	 */
	public void getProjectStages(String project_id) {
		try {
			// The JSON handler parses the reply into ProjectStageInfoBean, and the callback is
			// uiHandler passed through whileProjectIsCurrent with the requested id. Progress is
			// shown only after the call returns without throwing. An exception while building or
			// sending goes straight to the error state.
			RpcFramework.produce(ServiceApi.class, new JsonHandler(ProjectStageInfoBean.class), whileProjectIsCurrent(project_id, uiHandler))
					.getProjectStages(project_id);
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
            // A reply with no bean, no stage list or an empty list shows the empty state and
            // leaves projectId as it was. Only a non-empty list updates the adapter and records
            // the id of the project current when the reply is handled, which may differ from the
            // requested id.
            if (response.isSuccess()) {
                ProjectStageInfoBean bean = (ProjectStageInfoBean) response.jsonBean;
                if (bean == null || bean.getStages() == null || bean.getStages().size() == 0) {
                    progressLayout.showEmpty();
                } else {
                    if (adapter != null) {
                        adapter.setData(bean.getStages());
                    }
                    progressLayout.showContent();
                    projectId = currentProjectBean.getProject_id();
                }
            } else {
                progressLayout.showError();
            }
        }
    };
}
