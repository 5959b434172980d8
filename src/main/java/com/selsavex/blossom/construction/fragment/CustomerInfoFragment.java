/*
 * Shows one customer's project details. When the view is created, it requests the customer of the
 * app's current project, and the reply fills a step bar of payment instalments and a column of
 * text fields. Each request gets its own wrapper handler. The wrapper drops replies whose id no
 * longer matches the current project's customer and passes the rest to the shared uiHandler, which
 * draws the data and records customerId. refreshPage compares that recorded id with the current
 * project and fetches again only when they differ. Taps on the empty and error states retry the
 * same fetch.
 */
package com.selsavex.blossom.construction.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.common.widget.CustomerTitleBar;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer_info.StepsView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CurrentStageBean;
import com.selsavex.blossom.modle.imple.CustomerInfoBean;
import com.selsavex.blossom.modle.imple.PaymentItemBean;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerInfoFragment extends BaseFragment {

    private StepsView mStepView;
    /**
     * Fallback step labels, used when the bean is null or has no payment plan; they are always
     * drawn with no step completed.
     */
    private final String[] labels_final = {"首期款","二期款","中期款","尾款"};
    private CustomerTitleBar view_customer_bar;
    private List<Map<String,String>> listems = new ArrayList<Map<String, String>>();
    private AutoScaleTextView stage_name;
    private AutoScaleTextView stage_status;
    private AutoScaleTextView building_name;
    private AutoScaleTextView city_lable;
    private AutoScaleTextView house_structure;
    private AutoScaleTextView house_area;
    private AutoScaleTextView report_date;
    private AutoScaleTextView entered_by;
    private AutoScaleTextView marketing;
    private AutoScaleTextView customer_service;
    private AutoScaleTextView designer;
    private AutoScaleTextView product_designer;
    private AutoScaleTextView budgeter;
    private AutoScaleTextView supervisor_name;
    private AutoScaleTextView quality_control_name;
    private AutoScaleTextView agreement_sign_date;
    private AutoScaleTextView contract_audit_date;
    private AutoScaleTextView start_date;
    private AutoScaleTextView finish_date;
    private AutoScaleTextView complete_date;
    private AutoScaleTextView delay_days;
    /**
     * Id of the customer whose successful reply was last drawn. It stays empty until then, so
     * refreshPage fetches whenever the current project has a real customer id.
     */
    private String customerId = "";
    /**
     * Snapshot of the app's current project, taken in onCreate and replaced in refreshPage; the
     * per-request handlers compare against it when a reply arrives.
     */
    private ProjectBean currentProjectBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customer_info, container, false);
        // progressLayout belongs to BaseFragment and must be bound before the listeners and the
        // first fetch below, because they switch its states.
        progressLayout = (ProgressLayout) rootView.findViewById(R.id.progress_layout);

        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries use the stored snapshot's customer rather than looking up the current
                // project again.
                getCustomerInfo(currentProjectBean.getCustomer_id());
            }
        });

        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerInfo(currentProjectBean.getCustomer_id());
            }
        });

        mStepView = (StepsView) rootView.findViewById(R.id.stepsView);
        // Starting position -1 marks no step as complete until a reply arrives.
        mStepView.setLabels(labels_final)
                .setCompletedPosition(-1)
                .setBarColorIndicator(getResources().getColor(R.color.white))
                .setProgressColorIndicator(getResources().getColor(R.color.stepview_orange))
                .setLabelColorComplete(getResources().getColor(R.color.stepview_orange))
                .setLabelColorIndicator(getResources().getColor(R.color.white));
        view_customer_bar = (CustomerTitleBar) rootView.findViewById(R.id.view_customer_bar);
        view_customer_bar.setData(currentProjectBean);

        stage_name = (AutoScaleTextView) rootView.findViewById(R.id.stage_name);
        stage_status = (AutoScaleTextView) rootView.findViewById(R.id.stage_status);
        building_name = (AutoScaleTextView) rootView.findViewById(R.id.building_name);
        city_lable = (AutoScaleTextView) rootView.findViewById(R.id.city_lable);
        house_structure = (AutoScaleTextView) rootView.findViewById(R.id.house_structure);
        house_area = (AutoScaleTextView) rootView.findViewById(R.id.house_area);
        report_date = (AutoScaleTextView) rootView.findViewById(R.id.report_date);
        entered_by = (AutoScaleTextView) rootView.findViewById(R.id.entered_by);
        marketing = (AutoScaleTextView) rootView.findViewById(R.id.marketing);
        customer_service = (AutoScaleTextView) rootView.findViewById(R.id.customer_service);
        designer = (AutoScaleTextView) rootView.findViewById(R.id.designer);
        product_designer = (AutoScaleTextView) rootView.findViewById(R.id.product_designer);
        budgeter = (AutoScaleTextView) rootView.findViewById(R.id.budgeter);
        supervisor_name = (AutoScaleTextView) rootView.findViewById(R.id.supervisor_name);
        quality_control_name = (AutoScaleTextView) rootView.findViewById(R.id.quality_control_name);
        agreement_sign_date = (AutoScaleTextView) rootView.findViewById(R.id.agreement_sign_date);
        contract_audit_date = (AutoScaleTextView) rootView.findViewById(R.id.contract_audit_date);
        start_date = (AutoScaleTextView) rootView.findViewById(R.id.start_date);
        finish_date = (AutoScaleTextView) rootView.findViewById(R.id.finish_date);
        complete_date = (AutoScaleTextView) rootView.findViewById(R.id.complete_date);
        delay_days = (AutoScaleTextView) rootView.findViewById(R.id.delay_days);

        // The fetch starts only after every view is bound, because the reply writes into them.
        getCustomerInfo(currentProjectBean.getCustomer_id());
        return rootView;
    }

    /**
     * Each field gets its value, or "" when that value is null, so text from a previously shown
     * customer never stays on screen.
     */
    private void refreView( CustomerInfoBean bean ){
        if (bean == null) {
            mStepView.setLabels(labels_final)
                    .setCompletedPosition(-1)
                    .drawView();
            progressLayout.showEmpty();
            return;
        }
        PaymentItemBean[] payments = bean.getPayment_plan_items();
        if (payments!=null && payments.length>0) {
            String[] labels = new String[payments.length];
            // true_count starts at -1 and gains one for each paid item, so the completed position
            // is the paid count minus one. For example, 4 items with 2 paid gives position 1, and
            // none paid keeps -1. It counts paid items wherever they sit in the array.
            int true_count = -1;
            for (int i = 0; i < payments.length; i++) {
                labels[i] = payments[i].getName();
                if(payments[i].is_paid()) {
                    true_count = true_count + 1;
                }
            }
            mStepView.setLabels(labels)
                    .setCompletedPosition(true_count)
                    .drawView();
        }else{
            mStepView.setLabels(labels_final)
                    .setCompletedPosition(-1)
                    .drawView();
        }



        CurrentStageBean stage = bean.getCurrent_stage();
        // A missing stage clears both stage fields instead of leaving the old values.
        if(stage!=null){
            stage_name.setText(stage.getName()==null?"":stage.getName());
            stage_status.setText(stage.getStatus()==null?"":stage.getStatus());
        }else{
            stage_name.setText("");
            stage_status.setText("");
        }

        building_name.setText(bean.getBuilding_name()==null?"":bean.getBuilding_name());
        city_lable.setText(bean.getCity()==null?"":bean.getCity());
        house_structure.setText(bean.getHouse_structure()==null?"":bean.getHouse_structure());
        house_area.setText(bean.getHouse_area()==null?"":bean.getHouse_area());
        report_date.setText(bean.getReport_date()==null?"":bean.getReport_date());
        entered_by.setText(bean.getEntered_by()==null?"":bean.getEntered_by());
        marketing.setText(bean.getMarketing()==null?"":bean.getMarketing());
        customer_service.setText(bean.getCustomer_service()==null?"":bean.getCustomer_service());
        designer.setText(bean.getDesigner()==null?"":bean.getDesigner());
        product_designer.setText(bean.getProduct_designer()==null?"":bean.getProduct_designer());
        budgeter.setText(bean.getBudgeter()==null?"":bean.getBudgeter());
        supervisor_name.setText(bean.getSupervisor_name()==null?"":bean.getSupervisor_name());
        quality_control_name.setText(bean.getQuality_control()==null?"":bean.getQuality_control());
        agreement_sign_date.setText(bean.getAgreement_sign_date()==null?"":bean.getAgreement_sign_date());
        contract_audit_date.setText(bean.getContract_audit_date()==null?"":bean.getContract_audit_date());
        start_date.setText(bean.getStart_date()==null?"":bean.getStart_date());
        finish_date.setText(bean.getFinish_date()==null?"":bean.getFinish_date());
        complete_date.setText(bean.getComplete_date()==null?"":bean.getComplete_date());
        delay_days.setText(bean.getDelay_days()==null?"":bean.getDelay_days());

    }

    /**
     * Shared reply logic. It is reached only through the per-request wrapper built in
     * getCustomerInfo, which filters out stale replies first.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressLayout.showError();
        }
        @Override
        public void onResponse(final JsonResponse response) {
            if (response.isSuccess()) {
                final CustomerInfoBean bean = (CustomerInfoBean) response.jsonBean;
                refreView(bean);
                // a missing bean already switched to the empty state
                if (bean != null) {
                    progressLayout.showContent();
                }
                // Only replies for the current customer get here, so this is the id passed to
                // getCustomerInfo.
                customerId = currentProjectBean.getCustomer_id();
            } else {
                // A reply that is not a success gets the same error state as a network failure.
                progressLayout.showError();
            }
        }
    };

    @Override
    public boolean refreshPage(Object... params) {
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        if(!customerId.equals(currentProjectBean.getCustomer_id())){//不一致的时候才刷新页面数据，一致时不刷新
            getCustomerInfo(currentProjectBean.getCustomer_id());
            return true;
        }
        return false;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either one shows the error state without
     * sending a request.
     */
    public void getCustomerInfo(String id) {
        if (TextUtils.isEmpty(id)) {
            progressLayout.showError();
            return;
        }
        // The id is captured so the wrapper can compare it with the project at reply time. A reply
        // for a customer the user has since left is dropped silently, and the newer request's
        // state remains.
        final String requestId = id;
        UI_Handler<JsonResponse> handler = new UI_Handler<JsonResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (requestId.equals(currentProjectBean.getCustomer_id())) {
                    uiHandler.onErrorResponse(error);
                }
            }
            @Override
            public void onResponse(final JsonResponse response) {
                if (requestId.equals(currentProjectBean.getCustomer_id())) {
                    uiHandler.onResponse(response);
                }
            }
        };
        try {
            ServiceApi service = RpcFramework.produce(
                    ServiceApi.class, new JsonHandler(CustomerInfoBean.class), handler);
            service.getCustomerInfo(id);
            // Progress is shown only after the call is issued. If produce or the call throws, this
            // line is skipped, the exception goes to statistics, and the layout keeps its previous
            // state.
            progressLayout.showProgress();

        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }

    }


}
