/*
 * Shows the review-photo documents of one project. The customer model arrives as an intent extra
 * and fills the customer header view. Its project id is used both for the launch parameter map
 * and, in getPhotoList, as the integer passed to the presenter's list request. The presenter
 * answers through showCheckPhotoList, which either shows an empty-state page or binds the returned
 * documents to a vertical list.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoDocumentModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_photo.DaggerCheckPhotoComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.CheckPhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

/**
 * 项目审核照片列表
 */
public class CheckPhotoListFragment extends PageReqFragment<CheckPhotoStructure.CheckPhotoPresenter> implements CheckPhotoStructure.CheckPhotoView {
	
	@BindView(R.id.view_constr_info)
	CustomerInfoView mViewConstrInfo;
	
	@BindView(R.id.recyclerView)
	UltimateRecyclerView mRecyclerView;
	
	/**
	 * 客户信息
	 */
	private CustomerInfoModel             mConstrInfo;
	
	/**
	 * Replaced with a new adapter on every non-empty result; nothing else in this class reads it.
	 */
	private CheckPhotoAdapter             mAdapter;
	
	@Override
	protected CheckPhotoStructure.CheckPhotoPresenter buildPresenter() {
		return DaggerCheckPhotoComponent.create().getCheckPhotoPresenter();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_check_photo;
	}
	
	@Override
	protected void initData(Intent intent) {
		
		super.initData(intent);
		
		// Left null when the intent lacks this extra, which getLaunchPageParameter tolerates but
		// getPhotoList does not.
		mConstrInfo = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.constr.model");
	}
	
	@Override
	public void showCheckPhotoList(List<PhotoDocumentModel> list) {
		
		// Each non-empty result installs a fresh layout manager and adapter, so a repeated call
		// replaces the earlier list rather than appending to it.
		if (CheckUtils.checkCollectionIsEmpty(list)) {
			
			showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
			
		} else {
			
			mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			
			mAdapter = new CheckPhotoAdapter(list, getActivity());
			
			mRecyclerView.setAdapter(mAdapter);
		}
	}
	
	@Override
	protected void initView(View view) {
		
		// Depends on initData having already stored the model from the intent.
		mViewConstrInfo.setData(mConstrInfo);
	}
	
	@Override
	public ParameterMap getLaunchPageParameter() {
		
		// Yields null rather than a map when no customer model was passed.
		return mConstrInfo != null ? new ParameterMap().put("projectId", mConstrInfo.getProjectId()) : null;
	}
	
	/**
	 * 获取照片列表
	 */
	public void getPhotoList() {
		
		// The project id is held as a string and must parse as an int. A non-numeric id throws
		// NumberFormatException, and a missing model fails with a NullPointerException.
		mPersenter.getCheckPhotoList(Integer.parseInt(mConstrInfo.getProjectId()));
	}
}
