/*
 * Shows one delay bill's details and lets the user audit or dispose of it. The bill id and project
 * id come from the launching Intent, and getLaunchPageParameter returns them under different keys.
 * The presenter fills the page through showDelayBillDetail, which sets the texts, photo grid,
 * status style, comment list and which action bar is visible. Button clicks go to the presenter,
 * some only after a confirmation or input dialog. Approval takes two steps, clickAuditPassed and
 * then auditPassedConfirm from the confirm dialog in showAuditPassConfirmDialog. A posted refresh
 * key on the default EventBus reloads the details while the fragment is registered.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.delay_bill;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillCommentModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.delay_bill.DaggerDelayBillDetailComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillDetailStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;
import com.selsavex.view.imageview.JiaCircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 延期单详情
 */
public class DelayBillDetailFragment extends PageReqFragment<DelayBillDetailStructure.DelayBillDetailPresenter>
                                      implements DelayBillDetailStructure.DelayBillDetailView{

    /**
     * Stays 0 when the Intent lacks the extra, because that is the default passed to getIntExtra.
     */
    private int mId;

    private String mProjectId;

    @BindView(R.id.layout_image_grid) FixGridView mGridViewPhoto;

    @BindView(R.id.tv_title) TextView mTvTitle;

    @BindView(R.id.tv_responsible_party) TextView mTvResponsibleParty;

    @BindView(R.id.tv_delay_reason) TextView mTvDelayReason;

    @BindView(R.id.tv_content) TextView mTvContent;

    @BindView(R.id.tv_date) TextView mTvDate;

    @BindView(R.id.tv_status) TextView mTvStatus;

    @BindView(R.id.tv_project_manager) TextView mTvCreator;

    @BindView(R.id.layout_comment) LinearLayout mLayoutComment;

    @BindView(R.id.layout_audit) LinearLayout mLayoutAudit;


    @BindView(R.id.layout_dispose) LinearLayout mLayoutDispose;

    /**
     * Kept as a field so that dismissDialog can close it once the presenter has handled the
     * rejection; it is null until the first rejection click.
     */
    BottomInputDialogFragment mDialogFragmentNotPass;


    @OnClick(R.id.tv_audit_pass)
    public void clickAuditPassed() {
        // No confirmation is shown here; the confirm step arrives through
        // showAuditPassConfirmDialog, whose onSure calls auditPassedConfirm.
        mPersenter.auditPassed();
    }



    @OnClick(R.id.tv_audit_not_pass)
    public void clickAuditNotPass() {
        // A new dialog is created on each click and replaces the field, so dismissDialog only
        // reaches the most recent one.
        mDialogFragmentNotPass = BottomInputDialogFragment.getInstance();
        mDialogFragmentNotPass.setTitle("审核未通过");
        mDialogFragmentNotPass.setHintText("请填写审核意见···");
        // Picture adding is turned off, so the submit callback uses only the text and ignores
        // thumbPaths.
        mDialogFragmentNotPass.setAddPic(false);
        mDialogFragmentNotPass.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String content, List<String> thumbPaths) {
                // The typed opinion is sent as is; no empty-text check happens in this fragment.
                mPersenter.auditNotPass(content);
            }

        });
        showJiaDialog(mDialogFragmentNotPass);
    }



    @OnClick(R.id.tv_dispose_modify)
    public void clickDisposeModify() {
        // Modify goes straight to the presenter, while close below first asks for confirmation.
        mPersenter.disposeModify();
    }

    @OnClick(R.id.tv_dispose_close)
    public void clickDisposeClose() {
        CommonConfirmMDialog dialog = CommonConfirmMDialog.getInstance();
        dialog.setContent("请确认是否关闭延期单？");
        dialog.setResultSelectedListener(new CommonConfirmMDialog.ResultSelectedListener() {
            @Override
            public void onSure(Object obj) {
                // Only onSure reaches the presenter; cancelling leaves the bill untouched.
                mPersenter.disposeClose();
            }

            @Override
            public void onCancel(Object obj) {

            }
        });
        showDialog(dialog);
    }

    @Override
    protected DelayBillDetailStructure.DelayBillDetailPresenter buildPresenter() {
        return DaggerDelayBillDetailComponent.create().getDelayBillDetailPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Registration here is undone in onDestroy; a second register of the same instance would
        // make EventBus throw.
        EventBus.getDefault().register(this);
        // These keys differ from the ones used in getLaunchPageParameter.
        mId = intent.getIntExtra("intent.extra.DELAY_BILL_ID", 0);
        mProjectId = intent.getStringExtra("intent.extra.project.id");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The presenter is built after initData, so it is given the hosting activity here.
        mPersenter.setContext(getActivity());
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap parameterMap = new ParameterMap();
        // The id is passed as an int, 0 if the extra was missing.
        parameterMap.put("delayBillId", mId);
        parameterMap.put("projectId", mProjectId);
        return parameterMap;
    }


    @Override
    public void showDelayBillDetail(DelayBillDetailModel delayBillDetail) {
        mTvTitle.setText(ResourceUtils.getString(R.string.delay_bill_stage_title,
                delayBillDetail.getStageName(), delayBillDetail.getDelayDays()));
        mTvResponsibleParty.setText(ResourceUtils.getString(R.string.delay_bill_responsibility_party,
                delayBillDetail.getResponsibleParty()));
        mTvDelayReason.setText(ResourceUtils.getString(R.string.delay_bill_delay_reason, delayBillDetail.getDelayReason()));
        // The description view is made visible again in the else branch because the same views are
        // reused when a refresh reloads the page.
        if(TextUtils.isEmpty(delayBillDetail.getDescription())){
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(delayBillDetail.getDescription());
            mTvContent.setVisibility(View.VISIBLE);
        }
        mTvDate.setText(delayBillDetail.getCreateDate());

        PhotoAdapter photoAdapter = new PhotoAdapter(getContext(), delayBillDetail.getImageModelList());
        mGridViewPhoto.setAdapter(photoAdapter);

        if (delayBillDetail.getPhotoModelList() != null && delayBillDetail.getPhotoModelList().size() > 0) {
            mGridViewPhoto.setVisibility(View.VISIBLE);
        } else {
            mGridViewPhoto.setVisibility(View.GONE);
        }


        mTvStatus.setText(delayBillDetail.getCurrentStatus());
        // Not-pass is shown in red, pending or passed in yellow, and closed in gray; any other
        // status keeps the colour and background it already had.
        if (delayBillDetail.isNotPassStatus()) {
            mTvStatus.setTextColor(ResourceUtils.getColor(R.color.red_f45252));
            mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_red_border_corner_10);

        } else if(delayBillDetail.isCheckPendingStatus() || delayBillDetail.isPassedStatus()) {
            mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
            mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_yellow_border_corner_10);

        } else if (delayBillDetail.isClosedStatus()) {
            mTvStatus.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
            mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_gray_border_corner_10);
        }

        // Shown as "role - creator"; a null part appears as the text "null".
        mTvCreator.setText(delayBillDetail.getRoleName() + " - " + delayBillDetail.getCreateBy());

        if (delayBillDetail.getCommentList() != null && delayBillDetail.getCommentList().size() > 0) {
            // Old comment views are removed first so that a refresh through the event does not
            // append the same comments again.
            mLayoutComment.removeAllViews();
            bindCommentView(delayBillDetail.getCommentList());
            mLayoutComment.setVisibility(View.VISIBLE);
        } else {
            mLayoutComment.setVisibility(View.GONE);
        }

        // Done last, after the content, so the visible action bar always matches the latest model.
        bindActionView(delayBillDetail);
    }

    @Override
    public void showAuditPassConfirmDialog() {
        CommonConfirmMDialog dialog = CommonConfirmMDialog.getInstance();
        dialog.setContent("请确认延期单是否审核通过？");
        dialog.setResultSelectedListener(new CommonConfirmMDialog.ResultSelectedListener() {
            @Override
            public void onSure(Object obj) {
                mPersenter.auditPassedConfirm();
            }

            @Override
            public void onCancel(Object obj) {

            }
        });
        showDialog(dialog);
    }

    @Override
    public void finishPage() {
        // Ends the hosting activity, not just this fragment.
        finishActivity();
    }

    @Override
    public void dismissDialog() {
        // Only the rejection input dialog is closed; nothing happens if it was never opened.
        if (mDialogFragmentNotPass != null) {
            mDialogFragmentNotPass.dismissDialog();
        }
    }

    /**
     * The first matching flag wins, in the order view, audit, dispose; if none matches, both bars
     * keep their earlier visibility.
     */
    private void bindActionView(DelayBillDetailModel delayBillDetail) {
        if (delayBillDetail.isViewAction()) {
            mLayoutAudit.setVisibility(View.GONE);
            mLayoutDispose.setVisibility(View.GONE);
        } else if (delayBillDetail.isAuditAction()) {
            mLayoutAudit.setVisibility(View.VISIBLE);
            mLayoutDispose.setVisibility(View.GONE);
        } else if (delayBillDetail.isDisposeAction()) {
            mLayoutAudit.setVisibility(View.GONE);
            mLayoutDispose.setVisibility(View.VISIBLE);
        }
    }

    private void bindCommentView(List<DelayBillCommentModel> commentModelList) {
        for (DelayBillCommentModel commentModel : commentModelList) {
            // Position comes from indexOf, which returns the first equal element; for three
            // distinct comments pos runs 0, 1, 2 and dividers follow 0 and 1 only, but a last
            // comment equal to an earlier one gets a divider after it too.
            int pos = commentModelList.indexOf(commentModel);
            View commentItemView = createCommentItemView(commentModel);
            mLayoutComment.addView(commentItemView);

            if (pos < commentModelList.size() - 1) {
                //不是最后一个则添加一个线
                View verticalLine = createCommentLineView();
                mLayoutComment.addView(verticalLine);
            }
        }
    }

    private View createCommentLineView() {
        // Inflated with no parent, so the root's layout_ attributes are not applied and addView
        // gives it default layout params.
        View commentLine = LayoutInflater.from(getContext()).inflate(R.layout.view_dividing_horizontal_line, null);
        return commentLine;
    }

    private View createCommentItemView(DelayBillCommentModel commentModel) {
        View commentItem = LayoutInflater.from(getContext()).inflate(R.layout.delay_record_detail_comment_layout, null);
        JiaCircleImageView ivIcon = (JiaCircleImageView) commentItem.findViewById(R.id.iv_user_icon);
        TextView tvName = (TextView) commentItem.findViewById(R.id.tv_user_name);
        TextView tvDate = (TextView) commentItem.findViewById(R.id.tv_date);
        TextView tvComment = (TextView) commentItem.findViewById(R.id.tv_comment);

        // The avatar is loaded from the comment's portrait URL into the round image view.
        ImageUtils.displayUserIcon(commentModel.getPortraitUrl(), ivIcon);
        tvName.setText(commentModel.getRoleName() + " - " + commentModel.getAuditBy());
        tvDate.setText(commentModel.getAuditDate());
        tvComment.setText(commentModel.getAuditNote());

        return commentItem;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delay_bill_detail;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String id) {
        if ("eventbus_key_refresh_delay_bill_status".equals(id)) {
            // Uses the same refresh key as the apply list, so one post reloads both this detail
            // and the list.
            mPersenter.getDelayBillDetail();
        }
    }
}
