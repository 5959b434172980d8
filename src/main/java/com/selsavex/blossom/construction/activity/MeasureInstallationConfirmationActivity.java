/*
 * Shows the measurement and installation confirmation list of the materials of the project now
 * open in the app. The project id comes from the app's current project, the screen is built, and
 * then one request is sent whose reply goes to uiHandler. An empty material list shows the empty
 * state. Otherwise the reply bean is converted into MaterialMeasureBean rows for the list adapter.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.MeasureInstallationConfirmationAdapter;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.common.widget.UserHeaderView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.measure_installation_confirmation.MaterialMeasureBean;
import com.selsavex.blossom.modle.imple.measure_installation_confirmation.MeasureInstallationConfirmationSvrBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.List;

public class MeasureInstallationConfirmationActivity extends BaseActivity {
    private String mProjectId;
    private MeasureInstallationConfirmationAdapter mAdapter;
    private UserHeaderView mUserHeaderView;

    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError e) {
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if (jsonResponse.isSuccess()) {
                // The cast assumes the handler was built for
                // MeasureInstallationConfirmationSvrBean, as getData does.
                MeasureInstallationConfirmationSvrBean bean = (MeasureInstallationConfirmationSvrBean) jsonResponse.jsonBean;
                List<?> dataList = bean.getMaterial_list();
                // Emptiness is judged on the raw material list before it is converted, so an empty
                // or missing list never reaches the adapter.
                if (dataList == null || dataList.size() <= 0) {
                    progressLayout.showEmpty();
                } else {
                    bindView(bean.convert());
                    progressLayout.showContent();
                }
            } else
                progressLayout.showError();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_installation_confirmation);
        // Without a current project or project id the activity finishes. The code below still
        // runs, and getData then shows the error state because mProjectId stays unset.
        if (ConstructApp.getInstance().getCurrProjectInfo() != null && !TextUtils.isEmpty(ConstructApp.getInstance().getCurrProjectInfo().getProject_id())) {
            mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
        } else {
            finish();
        }
        // initView must come first, because it sets up the progress layout, header and adapter
        // that the next two calls and uiHandler use.
        initView();
        mUserHeaderView.bindView();
        getData();
    }

    public void getData() {
        progressLayout.showProgress();
        try {
            // An empty id sends no request and goes straight to the error state.
            if (!TextUtils.isEmpty(mProjectId)) {
                RpcFramework.produce(ServiceApi.class,
                        new JsonHandler(MeasureInstallationConfirmationSvrBean.class),
                        uiHandler).getMeasureInstallationConfirmation(mProjectId);
            } else {
                progressLayout.showError();
            }
        } catch (Exception ex) {
            // A failure while building or sending the request is shown as the error state, the
            // same as a failed reply.
            ex.printStackTrace();
            progressLayout.showError();
        }
    }

    private void bindView(List<MaterialMeasureBean> list) {
        // The adapter is created with no data in initView and receives the list only here.
        mAdapter.setData(list);
    }

    private void initView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebar_layout);
        mTitleLayout.setTitle(R.string.title_measure_installation_confirmation);
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        ListView lv = (ListView) findViewById(R.id.lv);
        mUserHeaderView = (UserHeaderView) findViewById(R.id.user_header_view);
        // The adapter starts without data and uses the given row layout for each material.
        mAdapter = new MeasureInstallationConfirmationAdapter(this,
                null, R.layout.item_measure_installation_confirmation);
        lv.setAdapter(mAdapter);
    }
}
