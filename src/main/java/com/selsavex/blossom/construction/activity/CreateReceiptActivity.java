/*
 * Builds a receipt for the current project. onCreate requests the project customer's payable items
 * and shows them as checkable rows. Each check or uncheck updates the suggested total, the amount
 * field, the description and the list of selected payable types. Submit checks those three inputs
 * and posts them. On success it opens TakeFundActivity and finishes. The load request reports
 * through progressLayout, the submit request through a progress dialog, each via its own
 * UI_Handler, and the empty view, error view and onNewIntent all re-run the load.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.CustomerTitleBar;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonMsgBean;
import com.selsavex.blossom.modle.imple.PayableItem;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.blossom.modle.imple.ReceiptBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

public class CreateReceiptActivity extends BaseActivity implements View.OnClickListener{
    private ProjectBean currentProjectBean;
    private TextView mNameTv;
    private TextView mNumberTv;
    private TextView mSuggestTv;
    private EditText mReceiptCountEt;
    private EditText mDescEt;

    private CommonAdapter<PayableItem> mAdapter;
    /**
     * Payable types of the checked rows, with no duplicates. Unchecking any row removes its type,
     * even if another checked row has the same type.
     */
    private ArrayList<String> typeList = new ArrayList<>();
    /**
     * Suffix built once in onCreate. The checkbox listener strips it from the description and
     * appends it again after the phase names, so it stays at the end.
     */
    private String info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_receipt);
        initTitleView();
        progressLayout = (ProgressLayout) findViewById(R.id.view_progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getReceiptData();
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getReceiptData();
            }
        });

        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        CustomerTitleBar titleBar = (CustomerTitleBar) findViewById(R.id.view_customer_bar);
        titleBar.setData(currentProjectBean);

        findViewById(R.id.btn_change).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        mNameTv = (TextView) findViewById(R.id.tv_name);
        mNumberTv = (TextView) findViewById(R.id.tv_number);
        mSuggestTv = (TextView) findViewById(R.id.tv_suggest_count);
        mReceiptCountEt = (EditText) findViewById(R.id.et_receipt_count);
        mDescEt = (EditText) findViewById(R.id.et_desc);

        FixListView listView = (FixListView)findViewById(R.id.lv);
        // Example: customer "A" and address "B" give "; A; B。". If both are empty, info is just ";
        // ".
        StringBuilder sb = new StringBuilder("; ");
        if(!TextUtils.isEmpty(currentProjectBean.getCustomer_name())) sb.append(currentProjectBean.getCustomer_name()+"; ");
        if(!TextUtils.isEmpty(currentProjectBean.getAddress())) sb.append(currentProjectBean.getAddress()+"。");
        info = sb.toString();
        mAdapter = new CommonAdapter<PayableItem>(this, null,R.layout.view_item_create_receipt) {
            CompoundButton.OnCheckedChangeListener cbListener = new CompoundButton.OnCheckedChangeListener(){

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The position comes from the tag set in onBindViewHolder, because one
                    // listener instance is shared by every row.
                    int position = (Integer)compoundButton.getTag();
                    if(position < 0 || position > getCount())
                        return;
                    PayableItem bean = getItem(position);
                    // Returns when the item already has this state. For example, onBindViewHolder
                    // calling setChecked on a recycled checkbox then changes neither the totals
                    // nor the description.
                    if(bean.isChecked() == b)
                        return;
                    bean.setChecked(b);
                    double currentCount = 0d;
                    double count = 0d;
                    // A parse failure leaves every value not yet parsed at 0. If the
                    // suggested-total text fails, the total is treated as 0 and the item's amount
                    // is not read either.
                    try{
                        currentCount = Double.parseDouble(mSuggestTv.getText().toString());
                        count = Double.parseDouble(bean.getUncollected_amount());
                    }catch (Exception e){

                    }
                    String type = bean.getPayable_type();
                    // Example: total "100.0" and an item with uncollected "50". Checking it gives
                    // 150.0 and unchecking gives 100.0 again. Either way the amount field is
                    // overwritten, so a hand-typed amount is replaced.
                    if(b){
                        currentCount += count;
                        if(!typeList.contains(type)) typeList.add(type);
                    }else{
                        currentCount -= count;
                        if(typeList.contains(type)) typeList.remove(type);
                    }

                    mSuggestTv.setText(String.valueOf(currentCount));
                    mReceiptCountEt.setText(String.valueOf(currentCount));
                    // Example with info "; A。": checking P1 gives "P1 ; A。", then checking P2
                    // gives "P1 P2 ; A。". Unchecking P1 strips info, removes "P1 " and appends
                    // info again, giving "P2 ; A。". Unchecking the last phase leaves "" with no
                    // info.
                    if(!TextUtils.isEmpty(bean.getPayable_phase())) {
                        String desc = mDescEt.getText().toString();
                        if(null == desc) desc = "";
                        desc = desc.replace(info,"");
                        if(b){
                            desc = desc + bean.getPayable_phase()+" "+info;
                        } else {
                            desc = desc.replace(bean.getPayable_phase() + " ", "");
                            if(desc.length() > 0) desc = desc + info;
                        }
                        mDescEt.setText(desc);
                    }
                }
            };
            // Attaches the shared listener once per holder. Binding only refreshes the tag and the
            // checked state.
            @Override
            public void onInitViewHolder(ViewHolder holder, PayableItem bean) {
                ((CheckBox) holder.getView(R.id.cb_selected))
                        .setOnCheckedChangeListener(cbListener);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, PayableItem bean) {
                holder.setText(R.id.tv_desc,bean.getPayable_phase());
                holder.setText(R.id.tv_payable_amount,bean.getPayable_amount());
                holder.setText(R.id.tv_uncollected_amount,bean.getUncollected_amount());

                CheckBox cb = (CheckBox) holder.getView(R.id.cb_selected);
                // The tag must be set before setChecked, because setChecked can fire the listener,
                // which reads the tag to find the item.
                cb.setTag(holder.getPosition());
                cb.setChecked(bean.isChecked());
                String count = getItem(holder.getPosition()).getUncollected_amount();
                try {
                    // Rows whose uncollected amount is zero or not a number hide their checkbox
                    // and grey their text. The row click handler skips hidden checkboxes, so these
                    // rows can't be selected.
                    if (0d == Double.parseDouble(count)) {
                        cb.setVisibility(View.INVISIBLE);
                        holder.setTextColor(R.id.tv_desc,0xffcccccc);
                        holder.setTextColor(R.id.tv_payable_amount,0xffcccccc);
                        holder.setTextColor(R.id.tv_uncollected_amount,0xffcccccc);
                    } else {
                        cb.setVisibility(View.VISIBLE);
                        holder.setTextColor(R.id.tv_desc,0xff333333);
                        holder.setTextColor(R.id.tv_payable_amount,0xff333333);
                        holder.setTextColor(R.id.tv_uncollected_amount,0xff333333);
                    }
                }catch (Exception e){
                    cb.setVisibility(View.INVISIBLE);
                    holder.setTextColor(R.id.tv_desc,0xffcccccc);
                    holder.setTextColor(R.id.tv_payable_amount,0xffcccccc);
                    holder.setTextColor(R.id.tv_uncollected_amount,0xffcccccc);
                }
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_selected);
                // toggle fires onCheckedChanged, so a row click goes through the same total and
                // description logic as tapping the checkbox.
                if(checkBox != null && checkBox.getVisibility() == View.VISIBLE) checkBox.toggle();
            }
        });
        getReceiptData();
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout)findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("工程开单");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-fetches the payable list when the activity receives a new intent.
        getReceiptData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_submit:
                // Checks run in order: at least one type selected, then an amount, then a
                // description. The first one that fails shows a toast and stops the submit.
                if(typeList.isEmpty()){
                    ToastUtil.showToast(this,"请先选择款项类别");
                    return;
                }
                if(TextUtils.isEmpty(mReceiptCountEt.getText().toString())){
                    ToastUtil.showToast(this,"请输入本次开单金额");
                    return;
                }
                if(TextUtils.isEmpty(mDescEt.getText().toString())){
                    ToastUtil.showToast(this,"请输入订单说明");
                    return;
                }
                upLoadReceiptData(mReceiptCountEt.getText().toString(),mDescEt.getText().toString());
                break;
            case R.id.btn_change:
                startActivity(new Intent(this, IdentityVerifyActivity.class));
                finish();
                break;
        }
    }

    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            // The cast holds because getReceiptData builds its JsonHandler with ReceiptBean.class.
            ReceiptBean bean = (ReceiptBean)response.jsonBean;
            if(response.isSuccess() && null != bean){
                ArrayList<PayableItem> list = bean.getPayable_list();
                // A null or empty list shows the empty view, whose click listener retries the
                // load.
                if(null == list || list.isEmpty()){
                    progressLayout.showEmpty();
                    return;
                }
                mAdapter.setData(list);
                // The label is appended only when a real name exists; otherwise the field is
                // blank.
                mNameTv.setText(TextUtils.isEmpty(bean.getReal_name()) ? "" : bean.getReal_name() + "  齐家会员卡号");
                mNumberTv.setText(TextUtils.isEmpty(bean.getCard_num()) ? "" : bean.getCard_num());
                progressLayout.showContent();
            }else{
                progressLayout.showError();
            }
        }
    };

    private void getReceiptData(){
        try {
            progressLayout.showProgress();
            // produce builds the service call and routes the result to uiHandler. An exception
            // thrown while building or sending is reported and switches the layout to the error
            // view.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(ReceiptBean.class),uiHandler)
                    .createOnLineReceipt(currentProjectBean.getCustomer_id());
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            progressLayout.showError();
        }
    }

    UI_Handler<JsonResponse> uploadHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            closeProgress("开单失败",2000L);
        }

        @Override
        public void onResponse(JsonResponse response) {
            // Only a successful response leaves this screen. A failure response or a network error
            // just closes the dialog with a message shown for 2000 ms.
            if(response.isSuccess()){
                closeProgress("开单成功",1000L);
                Intent intent = new Intent(getApplicationContext(),TakeFundActivity.class);
                startActivity(intent);
                finish();
            }else{
                closeProgress("开单失败",2000L);
            }
        }
    };


    private void upLoadReceiptData(String amount, String desc){
        try{
            showProgress("正在开单...",false);
            // The amount and description are the raw field texts. "钱包" and "normal" are fixed
            // arguments, and typeList is passed as it is.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonMsgBean.class), uploadHandler)
                    .upLoadOnLineReceipt(currentProjectBean.getCustomer_id(),"钱包",amount,desc,"normal",typeList);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("开单失败",2000L);
        }
    }
}
