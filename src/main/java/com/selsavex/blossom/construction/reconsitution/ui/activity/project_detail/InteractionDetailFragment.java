/*
 * Shows one interaction's details and its comment thread in a swipe list without paging. A header
 * built in initView holds the author, role badge, date, stage, text, photo and video grids, and
 * the vote and comment counts. The list below uses a single adapter item, whose events come back
 * through OperaListener. The presenter is built with the interaction id read from the launching
 * intent. When the presenter delivers a model, refreshSingleItem fills the header, reveals the
 * activity's comment bar and hands the comment records to the adapter. Likes go to the presenter's
 * upVote and comments to its criticism, with comments typed in a bottom input dialog.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter.InteractionDetailLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter.OperaListener;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.InteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SubInteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.mvp.InteractionDetailPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.mvp.InteractionDetailStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;

import java.util.List;

public class InteractionDetailFragment extends SwipeLoadMoreReqFragment<InteractionDetailStructure.Presenter>
        implements InteractionDetailStructure.View, OperaListener {

    public static InteractionDetailFragment getInstance() {
        InteractionDetailFragment fragment = new InteractionDetailFragment();
        return fragment;
    }

    @Override
    protected InteractionDetailStructure.Presenter buildPresenter() {
        // setId receives mInteractionId as it stands when the presenter is built, so the id must
        // already have been read from the intent by then, or the presenter gets null.
        return new InteractionDetailPresenter().setId(mInteractionId);
    }

    @Override
    protected void initData(Intent intent) {
        // The key matches the one InteractionDetailActivity.getIntent writes, and
        // getLaunchPageParameter sends the id back under the same name.
        mInteractionId = intent.getStringExtra("id-interaction");
    }

    private String mInteractionId;

    @Override
    protected void initView(View view) {
        // The header is built before super.initView runs. getAdapter dereferences mHeadView, so
        // the header must exist by the time the adapter is requested.
        mHeadView = new ViewHolder(getActivity(), R.layout.headview_interaction_detail, 0);
        mHeadView.setOnClickListener(R.id.tv_zhan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes the interaction shown in the header, using the id from the intent rather
                // than the loaded model.
                mPersenter.upVote(mInteractionId);
            }
        });
        super.initView(view);
    }

    private ViewHolder mHeadView;

    @Override
    protected boolean getCanLoadMore() {
        // Paging is off, so the list shows only the records set in refreshSingleItem.
        return false;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Registering this fragment as the item's listener makes its events arrive at onEvent and
        // onReplyEvent.
        InteractionDetailLayoutItem item = new InteractionDetailLayoutItem(getActivity());
        item.setOperaListener(this);
        // Starts with a null data list; rows arrive later through setDataSource in
        // refreshSingleItem.
        SingleAdapter singleAdapter = new SingleAdapter(getActivity(), null).append(item);
        singleAdapter.addHeaderView(mHeadView.getView());
        return singleAdapter;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return new ParameterMap().put("id-interaction", mInteractionId);
    }

    /**
     * Cached by refreshSingleItem so showEditDialog can address a comment to the interaction's
     * author; null until the first model arrives.
     */
    private InteractionModel mInteractionModel;

    @Override
    public void refreshSingleItem(InteractionModel model) {
        // If the result arrives when the fragment has no activity, or the activity is already
        // destroyed, the method returns before touching any view. The isDestroyed check is limited
        // to API 17 and above, where that method exists.
        InteractionDetailActivity activity = (InteractionDetailActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        activity.showEditBar();
        mInteractionModel = model;
        ImageUtils.displayUserIcon(model.getPortrait_url(), (ImageView) mHeadView.getView(R.id.iv_user_icon));
        mHeadView.setText(R.id.tv_user_name, model.getCreate_by());
        mHeadView.setVisible(R.id.iv_role, true);
        // A null role name becomes "" because switching on a null String throws
        // NullPointerException. Any name other than the three listed cases, null included, hides
        // the badge.
        switch (model.getRole_name() == null ? "" : model.getRole_name()) {
            case "施工队":
                mHeadView.setImageResource(R.id.iv_role, R.mipmap.role_sgd);
                break;
            case "齐家保监理":
                mHeadView.setImageResource(R.id.iv_role, R.mipmap.role_jl);
                break;
            case "设计师":
                mHeadView.setImageResource(R.id.iv_role, R.mipmap.role_sjs);
                break;
            default:
                mHeadView.setVisible(R.id.iv_role, false);
                break;
        }
        mHeadView.setText(R.id.tv_create_time, model.getCreate_date());
        mHeadView.setText(R.id.tv_state, model.getStage_name());
        mHeadView.setText(R.id.tv_content, model.getContent());
        //图片与视频
        FixGridView imageGridView = (FixGridView) mHeadView.getView(R.id.layout_image_grid);
        FixGridView videoGridView = (FixGridView) mHeadView.getView(R.id.layout_video_grid);
        //图片适配器
        imageGridView.setAdapter(new PhotoAdapter(getActivity(), model.getPhotos()));
        //视频适配器
        videoGridView.setAdapter(new VideoAdapter(getActivity(), model.getVideos()));
        // With no photos, whether the list is null or empty, the video grid gets a negative 10dp
        // top margin and sits closer to the text. Otherwise the margin goes back to 0. The reset
        // matters because the same header view is refilled on every refresh.
        if (model.getPhotos() == null || model.getPhotos().isEmpty()) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) videoGridView.getLayoutParams(); //取视频网格当前的布局参数
            linearParams.topMargin = DensityUtils.dip2px(-10.0F);
            videoGridView.setLayoutParams(linearParams);// 应用到视频网格
        } else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) videoGridView.getLayoutParams(); //取视频网格当前的布局参数
            linearParams.topMargin = 0;
            videoGridView.setLayoutParams(linearParams);// 应用到视频网格
        }
        //赞
        if (model.getUpVotesContent() == null) {
            mHeadView.setVisible(R.id.layout_votes, false);
        } else {
            mHeadView.setVisible(R.id.layout_votes, true);
            mHeadView.setText(R.id.tv_vote_count, "" + model.getUp_votes().size());
            mHeadView.setText(R.id.tv_vote_content, model.getUpVotesContent());
        }

        //评论
        if (model.getInteraction_record() == null || model.getInteraction_record().isEmpty()) {
            mHeadView.setVisible(R.id.layout_pinglun_count, false);
        } else {
            mHeadView.setVisible(R.id.layout_pinglun_count, true);
            mHeadView.setText(R.id.tv_pinglun_count, "" + model.getInteraction_record().size());
        }
        // The same records, possibly null, feed the list rows below the header.
        mAdapter.setDataSource(model.getInteraction_record());
    }


    @Override
    public void onEvent(int type, Object extras) {
        // Type 1 likes the interaction carried in extras, which need not be the header's, and type
        // 2 opens a comment dialog for it. Any other type is ignored.
        switch (type) {
            case 1:
                final InteractionModel model = (InteractionModel) extras;
                mPersenter.upVote(model.getInteraction_id());
                break;
            case 2:
                final InteractionModel model1 = (InteractionModel) extras;
                final BottomInputDialogFragment pinglunDialog = BottomInputDialogFragment.getInstance();
                pinglunDialog.setHintText("输入评论···");
                pinglunDialog.setAddPic(false);
                pinglunDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
                    @Override
                    public void onClickSubmit(String content, List<String> images) {
                        pinglunDialog.dismiss();
                        // The comment is addressed to the item's interaction id, creator and role.
                        // Images from the dialog are ignored, and setAddPic(false) already
                        // disables adding them.
                        mPersenter.criticism(model1.getInteraction_id(), model1.getCreate_user_id(), model1.getRole_name(), content);
                    }
                });
                showJiaDialog(pinglunDialog);
                break;
        }
    }

    @Override
    public void onReplyEvent(int type, Object extras) {
        // A reply is sent as a comment on this page's interaction (mInteractionId), aimed at the
        // replied-to commenter's user id and role.
        final SubInteractionModel subInteractionModel = (SubInteractionModel) extras;
        final BottomInputDialogFragment replyDialog = BottomInputDialogFragment.getInstance();
        replyDialog.setHintText("回复" + subInteractionModel.getCreate_by() + "···");
        replyDialog.setAddPic(false);
        replyDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String content, List<String> images) {
                replyDialog.dismiss();
                mPersenter.criticism(mInteractionId, subInteractionModel.getCreate_user_id(), subInteractionModel.getRole_name(), content);
            }
        });
        showJiaDialog(replyDialog);

    }

    public void showEditDialog() {
        // Does nothing until refreshSingleItem has cached a model, because the recipient's id and
        // role come from it.
        if (mInteractionModel == null) {
            return;
        }
        final BottomInputDialogFragment replyDialog = BottomInputDialogFragment.getInstance();
        replyDialog.setHintText("评论···");
        replyDialog.setAddPic(false);
        replyDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String content, List<String> images) {
                replyDialog.dismiss();
                // mInteractionModel is read at submit time, so a refresh between opening the
                // dialog and submitting addresses the newer model.
                mPersenter.criticism(mInteractionId, mInteractionModel.getCreate_user_id(), mInteractionModel.getRole_name(), content);
            }
        });
        showJiaDialog(replyDialog);
    }
}
