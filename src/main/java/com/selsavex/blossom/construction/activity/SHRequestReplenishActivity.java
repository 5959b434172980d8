/*
 * Builds and submits a material replenishment request for the project that ConstructApp currently
 * holds. onCreate fills the header from the project and picks the project's current stage, or else
 * the first stage in the list. It then asks the server for a maximum date, which is kept in
 * mMaxDate; any arrival date picked in the date dialog must be later than it, and it is checked
 * again on submit. The materials to request arrive as an SHRequestReplenishEvent on the default
 * EventBus and replace the list's data. Submit turns them into UploadReplenishBean rows and posts
 * them with the project id, stage id and arrival time, clearing the form on success.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.common.widget.PopDialog;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.blossom.modle.imple.ReceivingBean;
import com.selsavex.blossom.modle.imple.RecivingListAdapterBean;
import com.selsavex.blossom.modle.imple.RequestReplenishBean;
import com.selsavex.blossom.modle.imple.RequestReplenishMaxDateBean;
import com.selsavex.blossom.modle.imple.StageInfoBean;
import com.selsavex.blossom.modle.imple.UploadReplenishBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHRequestReplenishActivity extends BaseActivity implements View.OnClickListener {

    private AutoScaleTextView customer_name;
    private ListView mListView;
    private TextView mTvTitle;
    private CommonAdapter<RecivingListAdapterBean> mAdapter;
    private AutoScaleTextView address;
    private AutoScaleTextView designer;
    private AutoScaleTextView product_designer;
    private AutoScaleTextView start_date;
    private AutoScaleTextView end_date;
    private Button submit;
    private TextView time_tv;
    /**
     * Created on the first time_ll click and reused afterwards, together with its callback.
     */
    PopDialog dateSelectDialog;
    private List<ReceivingBean.MaterialBatchInfoListEntity> mCompletedList;
    /**
     * Snapshot of the project that ConstructApp holds at creation; its id is used for both server
     * requests.
     */
    private ProjectBean currentProjectBean;

    private ArrayList<StageInfoBean> projectStageList;

    private String stage_id;
    private String stage_name;

    /**
     * Parsed from the server's max date. It stays 0 until that response arrives, or when the
     * request fails, so until then checkDate accepts any date above 0.
     */
    private long mMaxDate;

    private TextView stage_lable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_request_replenish);

        EventBus.getDefault().register(this);

        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        projectStageList = ConstructApp.getInstance().getProjectStageList();
        stage_id = currentProjectBean.getCurrent_stage_id();
        stage_name = currentProjectBean.getCurrent_stage_name();

        // Falls back to the first stage in the project's stage list when the project has no
        // current stage id or name, so that list must not be empty.
        if (TextUtils.isEmpty(stage_id) || TextUtils.isEmpty(stage_name)){
            stage_id = projectStageList.get(0).getProject_stage_id();
            stage_name = projectStageList.get(0).getName();
        }
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);

        mTitleLayout.setTitle("申请补货");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        customer_name = (AutoScaleTextView) findViewById(R.id.customer_name);
        mListView = (ListView) findViewById(R.id.lv);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mAdapter = new CommonAdapter<RecivingListAdapterBean>(this, null, R.layout.replenish_item) {

            @Override
            public void onBindViewHolder(ViewHolder holder, RecivingListAdapterBean bean) {

                holder.setText(R.id.material_name, bean.getMaterial_name());
                holder.setText(R.id.material_note, bean.getMaterial_note());

                // A positive quantity shows the shortage block and hides the replenish control; a
                // null, zero or negative quantity does the reverse.
                if (bean.getQuantity() != null && !(Float.parseFloat(bean.getQuantity()) <= 0.0f)) {
                    holder.setVisible(R.id.replenish, false);
                    holder.setVisible(R.id.lack, true);
                    String lack = bean.getQuantity();
                    // The unit follows the quantity directly, and only the quantity's characters
                    // are colored red: quantity "5" with unit "m" gives "5m" with only the first
                    // character red.
                    String lackStr = lack + bean.getUnit();

                    SpannableString styledText = new SpannableString(lackStr);

                    styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, lack.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((TextView) holder.getView(R.id.lack_lable)).setText(styledText);
                    try {
                        // beyond_lable appears when fewer have been received than the quantity, or
                        // when the quantity cannot be parsed. For example, received 3 against
                        // quantity "5" gives -2 and shows it, while received 5 gives 0 and hides
                        // it.
                        double beyond = bean.getReceived_quantity() - Float.parseFloat(lack);
                        if (beyond >= 0) {
                            holder.setVisible(R.id.beyond_lable, false);
                        } else {
                            holder.setVisible(R.id.beyond_lable, true);
                        }

                    } catch (NumberFormatException e) {
                        holder.setVisible(R.id.beyond_lable, true);
                    }
                } else {
                    holder.setVisible(R.id.replenish, true);
                    holder.setVisible(R.id.lack, false);
                }


            }


        };

        mListView.setAdapter(mAdapter);

        address = (AutoScaleTextView) findViewById(R.id.address);
        findViewById(R.id.tell_phone).setOnClickListener(this);
        designer = (AutoScaleTextView) findViewById(R.id.designer);
        product_designer = (AutoScaleTextView) findViewById(R.id.product_designer);
        start_date = (AutoScaleTextView) findViewById(R.id.start_date);
        end_date = (AutoScaleTextView) findViewById(R.id.end_date);
        submit = (Button) findViewById(R.id.submit);

        // Null project fields are shown as empty text.
        customer_name.setText(currentProjectBean.getCustomer_name() == null ? "" : currentProjectBean.getCustomer_name());
        address.setText(currentProjectBean.getAddress() == null ? "" : currentProjectBean.getAddress());
        designer.setText(currentProjectBean.getDesigner() == null ? "" : currentProjectBean.getDesigner());
        product_designer.setText(currentProjectBean.getProduct_designer() == null ? "" : currentProjectBean.getProduct_designer());
        start_date.setText(currentProjectBean.getStart_date() == null ? "" : currentProjectBean.getStart_date());
        end_date.setText(currentProjectBean.getEnd_date() == null ? "" : currentProjectBean.getEnd_date());

        time_tv = (TextView) findViewById(R.id.time_edit);

        stage_lable = (TextView) findViewById(R.id.stage_lable);



        stage_lable.setText(stage_name);

        getRequestReplenishDateMax();
    }

    /**
     * Requests the max date for the current project. A transport error, or a response whose bean
     * is not a RequestReplenishMaxDateBean (a null bean included), only shows a toast and leaves
     * mMaxDate unchanged.
     */
    private void getRequestReplenishDateMax() {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(RequestReplenishMaxDateBean.class),
                    new UI_Handler<JsonResponse>() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtil.showToast(SHRequestReplenishActivity.this, "网络请求失败,无法获取补货材料时间");
                        }

                        @Override
                        public void onResponse(JsonResponse jsonResponse) {
                            if (jsonResponse.jsonBean instanceof RequestReplenishMaxDateBean) {
                                RequestReplenishMaxDateBean bean = (RequestReplenishMaxDateBean) jsonResponse.jsonBean;
                                // Utils.getTime turns the server's date text into the long that
                                // checkDate compares against.
                                mMaxDate = Utils.getTime(bean.getMax_date());
                            } else {
                                ToastUtil.showToast(SHRequestReplenishActivity.this, "网络请求失败,无法获取补货材料时间");
                            }


                        }
                    }).getRequestReplenishMaxDate(currentProjectBean.getProject_id());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this, "网络请求失败,无法获取补货材料时间");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SHRequestReplenishEvent evt) {

        List<RecivingListAdapterBean> list = evt.mList;

        mAdapter.setData(list);
        if (mAdapter.getDataSource() != null && !mAdapter.getDataSource().isEmpty()) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }
        mTvTitle.setText(evt.mName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.material_ll:
                startActivity(new Intent(this, SHReplenishMaterialActivity.class));
                break;
            case R.id.tell_phone:
                DeviceInfoUtil.callPhone(this, currentProjectBean.getPhone());
                break;
            case R.id.time_ll:

                // The callback writes the chosen text into time_tv only if checkDate accepts it,
                // so a rejected date keeps the previous value.
                if (dateSelectDialog == null) {
                    dateSelectDialog = new PopDialog(this);
                    dateSelectDialog.setCallback(new PopDialog.CallBack() {
                        @Override
                        public void onCompile(View dateView, String editTextStr) {
                            if (!checkDate(Utils.getTime(editTextStr))) {
                                return;
                            }
                            time_tv.setText(editTextStr);
                        }
                    });
                }
                dateSelectDialog.show();
                break;

            case R.id.submit:

                // The shown date is checked again here because mMaxDate may have been set after
                // the date was picked.
                String time = time_tv.getText().toString();

                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showToast(this, "未指定有效到场时间");
                    return;
                }
                if (!checkDate(Utils.getTime(time))) {
                    return;
                }

                ArrayList<UploadReplenishBean> mUploadList = new ArrayList<UploadReplenishBean>();
                // An exception while copying is reported to StatisticsManager, and the rows copied
                // before it are still submitted. A null or empty data source leaves the list
                // empty, which stops submission with a toast.
                try {
                    if (mAdapter.getDataSource() != null) {
                        for (RecivingListAdapterBean bean : mAdapter.getDataSource()) {
                            UploadReplenishBean mUploadReplenishBean = new UploadReplenishBean();
                            mUploadReplenishBean.setQuantity(bean.getQuantity());
                            mUploadReplenishBean.setPurchase_item_id(bean.getPurchase_item_id());
                            mUploadList.add(mUploadReplenishBean);
                        }
                    }
                } catch (Exception e) {
                    StatisticsManager.getInstance().sendException(e);
                }

                if (mUploadList.isEmpty()) {
                    ToastUtil.showToast(this, "无补货数据");
                    return;
                }

                postReplenishMaterial(currentProjectBean.getProject_id(), stage_id, time, mUploadList);

                break;
        }
    }

    /**
     * Accepts only dates strictly after mMaxDate, so a date equal to it is rejected too. The
     * rejection toast names the max date, formatted back through Utils.getTime.
     */
    private boolean checkDate(long date) {
        if (date <= mMaxDate) {
            ToastUtil.showToast(this, "选择的补货配送时间不能小于" + Utils.getTime(mMaxDate));
            return false;
        }
        return true;
    }

    /**
     * Posts the rows with the project id, stage id and arrival text. The progress indicator is
     * shown after the call is dispatched, and an exception during dispatch closes it with the
     * failure string.
     */
    public void postReplenishMaterial(String projectRequestId, String stageId, String reachTime
            , ArrayList<UploadReplenishBean> mUploadReplenishBeans) {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(RequestReplenishBean.class),
                    new UI_Handler<JsonResponse>() {

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            closeProgress(R.string.submit_fail, 2000);
                        }

                        @Override
                        public void onResponse(JsonResponse jsonResponse) {
                            if (jsonResponse.jsonBean instanceof RequestReplenishBean) {
                                RequestReplenishBean bean = (RequestReplenishBean) jsonResponse.jsonBean;
                                // Status 1 clears the arrival time, the title and the list, and
                                // leaves the submit button's visibility as it was. Any other
                                // status shows the server's message, and a null bean or a bean of
                                // another type shows the failure string.
                                if (bean.getStatus() == 1) {
                                    time_tv.setText("");
                                    mTvTitle.setText("");
                                    ArrayList<RecivingListAdapterBean> list = new ArrayList<>();
                                    mAdapter.setData(list);
                                    closeProgress(R.string.submit_success, 2000);
                                } else {
                                    closeProgress(bean.getMessage(), 2000);
                                }
                            } else {
                                closeProgress(R.string.submit_fail, 2000);
                            }
                        }

                    }).postSHReplenishMaterial(projectRequestId, stageId, reachTime, mUploadReplenishBeans);
            showProgress(R.string.submit_data_ing, false);
        } catch (Exception e) {
            e.printStackTrace();
            closeProgress(R.string.submit_fail, 2000);
        }
    }

    /**
     * Carries the materials to request, an int id and the title shown above the list.
     */
    public static class SHRequestReplenishEvent {
        private List<RecivingListAdapterBean> mList;
        private int id;
        private String mName;

        public SHRequestReplenishEvent(List<RecivingListAdapterBean> list, int id, String name) {
            mList = list;
            this.id = id;
            mName = name;
        }
    }

}
