/*
 * Full-screen filter popup for projects: a left radio group of filter categories and a right list
 * of options for the selected category. The constructor builds the views and immediately requests
 * the filter definitions through ServiceApi.getProjFilters. The response handler adds one radio
 * entry per category and maps each entry's generated view id to its option list in mHashMap.
 * Checking a category calls refreshRightListView, which shows that category's options. A special
 * info entry, or a tap on an option, reports a FilterBeanItem through Callback and dismisses the
 * popup.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.FilterListAdapter;
import com.selsavex.blossom.construction.common.util.DensityUtils;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.FilterBean;
import com.selsavex.blossom.modle.imple.FilterBeanItem;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterProjectPopupWindow extends PopupWindow {

    private Context mContext;
    private FilterListAdapter mAdapter;
    /**
     * Maps a generated category view id to its option list; it stays empty until a successful
     * response arrives, and until then category checks are ignored.
     */
    private HashMap<Integer, ArrayList<FilterBeanItem>> mHashMap = new HashMap<>();
    /**
     * Always the list currently shown in the adapter, so a tapped row index refers to the same
     * item in both.
     */
    private ArrayList<FilterBeanItem> mDataList = new ArrayList<>();
    private ListView mFilterLv;
    private RadioGroup mFilterRg;
    Callback callback;

    /**
     * isJustFace is accepted but not read by the shown code.
     */
    public FilterProjectPopupWindow(Context context, boolean isJustFace){
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.filter_project_popup_window, null);

        // 点击空白处关闭
        LinearLayout filterLayout = (LinearLayout)view.findViewById(R.id.filter_project_ll);
        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mFilterLv = (ListView)view.findViewById(R.id.filter_result_lv);
        mAdapter = new FilterListAdapter(mContext, mDataList);
        mFilterLv.setAdapter(mAdapter);

        mFilterRg = (RadioGroup)view.findViewById(R.id.filter_rg);

        mFilterRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                RadioButton radioButton = (RadioButton)radioGroup.findViewById(i);

                // After clearCheck the checked id is -1, findViewById(-1) returns null, and so
                // clearing never triggers a refresh.
                if(mHashMap != null && mHashMap.size() != 0 && radioButton != null && radioButton.isChecked()){
                    refreshRightListView(i);
                }
            }
        });

        mFilterLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Reads mDataList rather than the adapter, which works because
                // refreshRightListView keeps the two pointing to the same list.
                FilterBeanItem filterBeanItem = mDataList.get(i);
                if(callback != null)
                    callback.infoFilterItemClick(filterBeanItem);
                dismiss();

            }
        });

        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.half_transparent)));
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        //默认加载获取匹配条件数据
        getFilters();

    }

    /**
     * Unchecks every category, for example before the popup is shown again; the right list keeps
     * its current contents.
     */
    public void clearCheck(){
        mFilterRg.clearCheck();
    }


    /**
     * Handles the filter request: errors are only printed, and a success rebuilds the mapping and
     * appends the category views.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if(jsonResponse.isSuccess()){

                FilterBean filterBean = (FilterBean)jsonResponse.jsonBean;

                // A null bean or an empty filter list leaves the map and the group as they were.
                if(filterBean != null && filterBean.getFilters().size() != 0){
                    // Only the map is reset here; views from an earlier response stay in the group
                    // and new ones are appended after them.
                    mHashMap.clear();

                    // Weight 1 with zero height shares the group's height equally among all
                    // appended entries.
                    RadioGroup.LayoutParams radioRadioGroupParam = new RadioGroup.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
                    RadioGroup.LayoutParams radioButtonParams = new RadioGroup.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(0.5f));

                    CommomViewHolder commomViewHolder = new CommomViewHolder(mContext,
                            R.layout.radio_item_project_filter);
                    View view = commomViewHolder.getView();

                    // An extra entry with no mapped options is added first, so category entries
                    // start at the second slot.
                    mFilterRg.addView(view, radioRadioGroupParam);

                    int j = 1;
                    int len = iconArray.length;
                    for (FilterBean filter : filterBean.getFilters()){

                        CommomViewHolder viewHolder =
                                new CommomViewHolder(mContext, R.layout.radio_item_project_filter);
                        RadioButton rb = (RadioButton)viewHolder.getView(R.id.filter_project_info_rb);

                        View view1 = viewHolder.getView();
                        // The id is a fixed base plus a running counter starting at 1, so the
                        // first category gets base+1 and the second base+2; the same id is the map
                        // key.
                        view1.setId(j++ + 0x7f08015e);
                        mHashMap.put(view1.getId(), filter.getItems());
                        rb.setText(filter.getName());

                        // j has already been incremented, so the first category uses icon index 2
                        // % 5 = 2 and later ones cycle through the array from there.
                        Drawable drawable= mContext.getResources().getDrawable(iconArray[j % len]);
                        //这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        rb.setCompoundDrawables(drawable, null, null, null);

                        View v = new View(mContext);
                        v.setBackgroundColor(mContext.getResources().
                                getColor(R.color.light_gray_line));

                        // A 0.5 dp divider is placed before each category entry.
                        mFilterRg.addView(v, radioButtonParams);
                        mFilterRg.addView(view1, radioRadioGroupParam);
                    }
                }
            }
        }
    };

    /**
     * 筛选项的图标
     */
    private int[] iconArray = {
            R.drawable.filter_project_stage_selector,
            R.drawable.filter_project_supervisor_selector,
            R.drawable.filter_project_state_selector,
            R.drawable.filter_project_area_selector,
            R.drawable.filter_project_info_selector};

    /**
     * 获取匹配条件数据
     */
    private void getFilters() {
        try {
            // RpcFramework builds the service proxy with a JsonHandler that parses FilterBean, and
            // results are delivered to uiHandler.
            ServiceApi workerService = RpcFramework.produce(ServiceApi.class, new JsonHandler(FilterBean.class), uiHandler);
            workerService.getProjFilters();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to create or send the request is reported to StatisticsManager, and the
            // popup stays without categories.
            StatisticsManager.getInstance().sendException(e);
        }
    }


    /**
     * Takes the checked view id and chooses between the info entry and a mapped category.
     */
    private void refreshRightListView(int i){
        //信息匹配项目时右侧重置掉
        if(i == R.id.filter_project_info_rb){
            // The info entry clears the right list and reports a fresh item whose name is the
            // filter_project string, then dismisses without showing options.
            mAdapter.setData(null);
            FilterBeanItem filterBeanItem = new FilterBeanItem();
            filterBeanItem.setName(mContext.getResources().getString(R.string.filter_project));
            if(callback != null)
                callback.infoFilterItemClick(filterBeanItem);
            dismiss();
        }else{
            // An id that is not in the map yields null here, which is passed to the adapter just
            // as the info case passes null.
            mDataList = mHashMap.get(i);
            mAdapter.setData(mDataList);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static interface Callback {
        public void infoFilterItemClick(FilterBeanItem filterBeanItem);
    }

}
