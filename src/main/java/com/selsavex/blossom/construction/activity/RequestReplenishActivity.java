/*
 * Lets a site user request a replenishment of materials for the current project stage and submit
 * it. Project details and the stage list come from ConstructApp. Choosing materials fetches the
 * stage's material documents and, when replenishment is allowed, opens ReplenishMaterialActivity
 * for a result. The "result_list" that comes back fills the list, and the submit button is visible
 * only while that list has rows. Submitting needs an arrival time from the date dialog and sends
 * one upload item per row. Changing the stage clears the list, and a successful submit also
 * empties it.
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
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.common.widget.PopDialog;
import com.selsavex.blossom.construction.common.widget.StagePopDialog;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.blossom.modle.imple.ReplenishBean;
import com.selsavex.blossom.modle.imple.StageInfoBean;
import com.selsavex.blossom.modle.imple.StageMaterialBean;
import com.selsavex.blossom.modle.imple.UploadReplenishBean;

import java.util.ArrayList;

public class RequestReplenishActivity extends BaseActivity implements View.OnClickListener, PopDialog.CallBack, StagePopDialog.CallBack {
    //customer info
    private AutoScaleTextView customer_name, address, designer, product_designer, start_date, end_date;
    private Button submit;
    private TextView stage_lable;
    private TextView time_tv;
    private ProjectBean currentProjectBean;
    /**
     * Used for the default stage and handed to the stage dialog when it is first created.
     */
    private ArrayList<StageInfoBean> projectStageList;
    /**
     * Holds the stage that the material query and the submit are sent for.
     */
    private String stage_id, stage_name;
    private CommonAdapter<ReplenishBean> adapter;
    StagePopDialog stageDialog;
    PopDialog dateSelectDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_replenish);

        // If the project has no current stage id or name, the first entry of projectStageList is
        // used instead, so that list must then hold at least one stage.
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        projectStageList = ConstructApp.getInstance().getProjectStageList();
        stage_id = currentProjectBean.getCurrent_stage_id();
        stage_name = currentProjectBean.getCurrent_stage_name();

        if (TextUtils.isEmpty(stage_id) || TextUtils.isEmpty(stage_name)) {
            stage_id = projectStageList.get(0).getProject_stage_id();
            stage_name = projectStageList.get(0).getName();
        }

        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("申请补货");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        customer_name = (AutoScaleTextView) findViewById(R.id.customer_name);
        address = (AutoScaleTextView) findViewById(R.id.address);
        findViewById(R.id.tell_phone).setOnClickListener(this);

        designer = (AutoScaleTextView) findViewById(R.id.designer);
        product_designer = (AutoScaleTextView) findViewById(R.id.product_designer);
        start_date = (AutoScaleTextView) findViewById(R.id.start_date);
        end_date = (AutoScaleTextView) findViewById(R.id.end_date);
        submit = (Button) findViewById(R.id.submit);

        customer_name.setText(currentProjectBean.getCustomer_name() == null ? "" : currentProjectBean.getCustomer_name());
        address.setText(currentProjectBean.getAddress() == null ? "" : currentProjectBean.getAddress());
        designer.setText(currentProjectBean.getDesigner() == null ? "" : currentProjectBean.getDesigner());
        product_designer.setText(currentProjectBean.getProduct_designer() == null ? "" : currentProjectBean.getProduct_designer());
        start_date.setText(currentProjectBean.getStart_date() == null ? "" : currentProjectBean.getStart_date());
        end_date.setText(currentProjectBean.getEnd_date() == null ? "" : currentProjectBean.getEnd_date());
        time_tv = (TextView) findViewById(R.id.time_edit);

        stage_lable = (TextView) findViewById(R.id.stage_lable);
        stage_lable.setText(stage_name);

        ListView lv = (ListView) findViewById(R.id.lv);
        // The adapter starts with no data; rows appear only after onActivityResult.
        adapter = new CommonAdapter<ReplenishBean>(this, null, R.layout.replenish_item) {
            @Override
            public void onBindViewHolder(ViewHolder holder, ReplenishBean entry) {
                holder.setText(R.id.material_name, entry.getMaterial_name());
                holder.setText(R.id.material_note, entry.getNote());
                holder.setText(R.id.material_comment, entry.getComment());
                if (TextUtils.isEmpty(entry.getComment())) {
                    holder.setVisible(R.id.material_comment, false);
                } else {
                    holder.setVisible(R.id.material_comment, true);
                }

                // A missing or non-positive quantity shows the "replenish" view; a positive one
                // shows the shortage label instead. A non-numeric quantity string is not caught
                // here.
                if (entry.getQuantity() == null || (Float.parseFloat(entry.getQuantity()) <= 0)) {
                    holder.setVisible(R.id.replenish, true);
                    holder.setVisible(R.id.lack, false);
                } else {
                    holder.setVisible(R.id.replenish, false);
                    holder.setVisible(R.id.lack, true);
                    String quantity = entry.getQuantity();
                    // The quantity and the unit are joined with nothing between them, so "3.5" and
                    // "m" become "3.5m".
                    String quantity_str = quantity + entry.getUnit();
                    SpannableString spanString = new SpannableString(quantity_str);
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red));
                    // The span runs from index 0 to the length of the quantity, so only the number
                    // is red and the unit keeps the default colour: for "3.5m" characters 0–2 are
                    // red.
                    spanString.setSpan(span, 0, quantity.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    TextView lack_lable = (TextView) holder.getView(R.id.lack_lable);
                    lack_lable.setText(spanString);

                    try {
                        // The "beyond" label is shown when the available quantity is smaller than
                        // the requested one, for example 2 − 3.5 = −1.5, or when the available
                        // quantity cannot be parsed as a number.
                        float quantity_float = Float.parseFloat(entry.getAvailable_quantity());
                        if (quantity_float - Float.parseFloat(quantity) >= 0) {
                            holder.setVisible(R.id.beyond_lable, false);
                        } else {
                            holder.setVisible(R.id.beyond_lable, true);
                        }

                    } catch (NumberFormatException e) {
                        holder.setVisible(R.id.beyond_lable, true);
                    }
                }
            }
        };
        lv.setAdapter(adapter);

        // The data source is null at this point, so the submit button starts hidden.
        if (adapter.getDataSource() == null || adapter.getDataSource().isEmpty()) {
            submit.setVisibility(View.GONE);
        } else {
            submit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tell_phone:
                DeviceInfoUtil.callPhone(this, currentProjectBean.getPhone());
                break;
            case R.id.time_ll:
                // The date dialog is created once and reused; its pick comes back through
                // onCompile(View, String).
                if (dateSelectDialog == null) {
                    dateSelectDialog = new PopDialog(this);
                    dateSelectDialog.setCallback(this);
                }
                dateSelectDialog.show();
                break;
            case R.id.stage_ll:
                // The stage dialog gets the stage list and the selected id only when it is
                // created. Later stage changes reach this class through onCompile(View,
                // StageInfoBean).
                if (stageDialog == null) {
                    stageDialog = new StagePopDialog(this);
                    stageDialog.setProjectStageList(stage_id, projectStageList);
                    stage_lable.setText(stage_name);
                    stageDialog.setCallback(this);
                }

                // The check is for a non-null data source only, so the warning is shown even when
                // the list is empty but not null.
                if (adapter.getDataSource() != null) {
                    new AlertDialog(this).builder()
                            .setTitle("警告信息")
                            .setMsg("当前已存在需要补货的材料数据，尚未提交！切换施工阶段会放弃当前已存在需要补货的材料数据，是否放弃?")
                            .setPositiveButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setNegativeButton("放弃", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stageDialog.show();
                                }
                            }).show();
                } else {
                    stageDialog.show();
                }

                break;
            case R.id.material_ll:
                // The query uses the stage currently held in stage_id, and uiHandler handles the
                // reply.
                getReplenishMaterialList(currentProjectBean.getProject_id(), stage_id);
                break;
            case R.id.submit:
                String arrival_time = time_tv.getText().toString();
                // The arrival time is whatever the date dialog last put into time_tv; an empty
                // value stops the submit.
                if (TextUtils.isEmpty(arrival_time)) {
                    ToastUtil.showToast(this, "未指定有效到场时间");
                    return;
                }

                ArrayList<UploadReplenishBean> items = new ArrayList<>();
                // Each row contributes only its quantity and purchase item id. Any exception while
                // copying is reported, and the items gathered up to that point are still used.
                try {
                    if (adapter.getDataSource() != null) {
                        for (ReplenishBean r : adapter.getDataSource()) {
                            UploadReplenishBean u = new UploadReplenishBean();
                            u.setQuantity(r.getQuantity());
                            u.setPurchase_item_id(r.getPurchase_item_id());
                            items.add(u);
                        }
                    }

                } catch (Exception e) {
                    StatisticsManager.getInstance().sendException(e);
                }

                if (items.isEmpty()) {
                    ToastUtil.showToast(this, "无补货数据");
                    return;
                }

                postReplenishMaterial(currentProjectBean.getProject_id(), stage_id, arrival_time, items);
                break;
        }

    }

    /**
     * A successful reply empties the list and hides the submit button. Any failure leaves the rows
     * in place so they can be submitted again.
     */
    UI_Handler<JsonResponse> postHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onResponse(JsonResponse response) {
            if (response.isSuccess()) {
                adapter.setData(null);
                if (adapter.getDataSource() == null || adapter.getDataSource().isEmpty()) {
                    submit.setVisibility(View.GONE);
                } else {
                    submit.setVisibility(View.VISIBLE);
                }
                closeProgress(R.string.submit_success, 2000);
            } else {
                closeProgress(R.string.submit_fail, 2000);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            closeProgress(R.string.submit_fail, 2000);
        }
    };

    public void postReplenishMaterial(String project_id, String stage_id, String arrival_time, ArrayList<UploadReplenishBean> items) {
        try {
            Logger.e("items==========" + items.toString());
            // The reply is parsed as CommonResBean and sent to postHandler. The progress dialog is
            // opened after the call, and postHandler closes it.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), postHandler).postReplenishMaterial(project_id, stage_id, arrival_time, items);
            showProgress(R.string.submit_data_ing, false);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }

    }

    /**
     * Handles the material-document query. Every path closes the progress dialog; an empty
     * progress message is used on success because a toast or a new screen follows.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            closeProgress("查找失败!", 1500);
        }

        @Override
        public void onResponse(JsonResponse data) {
            if (data.isSuccess()) {
                closeProgress(null, 0);
                // The cast works because the request was built with a JsonHandler for
                // StageMaterialBean.
                StageMaterialBean respsone = (StageMaterialBean) data.jsonBean;

                if (respsone != null) {
                    // Replenishment is refused when the server reports it is not allowed, and
                    // nothing opens when there are no documents to choose from.
                    if (respsone.getCan_replenishment()) {
                        ArrayList<StageMaterialBean> datas = respsone.getMaterial_documents();
                        if (datas != null && !datas.isEmpty()) {
                            Intent intent = new Intent(getApplicationContext(), ReplenishMaterialActivity.class);
                            intent.putExtra("material_list", datas);
                            // Request code 0 is passed, but onActivityResult does not check it.
                            startActivityForResult(intent, 0);
                        } else {
                            ToastUtil.showToast(getApplicationContext(), "没有可补货的材料清单！");
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "存在正在审核的材料单，无法再次申请补货！");
                    }

                } else {
                    closeProgress("查找失败！", 1500);
                }
            } else {
                closeProgress("查找失败！", 1500);
            }
        }
    };

    public void getReplenishMaterialList(String project_id, String stage_id) {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(StageMaterialBean.class), uiHandler).getReplenishMaterialList(project_id, stage_id);
            showProgress("查找材料单...", false);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result replaces the list with the returned "result_list"; any other result
        // leaves the current rows in place.
        if (resultCode == RESULT_OK) {
            ArrayList<ReplenishBean> results = (ArrayList<ReplenishBean>) data.getSerializableExtra("result_list");
            adapter.setData(results);
            if (adapter.getDataSource() == null || adapter.getDataSource().isEmpty()) {
                submit.setVisibility(View.GONE);
            } else {
                submit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCompile(View v, String time) {
        time_tv.setText(time);
    }

    @Override
    public void onCompile(View v, StageInfoBean stage) {
        stage_lable.setText(stage.getName());
        // The label always follows the pick, but the list is cleared only when the stage id
        // actually changes, so picking the same stage keeps the rows.
        if (!stage_id.equals(stage.getProject_stage_id())) {
            stage_id = stage.getProject_stage_id();
            adapter.setData(null);
            if (adapter.getDataSource() == null || adapter.getDataSource().isEmpty()) {
                submit.setVisibility(View.GONE);
            } else {
                submit.setVisibility(View.VISIBLE);
            }
        }
    }
}
