/*
 * Lists notices in a vertical recycler view with dividers. The presenter delivers the list through
 * showNoticeMsg, which builds a new adapter each time and reports the item count to an optional
 * title listener. Tapping an item marks it read in the local model, tells the presenter, then
 * opens the detail page for that notice id.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgListModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center.DaggerNoticeMessageComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMessageStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.msg_center.NoticeMsgAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

public class NoticeMessageFragment extends PageReqFragment<NoticeMessageStructure.NoticeMessageFragmentPresenter> implements
        NoticeMessageStructure.NoticeMessageFView {

    @BindView(R.id.recycler_view)
    UltimateRecyclerView mListView;

    /**
     * Replaced, not updated, on every showNoticeMsg call; the item click handler reads from
     * whichever adapter is current.
     */
    private NoticeMsgAdapter mAdapter;

    /**
     * Optional; set by the host through setOnTitleChangeListener and may stay null, which the
     * delivery code checks.
     */
    private OnTitleChangeListener mOnTitleChangeListener;

    /**
     * Receives the number of notices after each delivery, for example 5 when five notices arrive.
     */
    public interface OnTitleChangeListener {
        void onTitleChangeListener(int count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected NoticeMessageStructure.NoticeMessageFragmentPresenter buildPresenter() {
        return DaggerNoticeMessageComponent.create().getNoticeMessageFragmentPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.addItemDividerDecoration(getActivity());
        mListView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cast assumes every item in the adapter is a NoticeMsgModel.
                NoticeMsgListModel.NoticeMsgModel model = (NoticeMsgListModel.NoticeMsgModel) mAdapter.get(position);
                // Only unread items are changed, so reopening a read notice sends no further read
                // call.
                if(!model.isRead()) {
                    // The status is set and the adapter refreshed before the presenter call, so
                    // the row shows as read without waiting for a reply.
                    model.setReadStatus(1);
                    mAdapter.notifyAdapter();
                    mPersenter.read(model.getNoticeId());
                }
                // Navigation happens whether or not the notice was already read.
                NaviUtils.navToNoticeMsgDetail(getActivity(), model.getNoticeId());
            }
        }));
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    @Override
    public void showNoticeMsg(List<NoticeMsgListModel.NoticeMsgModel> modelList) {
        // A new adapter per call replaces the whole list rather than appending to it.
        mAdapter = new NoticeMsgAdapter(modelList);
        mListView.setAdapter(mAdapter);
        if(null != mOnTitleChangeListener) {
            // The count is the full delivered list size, read and unread alike.
            mOnTitleChangeListener.onTitleChangeListener(modelList.size());
        }
    }

    public void setOnTitleChangeListener(OnTitleChangeListener onTitleChangeListener) {
        mOnTitleChangeListener = onTitleChangeListener;
    }
}
