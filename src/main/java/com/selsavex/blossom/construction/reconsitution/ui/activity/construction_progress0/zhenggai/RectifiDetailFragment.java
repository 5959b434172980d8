/*
 * Shows one rectification issue as a list header followed by its comment list, and collects new
 * comments, replies and the completion confirmation. The ids from the launching intent configure
 * the presenter. The presenter later calls showPage, which stores the detail in mData, reveals the
 * activity's edit bar and fills the header and the adapter. Comment and reply dialogs hand the
 * text and picked images to the presenter's criticism, and the confirm dialog calls complete.
 * Commenting and completing stay blocked until mData is set.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetailReplyItem1;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view.RectifiDetailReplyLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiDetail;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;

import java.util.List;

public class RectifiDetailFragment extends SwipeLoadMoreReqFragment<RectifiDetailStructure.Presenter> implements RectifiDetailStructure.View, BaseAdapter.OnItemClickListener, View.OnClickListener {

	public static RectifiDetailFragment getInstance(){
		return new RectifiDetailFragment();
	}

	private ViewHolder mHeadView;
	private RectifiDetail mData;
	/**
	 * Both ids are filled by initData and read by buildPresenter, so they are still null if the
	 * presenter is built first.
	 */
	private String project_issue_id;
	private String project_id;

	@Override
	protected void initData(Intent intent) {
		project_id = intent.getStringExtra("id-project");
		project_issue_id = intent.getStringExtra("id-issue");
	}

	@Override
	protected RectifiDetailStructure.Presenter buildPresenter() {
		return new RectifiDetailStructure.RectifiDetailPresenter().setProject_issue_id(project_issue_id).setProject_id(project_id);
	}

	@Override
	protected void initView(View selfView) {
		// getAdapter uses mHeadView when attaching the header, so the header must exist before the
		// adapter is built.
		mHeadView = new ViewHolder(getActivity(), R.layout.headview_rectifi_detail, 0);
		// Clicks on tv_action land in this fragment's onClick, which asks the user to confirm
		// completion.
		mHeadView.setOnClickListener(R.id.tv_action, this);
		super.initView(selfView);
	}

	@Override
	protected BaseAdapter getAdapter() {
		RectifiDetailReplyLayoutItem itemLayout = new RectifiDetailReplyLayoutItem(getActivity());
		// The adapter starts with no data; showPage supplies the comment rows later.
		SingleAdapter adapter = new SingleAdapter(getActivity(), null).append(itemLayout);
		adapter.addHeaderView(mHeadView.getView());
		adapter.setOnItemClickListener(this);
		return adapter;
	}

	@Override
	protected boolean getCanLoadMore() {
		// Load-more is turned off because the whole comment list arrives with the detail itself.
		return false;
	}

	@Override
	public ParameterMap getLaunchPageParameter() {
		return null;
	}

	public void showEditDialog(){
		// There is nothing to comment on until showPage has stored a detail.
		if(mData == null){
			return;
		}
		final BottomInputDialogFragment replyDialog = BottomInputDialogFragment.getInstance();
		replyDialog.setHintText("评论···");
		replyDialog.setAddPic(true);
		replyDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
			@Override
			public void onClickSubmit(String comment, List<String> imageLimt) {
				replyDialog.dismiss();
				// When images were picked, the presenter uploads them before sending the comment.
				mPersenter.criticism(comment, imageLimt);
			}
		});
		showJiaDialog(replyDialog);
	}

	@Override
	public void onClick(View v) {
		// Same guard as showEditDialog: completing needs a loaded issue.
		if(mData == null){
			return;
		}
		final CommonConfirmMDialog rectifiMDialog = CommonConfirmMDialog.getInstance();
		rectifiMDialog.setContent("确认完成整改？");
		rectifiMDialog.setResultSelectedListener(new CommonConfirmMDialog.ResultSelectedListener() {
			@Override
			public void onSure(Object currObject) {
				mPersenter.complete();
			}

			@Override
			public void onCancel(Object currObject) {

			}
		});
		showDilaog(rectifiMDialog, "complete");
	}

	@Override
	public void onItemClick(View parent, int position) {
		// A reply is posted as an ordinary comment whose text starts with the replied user's name.
		// For example, replying "ok" to user A sends "回复 A：ok".
		final EvaluateDetailReplyItem1 item = (EvaluateDetailReplyItem1) mAdapter.getItem(position);
		final String userName = item.getUser_name();
		final BottomInputDialogFragment replyDialog = BottomInputDialogFragment.getInstance();
		replyDialog.setHintText("回复"+userName +"···");
		replyDialog.setAddPic(true);
		replyDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
			@Override
			public void onClickSubmit(String comment, List<String> imageLimt) {
				replyDialog.dismiss();
				mPersenter.criticism("回复 "+userName+"："+comment, imageLimt);
			}
		});
		showJiaDialog(replyDialog);
	}

	@Override
	public void showPage(RectifiDetail detail) {
		RectifiDetailActivity activity = (RectifiDetailActivity) getActivity();
		// The result may arrive after the screen is gone. isDestroyed exists only from API 17, so
		// older devices rely on the null check alone.
		if(activity == null)	return;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())	return ;
		activity.showEditBar();
		this.mData = detail;
		// Only an action value of "1" shows the complete button; any other value, including null,
		// hides it.
		if("1".equals(mData.getAction())){
			mHeadView.setVisible(R.id.tv_action, true);
		}else {
			mHeadView.setVisible(R.id.tv_action, false);
		}
		ImageUtils.displayUserIcon(mData.getHead_img(), (ImageView) mHeadView.getView(R.id.iv_user_icon));
		mHeadView.setText(R.id.tv_user_name, mData.getCreate_by());
		mHeadView.setText(R.id.tv_create_time, mData.getCreate_date());
		mHeadView.setText(R.id.tv_state, mData.getProject_stage_name());
		mHeadView.setText(R.id.tv_content, mData.getIssue_description());
		ImageView imageView = (ImageView) mHeadView.getView(R.id.iv_role);
		imageView.setVisibility(View.VISIBLE);
		// A null role name is mapped to "" so the switch cannot throw. Unmatched roles hide the
		// badge with INVISIBLE, which keeps its space in the layout.
		switch (mData.getRole_name() == null ? "" : mData.getRole_name()){
			case "施工队" :
				imageView.setImageResource(R.mipmap.role_sgd);
				break;
			case "齐家保监理" :
				imageView.setImageResource(R.mipmap.role_jl);
				break;
			case "设计师":
				imageView.setImageResource(R.mipmap.role_sjs);
				break;
			default:
				imageView.setVisibility(View.INVISIBLE);
				break;
		}
		FixGridView imageGridView = (FixGridView) mHeadView.getView(R.id.layout_image_grid);
		FixGridView videoGridView = (FixGridView) mHeadView.getView(R.id.layout_video_grid);
		// The photo and video grids are removed from the layout (GONE) when their list is null or
		// empty.
		if(mData.getPhotos() == null || mData.getPhotos().isEmpty()){
			imageGridView.setVisibility(View.GONE);
		}else{
			imageGridView.setVisibility(View.VISIBLE);
			imageGridView.setAdapter(new PhotoAdapter(getActivity(),mData.getPhotos()));
		}

		if(mData.getVideos() == null || mData.getVideos().isEmpty()){
			videoGridView.setVisibility(View.GONE);
		}else{
			videoGridView.setVisibility(View.VISIBLE);
			videoGridView.setAdapter(new VideoAdapter(getActivity(),mData.getVideos()));
		}

		// The count row appears only when there is at least one comment; for example, three
		// entries show "3".
		if(mData.getFixed_list() == null || mData.getFixed_list().isEmpty()){
			mHeadView.setVisible(R.id.layout_pinglun_count, false);
		}else {
			mHeadView.setVisible(R.id.layout_pinglun_count, true);
			mHeadView.setText(R.id.tv_pinglun_count, mData.getFixed_list().size() + "");
		}
		// The same list, possibly null, becomes the rows under the header.
		mAdapter.setDataSource(mData.getFixed_list());
	}
}
