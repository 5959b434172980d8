/*
 * Shows the acceptance items of one stage. open passes the customer model, stage id, stage name
 * and score as extras, and initData reads them back. initView builds the toolbar title from the
 * first two characters of the stage name. When a score is present, it is appended in a smaller
 * text size on the bound title view. The screen then hosts an AcceptanceCompleteFragment built
 * from the customer model, stage id and stage name.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.utils.LogUtils;

/**
 * 工序验收
 */
public class AcceptanceCompleteActivity extends BaseActivity {
    private String mStageName;
    /**
     * Log tag used by open.
     */
    public static final String TAG = "AcceptanceCompleteActivity";
    private CustomerInfoModel mCustomerInfoModel;
    private String mStageId;
    private String mStageReportScore;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    /**
     * 页面跳转
     * @param context
     * @param infoModel
     * @param stageId
     * @param stageName
     * @param stageScore 得分
     */
    public static void open(Context context,CustomerInfoModel infoModel, String stageId, String stageName, String stageScore) {
        Intent intent = new Intent(context, AcceptanceCompleteActivity.class);
        // Stored under "CustomerInfoModel", which is the key initData reads back; this differs
        // from the key AcceptanceActivity uses.
        intent.putExtra("CustomerInfoModel", infoModel);
        intent.putExtra("stageId", stageId);
        intent.putExtra("stageName", stageName);
        intent.putExtra("stageScore", stageScore);
        // infoModel must be non-null, because it is dereferenced for logging before the activity
        // starts.
        LogUtils.i(TAG, "customerId: " + infoModel.getProjectId() + "  stageId: " + stageId + " stageName: " + stageName);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mStageName = intent.getStringExtra("stageName");
        mStageId = intent.getStringExtra("stageId");
        mStageReportScore = intent.getStringExtra("stageScore");
        mCustomerInfoModel = (CustomerInfoModel) intent.getSerializableExtra("CustomerInfoModel");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A null or empty score gives the plain title, such as "水电验收项目" for stage "水电阶段".
        if (TextUtils.isEmpty(mStageReportScore)){
            setToolbarTitle(""+mStageName.substring(0,2)+"验收" + "项目");
        }else {
            // With score "92", appendStr is "92分" and the full text is "水电验收项目 92分"; the span
            // covers its last three characters.
            String appendStr = mStageReportScore + "分";
            try{
                SpannableString ss = new SpannableString(mStageName.substring(0,2)+"验收" + "项目 " + appendStr);
                // The second argument true makes 13 a size in dip, not in pixels.
                ss.setSpan(new AbsoluteSizeSpan(13, true), ss.length() - appendStr.length(),
                        ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The standard title is blanked, and the spanned text is written straight to the
                // bound tv_toolbar_title view.
                setToolbarTitle("");
                tvTitle.setText(ss);
            }catch (Exception ex){
                // On any exception the title falls back to plain text, with the score appended
                // directly and no space, such as "水电验收项目92分".
                setToolbarTitle(""+mStageName.substring(0,2)+"验收" + "项目"+appendStr);
            }
        }
        setToolbarLeft(R.drawable.ic_back, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick(View v) {
                onBackPressed();
            }
        });

        // Forwards the stage id and name along with the customer model read from the intent.
        showFragment(AcceptanceCompleteFragment.getInstance(mCustomerInfoModel,mStageId,mStageName));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

}
