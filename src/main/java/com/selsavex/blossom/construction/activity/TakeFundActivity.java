/*
 * Shows the payment bills of the project held by ConstructApp in a swipeable list, and lets the
 * user cancel a bill or change its amount. onResume and onNewIntent both call getFundList. Its
 * ServiceApi request reports to uiHandler, which fills FundAdapter and switches progressLayout
 * between the progress, empty, content and error views. Swipe menu index 0 asks for confirmation
 * and then calls deleteBill. Index 1 opens TakeFundDilaog with the row's entity, and
 * updateBillCount posts an amount and remark edit. Each write call has its own handler, and on
 * status 1 that handler reloads the list through getFundList.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.DensityUtils;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;
import com.selsavex.blossom.construction.common.widget.TakeFundDilaog;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.webview.WebViewActivity;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonMsgBean;
import com.selsavex.blossom.modle.imple.FundBean;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.text.DecimalFormat;
import java.util.List;

import swipemenulistview.BaseSwipListAdapter;
import swipemenulistview.SwipeMenu;
import swipemenulistview.SwipeMenuCreator;
import swipemenulistview.SwipeMenuItem;
import swipemenulistview.SwipeMenuListView;

/**
 * 工程收款
 *
 */
public class TakeFundActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Created with no rows in onCreate and filled by refreDataSource from server data; the swipe
     * menu handlers read entities from it by list position.
     */
    FundAdapter mAdapter;

    /**
     * Project captured once in onCreate; its project_id keys every list request, while onClick
     * reads the phone from ConstructApp again at click time.
     */
    ProjectBean mCustomerInfo;

    /**
     * Formats amounts with thousands grouping and exactly two decimals, e.g. 1234567.5 becomes
     * "1,234,567.50" and 0 becomes "0.00".
     */
    DecimalFormat df= new DecimalFormat("###,###,###,##0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_fund);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("工程收款");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressLayout = (ProgressLayout)findViewById(R.id.progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The current project must already be set before this activity starts, because its fields
        // are read here straight away and getFundList depends on it later.
        mCustomerInfo = ConstructApp.getInstance().getCurrProjectInfo();
        ((TextView)findViewById(R.id.customer_name)).setText(mCustomerInfo.getCustomer_name());
        ((TextView)findViewById(R.id.address)).setText(mCustomerInfo.getAddress());
        findViewById(R.id.tell_phone).setOnClickListener(this);


        final SwipeMenuListView listView = (SwipeMenuListView) findViewById(R.id.lv);

        // The adapter starts with null data, so getCount returns 0 and the list stays empty until
        // the first response arrives.
        mAdapter = new FundAdapter(this, null, R.layout.list_item_fund);
        listView.setAdapter(mAdapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "cancel order" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item width
                 openItem.setWidth(DensityUtils.dip2px(90));
                // set item title
                openItem.setTitle("取消订单");
                // set item title fontsize
                openItem.setTitleSize(16);
                // set item title font color
                openItem.setTitleColor(0xfff7ab00);
                openItem.setMarginTop(75);
                // add to menu
                menu.addMenuItem(openItem);

                // create "edit amount" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item width
                deleteItem.setWidth(DensityUtils.dip2px(90));
                // set item title
                deleteItem.setTitle("修改金额");
                // set item title fontsize
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(0xfff7ab00);
                deleteItem.setMarginTop(75);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);

        //         step 2. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                // index is the item's place in the menu, in the order the creator added them: 0 is
                // cancel order and 1 is edit amount.
                switch (index) {
                    case 0:
                        // cancel order
                        new AlertDialog(TakeFundActivity.this).builder().setMsg("确定取消开单？")
                                .setPositiveButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                         .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               // The confirming "确定" button is the one set as negative, and only
                               // it deletes; the "取消" positive button just closes the dialog.
                               // position comes from the menu click and is looked up in the
                               // adapter only when the user confirms.
                               deleteBill(mAdapter.getItem(position).getBilling_id());
                            }
                        }).show();
                        break;
                    case 1:
                        // edit amount
                        TakeFundDilaog takeFundDilaog=TakeFundDilaog.getSampleInstance(mAdapter.getItem(position));
                        takeFundDilaog.show(getSupportFragmentManager(), "TakeFundDilaog");
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getFundList();
    }


    /**
     * Handles the list reply. Content is shown only when the response succeeds, status is 1 and
     * the list is non-empty. A null or empty list shows the empty view but leaves the adapter's
     * earlier rows in place behind it. Any other status, a failed response or a transport error
     * shows the error view.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if (jsonResponse.isSuccess()) {
                FundBean fundBean = (FundBean) jsonResponse.jsonBean;
                if (fundBean.getStatus() == 1) {
                    if (fundBean.getMoney_billing_list() == null || fundBean.getMoney_billing_list().isEmpty()) {
                        progressLayout.showEmpty();
                    } else {
                        mAdapter.refreDataSource(fundBean.getMoney_billing_list());
                        progressLayout.showContent();
                    }
                } else {
                    progressLayout.showError();
                }
            } else {
                progressLayout.showError();
            }
        }
    };

    public  void getFundList()
    {
        try {
            // The request is sent before the progress view is shown. If building the proxy or
            // sending throws, the exception is logged and the error view replaces the progress
            // view.
            RpcFramework.produce(ServiceApi.class, new JsonHandler<>(FundBean.class),
                    uiHandler).getFundList(mCustomerInfo.getProject_id());
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tell_phone:
                // Uses the phone of the project ConstructApp holds at click time, not
                // mCustomerInfo.
                DeviceInfoUtil.callPhone(this, ConstructApp.getInstance().getCurrProjectInfo().getPhone());
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the list when an existing instance is brought back with a new intent.
        getFundList();
    }

    /**
     * Returns true when PackageManager finds the package name. NameNotFoundException is logged and
     * turned into null, which gives false.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(pkgName, 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reply to updateBillCount. On status 1 the progress closes silently and the list reloads.
     * Otherwise the server's message is shown for 3000 ms when present, or a fixed "修改失败,请联系客服"
     * for 2000 ms. Transport errors and unsuccessful responses show "修改失败".
     */
    UI_Handler<JsonResponse> uploadHandler=new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            closeProgress("修改失败", 2000);
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if (jsonResponse.isSuccess()) {
                CommonMsgBean commonMsgBean = (CommonMsgBean) jsonResponse.jsonBean;
                if (commonMsgBean != null && commonMsgBean.getStatus() == 1) {
                    closeProgress("",0);
                    getFundList();
                } else {
                    if (commonMsgBean != null && !TextUtils.isEmpty(commonMsgBean.getMessage())) {
                        closeProgress(commonMsgBean.getMessage(), 3000);
                    } else {
                        closeProgress("修改失败,请联系客服", 2000);
                    }
                }
            } else {
                closeProgress("修改失败", 2000);
            }
        }
    };


    /**
     * Reply to deleteBill, following the same path as uploadHandler. Success reloads the list, a
     * server message shows for 3000 ms, and the fallback and transport-error texts are the
     * "取消订单失败" variants.
     */
    UI_Handler<JsonResponse> deleteHandler=new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            closeProgress("取消订单失败", 2000);
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if (jsonResponse.isSuccess()) {
                CommonMsgBean commonMsgBean = (CommonMsgBean) jsonResponse.jsonBean;
                if (commonMsgBean != null && commonMsgBean.getStatus() == 1) {
                    closeProgress("",0);
                    getFundList();

                } else {
                    if (commonMsgBean != null && !TextUtils.isEmpty(commonMsgBean.getMessage())) {
                        closeProgress(commonMsgBean.getMessage(), 3000);
                    } else {
                        closeProgress("取消订单失败,请联系客服", 2000);
                    }
                }
            } else {
                closeProgress("取消订单失败", 2000);
            }
        }
    };



    /**
     * Sends the bill id, new amount and remark as strings, with uploadHandler as the callback. If
     * building or sending throws, the exception goes to StatisticsManager and the progress closes
     * with "提交失败".
     */
    public void updateBillCount(String billId, String billMoney, String billRemark) {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler<>(CommonMsgBean.class),
                    uploadHandler).updateBill(billId, billMoney, billRemark);
            showProgress("提交数据...", false);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("提交失败", 2000);
        }
    }


    /**
     * Cancels the bill with this id, with deleteHandler as the callback. It reports exceptions the
     * same way updateBillCount does.
     */
    public void deleteBill(String billId) {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler<>(CommonMsgBean.class),
                    deleteHandler).deleteBill(billId);
            showProgress("提交数据...", false);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("提交失败", 2000);
        }
    }


    /**
     * Swipe-capable list adapter over the bill entities. Rows are inflated from layoutId through
     * ViewHolder, and only rows with order status 1 can be swiped.
     */
    class FundAdapter extends BaseSwipListAdapter
    {
        protected Context mContext;
        protected LayoutInflater mInflater;

        /**
         * May be null; getCount treats null as zero rows.
         */
        protected List<FundBean.MoneyBillingListEntity> mDatas;

        private int layoutId;

        public FundAdapter(Context context, List<FundBean.MoneyBillingListEntity> mDatas,
                                   int layoutId)
        {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            this.mDatas = mDatas;
            this.layoutId = layoutId;
        }

        /**
         * Swaps in the given list reference as it is and redraws; the list isn't copied here.
         */
        public void refreDataSource(List<FundBean.MoneyBillingListEntity> mDatas)
        {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }

        public List<FundBean.MoneyBillingListEntity> getmDataSource()
        {
            return mDatas;
        }

        /**
         * Removes the entry by equals(). It does nothing when the list is null or doesn't contain
         * the item.
         */
        public void deleteItem(FundBean.MoneyBillingListEntity baseSocialBean)
        {
            if (mDatas != null && mDatas.contains(baseSocialBean))
            {
                mDatas.remove(baseSocialBean);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public FundBean.MoneyBillingListEntity getItem(int position) {
            // position must be between 0 and getCount() - 1.
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A null convertView means a newly created row, so the click listener is attached only
            // once per created row. convert then runs on every bind, because ListView reuses rows
            // for other positions.
            final ViewHolder viewHolder = getViewHolder(position, convertView,
                    parent);
            if (convertView == null) {
                newViewHolder(viewHolder, getItem(position));
            }
            convert(viewHolder, getItem(position));
            return viewHolder.getConvertView();

        }

        public void newViewHolder(ViewHolder viewHolder, FundBean.MoneyBillingListEntity resource) {
            LinearLayout linearLayout=viewHolder.getView(R.id.ll_request);
            // Every row shares one listener, which finds its row from the position tag that
            // convert stores.
            linearLayout.setOnClickListener(onclickListener);
        }

        View.OnClickListener  onclickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position boxed as an Integer by convert; the cast unboxes it.
                int pos=(int)v.getTag();
                FundBean.MoneyBillingListEntity moneyBillingListEntity=getItem(pos);
                // A web page opens only when the entity has a non-empty syt_url.
                if(moneyBillingListEntity!=null&&!TextUtils.isEmpty(moneyBillingListEntity.getSyt_url()))
                {
                    WebViewActivity.open(TakeFundActivity.this, moneyBillingListEntity.getSyt_url());
                }
            }
        };

        /**
         * Resets every view state that the completed case changes: request bar visible, finish
         * icon hidden, default status color and unit shown. This keeps a reused row from carrying
         * over the look of a completed bill. Status 1 then shows the order amount and the received
         * amount. Status 3 shows the pay date and the billed amount, and hides the unit and the
         * request bar. Other statuses leave the amount and status texts as this view last showed
         * them.
         */
        public void convert(ViewHolder viewHolder, FundBean.MoneyBillingListEntity moneyBillingListEntity)
        {
            viewHolder.setText(R.id.tv_name, moneyBillingListEntity.getBilling_comment());
            viewHolder.setText(R.id.tv_order_id,moneyBillingListEntity.getOrder_id()==null?"":moneyBillingListEntity.getOrder_id());
            LinearLayout linearLayout=viewHolder.getView(R.id.ll_request);
            // The tag is refreshed on every bind so that the shared listener resolves the current
            // position, not the one the row was created for.
            linearLayout.setTag(viewHolder.getPosition());
            linearLayout.setVisibility(View.VISIBLE);
            viewHolder.setVisible(R.id.v_finish_ico,false);
            viewHolder.setTextColor(R.id.tv_status,0xff333333);
            viewHolder.setVisible(R.id.tv_payable_unit, true);
            viewHolder.setText(R.id.tv_create_bill_type,moneyBillingListEntity.getBilling_type());
            switch (moneyBillingListEntity.getOrder_status())
            {
                case 1://待收款
                    viewHolder.setText(R.id.tv_status,"待收款");
                    viewHolder.setText(R.id.tv_payable_hit,"订单金额");
                    viewHolder.setText(R.id.tv_received_hit,"已收金额");
                    viewHolder.setText(R.id.tv_payable,df.format(moneyBillingListEntity.getBilling_amount()));
                    viewHolder.setText(R.id.tv_received,df.format(moneyBillingListEntity.getReceived_amount()));
                    break;
                case 3://已完成
                    viewHolder.setText(R.id.tv_status,"完成收款");
                    viewHolder.setTextColor(R.id.tv_status,0xff4fc1e9);
                    viewHolder.setVisible(R.id.v_finish_ico,true);
                    viewHolder.setText(R.id.tv_payable_hit," 支付日期");
                    viewHolder.setText(R.id.tv_received_hit,"支付金额");
                    viewHolder.setText(R.id.tv_payable,moneyBillingListEntity.getPay_date());
                    viewHolder.setText(R.id.tv_received,df.format(moneyBillingListEntity.getBilling_amount()));
                    viewHolder.setVisible(R.id.tv_payable_unit, false);
                    linearLayout.setVisibility(View.GONE);
                    break;
            }

        }

        private ViewHolder getViewHolder(int position, View convertView,
                                         ViewGroup parent)
        {
            return ViewHolder.getViewHolder(mContext, convertView, parent, layoutId,
                    position);
        }

        @Override
        public boolean getSwipEnableByPosition(int position) {

            // Only status 1 rows open the swipe menu; status 3 and any other value cannot be
            // swiped.
            return getItem(position).getOrder_status()==1?true:false;
        }
    }


}
