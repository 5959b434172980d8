/*
 * Shows the group chat list, sorted by pinyin, with a letter side bar and a search box. The
 * presenter delivers the data through showChatList. That method keeps the list, builds the
 * adapter, makes item clicks open the chat, and fills the side bar with one entry for each
 * distinct first letter. Each change in the search box calls filterData, which gives the adapter a
 * filtered, re-sorted list and hides the side bar while a query is present. Until showChatList has
 * run, filterData returns at once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.SideBar;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.main.DaggerChatListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.ChatListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.chat.RongGroupAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.blossom.construction.reconsitution.utils.java.PinyinComparator;
import com.selsavex.blossom.construction.reconsitution.utils.java.PinyinComparatorStr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatListFragment extends PageReqFragment<ChatListStructure.ChatListFragmentPresenter>
implements ChatListStructure.ChatFView{
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.sidebar)
    SideBar mSideBar;
    @BindView(R.id.tv_letter_dialog)
    TextView mTvDialog;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    /**
     * Both stay null until showChatList runs, and filterData checks them before use.
     */
    private RongGroupAdapter mAdapter;
    private List<RongGroupUserInfoModel> mChatList;

    @Override
    protected ChatListStructure.ChatListFragmentPresenter buildPresenter() {
        return DaggerChatListComponent.create().getChatListFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search hint view is hidden while the box holds text and shown again once the
                // box is empty.
                if (!TextUtils.isEmpty(s)) {
                    mTvSearch.setVisibility(View.GONE);
                } else {
                    mTvSearch.setVisibility(View.VISIBLE);
                }
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void filterData(String filterStr) {
        // Text typed before the data arrives is not applied when showChatList later fills the
        // list.
        if (mChatList == null || mAdapter == null) {
            return;
        }
        List<RongGroupUserInfoModel> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty query hands the adapter mChatList itself, not a copy, and shows the side
            // bar again, whose letters match the full list.
            filterList = mChatList;
            mSideBar.setVisibility(View.VISIBLE);
        } else {
            mSideBar.setVisibility(View.GONE);
            filterList.clear();
            for (RongGroupUserInfoModel chat : mChatList) {
                String name = chat.getName();
                // Matching ignores case: a chat passes if its name contains the query or its
                // letter string starts with it. For example, query "zh" matches a chat named "Team
                // ZH".
                if (name.toUpperCase().contains(filterStr.toUpperCase())
                        || chat.getLetter().toUpperCase().startsWith(filterStr.toUpperCase())) {
                    filterList.add(chat);
                }
            }
        }
        // Sorting again keeps the adapter's data in pinyin order, whichever branch built the list.
        Collections.sort(filterList, new PinyinComparator());
        mAdapter.setData(filterList);
    }

    @Override
    public void showChatList(List<RongGroupUserInfoModel> groupList) {
        mChatList = groupList;
        // The caller's list is sorted in place, because mChatList is the same object.
        Collections.sort(mChatList, new PinyinComparator());
        mAdapter = new RongGroupAdapter(getActivity(), mChatList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter rather than mChatList, so the position refers to
                // whatever data the adapter currently holds.
                RongGroupUserInfoModel chat =  (RongGroupUserInfoModel) parent.getAdapter().getItem(position);
                NaviUtils.natToChat(getActivity(),chat);
            }
        });

        // Keys are the first character of each letter string. Later chats overwrite earlier ones,
        // but only the keys are used; for example, letters "AN", "AB" and "CH" give the keys A and
        // C.
        Map<String,RongGroupUserInfoModel> map = new HashMap<>();
        for(RongGroupUserInfoModel chat : mChatList) {
            String key = chat.getLetter().substring(0,1);
            map.put(key,chat);
        }

        ArrayList<String> keysList = new ArrayList<>(map.keySet());
        // HashMap keys come out in no set order, so they are sorted before they reach the side
        // bar.
        Collections.sort(keysList,new PinyinComparatorStr());
        mSideBar.setLetterList(keysList);
        mSideBar.setTvDialog(mTvDialog);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnChooseLetterChangedListener() {
            @Override
            public void onChooseLetter(String s) {
                // Touching a letter on the side bar jumps the list to the adapter's position for
                // that letter.
                int pos = mAdapter.getLetterPosition(s);
                mListView.setSelection(pos);
            }
        });

    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // This page passes no launch parameters.
        return null;
    }
}
