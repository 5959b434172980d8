/*
 * Loads a list of material acceptance items from the server, lets the user mark each row as
 * matching or not matching (with the actual received amount), and submits every row's result in
 * one request. The boolean intent extra "fromProjectProgress" selects which pair of ServiceApi
 * calls is used for loading and for submitting, and which refresh event is posted afterwards. The
 * load response fills acceptance_items and purchase_document_id. The adapter's rows and updateView
 * change those beans in place, and the submit click reads them back into postlist. Items already
 * marked "符合" by the server are locked against change.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressRefreshEvent;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CheckCompileBean;
import com.selsavex.blossom.modle.imple.CheckCompileItemBean;
import com.selsavex.blossom.modle.imple.CheckCompileItemPostBean;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for checking received materials. Its own onClick only handles R.id.submit, while
 * row-level clicks are handled by CheckItemAdapter.
 */
public class CheckCompileteActivity extends BaseActivity implements View.OnClickListener {
    private TextView projcet_stage_name;
    private ListView idexList;
    private ProgressLayout progress_layout;
    /**
     * Replaced as a whole by the load response and may become null if the response has no items;
     * getCount, getView, updateView and the submit handler all read this same list.
     */
    private ArrayList<CheckCompileItemBean> acceptance_items = new ArrayList<CheckCompileItemBean>();
    /**
     * Reused for each submit attempt: cleared first, then refilled from acceptance_items.
     */
    private ArrayList<CheckCompileItemPostBean> postlist = new ArrayList<CheckCompileItemPostBean>();
    private CheckItemAdapter adapter;
    /**
     * Only purchase_document_id comes from the load response; the other four come from intent
     * extras in onCreate.
     */
    private String mProjectId,mStageId,replenishment_document_id,purchase_document_id, process_id;
    /**
     * True selects getCheckMaterialList/postMaterialAcceptance and the "NEED_REFRESH" event; false
     * selects getBRRCheckList/postBRRCheckList and "NEED_REFRESH_BRR".
     */
    private boolean isProjectProgress;//从哪里过来？施工进度提醒还是工程进度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_compilete);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle(R.string.check_title);
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        progress_layout = (ProgressLayout) findViewById(R.id.progress_layout);
        projcet_stage_name = (TextView) findViewById(R.id.projcet_stage_name);
        idexList = (ListView) findViewById(R.id.idexList);
        adapter = new CheckItemAdapter();
        idexList.setAdapter(adapter);
        Intent intent = getIntent();
        mProjectId = intent.getStringExtra("project_id");
        mStageId = intent.getStringExtra("stage_id");
        // The "document_id" extra is used by both load calls and by the project-progress submit,
        // but not by the other submit, which uses purchase_document_id.
        replenishment_document_id = intent.getStringExtra("document_id");
        process_id = intent.getStringExtra("project_process_id");
        isProjectProgress = intent.getBooleanExtra("fromProjectProgress",false);

