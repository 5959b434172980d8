/*
 * Connects ProjectInfoFragment's @BindView fields to views in its inflated layout and clears them
 * again. The constructor resolves twenty-four ids and casts each view to its field's type.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has another class, and its
 * message quotes the field name. No tap handlers are bound here, so unbind only needs to null the
 * fields. Each binding is meant to be created once per view tree and unbound once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer_info.StepsView;

public class ProjectInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private ProjectInfoFragment target;

  public ProjectInfoFragment_ViewBinding(ProjectInfoFragment target, View source) {
    this.target = target;

    // The custom StepsView and CustomerInfoView are looked up the same way as the text views, so a
    // layout that declares these ids with another class fails here instead of later in initView.
    target.mViewStepsView = Utils.findRequiredViewAsType(source, R.id.view_StepsView, "field 'mViewStepsView'", StepsView.class);
    target.mViewConstrInfo = Utils.findRequiredViewAsType(source, R.id.view_constr_info, "field 'mViewConstrInfo'", CustomerInfoView.class);
    target.mStageName = Utils.findRequiredViewAsType(source, R.id.stage_name, "field 'mStageName'", TextView.class);
    target.mStageStatus = Utils.findRequiredViewAsType(source, R.id.stage_status, "field 'mStageStatus'", TextView.class);
    target.mBuildingName = Utils.findRequiredViewAsType(source, R.id.building_name, "field 'mBuildingName'", TextView.class);
    target.mCityLable = Utils.findRequiredViewAsType(source, R.id.city_lable, "field 'mCityLable'", TextView.class);
    target.mHouseStructure = Utils.findRequiredViewAsType(source, R.id.house_structure, "field 'mHouseStructure'", TextView.class);
    target.mHouseArea = Utils.findRequiredViewAsType(source, R.id.house_area, "field 'mHouseArea'", TextView.class);
    target.mReportDate = Utils.findRequiredViewAsType(source, R.id.report_date, "field 'mReportDate'", TextView.class);
    target.mEnteredBy = Utils.findRequiredViewAsType(source, R.id.entered_by, "field 'mEnteredBy'", TextView.class);
    target.mMarketing = Utils.findRequiredViewAsType(source, R.id.marketing, "field 'mMarketing'", TextView.class);
    target.mCustomerService = Utils.findRequiredViewAsType(source, R.id.customer_service, "field 'mCustomerService'", TextView.class);
    target.mDesigner = Utils.findRequiredViewAsType(source, R.id.designer, "field 'mDesigner'", TextView.class);
    target.mProductDesigner = Utils.findRequiredViewAsType(source, R.id.product_designer, "field 'mProductDesigner'", TextView.class);
    target.mBudgeter = Utils.findRequiredViewAsType(source, R.id.budgeter, "field 'mBudgeter'", TextView.class);
    target.mSupervisorName = Utils.findRequiredViewAsType(source, R.id.supervisor_name, "field 'mSupervisorName'", TextView.class);
    target.mQualityControlName = Utils.findRequiredViewAsType(source, R.id.quality_control_name, "field 'mQualityControlName'", TextView.class);
    target.mAgreementSignDate = Utils.findRequiredViewAsType(source, R.id.agreement_sign_date, "field 'mAgreementSignDate'", TextView.class);
    target.mContractAuditDate = Utils.findRequiredViewAsType(source, R.id.contract_audit_date, "field 'mContractAuditDate'", TextView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate'", TextView.class);
    target.mFinishDate = Utils.findRequiredViewAsType(source, R.id.finish_date, "field 'mFinishDate'", TextView.class);
    target.mCompleteDate = Utils.findRequiredViewAsType(source, R.id.complete_date, "field 'mCompleteDate'", TextView.class);
    target.mDelayDays = Utils.findRequiredViewAsType(source, R.id.delay_days, "field 'mDelayDays'", TextView.class);
    // This last field is bound separately from the others on the fragment but follows the same
    // lookup rule.
    target.mTvComponey = Utils.findRequiredViewAsType(source, R.id.tv_componey, "field 'mTvComponey'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectInfoFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the fragment.
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment object lives on;
    // showProjectInfo must not run after this point, since it would dereference these nulls.
    target.mViewStepsView = null;
    target.mViewConstrInfo = null;
    target.mStageName = null;
    target.mStageStatus = null;
    target.mBuildingName = null;
    target.mCityLable = null;
    target.mHouseStructure = null;
    target.mHouseArea = null;
    target.mReportDate = null;
    target.mEnteredBy = null;
    target.mMarketing = null;
    target.mCustomerService = null;
    target.mDesigner = null;
    target.mProductDesigner = null;
    target.mBudgeter = null;
    target.mSupervisorName = null;
    target.mQualityControlName = null;
    target.mAgreementSignDate = null;
    target.mContractAuditDate = null;
    target.mStartDate = null;
    target.mFinishDate = null;
    target.mCompleteDate = null;
    target.mDelayDays = null;
    target.mTvComponey = null;
  }
}
