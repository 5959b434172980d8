/*
 * Renders one comment in a rectification feedback thread: the author's avatar, role and name, the
 * date, the text and an optional photo grid. init inflates the layout into this view and binds the
 * fields with ButterKnife; bindView then copies a RectificationCommentModel into them.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.rectification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationCommentModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

/**
 * 整改反馈评论
 * 
 */

public class RectificationCommentView  extends LinearLayout {

    @BindView(R.id.iv_user_icon)
    JiaCircleImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.layout_image_grid)
    FixGridView mFixGridView;

    public RectificationCommentView(Context context) {
        super(context);
        init(context);
    }

    public RectificationCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rectification_comment_view, this);
        // Must follow the inflate, since ButterKnife looks the ids up among the children just
        // added.
        ButterKnife.bind(this);
    }

    public void bindView(RectificationCommentModel rectificationCommentModel) {
        // A null model leaves the views showing whatever they showed before.
        if (rectificationCommentModel != null) {
            ImageUtils.displayUserIcon(rectificationCommentModel.getHeadImg(), mIvUserIcon);
            // Joins role and user with " - ", so role "Supervisor" and user "Tester" show
            // "Supervisor - Tester"; string concatenation prints a null part as the text null.
            mTvUserName.setText(rectificationCommentModel.getRoleName() + " - " + rectificationCommentModel.getUserName());
            mTvDate.setText(rectificationCommentModel.getCreateDate());
            mTvContent.setText(rectificationCommentModel.getComment());
            PhotoAdapter photoAdapter = new PhotoAdapter(getContext(), rectificationCommentModel.getPhotoModelList());
            // The adapter is set even when there are no photos; in that case the check below hides
            // the grid.
            mFixGridView.setAdapter(photoAdapter);
            if (rectificationCommentModel.getPhotoModelList() != null && rectificationCommentModel.getPhotoModelList().size() > 0) {
                mFixGridView.setVisibility(View.VISIBLE);
            } else {
                mFixGridView.setVisibility(View.GONE);
            }

        }
    }
}
