/*
 * Shows one notice in full. The notice id arrives in the launching intent and is handed to the
 * page request as the "id" parameter; the presenter's result then fills the header text views and
 * a web view with the notice body. getLaunchPageParameter reads the stored id, so it is only
 * meaningful once initData has run.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgDetailModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center.DaggerNoticeMsgDetailComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMsgDetailStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.webview.CustomWebView;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class NoticeMsgDetailFragment extends PageReqFragment<NoticeMsgDetailStructure.NoticeMsgDetailPresenter> implements NoticeMsgDetailStructure.NoticeMsgDetailFView {
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.tv_date)
    TextView mTvDate;

    @BindView(R.id.tv_type)
    TextView mTvType;

    @BindView(R.id.tv_create_by)
    TextView mTvCreateBy;

    @BindView(R.id.tv_department_name)
    TextView mTvDepartmentName;

    @BindView(R.id.tv_create_date)
    TextView mTvCreateTime;

    @BindView(R.id.view_web)
    CustomWebView mWebView;

    /**
     * Notice id from the intent; stays 0 if the extra is missing, and 0 is then sent as the id.
     */
    private int mId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_msg_detail;
    }

    @Override
    protected NoticeMsgDetailStructure.NoticeMsgDetailPresenter buildPresenter() {
        return DaggerNoticeMsgDetailComponent.create().getMsgDetailPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The key must match the one the navigating code puts in the intent; a missing extra gives
        // the default 0.
        mId = intent.getIntExtra("intent.extra.id", 0);
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // The presenter's request uses this map, e.g. an intent id of 12 yields the parameter
        // id=12.
        return new ParameterMap().put("id", mId);
    }

    @Override
    public void showNoticeMsgDetail(NoticeMsgDetailModel msgDetailModel) {
        mTitleTv.setText(msgDetailModel.getTitle());
        mTvDate.setText(msgDetailModel.getDate());
        mTvType.setText(msgDetailModel.getType());
        mTvCreateBy.setText(msgDetailModel.getCreateBy());
        // load is called after setData so that it renders the content just set.
        mWebView.setData(msgDetailModel.getContent());
        mWebView.load();
        mTvDepartmentName.setText(msgDetailModel.getDepartmentName());
        mTvCreateTime.setText(msgDetailModel.getCreateDate());
    }
}
