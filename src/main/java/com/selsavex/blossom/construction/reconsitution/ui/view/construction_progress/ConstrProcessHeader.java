/*
 * Shows a stage's planned and actual begin and end dates in a padded white vertical panel, with
 * two buttons that open the upload-invoice and delay-request screens. Callers set the project id,
 * stage id and stage name through the setters, and the click handlers read those values. Callers
 * then call bindView to fill in the dates and set which buttons are visible; showUploadBillBtn can
 * later toggle the upload button on its own. Each constructor inflates the layout and binds the
 * annotated views before any of them is touched.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;

public class ConstrProcessHeader extends LinearLayout {

    /**
     * Placeholder shown for any date that is null or empty, since TextUtils.isEmpty treats both
     * alike.
     */
    private static final String TEXT_EMPTY = "----/--/--";

    @BindView(R.id.tv_begin_date) TextView mTvBeginDate;
    @BindView(R.id.tv_end_date) TextView mTvEndDate;
    @BindView(R.id.tv_actual_begin_date) TextView mTvActualBeginDate;
    @BindView(R.id.tv_actual_end_date) TextView mTvActualEndDate;
    @BindView(R.id.btn_upload_bills) Button mBtnUploadBills;
    @BindView(R.id.btn_apply_delay) Button mBtnApplyDelay;
    /**
     * Login and no-login groups: bindView always shows the first and hides the second.
     */
    @BindView(R.id.ll_login) ViewGroup mViewGroupLogin;
    @BindView(R.id.ll_no_login)
    ViewGroup mViewGroupNoLogin;

    /**
     * These values are read only when a button is clicked, so they must be set before then;
     * otherwise the click handlers pass nulls along.
     */
    private String mStageId;
    private String mStageName;
    private String mProjectId;

    public void setStageId(String stageId) {
        mStageId = stageId;
    }

    public void setStageName(String stageName) {
        mStageName = stageName;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public ConstrProcessHeader(Context context) {
        super(context);
        initView(context);
    }

    public ConstrProcessHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @OnClick(R.id.btn_upload_bills)
    public void clickUploadBills() {
        NaviUtils.naviToUplaodInvoice(getContext(), mProjectId, mStageId, mStageName);
    }

    @OnClick(R.id.btn_apply_delay)
    public void onClickDelayBill() {
        DelayBillDetailModel delayBillDetailModel = new DelayBillDetailModel();
        // mStageId must hold a decimal integer string here, so "12" gives 12, while null or
        // non-numeric text makes Integer.parseInt throw NumberFormatException.
        delayBillDetailModel.setStageId(Integer.parseInt(mStageId));
        delayBillDetailModel.setStageName(mStageName);
        NaviUtils.navToDelayBillModify(getContext(), mProjectId, delayBillDetailModel);
    }

    private void initView(Context context) {
        // Inflation comes first so that the views named by the @BindView ids exist under this
        // layout when binding runs.
        LayoutInflater.from(context).inflate(R.layout.constr_process_header, this);
        ViewInjectionUtils.bind(this);
        setOrientation(VERTICAL);

        setBackgroundResource(R.color.white);
        // Uses 15 dp of padding on all four sides, converted to pixels by DensityUtils.
        setPadding(DensityUtils.dip2px(15), DensityUtils.dip2px(15), DensityUtils.dip2px(15), DensityUtils.dip2px(15));
    }

    /**
     * Each date falls back to the dashed placeholder when empty, so a null actualEndDate shows
     * ----/--/--. Each flag chooses VISIBLE or GONE, so a hidden button also gives up its space.
     */
    public void bindView(String beginDate, String endDate, String actualBeginDate, String actualEndDate,
                          boolean showUploadBills, boolean showApplyDelay) {
        if (TextUtils.isEmpty(beginDate)) {
            mTvBeginDate.setText(TEXT_EMPTY);
        } else {
            mTvBeginDate.setText(beginDate);
        }
        if (TextUtils.isEmpty(endDate)) {
            mTvEndDate.setText(TEXT_EMPTY);
        } else {
            mTvEndDate.setText(endDate);
        }

        if (TextUtils.isEmpty(actualBeginDate)) {
            mTvActualBeginDate.setText(TEXT_EMPTY);
        } else {
            mTvActualBeginDate.setText(actualBeginDate);
        }

        if (TextUtils.isEmpty(actualEndDate)) {
            mTvActualEndDate.setText(TEXT_EMPTY);
        } else {
            mTvActualEndDate.setText(actualEndDate);
        }

        if (showUploadBills) {
            mBtnUploadBills.setVisibility(VISIBLE);
        } else {
            mBtnUploadBills.setVisibility(GONE);
        }

        if (showApplyDelay) {
            mBtnApplyDelay.setVisibility(VISIBLE);
        } else {
            mBtnApplyDelay.setVisibility(GONE);
        }
        mViewGroupLogin.setVisibility(VISIBLE);
        mViewGroupNoLogin.setVisibility(GONE);
    }

    /**
     * Changes only the upload button and leaves the dates, the delay button and the login groups
     * as they were.
     */
    public void showUploadBillBtn(boolean show) {
        if (show) {
            mBtnUploadBills.setVisibility(VISIBLE);
        } else {
            mBtnUploadBills.setVisibility(GONE);
        }
    }
}