        // Both branches deliver their result to the same uiHandler, so the list UI is filled the
        // same way whichever endpoint answers.
        if(isProjectProgress){
            getCheckMaterialList(mProjectId,replenishment_document_id);
        }else{
            getBRRCheckList(replenishment_document_id);

        }
    }

    /**
     * 材料验收接口
     */
    public void getBRRCheckList(String document_id) {
        try {
            // The JsonHandler is told to parse the body as CheckCompileBean, which uiHandler later
            // casts response.jsonBean to.
            ServiceApi handler = RpcFramework.produce(ServiceApi.class, new JsonHandler(CheckCompileBean.class), uiHandler);
            handler.getBRRCheckList(document_id);
            // Runs only if producing and issuing the request did not throw; on an exception the
            // progress view is not switched on.
            progress_layout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    //提交确认id
    public void postBRRCheckList(String project_id,String document_id,ArrayList<CheckCompileItemPostBean> list) {
        try {
            // Responses are parsed as CommonResBean and routed to postHandler, which closes the
            // progress dialog opened below.
            ServiceApi handler = RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), postHandler);
            // The device location from ConstructApp is sent along with the results.
            handler.postBRRCheckList(project_id,document_id,list, ConstructApp.getInstance().getLatAndLongitude());
            showProgress(R.string.submit_data_ing,true);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

 /**
  *  项目进度  材料验收接口
  */
    public void getCheckMaterialList(String project_id,String document_id) {
        try {
            ServiceApi handler = RpcFramework.produce(ServiceApi.class, new JsonHandler(CheckCompileBean.class), uiHandler);
            handler.getCheckMaterialList(project_id, document_id);
            progress_layout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    //提交确认id
    public void postMaterialAcceptance(String project_id,String process_id, String document_id, ArrayList<CheckCompileItemPostBean> list) {
        try {
            // Same reply path as postBRRCheckList, but the request also carries the process id
            // from the "project_process_id" extra.
            ServiceApi handler = RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class),postHandler );
            handler.postMaterialAcceptance(project_id,process_id,document_id,list,ConstructApp.getInstance().getLatAndLongitude());
            showProgress(R.string.submit_data_ing,true);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }


    /**
     * Shared by both load methods. A transport error or a non-success response shows the error
     * state, and a null bean shows the empty state.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            progress_layout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            if (response.isSuccess()) {
                CheckCompileBean compileBean = (CheckCompileBean) response.jsonBean;
                if (compileBean != null) {
                    // Kept for the later postBRRCheckList call made from the submit click.
                    purchase_document_id = compileBean.getPurchase_document_id();
                    String project_name = "";
                    if(  !TextUtils.isEmpty(compileBean.getProject_stage_name())){
                        // Example: stage name "A" and document name "B" give the title "[A] B";
                        // with an empty stage name only "B" is shown.
                        project_name = "[" + compileBean.getProject_stage_name() + "] ";
                    }
                    project_name = project_name + compileBean.getDocument_name();
                    projcet_stage_name.setText(project_name);
                    acceptance_items = compileBean.getAcceptance_items();
                    int len = 0;
                    if(acceptance_items != null){
                        for(int i = 0; i < acceptance_items.size(); i++ ){
                            CheckCompileItemBean  bean = acceptance_items.get(i);
                            //验收通过的选项
                            if("符合".equals(bean.getCheck_accept_result())){
                                bean.isCanChange = false;
                                len++;
                            }else{
                                bean.isCanChange = true;
                            }
                        }
                    }else{
                        findViewById(R.id.submit).setVisibility(View.GONE);
                    }

                    // The submit button is hidden when there is nothing left to decide. With 3
                    // items all "符合", len is 3 and equals the size. An empty list also gives 0 ==
                    // 0. Any unlocked row makes it visible.
                    if(acceptance_items == null || len == acceptance_items.size()){
                        //如果全部验收通过，隐藏提交按钮
                        findViewById(R.id.submit).setVisibility(View.GONE);
                    }else{
                        findViewById(R.id.submit).setVisibility(View.VISIBLE);
                    }

                    // Must follow the list swap above so the ListView rebinds against the new
                    // acceptance_items.
                    adapter.notifyDataSetChanged();
                    progress_layout.showContent();
                } else {
                    progress_layout.showEmpty();
                }
            } else {
                progress_layout.showError();
            }
        }
    };

    /**
     * Success is judged only by a non-empty confirm date in the parsed bean; response.isSuccess()
     * is not consulted here.
     */
    UI_Handler<JsonResponse> postHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            closeProgress(R.string.submit_fail,2000L);
        }

        @Override
        public void onResponse(JsonResponse response) {
            CommonResBean bean = (CommonResBean) response.jsonBean;
            if(bean == null || TextUtils.isEmpty(bean.getConfirm_date())){
                closeProgress(R.string.submit_fail,2000L);
            }else{
                closeProgress(R.string.submit_success, 2000L);
                // The progress refresh event is posted in both modes, followed by a mode-specific
                // string event, and then the screen finishes.
                EventBus.getDefault().post(new ConstrProgressRefreshEvent(mProjectId, mStageId));
                if(isProjectProgress){
                    EventBus.getDefault().post("NEED_REFRESH");//发送通知 施工进度页刷新
                    finish();
                }else{
                    EventBus.getDefault().post("NEED_REFRESH_BRR");//发送通知 BRR页刷新
                    finish();
                }
            }

        }
    };



    /**
     * Binds each acceptance item to a row. It acts as the single click and check listener for
     * every row and finds the item through the position stored in each control's tag.
     */
    class CheckItemAdapter extends BaseAdapter implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{

        @Override
        public int getCount() {
            // A null list yields zero rows instead of failing.
            return acceptance_items == null ? 0 : acceptance_items.size();
        }

        @Override
        public CheckCompileItemBean getItem(int position) {
            return acceptance_items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if(convertView == null){
                // The row listeners below are attached once per inflated view; only the tags are
                // refreshed on each bind, so recycled rows still route to the correct position.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.checkcompile_item, null);
                holder = new Holder();
                holder.material_name = (TextView) convertView.findViewById(R.id.material_name);
                holder.material_note = (TextView) convertView.findViewById(R.id.material_note);
                holder.comment = (TextView) convertView.findViewById(R.id.comment);
                holder.quantity = (TextView) convertView.findViewById(R.id.quantity);
                holder.selection = (ViewGroup) convertView.findViewById(R.id.selection);
                holder.check = (TextView)convertView.findViewById(R.id.check);
                holder.check.setOnClickListener(this);
                holder.un_check = (TextView) convertView.findViewById(R.id.un_check);
                holder.un_check.setOnClickListener(this);
                holder.lack = (ViewGroup) convertView.findViewById(R.id.lack);
                holder.lack.setOnClickListener(this);
                //缺少
                holder.lable_name = (TextView)convertView.findViewById(R.id.lable_name_tv);
                holder.lable_count = (TextView)convertView.findViewById(R.id.lable_count_tv);

                //checkbox
                holder.checked = (CheckBox)convertView.findViewById(R.id.checked);
                holder.checked.setOnCheckedChangeListener(this);
                convertView.setTag(holder);
            }else {
                holder = (Holder) convertView.getTag();
            }
            final CheckCompileItemBean bean = acceptance_items.get(position);
            holder.material_name.setText(bean.getMaterial_name() == null ? "" : bean.getMaterial_name());
            if(TextUtils.isEmpty(bean.getMaterial_note())){
                holder.material_note.setVisibility(View.GONE);
            }else{
                holder.material_note.setVisibility(View.VISIBLE);
                holder.material_note.setText(bean.getMaterial_note());
            }
            if(TextUtils.isEmpty(bean.getComment())){
                holder.comment.setVisibility(View.GONE);
            }else{
                holder.comment.setVisibility(View.VISIBLE);
                holder.comment.setText(bean.getComment());
            }


            String quantity = bean.getQuantity() == null ? "" : bean.getQuantity();
            // Example: quantity "12" with unit "kg" shows "12kg", and only the first two
            // characters are coloured orange.
            String str = quantity + bean.getUnit();
            SpannableString ss = new SpannableString(str);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));
            // The span covers just the quantity characters; a null quantity becomes "" so the span
            // length is 0.
            ss.setSpan(colorSpan, 0, quantity.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);    //字体颜色
            holder.quantity.setText(ss);
            holder.check.setTag(position);
            holder.un_check.setTag(position);
            holder.checked.setTag(position);
            holder.lack.setTag(position);
            // Three display states follow the result string: empty shows the two choice buttons,
            // "符合" shows the ticked checkbox, and "不符合" shows the surplus/shortage row.
            if(TextUtils.isEmpty(bean.getCheck_accept_result())){
                holder.selection.setVisibility(View.VISIBLE);
                holder.checked.setVisibility(View.GONE);
                holder.lack.setVisibility(View.GONE);
            }else if("符合".equals(bean.getCheck_accept_result())){
                holder.selection.setVisibility(View.GONE);
                holder.checked.setVisibility(View.VISIBLE);
                // Ticking to true does not trigger a reset, because onCheckedChanged acts only
                // when the box becomes unchecked.
                holder.checked.setChecked(true);
                holder.lack.setVisibility(View.GONE);
            }else if("不符合".equals(bean.getCheck_accept_result())){
                holder.selection.setVisibility(View.GONE);
                holder.checked.setVisibility(View.GONE);
                holder.lack.setVisibility(View.VISIBLE);
                // Compares the expected quantity with the received quantity recorded on the bean,
                // either by the server or by updateView case 2.
                setLable(bean.getQuantity()  ,bean.getReceived_quantity()+"",holder.lable_name,holder.lable_count);
            }
            return convertView;
        }

        @Override
        public void onClick(View view) {
            // The tag was set to the row position in getView.
            final int index = (int) view.getTag();
            if(!adapter.getItem(index).isCanChange){//不能再改
                ToastUtil.showToast(getApplicationContext(),"验收通过选项无法再次修改");
                return;
            }
            switch (view.getId()) {
                case R.id.check:
                    // Confirming marks the row as "符合" through updateView(index, 1); cancelling
                    // leaves it unchanged.
                    AlertDialog alertDialog = new AlertDialog(CheckCompileteActivity.this).builder()
                            .setMsg("确认材料验收通过？")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    updateView(index, 1);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    alertDialog.show();
                    break;
                case R.id.un_check://选择不满足，输入实际
                    final String unit =  adapter.getItem(index).getUnit();
                    // The dialog's positive button passes the entered text through its view tag,
                    // and that text becomes both the comment and the received quantity.
                    new EnterValueDialog(CheckCompileteActivity.this)
                            .setUtil(unit)
                            .setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String str = (String) view.getTag();
                                    updateView(index,2,str);
                                }
                            }).show();
                    break;
                case R.id.lack://缺省后选择取消不满足，重选
                    // Tapping the surplus/shortage row clears the choice so the user can pick
                    // again.
                    updateView(index,0);
                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Only unchecking is handled: it clears a "符合" choice back to the undecided state
            // unless the row is locked.
            if (!b) {//checkbox 没有单选功能 只能check为false 触发
                int index = (int) compoundButton.getTag();
                if(!adapter.getItem(index).isCanChange){//不能再改
                    ToastUtil.showToast(getApplicationContext(),"验收通过选项无法再次修改");
                    return;
                }
                updateView(index, 0);
            }
        }

        /**
         * 选择后更新页面
         * @param index 更新第几条记录
         * @param which 选择结果
         *              0表示取消验收通过或验收结果 选中该项父布局，隐藏结果布局
         *              1表示验收无误
         *              2表示不满足  实际
         * @param values           填入的实际值
         */
        public void updateView(int index, int which,Object... values) {
            // Edits the visible row's views directly instead of calling notifyDataSetChanged. pos
            // is the row's offset among the visible children, so an index above the first visible
            // position returns without changing the bean or the view.
            int pos = index - idexList.getFirstVisiblePosition();
            if (pos < 0) {
                return;
            }
            View parentView = idexList.getChildAt(pos);
            Holder holder = (Holder) parentView.getTag();
            CheckCompileItemBean bean = adapter.getItem(index);
            switch (which){
                case 0://重新选择  要把数据置空，否则提交有影响
                    // An empty result makes the submit handler reject the list as having
                    // unconfirmed rows.
                    bean.setCheck_accept_result("");
                    bean.setCheck_accept_comment("");
                    holder.selection.setVisibility(View.VISIBLE);
                    holder.checked.setVisibility(View.GONE);
                    holder.lack.setVisibility(View.GONE);
                    break;
                case 1://无误
                    bean.setCheck_accept_result("符合");
                    bean.setCheck_accept_comment("");
                    holder.selection.setVisibility(View.GONE);
                    holder.checked.setVisibility(View.VISIBLE);
                    holder.checked.setChecked(true);
                    holder.lack.setVisibility(View.GONE);
                    try {
                        // Records the expected quantity as received; if the quantity is not a
                        // number, the previous received value stays.
                        bean.setReceived_quantity(Double.parseDouble(bean.getQuantity()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        StatisticsManager.getInstance().sendException(e);
                    }
                    break;
                case 2://不满足，记录实际值
                    bean.setCheck_accept_result("不符合");
                    bean.setCheck_accept_comment(values[0].toString());
                    // Text that is not a number is recorded as a received quantity of 0.0, while
                    // the raw text is still kept as the comment.
                    Double a =0.0;
                    try {
                        a = Double.parseDouble(values[0].toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        StatisticsManager.getInstance().sendException(e);
                    }
                    bean.setReceived_quantity(a);
                    holder.selection.setVisibility(View.GONE);
                    holder.checked.setVisibility(View.GONE);
                    holder.lack.setVisibility(View.VISIBLE);
                    // Example: expected "10" and entered "8" show "缺少" with 2.0; entered "12"
                    // shows "超出" with 2.0.
                    setLable(bean.getQuantity(), values[0].toString(), holder.lable_name, holder.lable_count);
                    break;
            }
        }
    }

    /**
     * Caches one row's views; it is stored as the row's tag and read back by both getView and
     * updateView.
     */
    class Holder {
        TextView material_name;
        TextView material_note;
        TextView comment;
        TextView quantity;
        ViewGroup selection;
        TextView check,un_check;
        ViewGroup lack;
        TextView  lable_name;
        TextView lable_count;
        CheckBox  checked;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Guards against a null or empty list before building postlist.
                if (acceptance_items == null || acceptance_items.isEmpty()) {
                    ToastUtil.showToast(getApplicationContext(),"无可提交数据");
                    return;
                }
                postlist.clear();
                // Every row must carry a result. The first undecided row aborts the submit,
                // leaving postlist partly filled until the next attempt clears it.
                for (CheckCompileItemBean bean : acceptance_items) {
                    if (TextUtils.isEmpty(bean.getCheck_accept_result())) {
                        ToastUtil.showToast(getApplicationContext(),"存在未确认选项，请确认");
                        return;
                    }
                    CheckCompileItemPostBean postBean = new CheckCompileItemPostBean();
                    postBean.setPurchase_item_id(bean.getPurchase_item_id());
                    postBean.setCheck_accept_result(bean.getCheck_accept_result());
                    postBean.setCheck_accept_comment(bean.getCheck_accept_comment());
                    postBean.setReceived_quantity(bean.getReceived_quantity());
                    postlist.add(postBean);
                }
                if(postlist == null || postlist.isEmpty()){
                    ToastUtil.showToast(getApplicationContext(),"无可提交数据");
                    return;
                }
                // The project-progress submit uses the document id from the intent, while the
                // other submit uses purchase_document_id taken from the load response.
                if(isProjectProgress){
                    postMaterialAcceptance(mProjectId,process_id,replenishment_document_id,postlist);
                }else{
                    postBRRCheckList(mProjectId,purchase_document_id,postlist);
                }
                break;
        }
    }

    /**
     * Labels the difference between expected and actual as "超出" when actual is larger, otherwise
     * "缺少", and shows its size without sign. If parsing throws, the unparsed values stay 0.0.
     * Example: "10" and "12.5" give "超出" 2.5, and equal values give "缺少" 0.
     */
    private void setLable(String shouldstr,String actualstr,TextView lable_name, TextView lable_count){
        double a=0.0,b=0.0;
        try {
            a = Double.parseDouble(shouldstr);
            b = Double.parseDouble(actualstr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
        if(b > a){
            lable_name.setText("超出");
        }else{
            lable_name.setText("缺少");
        }
        // The signed difference goes through NumberFormatUtil.keepDecimal with 2 places, and
        // Math.abs then drops the sign, since the label already says which direction it is.
        lable_count.setText(Math.abs(NumberFormatUtil.keepDecimal(b-a, 2))+"");
    }
}
