/*
 * Shows a customer's project as a pull-to-refresh, load-more list of interaction entries, with a
 * header built from the CustomerInfoModel that the launching intent carries. buildPresenter,
 * initView and getLaunchPageParameter all read mCustomerInfoModel, so initData must run first.
 * Both layout items send like and comment taps to onEvent and reply taps to onReplyEvent. These
 * call the presenter directly or open a bottom input dialog whose submit sends the text. Presenter
 * results come back through refreshData, loadmoreData and refreshSingleItem, which change the
 * adapter's list.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail;

import android.content.Intent;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter.OperaListener;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter.ProjectDetailLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter.ProjectDetailLayoutItem2;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.InteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SubInteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.mvp.ProjectDetailPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.mvp.ProjectDetailStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.MultiAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;

import java.util.List;

public class ProjectDetailFragment extends SwipeLoadMoreReqFragment<ProjectDetailStructure.Presenter>
        implements ProjectDetailStructure.View, OperaListener, BaseAdapter.OnItemClickListener {
    /**
     * Header row built in initView before super.initView; getAdapter dereferences it, so it has to
     * exist before the adapter is requested.
     */
    private ViewHolder mHeadView;

    public static ProjectDetailFragment getInstance() {
        return new ProjectDetailFragment();
    }

    private CustomerInfoModel mCustomerInfoModel;


    @Override
    protected ProjectDetailStructure.Presenter buildPresenter() {
        // The presenter is bound to the project id, so a null mCustomerInfoModel throws here.
        return new ProjectDetailPresenter().setId(mCustomerInfoModel.getProjectId());
    }

    @Override
    protected void initData(Intent intent) {
        // A missing extra leaves the model null, and every later read of it throws
        // NullPointerException.
        mCustomerInfoModel = (CustomerInfoModel) intent.getSerializableExtra("model-CustomerInfoModel");
    }

    @Override
    protected void initView(View view) {

        mHeadView = new ViewHolder(getActivity(), R.layout.view_project_detail_head, 0);
        // The title appends fixed text to the customer name, and the info line joins the designer
        // and the planned start time with a space, followed by fixed text.
        mHeadView.setText(R.id.tv_name, mCustomerInfoModel.getCustomerName() + "家的装修历程");
        mHeadView.setText(R.id.tv_address, mCustomerInfoModel.getProjectAddress());
        mHeadView.setText(R.id.tv_info, mCustomerInfoModel.getProjectDesigner() + " " + mCustomerInfoModel.getPlanStartTime() + " 开工");

        super.initView(view);
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Both layout items report taps back to this fragment as their OperaListener.
        ProjectDetailLayoutItem item1 = new ProjectDetailLayoutItem(getActivity()).setOperaListener(this);
        ProjectDetailLayoutItem2 item2 = new ProjectDetailLayoutItem2(getActivity()).setOperaListener(this);
        // The adapter starts with a null data source; refreshData fills it on the first result.
        MultiAdapter adapter = new MultiAdapter(getActivity(), null)
                .append(item1)
                .append(item2);
        adapter.addHeaderView(mHeadView.getView());
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // The value stored under this key is the project id taken from the customer model.
        return new ParameterMap().put("id-customer", mCustomerInfoModel.getProjectId());
    }

    public void showSignInDialog(){
        ((ProjectDetailActivity)getActivity()).showSignInBtn();
    }

    @Override
    public void refreshData(List<InteractionModel> data) {
        // refreshLoadMore gets the page before the adapter changes. A refresh replaces the whole
        // data source, while loadmoreData appends to it.
        refreshLoadMore(data);
        mAdapter.setDataSource(data);
    }

    @Override
    public void loadmoreData(List<InteractionModel> data) {
        refreshLoadMore(data);
        mAdapter.addAll(data);
    }

    // 刷新单条数据
    public void refreshSingleItem(InteractionModel itemData) {
        // The entry is replaced in place in the list that getDataSource returns, keeping its
        // position. For example, with ids [a, b, c] and new data for b, index 1 is removed and the
        // new item is inserted at 1. Only the first match is replaced, and no match leaves the
        // list untouched. A list entry with a null interaction id throws.
        List<InteractionModel> list = mAdapter.getDataSource();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getInteraction_id().equals(itemData.getInteraction_id())) {
                list.remove(i);
                list.add(i, itemData);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }


    @Override
    public void onEvent(int type, Object object) {
        // Type 1 is a like and type 2 a comment; any other type is ignored.
        switch (type) {
            case 1: // 点赞
                final InteractionModel itemModel1 = (InteractionModel) object;
                // A like goes straight to the presenter by interaction id, with no confirmation.
                mPersenter.upVote(itemModel1.getInteraction_id());

                break;
            case 2:// 评论
                final InteractionModel itemModel2 = (InteractionModel) object;

                // The comment dialog has no picture option, and submit ignores selectedPhotos. The
                // comment is addressed to the entry's creator and role.
                final BottomInputDialogFragment pinglunDialog = BottomInputDialogFragment.getInstance();
                pinglunDialog.setHintText("输入评论···");
                pinglunDialog.setAddPic(false);
                pinglunDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
                    @Override
                    public void onClickSubmit(String text, List<String> selectedPhotos) {
                        pinglunDialog.dismiss();
                        mPersenter.criticism(itemModel2.getInteraction_id(),
                                itemModel2.getCreate_user_id(),
                                itemModel2.getRole_name(),
                                text);
                    }
                });
                showJiaDialog(pinglunDialog);
                break;

        }
    }

    @Override
    public void onReplyEvent(int position, Object object) {
        // The position is used as an index into this fragment's adapter, so it must be the outer
        // entry's position. The reply is posted on that entry but addressed to the reply author's
        // user id and role.
        final InteractionModel itemModel1 = (InteractionModel) mAdapter.getItem(position);
        final SubInteractionModel subModel = (SubInteractionModel) object;

        final BottomInputDialogFragment replyDialog = BottomInputDialogFragment.getInstance();
        replyDialog.setHintText("回复" + subModel.getCreate_by() + "···");
        replyDialog.setAddPic(false);
        replyDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String text, List<String> selectedPhotos) {
                replyDialog.dismiss();
                mPersenter.criticism(itemModel1.getInteraction_id(),
                        subModel.getCreate_user_id(),
                        subModel.getRole_name(),
                        text);
            }
        });
        showJiaDialog(replyDialog);
    }

    @Override
    protected boolean getCanLoadMore() {
        // Load-more is always enabled.
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping an entry opens its detail screen by interaction id.
        InteractionModel itemModel = (InteractionModel) mAdapter.getItem(position);
        NaviUtils.naviToInteractionDetail(getActivity(), itemModel.getInteraction_id());
    }
}
