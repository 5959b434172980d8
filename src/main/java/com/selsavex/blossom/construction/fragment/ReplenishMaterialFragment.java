/*
 * Lets the user set replenish quantities for the materials of one material document and returns
 * the chosen rows to the host activity. The document id travels from newInstance through the
 * arguments to onCreate. onCreateView then loads the materials through getReplenishMaterial, and
 * uiHandler fills MaterialAdapter. Each row shows either a replenish button or a lack view with
 * the entered quantity and unit; updateView changes the bean and patches the visible row in place.
 * Submit gathers beans whose quantity text is non-empty and finishes the activity with RESULT_OK.
 * other_ll hands control to the host's FragmentCallBack, and refreshPage reloads when the document
 * id changes.
 */
package com.selsavex.blossom.construction.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.EnterValueDialog;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ReplenishBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class ReplenishMaterialFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Package-visible so the inner MaterialAdapter can reach the list and adapter from updateView.
     */
    CommonAdapter<ReplenishBean> adapter;
    ListView lv;
    /**
     * Document whose materials are shown. Set from the arguments in onCreate and replaced by
     * refreshPage.
     */
    private String material_document_id;

    /**
     * Host activity cast in onAttach. It stays null when the activity does not implement
     * FragmentCallBack, and then other_ll does nothing.
     */
    private FragmentCallBack callback;

    public static ReplenishMaterialFragment newInstance(String material_document_id) {
        ReplenishMaterialFragment fragment = new ReplenishMaterialFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate.
        bundle.putString("material_document_id",material_document_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement the interface, the cast throws
            // ClassCastException. The catch logs and reports it, and callback stays null.
            callback = (FragmentCallBack) activity;
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was built through newInstance.
        material_document_id = getArguments().getString("material_document_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_replenish_material,container,false);

        // Both clicks go to this fragment's onClick, which tells them apart by view id.
        root.findViewById(R.id.submit).setOnClickListener(this);
        root.findViewById(R.id.other_ll).setOnClickListener(this);

        progressLayout = (ProgressLayout) root.findViewById(R.id.progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reuses the current document id and reads the project id fresh from
                // ConstructApp.
                getReplenishMaterial(ConstructApp.getInstance().getCurrProjectInfo().getProject_id(),
                        material_document_id);
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReplenishMaterial(ConstructApp.getInstance().getCurrProjectInfo().getProject_id(),
                        material_document_id);
            }
        });

        lv = (ListView) root.findViewById(R.id.lv);
        // Starts with no data. uiHandler supplies the materials later.
        adapter = new MaterialAdapter(getActivity(),null,R.layout.replenish_item);
        lv.setAdapter(adapter);

        // Loads again each time the view is created.
        getReplenishMaterial(ConstructApp.getInstance().getCurrProjectInfo().getProject_id(), material_document_id);
        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.submit:
                // A row counts as chosen when its quantity text is non-empty. Tapping lack sets it
                // to null, which removes the row from this list.
                ArrayList<ReplenishBean> list = new ArrayList<ReplenishBean>();
                if(adapter.getDataSource()!=null){
                    for(ReplenishBean rb:adapter.getDataSource()){
                        if(!TextUtils.isEmpty(rb.getQuantity())){
                            list.add(rb);
                        }
                    }
                }
                // With nothing chosen, a toast appears and the activity stays open.
                if(list.size()==0){
                    ToastUtil.showToast(getActivity(),"未有补货的材料");
                    return;
                }else{
                    Intent intent = new Intent();
                    // The ArrayList goes through the Serializable overload of putExtra, so its
                    // elements must be serializable when the intent is delivered.
                    intent.putExtra("result_list",list);
                    // The document id is sent back with the list so the caller knows which
                    // document the quantities belong to.
                    intent.putExtra("material_document_id",material_document_id);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
            case R.id.other_ll:
                if(callback!=null){
                    // Passes this fragment to the host, which decides what to show next.
                    callback.fragmentCallBack(this);
                }
                break;
        }
    }

    @Override
    public boolean refreshPage(Object... parames) {
        String documentId = (String) parames[0];
        if(!material_document_id.equals(documentId)){
            material_document_id = documentId;
            getReplenishMaterial(ConstructApp.getInstance().getCurrProjectInfo().getProject_id(),
                    material_document_id);
            return true;
        }
        return false;
    }

    /**
     * Binds material rows and also handles clicks on each row's replenish and lack views. Which
     * row was clicked is read from the view's tag.
     */
    class MaterialAdapter extends CommonAdapter<ReplenishBean> implements View.OnClickListener{

        public MaterialAdapter(Context context, List<ReplenishBean> dataSource, int layoutResId) {
            super(context, dataSource, layoutResId);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, ReplenishBean replenishBean) {
            holder.setText(R.id.material_name, replenishBean.getMaterial_name());
            holder.setText(R.id.material_note, replenishBean.getNote());
            holder.setText(R.id.material_comment, replenishBean.getComment());

            // The comment line is hidden when the comment is empty or null, so rows without one
            // take no extra space.
            if(TextUtils.isEmpty(replenishBean.getComment())){
                holder.setVisible(R.id.material_comment,false);
            }else{
                holder.setVisible(R.id.material_comment,true);
            }

            holder.getView(R.id.replenish).setOnClickListener(this);
            // The position is stored on the view at every bind, so a recycled row view always
            // points to the item it currently shows.
            holder.getView(R.id.replenish).setTag(holder.getPosition());

            holder.getView(R.id.lack).setOnClickListener(this);
            holder.getView(R.id.lack).setTag(holder.getPosition());

            // No positive quantity shows the replenish button. A positive quantity shows the lack
            // view with the amount.
            if(!hasPositiveQuantity(replenishBean.getQuantity())){
                holder.setVisible(R.id.replenish,true);
                holder.setVisible(R.id.lack,false);
            }else{
                holder.setVisible(R.id.replenish,false);
                holder.setVisible(R.id.lack,true);
                String replenish_number = replenishBean.getQuantity();
                // With quantity "3" and unit "kg", the label reads "3kg" and only the first
                // character, the length of the quantity text, is red.
                String replenish_str = replenish_number+replenishBean.getUnit();
                SpannableString msp = new SpannableString(replenish_str);
                msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red))
                        , 0, replenish_number.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((TextView) holder.getView(R.id.lack_lable)).setText(msp);
                try{
                    // The beyond label appears when the requested amount exceeds the available
                    // amount. Available "5" with quantity "8" gives -3, so the label shows. Equal
                    // values give 0, so it stays hidden. An available value that cannot be parsed
                    // also shows the label and is reported.
                    if(Float.parseFloat(replenishBean.getAvailable_quantity())-
                            Float.parseFloat(replenish_number)>=0){
                        holder.setVisible(R.id.beyond_lable, false);
                    }else{
                        holder.setVisible(R.id.beyond_lable, true);
                    }
                }catch (NumberFormatException e){
                    holder.setVisible(R.id.beyond_lable, true);
                    StatisticsManager.getInstance().sendException(e);
                }
            }
        }

        @Override
        public void onClick(final View v) {
            int id = v.getId();
            // Row position set by onBindViewHolder. It is final so the dialog's listener can use
            // it later.
            final int p = (Integer) v.getTag();
            switch (id) {
                case R.id.replenish:
                    String unit = getItem(p).getUnit();
                    // The dialog shows the row's unit. Its positive button carries the entered
                    // text as its tag, which becomes the new quantity.
                    new EnterValueDialog(getActivity()).setUtil(unit).setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tag = (String) v.getTag();
                            updateView(p, 1, tag);
                        }
                    }).show();
                    break;
                case R.id.lack:
                    // Type 0 clears the quantity and turns the row back to the replenish button.
                    updateView(p, 0);
                    break;
            }
        }

        /**
         * 根据值的改变使相应的item进行相应的改变
         * @param index 需要更新的item的位置
         * @param type 根据更新的内容不同所需要的值
         * @param objects 改变的值的集合
         */
        public void updateView(int index,int type,Object... objects) {
            // Changes only the visible row view instead of rebinding the whole list. When the
            // index is above the first visible position, it returns before touching the bean, so
            // that item's quantity stays as it was.
            if(lv==null) return;
            //得到第一个可显示控件的位置，
            int visiblePosition = lv.getFirstVisiblePosition();
            //只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
            if(index-visiblePosition<0) return;
            //得到要更新的item的view
            View view = lv.getChildAt(index - visiblePosition);
            // Expects each row view's tag to be its ViewHolder.
            ViewHolder holder =(ViewHolder) view.getTag();
            ReplenishBean replenishBean = adapter.getItem(index);
            switch (type){
                //缺货
                case 0:
                    // A null quantity drops the row from the submit list and fails
                    // hasPositiveQuantity on later binds.
                    replenishBean.setQuantity(null);
                    holder.setVisible(R.id.replenish,true);
                    holder.setVisible(R.id.lack,false);
                    break;
                //补货
                case 1:
                    // Stores the entered text as given. The display and the beyond check below
                    // then follow the same rules as onBindViewHolder.
                    replenishBean.setQuantity(objects[0].toString());
                    holder.setVisible(R.id.replenish,false);
                    holder.setVisible(R.id.lack,true);
                    String replenish_number = replenishBean.getQuantity();
                    String replenish_str = replenish_number+replenishBean.getUnit();
                    SpannableString msp = new SpannableString(replenish_str);
                    msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red))
                            , 0, replenish_number.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((TextView) holder.getView(R.id.lack_lable)).setText(msp);
                    // Same beyond rule as at bind time: available minus requested below zero, or
                    // available that cannot be parsed, shows the label.
                    try{
                        if(Float.parseFloat(replenishBean.getAvailable_quantity())-Float.parseFloat(replenish_number)>=0){
                            holder.setVisible(R.id.beyond_lable, false);
                        }else{
                            holder.setVisible(R.id.beyond_lable, true);
                        }
                    }catch (NumberFormatException e){
                        holder.setVisible(R.id.beyond_lable, true);
                        StatisticsManager.getInstance().sendException(e);
                    }
                    break;
            }
        }
    }
    /**
     * Fetches the materials of one document through ServiceApi. The reply is parsed as
     * ReplenishBean and delivered to uiHandler. The spinner is shown only if the call does not
     * throw.
     */
    public void getReplenishMaterial(String project_id, String material_document_id) {
        try {
            RpcFramework.produce(ServiceApi.class,new JsonHandler(ReplenishBean.class), uiHandler)
                    .getReplenishMaterial(project_id, material_document_id);
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }

    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // A network error only switches to the error state, whose retry calls the fetch again.
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if(jsonResponse.isSuccess()){
                ReplenishBean jsonBean = (ReplenishBean) jsonResponse.jsonBean;
                ArrayList<ReplenishBean> datas;
                // datas is assigned inside the condition, so the null and size checks both apply
                // to the same getMaterials result.
                if(jsonBean!=null && (datas = jsonBean.getMaterials())!=null && datas.size()!=0){
                    adapter.setData(jsonBean.getMaterials());
                    progressLayout.showContent();
                }else{
                    progressLayout.showEmpty();
                }
            }else{
                progressLayout.showError();
            }
        }
    };

    /**
     * A null or non-numeric quantity counts as none.
     */
    static boolean hasPositiveQuantity(String quantity) {
        if (quantity == null) return false;
        try {
            return Float.parseFloat(quantity) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
