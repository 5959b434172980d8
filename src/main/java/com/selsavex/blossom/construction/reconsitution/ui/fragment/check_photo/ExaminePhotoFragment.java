/*
 * Shows each photo record of the current document in a list and lets the reviewer either reject
 * one record with a required comment or confirm that the whole document has been reviewed. Both
 * actions go through the inherited presenter, cast to the check-and-modify presenter, and end in
 * checkPhotoSuccess. The mIsCheckAll flag is set just before each request. It tells that callback
 * whether to close the page with an OK result or to reload the document detail so the list
 * reflects the single rejection.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoAndModifyStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.ExaminePhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.InputStrDialog;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

/**
 * 审核照片详情页面
 */
public class ExaminePhotoFragment extends CheckPhotoAdapterFragment implements OnCheckPhotoListener {

	@BindView(R.id.recyclerView)
	UltimateRecyclerView mRecyclerView;

	/**
	 * True only after the whole-document confirmation; confirming a single-record rejection resets
	 * it to false.
	 */
	private boolean mIsCheckAll;

	@Override
	protected int getLayoutId() {

		return R.layout.fragment_examine_photo;
	}

	@Override
	protected void initView(View view) {

		super.initView(view);
	}

	@OnClick(R.id.tv_commit)
	void commit() {

		InputStrDialog dialog = InputStrDialog.newInstance("请确认是否完成所有工序照片审核", "确认", "取消");

		dialog.show(getCurrentFragmentManager(), "");

		dialog.setOnConfirmCancelClickListener(new InputStrDialog.OnConfirmCancelClickListener() {

			@Override
			public void onClickDialogConfirm(String message) {

				// Set before the request so checkPhotoSuccess finishes the page instead of
				// reloading.
				mIsCheckAll = true;

				((CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter) mPersenter).passCheckPhoto(mPhotoDocument.getDocumentId());
			}

			@Override
			public void onClickDialogCancel() {

			}
		});
	}

	@Override
	public void showCheckPhotoDocument(List<CheckPhotoDetailModel> list) {

		// A new adapter is built on each load, with this fragment as its per-record listener, so
		// reloading after a rejection replaces the whole list.
		ExaminePhotoAdapter adapter = new ExaminePhotoAdapter(list, getActivity());

		adapter.setListener(this);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		mRecyclerView.setAdapter(adapter);
	}

	@Override
	public void checkPhotoSuccess() {

		ToastUtils.show("提交成功");

		if (mIsCheckAll) {

			setResultOK();

			finishActivity();

		} else {

			// After a single rejection the same document is fetched again, which calls
			// showCheckPhotoDocument and rebuilds the list.
			mPersenter.getPhotoDocumentDetail(mPhotoDocument.getDocumentId());
		}
	}

	@Override
	public void onCheckPhoto(CheckPhotoDetailModel checkPhotoDetail) {

		InputStrDialog dialog = InputStrDialog.newInstance("审核不通过", "确认", "取消", true);

		dialog.show(getCurrentFragmentManager(), "");

		dialog.setOnConfirmCancelClickListener(new InputStrDialog.OnConfirmCancelClickListener() {

			@Override
			public void onClickDialogConfirm(String message) {

				mIsCheckAll = false;

				// An empty comment sends nothing and only prompts for one, though the flag above
				// has already been reset.
				if (!TextUtils.isEmpty(message)) {

					((CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter) mPersenter).checkPhoto(checkPhotoDetail.getDocumentId(), message, "3");

				} else {

					ToastUtils.show("请填写审核意见");
				}
			}

			@Override
			public void onClickDialogCancel() {

			}
		});
	}
}
