/*
 * Edit form for an existing delay bill. The user picks a stage, a responsible party and a reason
 * from dialogs, types a day count and a remark, and manages photos, and the form is then submitted
 * through the presenter. initData reads the detail model and project id from the launching intent.
 * initView builds four item rows inside mItemGroupLayout and shows the existing photos. The
 * presenter later calls bindOptionView to create the three pick dialogs and bindInitView to fill
 * the fields. clickSubmit only validates and starts the image upload; the presenter's upload runs
 * from onUploadFinish, which re-reads the form and sends it with the uploaded and deleted images.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.delay_bill;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillOptionModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillStageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.delay_bill.DaggerDelayBillModifyComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillModifyStructure;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.StringItemPickDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.itemview.EditTextItemLayout;
import com.selsavex.view.itemview.ItemGroupLayout;
import com.selsavex.view.itemview.TextItemLayout;

import java.util.ArrayList;
import java.util.List;

public class DelayBillModifyFragment
        extends PageReqFragment<DelayBillModifyStructure.DelayBillModifyPresenter>
        implements DelayBillModifyStructure.DelayBillModifyView, UplaodImageView.OnUploadFileListener {
    @BindView(R.id.item_group_layout)
    ItemGroupLayout mItemGroupLayout;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.upload_image_view)
    UplaodImageView mUploadImageView;

    /**
     * Comes from the launching intent and may be null, in which case initView loads no existing
     * photos.
     */
    private DelayBillDetailModel mDelayBillDetailModel;
    private String mProjectId;

    private EditTextItemLayout mEtDelayDayLayout;
    private TextItemLayout mItemLayoutStage;
    private TextItemLayout mItemLayoutResponsibilityParty;
    private TextItemLayout mItemLayoutReason;

    /**
     * All three dialogs stay null until the presenter calls bindOptionView.
     */
    private StringItemPickDialog mOptionViewStage;
    private StringItemPickDialog mOptionViewResponsibilityParty;
    private StringItemPickDialog mOptionViewReason;

    @Override
    protected DelayBillModifyStructure.DelayBillModifyPresenter buildPresenter() {
        return DaggerDelayBillModifyComponent.create().getDelayBillModifyPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // These two intent keys match the ones getLaunchPageParameter writes, so the same values
        // pass through unchanged.
        mDelayBillDetailModel = (DelayBillDetailModel) intent.getSerializableExtra("intent.extra.DELAY_BILL_DETAIL_MODEL");

        mProjectId = intent.getStringExtra("intent.extra.project.id");
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // Puts back the two values initData read, under the same keys.
        ParameterMap parameterMap = new ParameterMap();
        parameterMap.put("intent.extra.DELAY_BILL_DETAIL_MODEL", mDelayBillDetailModel);
        parameterMap.put("intent.extra.project.id", mProjectId);
        return parameterMap;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Caps the upload view at nine photos and routes its upload start, finish and error
        // callbacks to this fragment.
        mUploadImageView.setMaxCount(9);
        mUploadImageView.setOnUploadFileListener(this);

        mItemLayoutStage = new TextItemLayout(getContext());
        // The dialog field is read when the row is clicked, not now, so the dialog shown is the
        // one bindOptionView created later.
        mItemLayoutStage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(mOptionViewStage);
            }
        });
        // Applies the shared title, content and hint styling used by all three text rows.
        bindItemLayout(mItemLayoutStage);
        mItemLayoutStage.setTitle("当前阶段");
        mItemLayoutStage.setHintText("请选择当前阶段");

        mItemLayoutResponsibilityParty = new TextItemLayout(getContext());
        mItemLayoutResponsibilityParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(mOptionViewResponsibilityParty);
            }
        });
        bindItemLayout(mItemLayoutResponsibilityParty);
        mItemLayoutResponsibilityParty.setTitle("责任方    ");
        mItemLayoutResponsibilityParty.setHintText("请选择延期责任方");

        mItemLayoutReason = new TextItemLayout(getContext());
        bindItemLayout(mItemLayoutReason);
        mItemLayoutReason.setTitle("原因类型");
        mItemLayoutReason.setHintText("请选择延期原因类型");
        mItemLayoutReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(mOptionViewReason);
            }
        });

        // Day-count row: numeric input with a content max length of 3, and clickSubmit parses this
        // text with Integer.parseInt.
        mEtDelayDayLayout = new EditTextItemLayout(getContext());
        mEtDelayDayLayout.setTitle("延期天数");
        mEtDelayDayLayout.setTitleTextSize(16);
        mEtDelayDayLayout.setContentTextMaxLength(3);
        mEtDelayDayLayout.setTitleTextColor(R.color.gray_666666);
        mEtDelayDayLayout.setHintText("请填写延期天数");
        mEtDelayDayLayout.setHintTextColor(R.color.gray_cccccc);
        mEtDelayDayLayout.setContentTextSize(16);
        mEtDelayDayLayout.setContentTextColor(R.color.black_333333);
        mEtDelayDayLayout.setEditGravity(Gravity.LEFT);
        mEtDelayDayLayout.setContentMargin(19,0,0,0);
        mEtDelayDayLayout.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);

        // Rows show in the order they are added, and build() runs only after all four children are
        // in place.
        mItemGroupLayout.addChildView(mItemLayoutStage);
        mItemGroupLayout.addChildView(mItemLayoutResponsibilityParty);
        mItemGroupLayout.addChildView(mItemLayoutReason);
        mItemGroupLayout.addChildView(mEtDelayDayLayout);
        mItemGroupLayout.setBottomLineLeftMargin(17);
        mItemGroupLayout.setBottomLineHeight(1);
        mItemGroupLayout.build();

        // Remote photos already on the bill are shown so the user can keep or remove them; the
        // removed ones are later read back through getDeleteRemoteImageModels.
        if (mDelayBillDetailModel != null) {
            mUploadImageView.addRemoteImageModels(mDelayBillDetailModel.getPhotoModelList());
        }
    }

    /**
     * Content and hint use the same aligning and size values, so the hint text and a chosen value
     * sit in the same place.
     */
    private void bindItemLayout(TextItemLayout textItemLayout) {
        textItemLayout.setTitleSize(16);
        textItemLayout.setTitleColor(R.color.gray_666666);
        textItemLayout.setContentAligning(0, 29);
        textItemLayout.setContentSize(16);
        textItemLayout.setContentTextColor(R.color.text_black);
        textItemLayout.setHintTextSize(16);
        textItemLayout.setHintAligning(0, 29);
        textItemLayout.setHintTextColor(R.color.gray_cccccc);
    }

    /**
     * Each dialog's listener writes only the chosen string into its row and ignores the index, so
     * the form keeps display text, not ids.
     */
    @Override
    public void bindOptionView(DelayBillOptionModel result) {
        mOptionViewStage = new StringItemPickDialog();
        // Stage models are reduced to their names through getStageStringList, while the party and
        // reason lists are passed as they are.
        mOptionViewStage.setDataSouce(getStageStringList(result));
        mOptionViewStage.setSelectedListener(new StringItemPickDialog.StringItemPickDilaogSelectListener() {
            @Override
            public void onSelected(int index, String value) {
                mItemLayoutStage.setContent(value);
            }
        });

        mOptionViewResponsibilityParty = new StringItemPickDialog();
        mOptionViewResponsibilityParty.setDataSouce(result.getResponsible_party());
        mOptionViewResponsibilityParty.setSelectedListener(new StringItemPickDialog.StringItemPickDilaogSelectListener() {
            @Override
            public void onSelected(int index, String value) {
                mItemLayoutResponsibilityParty.setContent(value);
            }
        });

        mOptionViewReason = new StringItemPickDialog();
        mOptionViewReason.setDataSouce(result.getDelay_reason());
        mOptionViewReason.setSelectedListener(new StringItemPickDialog.StringItemPickDilaogSelectListener() {
            @Override
            public void onSelected(int index, String value) {
                mItemLayoutReason.setContent(value);
            }
        });
    }

    @Override
    public void bindInitView(DelayBillDetailModel result) {
        // Fills the form from the presenter's model without validating it.
        mItemLayoutStage.setContent(result.getStageName());
        mItemLayoutReason.setContent(result.getDelayReason());
        mItemLayoutResponsibilityParty.setContent(result.getResponsibleParty());
        // A day count of zero or less is shown as empty so the hint appears: 0 gives "", and 5
        // gives "5".
        if (result.getDelayDays() <= 0) {
            mEtDelayDayLayout.setContent("");
        } else {
            mEtDelayDayLayout.setContent(String.valueOf(result.getDelayDays()));
        }
        mEtRemark.setText(result.getDescription());
    }

    @OnClick(R.id.tv_submit)
    public void clickSubmit() {
        // The checks run in a fixed order, and the first one that fails shows a toast and returns.
        String stage = mItemLayoutStage.getContentText();
        String responsibilityParty = mItemLayoutResponsibilityParty.getContentText();
        String reason = mItemLayoutReason.getContentText();
        String delayDays = mEtDelayDayLayout.getContentText();
        String remark = mEtRemark.getText().toString();

        if (TextUtils.isEmpty(stage)) {
            ToastUtils.show("请选择当前阶段");
            return;
        }

        if (TextUtils.isEmpty(responsibilityParty)) {
            ToastUtils.show("请选择责任方");
            return;
        }

        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show("请选择原因类型");
            return;
        }

        if (TextUtils.isEmpty(delayDays)) {
            ToastUtils.show("请输入延期天数");
            return;
        }

        // Catches a count that is present but not positive: "0" passes the empty check, parses to
        // 0 and shows the invalid-days toast.
        if (Integer.parseInt(delayDays) <= 0) {
            ToastUtils.show("请输入合法延期天数");
            return;
        }

        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show("请输入备注信息");
            return;
        }

        // At least one photo must be present before anything is uploaded.
        if (!mUploadImageView.hasPickPhoto()) {
            ToastUtils.show("请上传图片");
            return;
        }

        // Submission continues in onUploadFinish once the images are uploaded
        mUploadImageView.startUpload();
    }

    /**
     * Closes the host activity when the presenter asks the page to finish.
     */
    @Override
    public void finishPage() {
        finishActivity();
    }

    /**
     * Returns the stage names in list order; a null or empty stage list gives an empty list, not
     * null.
     */
    private List<String> getStageStringList(DelayBillOptionModel model) {
        List<String> strings = new ArrayList<>();
        if (model.getStage_list() != null && model.getStage_list().size() > 0) {
            for (DelayBillStageModel stageModel : model.getStage_list()) {
                strings.add(stageModel.getStageName());
            }
        }
        return strings;
    }

    @Override
    public void onUploadStart() {
        // The same request key is used to close this dialog in both onUploadFinish and
        // onUploadError.
        showRequestDialog("request.key.upload.image");
    }

    @Override
    public void onUploadFinish(List<ImageModel> imageModels) {
        // The form is read again here, so the values sent are those on screen when the upload
        // completes; they go to the presenter with the new images and the removed remote images.
        closeRequestDialog("request.key.upload.image");

        String stage = mItemLayoutStage.getContentText();
        String responsibilityParty = mItemLayoutResponsibilityParty.getContentText();
        String reason = mItemLayoutReason.getContentText();
        String delayDays = mEtDelayDayLayout.getContentText();
        String remark = mEtRemark.getText().toString();

        ((DelayBillModifyStructure.DelayBillModifyPresenter)mPersenter).upload(stage, responsibilityParty, reason, delayDays, remark, imageModels, mUploadImageView.getDeleteRemoteImageModels());
    }

    @Override
    public void onUploadError() {
        // Closes the upload dialog and submits nothing; the user can tap submit again to retry.
        closeRequestDialog("request.key.upload.image");
        ToastUtils.show("上传图片失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the upload view so that photos picked through it come back
        // to it.
        mUploadImageView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delay_bill_modify;
    }
}
