/*
 * Lets the user photograph construction invoices for one project stage and submit them with a
 * comment and a location. initData takes the project id, stage id and stage name from the intent,
 * and initView limits the image picker to nine photos and shows the customer warning banner. The
 * submit button starts the image upload only when photos were picked. The image view then calls
 * onUploadStart, and later onUploadFinish or onUploadError. onUploadFinish builds an
 * InvoiceUplaodModel and passes it to the presenter, and on success a ProgressRefreshEvent is
 * posted and the activity closes.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceUplaodModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerUplaodInvoiceComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.UploadInvoiceStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.blossom.modle.imple.ProjectBean;

import java.util.List;

public class UploadInvoiceFragment extends PageReqFragment<UploadInvoiceStructure.UploadInvoicePresenter>
    implements UploadInvoiceStructure.UploadInvoiceView, UplaodImageView.OnUploadFileListener {


  @BindView(R.id.invice_name_tv)
  TextView mInviceNameTv;
  @BindView(R.id.comment_edit_view)
  EditText mCommentEditView;
  @BindView(R.id.warningView)
  WarningLinearLayoutView mWarningLinearLayoutView;
  @BindView(R.id.upload_image_view)
  UplaodImageView mUploadImageView;
  // 外部传入参数
  private String mProjectId;
  /**
   * The stage id is sent with the invoice, while the stage name is used only for the title text.
   */
  private String mStageId;
  private String mStageName;

  public static UploadInvoiceFragment getInstance() {
    return new UploadInvoiceFragment();
  }

  @Override
  protected UploadInvoiceStructure.UploadInvoicePresenter buildPresenter() {
    return DaggerUplaodInvoiceComponent.create().getUploadInvoicePresenter();
  }

  @Override
  protected void initData(Intent data) {
    super.initData(data);
    mProjectId = data.getStringExtra("intent.extra.project.id");
    mStageId = data.getStringExtra("intent.extra.stage.id");
    mStageName = data.getStringExtra("intent.extra.stage.name");
  }

  @Override
  protected void initView(View contentView) {
    super.initView(contentView);
    mUploadImageView.setOnUploadFileListener(this);
    mUploadImageView.setMaxCount(9);
    // If the stage-name extra was missing, string concatenation shows the text "null" before the
    // suffix.
    mInviceNameTv.setText(mStageName + "施工单据");

    ProjectBean mCurrProject = ConstructApp.getInstance().getCurrProjectInfo();
    // The banner is left unset when the app holds no current project.
    if (mCurrProject != null){
      mWarningLinearLayoutView.setWarningInfo(mCurrProject.getCustomer_name(), mCurrProject.getAddress());
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_upload_invoice;
  }

  @OnClick(R.id.submit_btn)
  void submitBtnOnClick(){
    // The upload starts only when at least one photo is picked; otherwise a toast is shown and
    // nothing is sent.
    if (mUploadImageView.hasPickPhoto()){
      mUploadImageView.startUpload();
    } else {
      ToastUtils.show(R.string.upload_invoice_image_cannot_empty);
    }
  }

  /**
   * Called after the invoice has been accepted; screens listening for ProgressRefreshEvent can
   * then reload before the host activity finishes.
   */
  @Override
  public void uploadInvoiceSucess() {
    // 通知刷新
    new ProgressRefreshEvent().post();
    // 关闭页面
    finishActivity();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards activity results so the image view receives photos picked or taken through
    // activities it launched.
    mUploadImageView.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onUploadFinish(List<ImageModel> upLoadInfo) {
    // Uses the same key as onUploadStart, so this closes the dialog opened there.
    closeRequestDialog("request.key.upload.image");
    InvoiceUplaodModel invoiceUplaodModel = new InvoiceUplaodModel();
    invoiceUplaodModel.setPhotos(upLoadInfo);
    // The comment is trimmed, so a blank comment is sent as an empty string.
    invoiceUplaodModel.setComment(mCommentEditView.getText().toString().trim());
    invoiceUplaodModel.setPojectId(mProjectId);
    invoiceUplaodModel.setStageId(mStageId);
    // 位置信息
    invoiceUplaodModel.setGps(BaseApplication.get(getActivity()).getLocationManager().getLastLocation());
    // The invoice is submitted only after the image upload reports it has finished, using the
    // ImageModels it returned.
    mPersenter.uploadInvoice(invoiceUplaodModel);
  }

  @Override
  public void onUploadError() {
    // On failure the dialog closes and no invoice request is made, so the user can tap submit
    // again.
    closeRequestDialog("request.key.upload.image");
    ToastUtils.show("上传图片失败");
  }

  @Override
  public void onUploadStart() {
    showRequestDialog("request.key.upload.image");
  }

  @Override
  public ParameterMap getLaunchPageParameter() {
    // No parameters are supplied for a launch request.
    return null;
  }

  @Override
  public void injectInvoiceType(List<String> typeList) {

  }
}
