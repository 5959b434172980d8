/*
 * Declares an upload view with three callbacks: success with a URL string, failure with a request
 * code and message, and progress per file path. It also declares a BaseReqPresenter bound to that
 * view, with methods to start an upload from a file path and to cancel it.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.short_video;

import com.selsavex.blossom.construction.reconsitution.presenter.BaseReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.MvpView;

public interface ShortVideoStructure {

	interface ShortVideoUploadView extends MvpView {

		/**上传视频成功*/
		void onUploadVideoSuccess(String url);
		/**上传视频失败*/
		void onUploadVideoFailed(int requestCode, String message);

        void onUploadProgress(String filePathName, double progress);

	}

	abstract class ShortVideoPresenter extends BaseReqPresenter<ShortVideoUploadView> {

        public abstract void uplaodVideo(String filePath);

        public abstract void cancelUplaod();
	}
}
