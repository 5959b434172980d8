/*
 * Shows one role evaluation with its replies. The fragment reads the evaluation id from the
 * launching intent, hands it to EvaluatePresenter2, and receives the loaded EvaluateDetail2
 * through showPage. showPage fills a header view with the author, date, stage, text, rating, tags,
 * photo and video grids and reply count, then feeds the reply list to a single-row-type adapter
 * that uses that view as its header. The comment and reply dialogs collect text and picked files
 * and pass them to the presenter's criticism, and replies carry a "回复 name：" prefix. Loading more
 * is switched off, so the list shows only the replies from one detail response.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetail2;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetailReplyItem2;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view.EvaluateDetail2ReplyLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import ratingbar.BaseRatingBar;

/**
 * 评价详情 Fragment
 */

public class EvaluateDetail2Fragment
        extends SwipeLoadMoreReqFragment<EvaluateDetail2Structure.Presenter>
        implements EvaluateDetail2Structure.View, BaseAdapter.OnItemClickListener {


    /**
     * Read in initData and passed to the presenter in buildPresenter, so initData must run first
     * or the presenter is built with null.
     */
    private String evaluateId;
    /**
     * Header view holding the evaluation body. It is created in initView before super.initView
     * because getAdapter attaches its view as the list header and would fail on null.
     */
    private ViewHolder mHeadView;
    /**
     * Last detail shown. It stays null until showPage runs, which keeps showEditDialog from
     * opening before data arrives.
     */
    private EvaluateDetail2 mData;

    public static EvaluateDetail2Fragment getInstance() {
        return new EvaluateDetail2Fragment();
    }

    @Override
    protected void initData(Intent intent) {
        evaluateId = intent.getStringExtra("id-evaluate");
    }

    @Override
    protected boolean getCanLoadMore() {
        // No paging is needed because all replies come inside the detail response that showPage
        // receives.
        return false;
    }

    @Override
    protected EvaluateDetail2Structure.Presenter buildPresenter() {
        return new EvaluateDetail2Structure.EvaluatePresenter2().setEvaluateId(evaluateId);
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // Null because the presenter builds its request from evaluateId, not from launch
        // parameters.
        return null;
    }

    @Override
    protected void initView(View view) {
        mHeadView = new ViewHolder(getActivity(), R.layout.headview_evaluate_detail2,0);
        super.initView(view);
    }

    @Override
    protected BaseAdapter getAdapter() {
        EvaluateDetail2ReplyLayoutItem itemLayout = new EvaluateDetail2ReplyLayoutItem(getActivity());
        // Starts with a null data source; showPage later supplies the reply list.
        SingleAdapter adapter = new SingleAdapter(getActivity(),null).append(itemLayout);
        adapter.addHeaderView(mHeadView.getView());
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void showPage(EvaluateDetail2 ed2) {
        // The cast assumes the host is EvaluateDetail2Activity, whose edit bar this fragment
        // reveals.
        EvaluateDetail2Activity mActivity = (EvaluateDetail2Activity) getActivity();

        // A response can arrive after the fragment is detached or the activity is destroyed, and
        // both cases drop it.
        if(mActivity==null)
            return;

        // isDestroyed exists only from API 17, so older devices skip that check.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // for android 4.2 or more
            if(mActivity.isDestroyed())
                return;
        }
        // The edit bar appears only once data is shown, which matches showEditDialog needing
        // mData.
        mActivity.showEditBar();

        mData = ed2;
        ImageUtils.displayUserIcon(mData.getHead_img(), (ImageView) mHeadView.getView(R.id.iv_user_icon));

        mHeadView.setText(R.id.tv_user_name, mData.getCustomer_name());
        mHeadView.setText(R.id.tv_create_time, mData.getCreate_date());
        mHeadView.setText(R.id.tv_state, mData.getStage_name());
        mHeadView.setText(R.id.tv_content, mData.getComment());
        mHeadView.setText(R.id.tv_name, "给"+mData.getRole_name()+"的评价");

        BaseRatingBar scaleRatingBar=(BaseRatingBar)mHeadView.getView(R.id.scaleratingbar);
        TagFlowLayout tagFlowLayout=(TagFlowLayout)mHeadView.getView(R.id.layout_tag);

        scaleRatingBar.setRating(mData.getScore());

        //标签
        if(mData.getTag_list()!=null && !mData.getTag_list().isEmpty()){
            // Each tag string becomes one TextView inflated from item_evaluation_tag without
            // attaching it to the parent, and the flow layout places it.
            tagFlowLayout.setAdapter(new TagAdapter<String>(mData.getTag_list()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_evaluation_tag,
                            parent, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }else{
            tagFlowLayout.setVisibility(View.GONE);
        }

        FixGridView layoutImageGrid=(FixGridView)mHeadView.getView(R.id.layout_image_grid);
        FixGridView layoutVideoGrid=(FixGridView)mHeadView.getView(R.id.layout_video_grid);

        //照片
        if(mData.getPhotos()!=null && !mData.getPhotos().isEmpty()){
            // Both grids are set visible or gone on every call, so a refresh without media hides
            // grids left over from an earlier response.
            layoutImageGrid.setVisibility(View.VISIBLE);
            layoutImageGrid.setAdapter(new PhotoAdapter(getActivity(),mData.getPhotos()));
        }else{
            layoutImageGrid.setVisibility(View.GONE);
        }
        //视频
        if(mData.getVideos()!=null && !mData.getVideos().isEmpty()){
            layoutVideoGrid.setVisibility(View.VISIBLE);
            layoutVideoGrid.setAdapter(new VideoAdapter(getActivity(),mData.getVideos()));
        }else{
            layoutVideoGrid.setVisibility(View.GONE);
        }
        //评论数量
        if(mData.getReply_list() != null && !mData.getReply_list().isEmpty()){
            mHeadView.setVisible(R.id.layout_pinglun_count,true);
            // The count is the size of the reply list, so three replies show "3"; the empty-string
            // concatenation turns the int into text.
            mHeadView.setText(R.id.tv_pinglun_count,"" +mData.getReply_list().size());
        }else{
            mHeadView.setVisible(R.id.layout_pinglun_count,false);
        }

        // Replies go to the adapter after the header is filled, and a null list is passed as is.
        mAdapter.setDataSource(ed2.getReply_list());
    }

    //  添加评论
    public void showEditDialog(){
        if(mData==null) return;

        // A fresh dialog is built on each call. Its submit listener dismisses it and sends the
        // text and files to criticism, which uploads the files first when there are any.
        final BottomInputDialogFragment replyDialog = BottomInputDialogFragment.getInstance();
        replyDialog.setHintText("评论···");
        replyDialog.setAddPic(true);
        replyDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {

            @Override
            public void onClickSubmit(String inputContent, List<String> files) {
                replyDialog.dismiss();
                mPersenter.criticism(inputContent,files);
            }
        });

        showJiaDialog(replyDialog);
    }

    //  回复
    @Override
    public void onItemClick(View view, int position) {
        // The clicked row's item names the person being replied to.
        EvaluateDetailReplyItem2 item = (EvaluateDetailReplyItem2) mAdapter.getItem(position);
        String userName = item.getUser_name();

        final BottomInputDialogFragment replyDialog = BottomInputDialogFragment.getInstance();

        replyDialog.setHintText("回复"+userName+"···");
        replyDialog.setAddPic(true);

        // A final copy lets the anonymous listener capture the name.
        final String tmpUserName = userName;

        replyDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {

            @Override
            public void onClickSubmit(String inputContent, List<String> files) {
                replyDialog.dismiss();
                // The reply is posted as an ordinary comment with a prefix, so replying "ok" to
                // user "Ann" sends "回复 Ann：ok".
                mPersenter.criticism("回复 "+ tmpUserName+"："+inputContent,files);
            }
        });

        showJiaDialog(replyDialog);
    }
}
