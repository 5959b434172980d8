/*
 * A page fragment that reads a group model from its launch intent and sends that model's id as
 * "groupId" when the page is requested. When the presenter delivers members, it shows them in a
 * four-column grid and reports the count to an optional listener. initData must run before
 * getLaunchPageParameter, because the parameter is read from the model stored by initData.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.chat;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.chat.MemberModel;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.chat.DaggerMemberListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.chat.MemberListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.chat.MemberAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public class MemberListFragment extends PageReqFragment<MemberListStructure.MemberListFragmentPresenter>
        implements MemberListStructure.MemberFView {

    /**
     * ButterKnife binds this to R.id.recyclerView. It gets its GridLayoutManager only when
     * showMemberList receives a non-null list.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mGridLayout;

    private RongGroupUserInfoModel mRongGroupUserInfoModel;
    private MemberAdapter mMemberAdapter;
    private OnTitleChangeListener mChangeListener;

    public MemberListFragment() {
    }

    public void setChangeListener(OnTitleChangeListener listener) {
        mChangeListener = listener;
    }

    /**
     * A null list is ignored entirely: the title is not updated and the previous adapter stays.
     * Each non-null call builds a fresh layout manager and adapter. For example, 9 members report
     * 9 to the listener and are laid out in rows of 4, 4 and 1.
     */
    @Override
    public void showMemberList(List<MemberModel> list) {
        if (list != null) {
            if (mChangeListener != null) {
                mChangeListener.onTitleChange(list.size());
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            mGridLayout.setLayoutManager(gridLayoutManager);
            mMemberAdapter = new MemberAdapter(list);
            mGridLayout.setAdapter(mMemberAdapter);

        }
    }

    @Override
    protected MemberListStructure.MemberListFragmentPresenter buildPresenter() {
        return DaggerMemberListComponent.create().getChatListFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_list;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // getLaunchPageParameter dereferences this model, so the extra must be present and this
        // must run first.
        mRongGroupUserInfoModel = intent.getParcelableExtra("intent.extra.chat.model");
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap map = new ParameterMap();
        map.put("groupId", mRongGroupUserInfoModel.getId());
        return map;
    }

    /**
     * Lets the host show the member count, for example in a title. It is called once for each
     * non-null list delivered.
     */
    public interface OnTitleChangeListener {
        void onTitleChange(int number);
    }

}
