/*
 * Shows one photo record in detail: stage and node title, coloured status, date, process, author,
 * a photo grid and a history list. The reviewer can pass the record or reject it with a comment.
 * Both choices ask for confirmation in an InputStrDialog and then call checkPhoto on the inherited
 * presenter with the record's document id. checkPhotoSuccess then shows a toast, sets an OK result
 * and finishes the activity, so the page never reloads itself after a decision. The buttons rely
 * on showCheckPhotoDocument having stored the record first.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PhotoGridAdapter;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoGroupModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoAndModifyStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.RecordAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.InputStrDialog;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核照片详情页面 / 重点视图
 */
public class ExaminePhotoImportantFragment extends CheckPhotoAdapterFragment {

	@BindView(R.id.tv_document)
	TextView         mTvDocument;

	@BindView(R.id.tv_status)
	TextView         mTvStatus;

	@BindView(R.id.tv_date)
	TextView         mTvDate;

	@BindView(R.id.tv_process_content)
	TextView         mTvContent;

	@BindView(R.id.gridview)
	FixGridView      mFixGridView;

	@BindView(R.id.tv_role)
	TextView         mTvRole;

	@BindView(R.id.listview)
	FixListView      mListView;

	/**
	 * Held from the latest showCheckPhotoDocument call and null until then, so a pass or reject
	 * confirm before the data arrives would fail.
	 */
	private CheckPhotoDetailModel mCheckPhotoDetail;

	@Override
	protected int getLayoutId() {

		return R.layout.fragment_examine_photo_important;
	}

	@Override
	public void showCheckPhotoDocument(List<CheckPhotoDetailModel> list) {

		// Only the first element is shown; an empty list throws IndexOutOfBoundsException.
		mCheckPhotoDetail = list.get(0);

		mTvDocument.setText("【" + mCheckPhotoDetail.getStageName() + "】 - " + mCheckPhotoDetail.getNodeName());

		String currentStatus = mCheckPhotoDetail.getCurrentStatus();

		mTvStatus.setText(currentStatus);

		// The status string is compared literally, so a null status throws here. Only the two
		// named statuses get their own colour; every other status uses dark grey.
		if (currentStatus.equals("待审核")) {

			mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_ffae00));

		} else if (currentStatus.equals("审核不通过")) {

			mTvStatus.setTextColor(ResourceUtils.getColor(R.color.red_f45252));

		} else {

			mTvStatus.setTextColor(ResourceUtils.getColor(R.color.gray_333333));
		}

		mTvDate.setText(mCheckPhotoDetail.getCreateDate());

		mTvContent.setText(mCheckPhotoDetail.getProcessName());

		mTvRole.setText(mCheckPhotoDetail.getRoleName() + " - " + mCheckPhotoDetail.getCreateBy());

		ArrayList<String> urls = new ArrayList<>();

		// Photos are nested in groups, and their URLs are flattened in group order, so groups of 2
		// and 3 images give a grid of 5. Each group's own photo list is taken to be non-null.
		if (mCheckPhotoDetail.getPhotoList() != null && !mCheckPhotoDetail.getPhotoList().isEmpty()) {

			mFixGridView.setVisibility(View.VISIBLE);

			for (PhotoGroupModel photoGroupModel : mCheckPhotoDetail.getPhotoList()) {

				List<ImageModel> imageModels = photoGroupModel.getPhotoList();

				for (ImageModel imageModel : imageModels) {

					urls.add(imageModel.getURL());
				}
			}

			PhotoGridAdapter adapter = new PhotoGridAdapter(getActivity(), urls);

			mFixGridView.setAdapter(adapter);

		} else {

			// With no groups the grid is removed from the layout rather than shown empty.
			mFixGridView.setVisibility(View.GONE);
		}

		// The record list adapter is given the application context instead of the activity.
		mListView.setAdapter(new RecordAdapter(ConstructApp.getInstance(), mCheckPhotoDetail.getRecordList()));
	}

	@OnClick(R.id.layout_yes)
	void onPassClick() {

		InputStrDialog dialog = InputStrDialog.newInstance("请确认是否审核通过", "确认", "取消");

		dialog.show(getCurrentFragmentManager(), "");

		dialog.setOnConfirmCancelClickListener(new InputStrDialog.OnConfirmCancelClickListener() {

			@Override
			public void onClickDialogConfirm(String message) {

				((CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter) mPersenter).checkPhoto(mCheckPhotoDetail.getDocumentId(), null, "2");
			}

			@Override
			public void onClickDialogCancel() {

			}
		});
	}

	@OnClick(R.id.layout_no)
	void onNoPassClick() {

		InputStrDialog dialog = InputStrDialog.newInstance("审核不通过", "确认", "取消", true);

		dialog.show(getCurrentFragmentManager(), "");

		dialog.setOnConfirmCancelClickListener(new InputStrDialog.OnConfirmCancelClickListener() {

			@Override
			public void onClickDialogConfirm(String message) {

				// An empty comment sends nothing, and no prompt is shown here.
				if (!TextUtils.isEmpty(message)) {

					((CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter) mPersenter).checkPhoto(mCheckPhotoDetail.getDocumentId(), message, "3");
				}
			}

			@Override
			public void onClickDialogCancel() {

			}
		});
	}

	@Override
	public void checkPhotoSuccess() {

		ToastUtils.show("提交成功");

		// Unlike ExaminePhotoFragment, every successful decision here closes the page with an OK
		// result.
		setResultOK();

		finishActivity();
	}
}
