/*
 * Shows one evaluation and its replies as a swipe-refreshable list, and lets the user comment on
 * the evaluation or reply to a reply. initData takes the evaluation id from the launching intent,
 * buildPresenter hands it to EvaluatePresenter1, and the presenter calls showPage with each loaded
 * result. showPage fills a header (author, date, stage, text, photo and video grids, reply count),
 * feeds the replies to the adapter and reveals the host's edit bar. Both comment paths open a
 * bottom input dialog whose submit calls the presenter's criticism.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetail1;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetailReplyItem1;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view.EvaluateDetail1ReplyLayoutItem;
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

import java.util.List;

public class EvaluateDetail1Fragment extends SwipeLoadMoreReqFragment<EvaluateDetail1Structure.Presenter>
        implements EvaluateDetail1Structure.View, BaseAdapter.OnItemClickListener {

    private String evaluateId;
    private ViewHolder mHeadView;
    /**
     * Last page shown; it stays null until the first successful load, which keeps showEditDialog
     * inert before then.
     */
    private EvaluateDetail1 mData;

    public static EvaluateDetail1Fragment getInstance() {
        return new EvaluateDetail1Fragment();
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    @Override
    protected void initData(Intent data) {
        evaluateId = data.getStringExtra("id-evaluate");
    }

    @Override
    protected EvaluateDetail1Structure.Presenter buildPresenter() {
        // setEvaluate_id copies evaluateId as it is at this moment, so initData must have run
        // first or every request goes out with a null id.
        return new EvaluateDetail1Structure.EvaluatePresenter1()
                .setEvaluate_id(evaluateId);
    }

    @Override
    protected boolean getCanLoadMore() {
        // The detail and its whole reply list arrive in one response, so paging is off; the
        // presenter's loadMoreRequest is empty to match.
        return false;
    }

    @Override
    protected void initView(View contentView) {
        // getAdapter dereferences mHeadView, so the holder is created before the base setup can
        // ask for the adapter.
        mHeadView = new ViewHolder(getActivity(), R.layout.headview_evaluate_detail1, 0);
        super.initView(contentView);
    }

    @Override
    protected BaseAdapter getAdapter() {
        EvaluateDetail1ReplyLayoutItem item = new EvaluateDetail1ReplyLayoutItem(getActivity());
        // Starts with no data; showPage later supplies the reply list below the header.
        SingleAdapter adapter = new SingleAdapter(getActivity(), null).append(item);
        adapter.addHeaderView(mHeadView.getView());
        adapter.setOnItemClickListener(this);

        return adapter;
    }

    @Override
    public void showPage(EvaluateDetail1 data) {
        // The cast assumes the host is EvaluateDetail1Activity. The checks below drop results that
        // arrive after the host is gone, and isDestroyed exists only from API 17.
        EvaluateDetail1Activity activity = (EvaluateDetail1Activity) getActivity();
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }

        activity.showEditBar();

        mData = data;

        ImageUtils.displayUserIcon(mData.getHead_img(), (ImageView) mHeadView.getView(R.id.iv_user_icon));
        mHeadView.setText(R.id.tv_user_name, mData.getCustomer_name());
        mHeadView.setText(R.id.tv_create_time, mData.getCreate_date());
        mHeadView.setText(R.id.tv_state, mData.getStage_name());
        mHeadView.setText(R.id.tv_content, mData.getComment());

        FixGridView photoGrid = (FixGridView) mHeadView.getView(R.id.layout_image_grid);
        FixGridView videoGrid = (FixGridView) mHeadView.getView(R.id.layout_video_grid);

        // A null or empty list hides the grid. Visibility is set both ways on every call, so a
        // refresh can hide a grid that was shown earlier.
        if (mData.getPhotos() == null || mData.getPhotos().isEmpty()) {
            photoGrid.setVisibility(View.GONE);
        } else {
            photoGrid.setVisibility(View.VISIBLE);
            photoGrid.setAdapter(new PhotoAdapter(getActivity(), mData.getPhotos()));
        }

        if (mData.getVideos() == null || mData.getVideos().isEmpty()) {
            videoGrid.setVisibility(View.GONE);
        } else {
            videoGrid.setVisibility(View.VISIBLE);
            videoGrid.setAdapter(new VideoAdapter(getActivity(), mData.getVideos()));
        }

        if (mData.getReply_list() == null || mData.getReply_list().isEmpty()) {
            mHeadView.setVisible(R.id.layout_pinglun_count, false);
        } else {
            mHeadView.setVisible(R.id.layout_pinglun_count, true);
            // The count is shown as plain text; for example, three replies show "3".
            mHeadView.setText(R.id.tv_pinglun_count, "" + mData.getReply_list().size());
        }

        mAdapter.setDataSource(data.getReply_list());
    }

    public void showEditDialog() {
        if (mData == null) {
            return;
        }
        final BottomInputDialogFragment reply = BottomInputDialogFragment.getInstance();
        reply.setHintText("评论···");
        reply.setAddPic(true);
        reply.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String text, List<String> files) {
                // The dialog closes before posting. The text and any picked file paths go to
                // criticism, which uploads the files first when there are any.
                reply.dismiss();
                mPersenter.criticism(text, files);
            }
        });
        showJiaDialog(reply);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Casts the clicked item to a reply; its user name only fills the hint and the prefix of
        // the posted text.
        final String name = ((EvaluateDetailReplyItem1) mAdapter.getItem(position)).getUser_name();

        final BottomInputDialogFragment reply = BottomInputDialogFragment.getInstance();
        reply.setHintText("回复" + name + "···");
        reply.setAddPic(true);
        reply.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String text, List<String> files) {
                reply.dismiss();
                // A reply is posted as an ordinary comment with the name prefixed. Replying to
                // user A with "ok" sends "回复 A：ok".
                mPersenter.criticism("回复 " + name + "：" + text, files);
            }
        });
        showJiaDialog(reply);
    }
}
