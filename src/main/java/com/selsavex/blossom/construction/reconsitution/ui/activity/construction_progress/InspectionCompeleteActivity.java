/*
 * Shows the result of an acceptance photo check. open starts the page with customer, stage and
 * photo-count extras, and initData copies them into fields. initView then builds a tip saying
 * whether the count meets the requirement and passes the count to the keyword coloring helper.
 * Views come from @BindView fields in the activity_inspection_compelete layout, and no presenter
 * is built.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;

@Deprecated
public class InspectionCompeleteActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.tv_pic_tip)
    TextView mTvPicTip;
    /**
     * These fields are filled from the intent by initData; initView reads only mPicCount.
     */
    String mStageName;
    int mPicCount;
    String mCustomerId;
    String mStageId;

    public static void open (Context context , String customerId, String stageUID, String stageName, int picCount){
        Intent intent = new Intent(context, InspectionCompeleteActivity.class);
        intent.putExtra("customerId",customerId);
        intent.putExtra("stageId",stageUID);
        intent.putExtra("stageName",stageName);
        intent.putExtra("pic-count",picCount);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);

        mStageName = intent.getStringExtra("stageName");
        mCustomerId = intent.getStringExtra("customerId");
        mStageId = intent.getStringExtra("stageId");
        // A missing count defaults to 0, which falls into the failing message.
        mPicCount = intent.getIntExtra("pic-count",0);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

        setToolbarLineGone();
        // The back icon calls onBackPressed, so leaving goes through the normal back handling.
        setToolbarLeft(R.drawable.ic_back, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick(View view) {
                onBackPressed();
            }
        });
        String message ;
        // Six or more photos pass. A count of 6 gives 本次验收照片6张，符合验收服务要求, while 5 gives the 不符合
        // text.
        if(mPicCount >= 6){//合格
            message = "本次验收照片"+mPicCount+"张，符合验收服务要求";
        }else {//不合格
            message = "本次验收照片"+mPicCount+"张，不符合验收服务要求";
        }
        // The count's decimal string is the keyword given to getMatchKeywordColorStr, with
        // R.color.white as the color, and the result goes straight into the tip view.
        SpannableStringBuilder spannableStringBuilder =
                StringUtils.getMatchKeywordColorStr(message, String.valueOf(mPicCount), 0, R.color.white);
        mTvPicTip.setText(spannableStringBuilder);
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_compelete;
    }
}
