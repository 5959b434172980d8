/*
 * Defines the contract between the rectification detail screen and its presenter, and the
 * presenter that implements it. Page loads and swipe loads both fetch the issue by its id and go
 * through refreshPage. Comment and complete actions run as dialog requests, and their results also
 * refresh the page. A comment with images takes two requests: the upload is sent first under code
 * "image", and its result triggers the comment request carrying the uploaded image models.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiDetail;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiDetailReuslt;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public interface RectifiDetailStructure {
	interface View extends SwipeLoadMoreListReqMvpView{
		void showPage(RectifiDetail detail);
	}
	abstract class Presenter extends SwipeLoadMoreListReqPresenter<RectifiDetailStructure.View> {
		public abstract void criticism(String comment, List<String> imageLimt);
		public abstract void complete();
	}

	public class RectifiDetailPresenter extends RectifiDetailStructure.Presenter{
		private String project_issue_id;
		private String project_id;
		/**
		 * Holds the comment text between the image upload and the follow-up comment request.
		 */
		private String mComment;
		public RectifiDetailPresenter setProject_id(String project_id){
			this.project_id = project_id;
			return this;
		}
		@Override
		public void criticism(String comment,List<String> imageLimt) {
			// With no images, the upload is skipped and the comment is sent with a null image
			// list.
			if(!CheckUtils.checkCollectionIsEmpty(imageLimt)){
				mComment = comment;
				request4Dialog("image", mRemoteManager.uploadImage(imageLimt));
			}else{
				request4Dialog("criticism", mRemoteManager.criticismRectifiDetail(project_id, project_issue_id, comment, null));
			}
		}
		public RectifiDetailPresenter setProject_issue_id(String project_issue_id){
			this.project_issue_id = project_issue_id;
			return this;
		}
		@Override
		public void complete() {
			request4Dialog("complete", mRemoteManager.completeRectifiDetail(project_id, project_issue_id));
		}
		@Override
		public void loadMoreRequest() {
		}
		@Override
		public void launchPage(ParameterMap pm) {
			// The parameter is ignored; the issue id alone selects what to load.
			request4Page("page", mRemoteManager.getRectifiDetail(project_issue_id));
		}

		@Override
		public void swipeRequest() {
			request4Swipe("swipe", mRemoteManager.getRectifiDetail(project_issue_id));
		}
		@Override
		public void pageReqNext(String requestCode, JsonModel model) {
			super.pageReqNext(requestCode, model);
			refreshPage((RectifiDetailReuslt) model);
		}
		@Override
		public void swipeReqNext(String requestCode, JsonModel model) {
			super.swipeReqNext(requestCode, model);
			refreshPage((RectifiDetailReuslt) model);
		}
		@Override
		public void loadReqNext(String requestCode, JsonModel model) {
			super.loadReqNext(requestCode, model);
		}
		@Override
		public void dialogReqNext(String requestCode, JsonModel model) {
			super.dialogReqNext(requestCode, model);
			// Every finished dialog request, the image upload included, posts a
			// ProgressRefreshEvent, which RectifiListFragment answers by reloading its list.
			new ProgressRefreshEvent().post();
			if(requestCode.equals("image")){
				UploadImageResultListModel mModel = (UploadImageResultListModel) model;
				request4Dialog("criticism", mRemoteManager.criticismRectifiDetail(project_id, project_issue_id, mComment, mModel.getImageModelList()));
			}else {
				// Comment and complete responses are cast to RectifiDetailReuslt and redrawn like
				// a fresh page load.
				refreshPage((RectifiDetailReuslt) model);
			}
		}

		private void refreshPage(RectifiDetailReuslt model){
			// Skips drawing when the view has gone away; a response with no issue shows the
			// default empty page instead.
			if(!isViewAttached()){
				return;
			}
			if(model.getIssue() == null){
				mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
			}else {
				mMvpView.showPage(model.getIssue());
			}
		}
	}
}
