/*
 * Shows a message-center summary with two tappable rows, one for system messages and one for
 * notices, each with a title, icon, preview text, date and count. The presenter is built from a
 * Dagger component. Each time the fragment resumes it asks the presenter for fresh data, which
 * comes back through showMsgCenter to fill both rows. Tapping a row opens the matching message
 * list through NaviUtils.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center;

import android.text.Html;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ResourceUtils;
import com.selsavex.blossom.construction.common.widget.CenterMsgItemView;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.MsgCenterModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center.DaggerMsgCenterComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.MsgCenterStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class MessageCenterFragment extends PageReqFragment<MsgCenterStructure.MsgCenterListFragmentPresenter> implements
        MsgCenterStructure.MsgCenterFView {

    @BindView(R.id.layout_system_msg)
    CenterMsgItemView mSystemMsgView;

    @BindView(R.id.layout_notice_msg)
    CenterMsgItemView mNoticeMsgView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_center;
    }

    @Override
    protected MsgCenterStructure.MsgCenterListFragmentPresenter buildPresenter() {
        return DaggerMsgCenterComponent.create().getMsgCenterListFragmentPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Titles and icons are fixed per row here; only content, date and count change later, in
        // showMsgCenter.
        mSystemMsgView.setTvTitle(ResourceUtils.getString(R.string.system_msg));
        mNoticeMsgView.setTvTitle(ResourceUtils.getString(R.string.notice_msg));
        mSystemMsgView.setIconResource(R.drawable.icon_system_msg);
        mNoticeMsgView.setIconResource(R.drawable.icon_notice_msg);
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    @Override
    public void showMsgCenter(MsgCenterModel model) {
        // Only the system-message content is parsed as HTML and flattened to plain text, so its
        // markup is not shown in the row; notice content is set as given.
        mSystemMsgView.setTvContent(Html.fromHtml(model.getSystemMsgContent()).toString());
        mSystemMsgView.setTvDate(model.getSystemMsgDate());
        mSystemMsgView.setTvCount(model.getSystemMsgCount());
        mNoticeMsgView.setTvContent(model.getNoticeContent());
        mNoticeMsgView.setTvDate(model.getNoticeDate());
        mNoticeMsgView.setTvCount(model.getNoticeCount());
    }

    @OnClick(R.id.layout_system_msg)
    void navToSystemMsg() {
        // The system count is cleared locally before navigating, so the row shows zero at once;
        // the notice row keeps its count until the next reload.
        mSystemMsgView.setTvCount(0);
        NaviUtils.navToSystemMsg(getActivity());
    }

    @OnClick(R.id.layout_notice_msg)
    void navToNoticeMsg() {
        NaviUtils.navToNoticeMsg(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here rather than once at creation refreshes the preview and counts each time
        // the user returns from either message list.
        mPersenter.getMsgCenter();
    }
}
