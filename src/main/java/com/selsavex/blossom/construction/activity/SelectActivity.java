/*
 * Lets the user pick departments, users or customers from a list loaded from the server, and
 * returns the picks to the caller. The integer extra "request_code" controls three things: whether
 * onCreate allows one pick or several, which ServiceApi call getSelectData sends, and which
 * SelectBean list uiHandler reads. uiHandler sorts that list, hands it to ContentAdapter and
 * switches the ProgressLayout between progress, content, empty and error. Tapping the empty or
 * error view runs getSelectData again. The title bar's confirm option copies the checked rows into
 * "select_list" and finishes.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.IndexableListView;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.fragment.SelectBean;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 人员选择，单选或者多选
 */
public class SelectActivity extends BaseActivity implements View.OnClickListener {

    IndexableListView mListView;
    /**
     * Stays -1 when the caller passes no code, and -1 matches no case, so no choice mode is set
     * and no request is sent.
     */
    int request_code = -1;
    ContentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        request_code = getIntent().getIntExtra("request_code", -1);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle(getIntent().getStringExtra("title"));
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Confirm taps arrive in onClick, which handles them under the option_tv id.
        mTitleLayout.setOptionClickListener(this);
        mTitleLayout.setOptionText("确认");

        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        // Each time the empty or error view is shown, its container gets this activity as click
        // listener, so a tap lands in onClick and reloads the list.
        progressLayout.setCallback(new ProgressLayout.Callback() {
            @Override
            public void showing(ProgressLayout.ShowType type, View container) {
                switch (type) {
                    case EMPTY:
                        container.findViewById(R.id.empty_container).setOnClickListener(SelectActivity.this);
                        break;
                    case ERROR:
                        container.findViewById(R.id.error_container).setOnClickListener(SelectActivity.this);
                        break;
                }
            }
        });


        mListView = (IndexableListView) findViewById(R.id.lv);
        // Starts with no data; uiHandler fills it through setData once a reply arrives.
        adapter = new ContentAdapter(this, null, R.layout.multiple_item_select);
        mListView.setAdapter(adapter);
        // Fast scroll uses ContentAdapter's SectionIndexer to jump between the '#' and A to Z
        // sections.
        mListView.setFastScrollEnabled(true);
        mListView.setItemsCanFocus(false);
        //如果为单选 ，则显示单选按钮，否则显示为多选按钮
        switch (request_code) {
            case 101:
            case 103:
            case 104:
                // Codes 101, 103 and 104 allow one pick; 102 and 105 allow several.
                mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                break;
            case 102:
            case 105:
                mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                break;
        }

