/*
 * Lets the user check each material of one delivery batch, either accepting it or entering a
 * different received amount, and submits the results. onCreate reads the project, the user and the
 * batch id, name and complete flag from the intent, then getReceivingList loads the batch and
 * flattens it into category and material rows shown by RecivingListAdapter. Row buttons call back
 * into the adapter, which changes the row's bean and its visible views through updateView. The
 * submit button turns every material row into a CheckRecivingBean, postCheckReciving sends them,
 * and on success the screen returns result 100 to its caller and closes.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.NumberFormatUtil;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.EnterValueDialog;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.MultiItemCommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.MultiItemTypeSupport;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CheckRecivingBean;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.RecivingListAdapterBean;
import com.selsavex.blossom.modle.imple.RecivingListBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class RecivingListActivity extends BaseActivity {

    /**
     * Project id and user account are read from the app once at create time; the project id is
     * sent with the load and the account with a submit.
     */
    private String mProjectId, mUsername;
    /**
     * Rebuilt from scratch on every submit tap, with one entry per material row.
     */
    private ArrayList<CheckRecivingBean> postlist = new ArrayList<>();
    /**
     * Rows of the loaded batch; the adapter is given this same list, so bean edits made through
     * updateView are exactly what the submit handler reads.
     */
    private List<RecivingListAdapterBean> mRecivingListAdapterList;
    private ListView mListView;
    private RecivingListAdapter mAdapter;
    private Button mBtnComplete;
    private TextView mTvReciving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_list);
        mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
        mUsername = ConstructApp.getInstance().getUserAccount();
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mListView = (ListView) findViewById(R.id.idexList);
        mTitleLayout.setTitle("配送单清点");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvReciving = (TextView) findViewById(R.id.tv_reciving_name);
        // The batch name passed by the caller is shown above the list.
        mTvReciving.setText(getIntent().getStringExtra("reciving_name"));
        mBtnComplete = (Button) findViewById(R.id.btn_commit);
        // The caller sets complete for finished batches; only the submit button is hidden, the
        // rows are still bound as usual.
        boolean complete = getIntent().getBooleanExtra("complete", false);
        if (complete) {
            mBtnComplete.setVisibility(View.GONE);
        } else {
            mBtnComplete.setVisibility(View.VISIBLE);
        }
        mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing can be posted before the rows have loaded.
                if (mRecivingListAdapterList != null && !mRecivingListAdapterList.isEmpty()) {
                    postlist.clear();
                    for (RecivingListAdapterBean bean : mRecivingListAdapterList) {
                        // Only type 1 rows are materials; category rows are skipped. One material
                        // without a result stops the whole submit with a toast, so nothing partial
                        // is sent.
                        if (bean.getType() == 1) {
                            if (TextUtils.isEmpty(bean.getCheck_accept_result())) {
                                ToastUtil.showToast(getApplicationContext(), "存在未确认选项，请确认");
                                return;
                            }
                            CheckRecivingBean recivingBean = new CheckRecivingBean();
                            // The scheduling id is sent as text; the received quantity is the one
                            // updateView stored, the full quantity for an accepted row or the
                            // entered amount for a rejected one.
                            recivingBean.setMaterial_scheduling_id(String.valueOf(bean.getMaterial_scheduling_id()));
                            recivingBean.setPurchase_item_id(bean.getPurchase_item_id());
                            recivingBean.setCheck_accept_result(bean.getCheck_accept_result());
                            recivingBean.setCheck_accept_comment(bean.getCheck_accept_comment());
                            recivingBean.setReceived_quantity(bean.getReceived_quantity());
                            postlist.add(recivingBean);
                        }
                    }
                    // A batch holding only category rows reaches here with an empty list and gets
                    // the same toast as an unloaded one.
                    if (postlist != null && !postlist.isEmpty()) {
                        postCheckReciving(postlist);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "无可提交数据");
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), "无可提交数据");
                }
            }
        });
        getReceivingList();
    }

    /**
     * 提交清点信息
     *
     * @param postlist
     */
    public void postCheckReciving(ArrayList<CheckRecivingBean> postlist) {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), new UI_Handler<JsonResponse>() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    closeProgress(R.string.submit_fail, 2000L);
                }

                @Override
                public void onResponse(JsonResponse response) {
                    if (response.isSuccess()) {
                        closeProgress(R.string.submit_success, 2000L);
                        // Result 100 is what ReceivingActivity checks for before reloading its
                        // batch lists.
                        setResult(100);
                        finish();
                    } else {
                        closeProgress(R.string.submit_fail, 2000L);
                    }
                }
            }).checkMaterials(mUsername, postlist);
            // The progress dialog opens after the request is handed off; each callback closes it
            // with a success or failure message for 2000 ms.
            showProgress(R.string.submit_data_ing, true);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building the request shows the page error state rather than a
            // submit message.
            progressLayout.showError();
        }
    }

    /**
     * Loads the batch chosen on the previous screen; a missing batch_id extra is sent as 0.
     */
    private void getReceivingList() {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(RecivingListBean.class), new UI_Handler<JsonResponse>() {
                @Override
                public void onResponse(JsonResponse response) {
                    if (response.isSuccess()) {
                        RecivingListBean bean = (RecivingListBean) response.jsonBean;
                        if (bean != null && !bean.getMaterial_list().isEmpty()) {
                            progressLayout.showContent();
                            // The bean is flattened into one list where type 0 rows are category
                            // headings and type 1 rows are materials, matching the adapter's
                            // layout choice.
                            mRecivingListAdapterList = RecivingListAdapterBean.getRecivingList(bean);
                            for (int i = 0; i < mRecivingListAdapterList.size(); i++) {
                                RecivingListAdapterBean re = mRecivingListAdapterList.get(i);
                                // A material already accepted on the server, with result 符合, is
                                // locked; any other result, including an empty one, stays
                                // editable. Rows accepted later on this screen keep canChange
                                // true.
                                if (re.getType() == 1) {
                                    String result = re.getCheck_accept_result();
                                    if ("符合".equals(result)) {
                                        re.setCanChange(false);
                                    } else {
                                        re.setCanChange(true);
                                    }
                                }
                            }

                            mAdapter = new RecivingListAdapter(mRecivingListAdapterList);
                            mListView.setAdapter(mAdapter);
                            return;
                        }
                        // Reached when the bean is null or has no materials.
                        progressLayout.showEmpty();
                    } else {
                        progressLayout.showError();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    progressLayout.showError();
                }
            }).getMaterialBatchList(mProjectId, getIntent().getIntExtra("batch_id", 0));
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }

    /**
     * One adapter instance listens to the buttons and checkbox of every material row; each such
     * view carries its row position as a tag so the handlers can find the bean.
     */
    private class RecivingListAdapter extends MultiItemCommonAdapter<RecivingListAdapterBean> implements View.OnClickListener, CheckBox.OnCheckedChangeListener {

        public RecivingListAdapter(List<RecivingListAdapterBean> dataList) {
            super(RecivingListActivity.this, dataList, new MultiItemTypeSupport<RecivingListAdapterBean>() {
                @Override
                public int getLayoutId(int position, RecivingListAdapterBean bean) {
                    // Type 0 gets the category layout and any other type the material layout; with
                    // getViewTypeCount at 2, the type returned by getItemViewType must be 0 or 1.
                    int type = bean.getType();
                    if (type == 0) {
                        return R.layout.list_reciving_categroy;
                    }
                    return R.layout.checkcompile_item;
                }

                @Override
                public int getItemViewType(int position, RecivingListAdapterBean bean) {
                    return bean.getType();
                }

                @Override
                public int getViewTypeCount() {
                    return 2;
                }
            });
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, RecivingListAdapterBean item) {
            // The inflated layout id, not the bean type, picks the binding branch.
            if (viewHolder.getLayoutId() == R.layout.list_reciving_categroy) {
                viewHolder.setText(R.id.tv_categroy, item.getCategory_name());
            } else {
                viewHolder.setText(R.id.material_name, item.getMaterial_name());
                if (TextUtils.isEmpty(item.getMaterial_note())) {
                    viewHolder.setVisible(R.id.material_note, false);
                } else {
                    viewHolder.setVisible(R.id.material_note, true);
                    viewHolder.setText(R.id.material_note, item.getMaterial_note());
                }
                viewHolder.setOnClickListener(R.id.un_check, this);
                viewHolder.setOnClickListener(R.id.check, this);
                viewHolder.setOnClickListener(R.id.lack, this);
                ((CheckBox) viewHolder.getView(R.id.checked)).setOnCheckedChangeListener(this);
                // A null quantity becomes empty text, so the colour span below covers zero
                // characters.
                String quantity = "";
                if (item.getQuantity() == null) {
                    quantity = "";
                } else {
                    quantity = item.getQuantity();
                }

                String string = quantity + item.getUnit();
                SpannableString singleStyle = new SpannableString(string);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                // Only the leading quantity is coloured; for quantity 12 and unit kg the text is
                // 12kg with 12 in orange.
                singleStyle.setSpan(blackSpan, 0, quantity.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((TextView) viewHolder.getView(R.id.quantity)).setText(singleStyle);
                // The row look comes from the bean: an empty result shows the choice buttons, 符合
                // shows a ticked checkbox, and 不符合 shows the excess or shortfall label.
                String state = item.getCheck_accept_result();
                if (TextUtils.isEmpty(state)) {
                    viewHolder.setVisible(R.id.selection, true);
                    viewHolder.setVisible(R.id.checked, false);
                    viewHolder.setVisible(R.id.lack, false);
                } else {
                    if ("符合".equals(state)) {
                        viewHolder.setVisible(R.id.selection, false);
                        viewHolder.setVisible(R.id.checked, true);
                        viewHolder.setChecked(R.id.checked, true);
                        viewHolder.setVisible(R.id.lack, false);
                    } else if ("不符合".equals(state)) {
                        viewHolder.setVisible(R.id.selection, false);
                        viewHolder.setVisible(R.id.checked, false);
                        viewHolder.setVisible(R.id.lack, true);
                        setLable(item.getQuantity(), item.getReceived_quantity() + "", (TextView) viewHolder.getView(R.id.lable_name_tv), (TextView) viewHolder.getView(R.id.lable_count_tv));
                    }
                }
                // The comment view is hidden on every bind.
                viewHolder.setVisible(R.id.comment, false);
                // Tags are set again on each bind because recycled views move between positions.
                int position = viewHolder.getPosition();
                viewHolder.getView(R.id.check).setTag(position);
                viewHolder.getView(R.id.un_check).setTag(position);
                viewHolder.getView(R.id.checked).setTag(position);
                viewHolder.getView(R.id.lack).setTag(position);
            }
        }

        @Override
        public void onClick(View whichone) {
            // The tag is the adapter position stored while binding.
            final int cat = (Integer) whichone.getTag();
            RecivingListAdapterBean bean = (RecivingListAdapterBean) mAdapter.getItem(cat);
            // Rows locked at load time ignore all three buttons and show a toast.
            if (!bean.isCanChange()) {
                ToastUtil.showToast(getApplicationContext(), "验收通过选项无法再次修改");
                return;
            }

            switch (whichone.getId()) {
                // Accept asks for confirmation first, then updateView state 1 marks the material
                // as matching; cancel does nothing.
                case R.id.check:
                    new AlertDialog(RecivingListActivity.this).builder().setMsg("确认材料验收通过？")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateView(cat, 1);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    break;
                case R.id.un_check:
                    // The unit labels the entry dialog; the positive button's tag holds the
                    // entered text, which updateView state 2 stores as both comment and received
                    // amount.
                    String quantity = mAdapter.getItem(cat).getUnit();
                    new EnterValueDialog(RecivingListActivity.this).setUtil(quantity).setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String value = (String) v.getTag();
                            updateView(cat, 2, value);
                        }
                    }).show();
                    break;
                case R.id.lack:
                    // Tapping the excess or shortfall label clears the result back to undecided.
                    updateView(cat, 0);
                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Only unticking reacts, clearing the row like the lack label. Ticking is ignored,
            // which also covers the setChecked call made while binding.
            if (!b) {
                final int cat = (Integer) compoundButton.getTag();
                RecivingListAdapterBean bean = (RecivingListAdapterBean) mAdapter.getItem(cat);
                if (!bean.isCanChange()) {
                    ToastUtil.showToast(getApplicationContext(), "验收通过选项无法再次修改");
                    return;
                }
                updateView(cat, 0);
            }
        }
    }

    /**
     * 设置标签显示
     *
     * @param quantity
     * @param recivingQuantity
     * @param nameTv
     * @param countTv
     */
    private void setLable(String quantity, String recivingQuantity, TextView nameTv, TextView countTv) {
        // Both amounts start at 0.0; if a parse fails, the amounts not yet parsed stay 0.0. A null
        // quantity becomes the text null and fails, so it counts as 0.
        Double quantityDou = 0.0;
        Double recivingQuantityDou = 0.0;
        try {
            quantityDou = Double.parseDouble(String.valueOf(quantity));
            recivingQuantityDou = Double.parseDouble(recivingQuantity);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Equal amounts show a shortfall of 0. For quantity 10 and received 12.5 the label reads
        // 超出 with 2.5; for received 8 it reads 缺少 with 2.
        if (recivingQuantityDou > quantityDou) {
            nameTv.setText("超出");
        } else {
            nameTv.setText("缺少");
        }
        double count = recivingQuantityDou - quantityDou;
        // The difference is kept to two decimals through NumberFormatUtil and its sign dropped,
        // since the label already says excess or shortfall.
        countTv.setText(Math.abs(NumberFormatUtil.keepDecimal(count, 2)) + "");
    }

    /**
     * 刷新view
     *
     * @param position
     * @param state
     */
    public void updateView(int position, int state, Object... values) {
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        // The list's child index is the adapter position minus the first visible position; for a
        // row above the visible range the call returns without touching the bean.
        int position1 = position - firstVisiblePosition;
        if (position1 < 0) {
            return;
        }
        View view = mListView.getChildAt(position1);
        if (view == null) {
            // The row is not attached, so a detached row view is bound instead. The list binds the
            // row from the bean again when it is shown.
            view = mAdapter.getView(position, null, mListView);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        RecivingListAdapterBean bean = mAdapter.getItem(position);
        // State 2 rejects with an entered amount, 1 accepts the full quantity and 0 clears the
        // choice; any other state changes nothing.
        switch (state) {
            case 2:
                bean.setCheck_accept_result("不符合");
                // State 2 needs values[0]; it is kept as the comment even when it is not a number.
                bean.setCheck_accept_comment(values[0].toString());
                Double reciving = 0.0;
                try {
                    // An entry that does not parse is reported to StatisticsManager and recorded
                    // as 0.0 received.
                    reciving = Double.parseDouble(values[0].toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    StatisticsManager.getInstance().sendException(e);
                }
                bean.setReceived_quantity(reciving);
                holder.setVisible(R.id.selection, false);
                holder.setVisible(R.id.checked, false);
                holder.setVisible(R.id.lack, true);
                TextView nameTv = (TextView) holder.getView(R.id.lable_name_tv);
                TextView countTv = (TextView) holder.getView(R.id.lable_count_tv);
                setLable(bean.getQuantity(), bean.getReceived_quantity() + "", nameTv, countTv);
                break;
            case 1:
                bean.setCheck_accept_result("符合");
                // Accepting clears any earlier comment and sets the received amount to the ordered
                // quantity; if that quantity does not parse, the received amount keeps its
                // previous value.
                bean.setCheck_accept_comment("");
                holder.setVisible(R.id.selection, false);
                holder.setVisible(R.id.checked, true);
                holder.setChecked(R.id.checked, true);
                holder.setVisible(R.id.lack, false);
                try {
                    bean.setReceived_quantity(Double.parseDouble(String.valueOf(bean.getQuantity())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    StatisticsManager.getInstance().sendException(e);
                }
                break;
            case 0:
                // Clearing leaves the received amount as it was; the submit handler refuses to
                // send until this row gets a result again.
                bean.setCheck_accept_result("");
                bean.setCheck_accept_comment("");
                holder.setVisible(R.id.selection, true);
                holder.setVisible(R.id.checked, false);
                holder.setVisible(R.id.lack, false);
                break;
        }
    }
}
