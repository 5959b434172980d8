/*
 * Shows a project's rectification issues as a list and lets the user comment on an issue, reply to
 * an existing comment or open an issue's detail screen. Row actions reach the fragment through
 * OperaListener, and each comment or reply goes to the presenter's criticism together with the
 * issue id. A ProgressRefreshEvent receiver is registered in initView and unregistered in
 * onDestroy. It reloads the list whenever the detail screen or any other poster reports a change,
 * so updates made elsewhere appear here.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

import android.content.Intent;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.eventbus.EventBusReceiver;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.OperaListener;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view.RectifiLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiFixedItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RectifiListFragment extends SwipeLoadMoreReqFragment<RectifiStructure.Presenter> implements RectifiStructure.View, BaseAdapter.OnItemClickListener, OperaListener {

  public static RectifiListFragment getInstance() {
    return new RectifiListFragment();
  }

  private SingleAdapter adapter;
  private String project_id;
  /**
   * Held so that onDestroy can unregister the same receiver that initView registered.
   */
  EventBusReceiver<ProgressRefreshEvent> receiver;


  @Override
  protected void initData(Intent intent) {
    this.project_id = intent.getStringExtra("id-project");
  }

  @Override
  protected RectifiStructure.Presenter buildPresenter() {
    return new RectifiStructure.RectifiPresenter().setProject_id(project_id);
  }

  @Override
  protected void initView(View selfView) {
    super.initView(selfView);
    registerEventBus();
  }

  @Override
  protected BaseAdapter getAdapter() {
    // The row layout reports its comment and reply actions back through this fragment's
    // OperaListener methods.
    RectifiLayoutItem layoutItem = new RectifiLayoutItem(getActivity()).setOperaListener(this);
    adapter = new SingleAdapter(getActivity(), null).append(layoutItem);
    adapter.setOnItemClickListener(this);

    return adapter;
  }

  @Override
  public void onActionEvent(int operaCode, Object data) {
    // Only opera code 2 opens a comment dialog; other codes are ignored here.
    if(operaCode == 2){
      final String issueId = ((RectifiItem) data).getProject_issue_id();
      final BottomInputDialogFragment pinglunDialog = BottomInputDialogFragment.getInstance();
      pinglunDialog.setHintText("输入评论···");
      pinglunDialog.setAddPic(true);
      pinglunDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
        @Override
        public void onClickSubmit(String comment, List<String> imageLimt) {
          pinglunDialog.dismiss();
          mPersenter.criticism(issueId, comment, imageLimt);
        }
      });
      showJiaDialog(pinglunDialog);
    }
  }

  @Override
  public void onReplyEvent(int position, Object data) {
    // The issue id comes from the tapped row, while the user name comes from the comment passed in
    // data. For example, a reply to user A with the text "ok" is sent as "回复 A：ok".
    final RectifiItem rectifiItem = (RectifiItem) mAdapter.getItem(position);
    final String issue_id = rectifiItem.getProject_issue_id();
    RectifiFixedItem item = (RectifiFixedItem) data;
    final String userName = item.getUser_name();
    final BottomInputDialogFragment replyDialog = BottomInputDialogFragment.getInstance();
    replyDialog.setHintText("回复"+userName +"···");
    replyDialog.setAddPic(true);
    replyDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
      @Override
      public void onClickSubmit(String comment, List<String> imageLimt) {
        replyDialog.dismiss();
        mPersenter.criticism(issue_id, "回复 "+userName+"："+ comment, imageLimt);
      }
    });
    showJiaDialog(replyDialog);
  }

  @Override
  public void refreshData(final List<RectifiItem> dataSource) {
    // Replaces the whole row list with the presenter's result.
    adapter.setDataSource(dataSource);
  }

  @Override
  public void onItemClick(View parent, int position) {
    RectifiItem item = (RectifiItem) mAdapter.getItem(position);
    // The detail screen needs both the project id and the tapped issue's id.
    RectifiDetailActivity.open(getActivity(), project_id, item.getProject_issue_id());
  }

  @Override
  public void onDestroy() {
    // Unregistering before super.onDestroy stops events from reaching a fragment that is being
    // torn down.
    unregisterEventBus();
    super.onDestroy();
  }

  @Override
  protected boolean getCanLoadMore() {
    return false;
  }

  @Override
  public ParameterMap getLaunchPageParameter() {
    return null;
  }

  private void registerEventBus(){
    receiver = new RefreshReceiver().register();
  }

  /**
   * Named and public, not anonymous: EventBus calls onReceiverEvent by reflection, which the JVM
   * refuses on a method of a non-public class.
   */
  public class RefreshReceiver extends EventBusReceiver<ProgressRefreshEvent> {
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEvent(ProgressRefreshEvent event) {
      // Passes null as the page parameter, the same value getLaunchPageParameter returns, to fetch
      // the list again.
      mPersenter.launchPage(null);
    }
  }

  private void unregisterEventBus(){
    receiver.unregister();
  }
}
