/*
 * Lists the materials of one delivery batch, grouped under category headers, and lets the user set
 * a replenishment quantity on each material row before submitting. The batch id and name travel in
 * the fragment arguments, are read in onCreate and used both for the request and for the submit
 * event. getReceivingList fetches the batch, flattens it into header and material rows and
 * installs MaterialAdapter, whose buttons write quantities back into the row beans through
 * updateView. Submit collects material rows with a non-zero quantity, posts them with the batch id
 * and name over EventBus and finishes the host activity; the other-batch link posts an event to
 * the activity instead.
 */
package com.selsavex.blossom.construction.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.SHReplenishMaterialActivity;
import com.selsavex.blossom.construction.activity.SHRequestReplenishActivity;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.EnterValueDialog;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.MultiItemCommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.MultiItemTypeSupport;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.RecivingListAdapterBean;
import com.selsavex.blossom.modle.imple.RecivingListBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SHReplenishMaterialFragment extends BaseFragment {

    private ListView mListView;
    /**
     * Flattened rows: type 0 is a category header, type 1 a material. The adapter and the submit
     * loop read quantities from these same beans.
     */
    private List<RecivingListAdapterBean> mRecivingListAdapterList;
    /**
     * Null until the first successful non-empty response, which is why the submit handler checks
     * it before reading rows.
     */
    private MaterialAdapter mAdapter;
    private TextView mTvTitle,mTvOtherTitle;
    private int mId;
    private String mName;

    public static SHReplenishMaterialFragment newInstance(int id,String name) {
        SHReplenishMaterialFragment completeApprovalFragment = new SHReplenishMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name",name);
        completeApprovalFragment.setArguments(bundle);
        return completeApprovalFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what newInstance stored; getArguments() returns null for a fragment created
        // without newInstance.
        mId = getArguments().getInt("id");
        mName = getArguments().getString("name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       View view=inflater.inflate(R.layout.fragment_replenish_material,container,false);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvOtherTitle = (TextView) view.findViewById(R.id.tv_other);
        mTvTitle.setText("请编辑需要补货的配送单");
        mTvOtherTitle.setText("选择其他材料配送单");
        mListView=(ListView) view.findViewById(R.id.lv);
        progressLayout=(ProgressLayout) view.findViewById(R.id.progress_layout);
        view.findViewById(R.id.line_view).setVisibility(View.GONE);
        getReceivingList();
        view.findViewById(R.id.other_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new SHReplenishMaterialActivity.SHMaterialFragment());
            }
        });
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows picked for the request; header rows and rows without a usable quantity are
                // left out.
                List<RecivingListAdapterBean> list = new ArrayList<>();
                if(mAdapter!=null && mAdapter.getDataSource()!=null){
                    for(RecivingListAdapterBean bean : mAdapter.getDataSource()){
                        if(bean.getType() == 1){
                            if(!TextUtils.isEmpty(bean.getQuantity())){
                                // For example, "0" and "0.0" are dropped and "2.5" is kept. A
                                // non-numeric quantity is dropped too.
                                try{
                                    if(Float.parseFloat(bean.getQuantity())!=0){
                                        list.add(bean);
                                    }
                                }catch (NumberFormatException ignored){
                                }
                            }
                        }
                    }
                }

                // With nothing to request, the screen stays open and only shows a toast.
                if(list.isEmpty()){
                    ToastUtil.showToast(getActivity(),"未有补货的材料");
                    return;
                }
                EventBus.getDefault().post(new SHRequestReplenishActivity.SHRequestReplenishEvent(list,mId,mName));
                // Finishing closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        return view;
    }

    /**
     * 获取材料信息
     */
    private void getReceivingList() {
        try {
            // Requests this batch's material list for the current project; responses are parsed
            // into RecivingListBean.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(RecivingListBean.class), new UI_Handler<JsonResponse>() {
                @Override
                public void onResponse(JsonResponse response) {
                    if (response.isSuccess()) {
                        RecivingListBean result = (RecivingListBean) response.jsonBean;
                        // An empty material list shows the empty state rather than an error.
                        if (result != null&&!result.getMaterial_list().isEmpty()) {
                            progressLayout.showContent();
                            mRecivingListAdapterList = RecivingListAdapterBean.getRecivingList(result);
                            // Only material rows get a canChange flag: false when the check-accept
                            // result equals the literal 符合, true for any other or null result.
                            for(int i=0; i<mRecivingListAdapterList.size(); i++) {
                                RecivingListAdapterBean bean = mRecivingListAdapterList.get(i);
                                if(bean.getType()== 1){
                                    if("符合".equals(bean.getCheck_accept_result())) {
                                        bean.setCanChange(false);
                                    }else{
                                        bean.setCanChange(true);
                                    }
                                }
                            }

                            // Each successful load installs a new adapter over the freshly
                            // flattened rows.
                            mAdapter = new MaterialAdapter(mRecivingListAdapterList);
                            mListView.setAdapter(mAdapter);

                        } else {
                            progressLayout.showEmpty();
                        }

                    } else {
                        progressLayout.showError();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    progressLayout.showError();
                }
            }).getMaterialBatchList(ConstructApp.getInstance().getCurrProjectInfo().getProject_id(),mId);
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }


    /**
     * Binds two row layouts and acts as the click listener for every material row's replenish and
     * lack views, each tagged with its row position.
     */
    private class MaterialAdapter extends MultiItemCommonAdapter<RecivingListAdapterBean> implements View.OnClickListener{


        public MaterialAdapter(List<RecivingListAdapterBean> recivingListAdapterList) {
            super(getActivity(),recivingListAdapterList,new MultiItemTypeSupport<RecivingListAdapterBean>() {
                @Override
                public int getLayoutId(int position, RecivingListAdapterBean data) {
                    // Type 0 rows use the category header layout; every other type uses the
                    // material layout.
                    if(data.getType()== 0){
                        return R.layout.list_reciving_categroy;
                    }
                    return R.layout.replenish_item;
                }

                @Override
                public int getItemViewType(int position, RecivingListAdapterBean data) {
                    // The returned type must be 0 or 1, because the view type count is 2 and
                    // ListView requires types below that count.
                    return data.getType();
                }

                @Override
                public int getViewTypeCount() {
                    return 2;
                }

            });
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, RecivingListAdapterBean data) {
            // Header and material rows are told apart by the inflated layout, not by the bean
            // type.
            if(holder.getLayoutId()==R.layout.list_reciving_categroy){
                holder.setText(R.id.tv_categroy,data.getCategory_name());
            }else{
                holder.setText(R.id.material_name,data.getMaterial_name());
                holder.setText(R.id.material_note,data.getMaterial_note());
                holder.getView(R.id.replenish).setOnClickListener(this);
                // The position tag lets onClick and updateView find the bean behind the tapped
                // button.
                holder.getView(R.id.replenish).setTag(holder.getPosition());
                holder.getView(R.id.lack).setOnClickListener(this);
                holder.getView(R.id.lack).setTag(holder.getPosition());

                // A null, non-numeric or non-positive quantity shows the replenish button. Any
                // other quantity shows the lack button with the quantity followed by the unit, e.g.
                // "3" and "kg" give "3kg".
                if(!ReplenishMaterialFragment.hasPositiveQuantity(data.getQuantity())){
                    holder.setVisible(R.id.replenish,true);
                    holder.setVisible(R.id.lack,false);
                } else {
                    holder.setVisible(R.id.replenish,false);
                    holder.setVisible(R.id.lack,true);
                    String str = data.getQuantity();
                    String rechargeTxt = str + data.getUnit();
                    SpannableString ss = new SpannableString(rechargeTxt);
                    // Only the quantity part is red: for "3kg" the span covers index 0 up to 1.
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    TextView textView= (TextView) holder.getView(R.id.lack_lable);
                    textView.setText(ss);
                    try{
                        double received_quantity = data.getReceived_quantity();
                        double qua = Float.parseFloat(str);
                        // The beyond label appears when the requested quantity exceeds what was
                        // received: received 2 and quantity 3 give -1, so it shows; received 5 and
                        // quantity 3 give 2, so it hides.
                        if (received_quantity - qua >= 0) {
                            holder.setVisible(R.id.beyond_lable, false);
                        } else {
                            holder.setVisible(R.id.beyond_lable, true);
                        }
                    }catch (NumberFormatException e){
                        // An unparsable quantity shows the beyond label and is reported to the
                        // statistics manager.
                        holder.setVisible(R.id.beyond_lable,true);
                        StatisticsManager.getInstance().sendException(e);
                    }
                }
            }
        }

        @Override
        public void onClick(View view) {
            // The tag is the boxed Integer position set in onBindViewHolder.
            final int position= (int) view.getTag();
            switch (view.getId()){
                case R.id.replenish:
                    final String unit = ((RecivingListAdapterBean)getItem(position)).getUnit();
                    // The dialog shows the item's unit; its positive button carries the entered
                    // text as its tag, which becomes the new quantity.
                    new EnterValueDialog(getActivity())
                            .setUtil(unit)
                            .setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String value= (String) view.getTag();
                                    updateView(position,1,value);
                                }
                            }).show();
                    break;
                case R.id.lack:
                    // Clearing the quantity sends the row back to its replenish state, and submit
                    // then skips it.
                    updateView(position,0);
                    break;
            }
        }

        /**
         * Patches the bean and the row's visible views in place, without a full adapter refresh,
         * so a later rebind shows the same state from the bean. Status 0 clears the quantity;
         * status 1 takes the new quantity from obj[0], which must then be present.
         */
        public void updateView(int position,int status,Object... obj) {

            if (mListView == null) return;
            final int visibleFirstPosi = mListView.getFirstVisiblePosition();
            // Converts the adapter position to a ListView child index: first visible 4 and
            // position 6 give child 2. A negative index means the row is above the first visible
            // one, and then neither the bean nor the views change.
            final int visibleLastPosi = position - visibleFirstPosi;
            if (visibleLastPosi < 0) return;

            // The row view's tag holds its ViewHolder.
            ViewHolder holder = (ViewHolder)mListView.getChildAt(visibleLastPosi).getTag();
            RecivingListAdapterBean item = (RecivingListAdapterBean) mAdapter.getItem(position);
            switch(status){
                case 0:
                    item.setQuantity(null);
                    holder.setVisible(R.id.replenish,true);
                    holder.setVisible(R.id.lack,false);
                    break;
                case 1:
                    // Mirrors the quantity branch of onBindViewHolder, except that a parse failure
                    // is not reported.
                    item.setQuantity(obj[0].toString());
                    holder.setVisible(R.id.replenish,false);
                    holder.setVisible(R.id.lack,true);
                    String str = item.getQuantity();
                    String rechargeTxt = str + item.getUnit();
                    SpannableString ss = new SpannableString(rechargeTxt);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    TextView textView= (TextView) holder.getView(R.id.lack_lable);
                    textView.setText(ss);

                    try{
                        double received_quantity = item.getReceived_quantity();
                        double qua = Float.parseFloat(str);
                        if (received_quantity - qua >= 0) {
                            holder.setVisible(R.id.beyond_lable, false);
                        } else {
                            holder.setVisible(R.id.beyond_lable, true);
                        }
                    }catch (NumberFormatException e){
                        holder.setVisible(R.id.beyond_lable,true);
                    }
                    break;
            }

        }
    }
}
