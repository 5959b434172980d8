/*
 * Shows a construction project's details: payment milestones in a step bar, the current stage,
 * property facts, the assigned staff and key dates. initData reads the customer model from the
 * launch intent. getLaunchPageParameter sends that customer's project id as the request parameter,
 * and initView sets up the step bar with four default labels and fills the customer header. When
 * the presenter built through Dagger delivers a ProjectInfoModel, showProjectInfo replaces the
 * step labels with the payment plan and writes every text field through
 * StringUtils.fillStr2TextView. Both getLaunchPageParameter and initView dereference the customer
 * model, so the intent must carry it.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ProjectInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerProjectInfoComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProjectInfoStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer_info.StepsView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class ProjectInfoFragment extends PageReqFragment<ProjectInfoStructure.ProjectInfoPresenter>
    implements ProjectInfoStructure.View {

  @BindView(R.id.view_StepsView)
  StepsView mViewStepsView;
  @BindView(R.id.view_constr_info)
  CustomerInfoView mViewConstrInfo;
  @BindView(R.id.stage_name)
  TextView mStageName;
  @BindView(R.id.stage_status)
  TextView mStageStatus;
  @BindView(R.id.building_name)
  TextView mBuildingName;
  @BindView(R.id.city_lable)
  TextView mCityLable;
  @BindView(R.id.house_structure)
  TextView mHouseStructure;
  @BindView(R.id.house_area)
  TextView mHouseArea;
  @BindView(R.id.report_date)
  TextView mReportDate;
  @BindView(R.id.entered_by)
  TextView mEnteredBy;
  @BindView(R.id.marketing)
  TextView mMarketing;
  @BindView(R.id.customer_service)
  TextView mCustomerService;
  @BindView(R.id.designer)
  TextView mDesigner;
  @BindView(R.id.product_designer)
  TextView mProductDesigner;
  @BindView(R.id.budgeter)
  TextView mBudgeter;
  @BindView(R.id.supervisor_name)
  TextView mSupervisorName;
  @BindView(R.id.quality_control_name)
  TextView mQualityControlName;
  @BindView(R.id.agreement_sign_date)
  TextView mAgreementSignDate;
  @BindView(R.id.contract_audit_date)
  TextView mContractAuditDate;
  @BindView(R.id.start_date)
  TextView mStartDate;
  @BindView(R.id.finish_date)
  TextView mFinishDate;
  @BindView(R.id.complete_date)
  TextView mCompleteDate;
  @BindView(R.id.delay_days)
  TextView mDelayDays;

  /**
   * Filled by initData from the launch intent and used for the project id and the header view; it
   * stays null if the extra is missing, and both of its users would then throw.
   */
  CustomerInfoModel mCustomerInfo;
  @BindView(R.id.tv_componey)
  TextView mTvComponey;

  /**
   * Default labels, one per payment instalment, shown until the server's payment plan arrives and
   * replaces them.
   */
  private final String[] STEPS_LABLES = {"首期款", "二期款", "中期款", "尾款"};

  @Override
  protected void initData(Intent data) {
    super.initData(data);
    // The cast assumes the extra is a CustomerInfoModel; any other Serializable under this key
    // throws ClassCastException.
    mCustomerInfo = (CustomerInfoModel) data.getSerializableExtra("intent.extra.customer.info.model");
  }

  @Override
  public ParameterMap getLaunchPageParameter() {
    ParameterMap parameterMap = new ParameterMap();
    // Throws NullPointerException if initData found no customer extra.
    parameterMap.put("projectId", mCustomerInfo.getProjectId());
    return parameterMap;
  }

  @Override
  protected ProjectInfoStructure.ProjectInfoPresenter buildPresenter() {
    return DaggerProjectInfoComponent.create().getPresenter();
  }

  @Override
  protected void initView(View contentView) {
    super.initView(contentView);
    // A completed position of -1 marks no step as done, which matches the starting value of the
    // paid count in showProjectInfo.
    mViewStepsView.setLabels(STEPS_LABLES)
        .setCompletedPosition(-1) // 完成的状态位置
        .setBarColorIndicator(ResourceUtils.getColor(R.color.white)) // 进度条颜色
        .setProgressColorIndicator(ResourceUtils.getColor(R.color.stepview_orange)) // 完成的圆圈的颜色
        .setLabelColorComplete(ResourceUtils.getColor(R.color.stepview_orange)) // 完成后文字的颜色
        .setLabelColorIndicator(ResourceUtils.getColor(R.color.white)) // 未完成时文字的颜色
    ;
    mViewConstrInfo.setData(mCustomerInfo);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_project_info2;
  }

  @Override
  public void showProjectInfo(ProjectInfoModel model) {
    ProjectInfoModel.PaymentItemModel[] paymentItemModels = model.getPaymentPlanItems();
    // A null or empty plan leaves the default labels from initView in place.
    if (paymentItemModels != null && paymentItemModels.length > 0){
      String[] tabs = new String[paymentItemModels.length];
      // Starts at -1 and rises by one for each paid item, so it ends as the paid count minus one:
      // with items [paid, paid, unpaid] it ends at 1. It counts paid items wherever they sit, so
      // it equals the index of the last paid step only when paid items come first.
      int completeIndexs = -1;
      for (int i = 0; i < paymentItemModels.length; i++){
        tabs[i] = paymentItemModels[i].getName();
        if (paymentItemModels[i].isPaid()){
          completeIndexs++;
        }
      }
      // Replaces both the labels and the completed position, then redraws the bar with them.
      mViewStepsView.setLabels(tabs).setCompletedPosition(completeIndexs).drawView();
    }
    ProjectInfoModel.StageModel currentStage = model.getCurrentStage();
    // Without a current stage, the stage name and status fields keep whatever they showed before.
    if (currentStage != null){
      StringUtils.fillStr2TextView(mStageName, currentStage.getName());
      StringUtils.fillStr2TextView(mStageStatus, currentStage.getStatus());
    }
    StringUtils.fillStr2TextView(mBuildingName, model.getBuildingName());
    StringUtils.fillStr2TextView(mCityLable, model.getCity());
    StringUtils.fillStr2TextView(mHouseStructure, model.getHouseStructure());
    StringUtils.fillStr2TextView(mHouseArea, model.getHouseArea());
    StringUtils.fillStr2TextView(mReportDate, model.getReportDate());
    StringUtils.fillStr2TextView(mEnteredBy, model.getEnteredBy());
    StringUtils.fillStr2TextView(mMarketing, model.getMarketing());
    StringUtils.fillStr2TextView(mCustomerService, model.getCustomerService());
    StringUtils.fillStr2TextView(mDesigner, model.getDesigner());
    StringUtils.fillStr2TextView(mProductDesigner, model.getProductDesigner());
    StringUtils.fillStr2TextView(mBudgeter, model.getBudgeter());
    StringUtils.fillStr2TextView(mSupervisorName, model.getSupervisorName());
    StringUtils.fillStr2TextView(mQualityControlName, model.getQualityControl());
    StringUtils.fillStr2TextView(mAgreementSignDate, model.getAgreementSignDate());
    StringUtils.fillStr2TextView(mContractAuditDate, model.getContractAuditDate());
    StringUtils.fillStr2TextView(mStartDate, model.getStartDate());
    StringUtils.fillStr2TextView(mFinishDate, model.getFinishDate());
    StringUtils.fillStr2TextView(mCompleteDate, model.getCompleteDate());
    StringUtils.fillStr2TextView(mDelayDays, model.getDelayDays());
    StringUtils.fillStr2TextView(mTvComponey, model.getCompanyName());
    // The construction type goes into a text view owned by the customer header rather than into a
    // field of this fragment.
    StringUtils.fillStr2TextView(mViewConstrInfo.getTvConsType(), model.getConstructionType());
  }

}
