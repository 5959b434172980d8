/*
 * Base for photo-audit screens that receive a PhotoDocumentModel under
 * "intent.extra.document.model". initData stores it in the protected mPhotoDocument, and initView
 * adds a back button and builds the title from it. CheckPhotoAndModifyActivity,
 * CheckPhotoDetailActivity and ExaminePhotoActivity call super.initView first, then show their own
 * fragment.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoDocumentModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

/**
 * 审核相关Activity基本类
 */
public abstract class BaseCheckPhotoActivity extends BaseActivity {
    protected PhotoDocumentModel mPhotoDocument;

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }


    @Override
    protected void initView(View contentView,Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        setToolbarBackView();


        // Important documents get the fixed title "重要工序审核"; otherwise the document's state is put
        // in front, so state "X" gives "X照片审核".
        if(mPhotoDocument.isImportant()){
            setToolbarTitle("重要工序审核");

        }else {
            setToolbarTitle(mPhotoDocument.getState() + "照片审核");
        }


    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mPhotoDocument = intent.getParcelableExtra("intent.extra.document.model");
    }
}