        //加载数据
        getSelectData();
    }


    //获取选择信息
    public void getSelectData() {

        try {
            // Replies are parsed as SelectBean and delivered to uiHandler.
            ServiceApi api = RpcFramework.produce(ServiceApi.class, new JsonHandler(SelectBean.class), uiHandler);
            switch (request_code) {
                case 101:
                    api.getDepartments();
                    break;
                //查询负责人
                case 102:
                    String dp_id = getIntent().getStringExtra("department_id");
                    // A missing department id is sent as an empty string, not null; the project id
                    // below is handled the same way.
                    if (dp_id == null)
                        dp_id = "";
                    api.getDepartmentUser(dp_id);
                    break;
                // Codes 103 and 104 send the same customer request.
                case 103:
                    api.getCustomers();
                    break;
                //查询客户
                case 104:
                    api.getCustomers();
                    break;
                //查询参与人员
                case 105:
                    String id = getIntent().getStringExtra("project_id");
                    if (id == null)
                        id = "";
                    api.getProjectPerson(id);
                    break;
            }
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }


    /**
     * 请求回调
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse reponse) {
            // A failed status shows the error view, while a null bean or a null or empty list
            // shows the empty view.
            if (reponse.isSuccess()) {
                SelectBean data = (SelectBean) reponse.jsonBean;
                if (data != null) {
                    boolean isEmpty = false;
                    //获取部门列表
                    switch (request_code) {
                        case 101:
                            // The list is sorted by SelectBean's natural ordering before display.
                            // getPositionForSection depends on this, so that the first matching
                            // row is the start of its letter group.
                            if (data.getDepartments() != null && !data.getDepartments().isEmpty())
                                Collections.sort(data.getDepartments());
                            else
                                isEmpty = true;

                            adapter.setData(data.getDepartments());
                            break;
                        //查询负责人
                        case 102:
                        case 105:
                            if (data.getUsers() != null && !data.getUsers().isEmpty())
                                Collections.sort(data.getUsers());
                            else
                                isEmpty = true;

                            adapter.setData(data.getUsers());
                            break;
                        case 103:
                            //查询客户
                        case 104:
                            if (data.getCustomers() != null && !data.getCustomers().isEmpty())
                                Collections.sort(data.getCustomers());
                            else
                                isEmpty = true;

                            adapter.setData(data.getCustomers());
                            break;
                    }
                    if (isEmpty)
                        progressLayout.showEmpty();
                    else
                        progressLayout.showContent();
                } else
                    progressLayout.showEmpty();
            } else
                progressLayout.showError();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择为空
            case R.id.empty_container:
                //请求刷新
            case R.id.error_container:
                getSelectData();
                break;
            case R.id.option_tv:
                if (adapter == null)
                    return;
                // Only data_id and name of each checked row are copied into fresh beans, so the
                // result carries just those two fields.
                ArrayList<SelectBean> lists = new ArrayList<>();
                //获取选择的信息
                for (long position : mListView.getCheckedItemIds()) {
                    SelectBean data = new SelectBean();
                    data.setData_id(adapter.getItem((int) position).getData_id());
                    data.setName(adapter.getItem((int) position).getName());
                    lists.add(data);
                }
                //大于0表示选择了人员，为空表示没有选择
                if (lists.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("select_list", lists);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Binds each SelectBean's name to its row and supplies the '#' and A to Z sections used by
     * fast scroll.
     */
    class ContentAdapter extends CommonAdapter<SelectBean> implements SectionIndexer {

        public ContentAdapter(Context context, List<SelectBean> lists, int layId) {
            super(context, lists, layId);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, SelectBean data) {
            holder.setText(R.id.text, data.getName());
        }

        /**
         * ListView.getCheckedItemIds returns nothing unless the adapter reports stable ids.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Index 0 is '#', which stands for head characters '0' to '9'; indexes 1 to 26 are the
         * letters A to Z.
         */
        private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        /**
         * Returns the first row whose head character starts the requested section. If that section
         * has no rows it falls back to lower sections, and it returns 0 when nothing matches.
         * Example: for section 3 ('C') with no C rows but B rows from position 4, the i=3 pass
         * finds nothing and the i=2 pass returns 4. Only the first character is compared, and the
         * comparison is case-sensitive.
         */
        @Override
        public int getPositionForSection(int section) {
            for (int i = section; i >= 0; i--) {
                for (int j = 0; j < getCount(); j++) {
                    if (i == 0) {
                        for (int k = 0; k <= 9; k++) {
                            if (match(String.valueOf(getItem(j).getHeadChar().charAt(0)), String.valueOf(k)))
                                return j;
                        }
                    } else {
                        if (match(String.valueOf(getItem(j).getHeadChar().charAt(0)), String.valueOf(mSections.charAt(i))))
                            return j;
                    }
                }
            }
            return 0;
        }

        @Override
        public Object[] getSections() {
            // Builds the 27 one-character section labels from mSections, in order.
            String[] sections = new String[mSections.length()];
            for (int i = 0; i < mSections.length(); i++)
                sections[i] = String.valueOf(mSections.charAt(i));
            return sections;
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }

        /**
         * Finds the first occurrence of keyword's first character in str, then requires the rest
         * of keyword to follow with no gap. A mismatch after a partial match ends the search
         * instead of trying a later start. Example: match("ab", "b") skips 'a', matches 'b' and
         * returns true, while match("aab", "ab") matches 'a' at 0, fails on the second 'a' and
         * returns false. Here both arguments are single characters, so the check amounts to
         * equality.
         */
        public boolean match(String str, String keyword) {
            if (str == null || keyword == null)
                return false;
            if (keyword.length() > str.length())
                return false;

            int i = 0;
            int j = 0;
            do {
                if (keyword.charAt(i) == str.charAt(j)) {
                    i++;
                    j++;
                } else if (i > 0)
                    break;
                else
                    j++;
            } while (j < str.length() && i < keyword.length());

            if (i == keyword.length()) {
                return true;
            } else {
                return false;
            }
        }
    }
}
