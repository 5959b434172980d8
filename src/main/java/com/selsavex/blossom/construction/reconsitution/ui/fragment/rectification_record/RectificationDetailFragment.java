/*
 * Shows one rectification record and offers the actions that fit its current state. initData reads
 * the record id and project id from the intent, and the presenter comes from a Dagger component.
 * When the presenter has a RectificationDetailModel it calls bindCommonView, which fills the
 * title, status badge, description, photo grid, footer and comment list, then lets bindBottomBtn
 * choose a single action group. Each action click opens either a bottom input dialog or a confirm
 * dialog, checks the input locally, and forwards it to the presenter. The presenter can then call
 * dismissInputDialog or finishPage. mBottomInputDialogFragment holds the input dialog opened most
 * recently so that dismissInputDialog can close it.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationCommentModel;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationDetailModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.rectification_record.DaggerRectificationDetailComponent;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.rectification.RectificationCommentView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.utils.ToastUtils;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;

import java.util.List;

public class RectificationDetailFragment extends PageReqFragment<RectificationDetailStructure.RectificationDetailPresenter> implements
        RectificationDetailStructure.RectificationDetailView {


    /**
     * Container for every bottom action; bindBottomBtn hides it completely when the model allows
     * no action.
     */
    @BindView(R.id.layout_bottom)
    ViewGroup mLayoutBottomBtn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.layout_image_grid)
    FixGridView mFixGridView;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.layout_comment)
    LinearLayout mLayoutComment;

    //动作-验收通过
    @BindView(R.id.layout_pass)
    ViewGroup mLayoutPass;

    //动作-关闭
    @BindView(R.id.layout_supervisor_close)
    ViewGroup mLayoutClose;
    @BindView(R.id.tv_complete)
    View mViewActionComplete;
    //整改情况说明
    @BindView(R.id.tv_comment)
    TextView mTvComment;

    /**
     * The input dialog created most recently. Each input action replaces it, so dismissInputDialog
     * only closes the latest one. It stays null until the first input action is clicked.
     */
    private BottomInputDialogFragment mBottomInputDialogFragment;
    
    /**
     * Read from intent extras in initData and returned unchanged by getLaunchPageParameter; null
     * when the extra is absent.
     */
    private String mId;
    private String mProjectId;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rectification_detail;
    }

    @Override
    protected RectificationDetailStructure.RectificationDetailPresenter buildPresenter() {
        // A new component is created on each call, and the presenter is taken from it rather than
        // from a shared instance.
        return DaggerRectificationDetailComponent.create().getRectificationDetailPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // These keys must match the ones getLaunchPageParameter writes, so the ids make the round
        // trip unchanged.
        mId = intent.getStringExtra("intent.extra.RECTIFICATION_ID");
        mProjectId = intent.getStringExtra("intent.extra.project.id");
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // Returns the same two ids under the same keys initData reads; a null id is put as null.
        ParameterMap tmpPar = new ParameterMap();
        tmpPar.put("intent.extra.RECTIFICATION_ID",mId);
        tmpPar.put("intent.extra.project.id",mProjectId);
        return tmpPar;
    }

    @Override
    public void bindCommonView(RectificationDetailModel tmpModel) {
        //初始化标题
        mTvTitle.setText("【" + tmpModel.getProjectStageName() + "】 -  " + tmpModel.getNodeName());
        mTvStatus.setText(tmpModel.getStatus());
        // Three states share the yellow badge and the closed state uses gray. Any other state
        // leaves the colour and background as they already were, whether from the layout or from
        // an earlier bind.
        if (tmpModel.isStatusAlreadyChecked() || tmpModel.isStatusNotRectification() || tmpModel.isStatusNotCheck()){
            //黄色
            mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
            mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_yellow_border_corner_10);
        }else if (tmpModel.isStatusClosed()){
            //灰色：已关闭
            mTvStatus.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
            mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_gray_border_corner_10);
        }

        //问题概述
        if (TextUtils.isEmpty(tmpModel.getIssueDescription())){
            mTvContent.setVisibility(View.GONE);
        }else {
            mTvContent.setText(tmpModel.getIssueDescription());
            mTvContent.setVisibility(View.VISIBLE);
        }

        //照片列表
        PhotoAdapter tmpAdapter = new PhotoAdapter(getContext(),tmpModel.getPhotoModelList());
        // The adapter is set even for a null or empty list; the visibility check below decides
        // whether the grid shows.
        mFixGridView.setAdapter(tmpAdapter);
        if (tmpModel.getPhotoModelList() != null && tmpModel.getPhotoModelList().size() > 0){
            mFixGridView.setVisibility(View.VISIBLE);
        }else {
            mFixGridView.setVisibility(View.GONE);
        }

        //底部信息
        mTvDate.setText(tmpModel.getCreateDate());
        // For role "R" and creator "C" this shows "R - C"; string concatenation turns a null value
        // into the text "null".
        mTvUser.setText(tmpModel.getRoleName() + " - " + tmpModel.getCreateBy());

        //整改动态列表
        mLayoutComment.removeAllViews();
        if (tmpModel.getCommentList() != null && tmpModel.getCommentList().size() > 0){
            for (RectificationCommentModel temp : tmpModel.getCommentList()){
                mLayoutComment.addView(createCommentView(temp));
            }
            mLayoutComment.setVisibility(View.VISIBLE);
        }else {
            mLayoutComment.setVisibility(View.GONE);
        }
        
        //底部动作区
        bindBottomBtn(tmpModel);
    }

    @Override
    public void dismissInputDialog() {
        if (mBottomInputDialogFragment != null){
            mBottomInputDialogFragment.dismissDialog();
        }
    }

    @Override
    public void finishPage() {
        finishActivity();
    }

    /**
     * 逻辑判断，展示何种动作区
     */
    private void bindBottomBtn(RectificationDetailModel tmpModel) {
        mLayoutBottomBtn.setVisibility(View.VISIBLE);
        if (tmpModel.isShowCompletedActionBtn()){
            mViewActionComplete.setVisibility(View.VISIBLE);
            mLayoutClose.setVisibility(View.GONE);
            mLayoutPass.setVisibility(View.GONE);
            mTvComment.setVisibility(View.GONE);
        }else if (tmpModel.isShowSupervisorClose()){
            mViewActionComplete.setVisibility(View.GONE);
            mLayoutClose.setVisibility(View.VISIBLE);
            mLayoutPass.setVisibility(View.GONE);
            mTvComment.setVisibility(View.GONE);
            
        }else if (tmpModel.isShowPass()){
            mViewActionComplete.setVisibility(View.GONE);
            mLayoutClose.setVisibility(View.GONE);
            mLayoutPass.setVisibility(View.VISIBLE);
            mTvComment.setVisibility(View.GONE);
            
        }else if (tmpModel.isShowComment()){
            mViewActionComplete.setVisibility(View.GONE);
            mLayoutClose.setVisibility(View.GONE);
            mLayoutPass.setVisibility(View.GONE);
            mTvComment.setVisibility(View.VISIBLE);
            
        }else {
            mLayoutBottomBtn.setVisibility(View.GONE);
        }
    }

    //整改完毕
    @OnClick(R.id.tv_complete)
    public void clickActionCompleted(){
        // Completion needs both a description and at least one photo. This is stricter than
        // replenish and comment, which accept either one.
        mBottomInputDialogFragment = BottomInputDialogFragment.getInstance();
        mBottomInputDialogFragment.setAddPic(true);
        mBottomInputDialogFragment.setHintText("请填写整改说明，并上传整改后的照片");
        mBottomInputDialogFragment.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String text, List<String> selectList) {
                // Example: text "done" with an empty photo list shows the toast and does not call
                // the presenter.
                if (TextUtils.isEmpty(text)
                        ||selectList == null
                        || selectList.size() <= 0){
                    ToastUtils.show("请填写整改情况说明，并上传整改后的照片");
                }else {
                    // The dialog stays open here; the presenter closes it through
                    // dismissInputDialog.
                    mPersenter.complete(text,selectList);
                }
            }
        });
        showJiaDialog(mBottomInputDialogFragment);
    }
    //补充信息
    @OnClick(R.id.tv_replenish)
    public void clickActionReplenish(){
        mBottomInputDialogFragment = BottomInputDialogFragment.getInstance();
        mBottomInputDialogFragment.setAddPic(true);
        mBottomInputDialogFragment.setHintText("请填写整改补充信息,或者上传新的照片");
        mBottomInputDialogFragment.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String text, List<String> selectList) {
                // Input is rejected only when both parts are empty. Text "" with one photo still
                // calls supplement, and text alone with no photos also passes.
                if (TextUtils.isEmpty(text)
                        &&CheckUtils.checkCollectionIsEmpty(selectList)){
                    ToastUtils.show("请填写整改补充信息,或者上传新的照片");
                }else {
                    mPersenter.supplement(text,selectList);
                }
            }
        });
        showJiaDialog(mBottomInputDialogFragment);
    }
    //关闭
    @OnClick(R.id.tv_close)
    public void clickActionClose(){
        // The record is closed only after confirmation; cancel does nothing.
        CommonConfirmMDialog tmpDialog = CommonConfirmMDialog.getInstance();
        tmpDialog.setContent("请确认是否关闭问题整改？");
        tmpDialog.setResultSelectedListener(new CommonConfirmMDialog.ResultSelectedListener() {
            @Override
            public void onSure(Object object) {
                mPersenter.close();
            }

            @Override
            public void onCancel(Object object) {

            }
        });
        showDialog(tmpDialog);
    }

    //验收：不通过
    @OnClick(R.id.tv_not_pass)
    public void clickNotPass(){
        // Uses the same rule as completion: a failed acceptance needs both text and at least one
        // photo.
        mBottomInputDialogFragment = BottomInputDialogFragment.getInstance();
        mBottomInputDialogFragment.setAddPic(true);
        mBottomInputDialogFragment.setHintText("请填写整改验收意见,并上传整改未通过的照片");
        mBottomInputDialogFragment.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String text, List<String> selectList) {
                if (TextUtils.isEmpty(text)
                        ||selectList == null
                        || selectList.size() <= 0){
                    ToastUtils.show("请填写整改验收意见,并上传整改未通过的照片");
                }else {
                    mPersenter.notPass(text,selectList);
                }
            }
        });
        showJiaDialog(mBottomInputDialogFragment);
    }

    //验收：通过
    @OnClick(R.id.tv_pass)
    public void clickPass(){
        // Pass takes no input and is sent only after confirmation.
        CommonConfirmMDialog tmpDialog = CommonConfirmMDialog.getInstance();
        tmpDialog.setContent("你确认整改可以验收了吗？");
        tmpDialog.setResultSelectedListener(new CommonConfirmMDialog.ResultSelectedListener() {
            @Override
            public void onSure(Object object) {
                mPersenter.pass();
            }

            @Override
            public void onCancel(Object object) {

            }
        });
        showDialog(tmpDialog);
    }

    //整改情况说明
    @OnClick(R.id.tv_comment)
    public void clickComment() {
        // As with replenish, either text or photos is enough, even though the hint only asks for
        // text.
        mBottomInputDialogFragment = BottomInputDialogFragment.getInstance();
        mBottomInputDialogFragment.setAddPic(true);
        mBottomInputDialogFragment.setHintText("请填写整改情况说明");
        mBottomInputDialogFragment.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String text, List<String> selectList) {
                if (TextUtils.isEmpty(text)
                        &&CheckUtils.checkCollectionIsEmpty(selectList)){
                    ToastUtils.show("请填写整改情况说明");
                }else {
                    mPersenter.comment(text,selectList);
                }
            }
        });
        showJiaDialog(mBottomInputDialogFragment);
    }
    
    private View createCommentView(RectificationCommentModel tmpModel) {
        // Builds one standalone comment row per model, using the activity as its context.
        RectificationCommentView tmpView = new RectificationCommentView(getActivity());
        tmpView.bindView(tmpModel);
        return tmpView;

    }
}
