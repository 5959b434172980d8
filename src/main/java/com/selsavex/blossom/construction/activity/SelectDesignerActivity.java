/*
 * Searches designers by name within the "city" extra and returns the one the user checks.
 * getSelectData sends the keyword, the city and fixed paging values to ServiceApi, and uiHandler
 * fills ContentAdapter and the ProgressLayout from the DesignerListBean reply. The search button
 * sets searchName before loading. A non-empty reply clears searchName and the input box, so later
 * empty or error retries reload with no keyword. The confirm option returns the checked designer's
 * username and name as "user_name" and "name".
 */
package com.selsavex.blossom.construction.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.DesignerBean;
import com.selsavex.blossom.modle.imple.DesignerListBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.List;

/**
 * 选择设计师
 */
public class SelectDesignerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in onCreate and sent with every request; it is null when the caller passes no
     * city.
     */
    String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_designer);
        city = getIntent().getStringExtra("city");

        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("选择设计师");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleLayout.setOptionClickListener(this);
        mTitleLayout.setOptionText("确认");
        inputEdit = (EditText) findViewById(R.id.input_designer_name);
        findViewById(R.id.search_btn).setOnClickListener(this);

        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        // Both retry handlers reuse the current searchName. It is null on the first load or after
        // a non-empty result, and it still holds the keyword after an empty or failed search.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelectData(searchName, city);
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelectData(searchName, city);
            }
        });

        mListView = (ListView) findViewById(R.id.lv);
        adapter = new ContentAdapter(this, null, R.layout.multiple_item_select);
        mListView.setAdapter(adapter);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setItemsCanFocus(false);

        // searchName is still null here, so the first load sends no keyword.
        getSelectData(searchName, city);
    }

    //获取选择信息
    public void getSelectData(String keyWord, String location) {

        try {
            // The progress view is shown before the request is built, so an exception here
            // replaces it with the error view.
            progressLayout.showProgress();
            RpcFramework.produce(ServiceApi.class, new JsonHandler(DesignerListBean.class), uiHandler)
                    .getDesinger(keyWord, location, page_number, fetch_size);
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }

    }


    String searchName;
    /**
     * page_number and fetch_size never change, so every request sends page "0" and size "100".
     */
    String page_number = "0";
    String fetch_size = "100";
    ContentAdapter adapter;
    ListView mListView;
    EditText inputEdit;

    /**
     * 请求回调
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            DesignerListBean designerData = (DesignerListBean) response.jsonBean;
            // A reply counts only when the request succeeded, the bean was parsed and its status
            // is 1; anything else shows the error view.
            if (response.isSuccess() && designerData != null && designerData.getStatus() == 1) {
                adapter.setData(designerData.getResult());
                if (designerData.getResult() != null && !designerData.getResult().isEmpty()) {
                    progressLayout.showContent();
                    // After a successful non-empty search the keyword is dropped and the box
                    // cleared. The list stays on screen, but later retries load without a keyword.
                    searchName = null;
                    inputEdit.setText("");
                } else {
                    progressLayout.showEmpty();
                }
            } else {
                progressLayout.showError();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.option_tv:
                // Single choice allows at most one checked id. The first non-null bean is returned
                // and the activity finishes. With nothing checked the loop ends and the screen
                // stays open.
                for (long posi : mListView.getCheckedItemIds()) {
                    DesignerBean agentBean = adapter.getItem((int) posi);
                    if (agentBean != null) {
                        Intent intent = new Intent();
                        intent.putExtra("user_name", agentBean.getUsername());
                        intent.putExtra("name", agentBean.getName());
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
                break;
            case R.id.search_btn:
                searchName = inputEdit.getText().toString().trim();
                // A blank or whitespace-only entry shows a toast and sends no request.
                if (TextUtils.isEmpty(searchName)) {
                    ToastUtil.showToast(this, "请输入想要搜索的设计师姓名！");
                    return;
                }
                getSelectData(searchName, city);
                break;
        }
    }

    class ContentAdapter extends CommonAdapter<DesignerBean> {

        public ContentAdapter(Context context, List<DesignerBean> lists, int layId) {
            super(context, lists, layId);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, DesignerBean data) {
            holder.setText(R.id.text, data.getName());
        }

        /**
         * Stable ids let getCheckedItemIds in onClick report the checked row.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

}
