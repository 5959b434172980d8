/*
 * Uploads a recorded short video through the Qiniu PLShortVideoUploader in two steps. uplaodVideo
 * stores the path and requests an upload token in the background. bgReqNext then takes the token
 * and domain from the reply and starts the upload with the stored path. The presenter registers
 * itself as the uploader's progress and result listener and forwards each callback to the view
 * while one is attached, prefixing the stored domain onto the success URL.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.short_video;

import android.content.Context;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.short_video.UploadVideoTokenModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.short_video.ShortVideoStructure;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

public class PlayShortVideoPresenterImpl extends ShortVideoStructure.ShortVideoPresenter
        implements PLUploadProgressListener, PLUploadResultListener {

    private PLShortVideoUploader mVideoUploadManager;
    private String mHost;
    private String mVideoPath;

    public PlayShortVideoPresenterImpl(Context context) {
        PLUploadSetting setting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(context, setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
    }

    @Override
    public void cancelUplaod() {
        mVideoUploadManager.cancelUpload();
    }

    @Override
    public void uplaodVideo(String videoPath) {
        // Kept in a field because the path is only used once the token reply reaches bgReqNext; a
        // second call before then replaces it.
        mVideoPath = videoPath;
        request4BackGroud("getToken", mRemoteManager.getUplaodToken());
    }

    @Override
    public void bgReqNext(String tag, JsonModel model) {
        UploadVideoTokenModel uploadVideoTokenModel = (UploadVideoTokenModel) model;
        // Saved for onUploadVideoSuccess, which joins it with the returned upload path.
        mHost = uploadVideoTokenModel.getDomainUrl();
        mVideoUploadManager.startUpload(mVideoPath, uploadVideoTokenModel.getUploadToken());
    }

    @Override
    public void onUploadProgress(String videoPath, double percentage) {
        // Upload callbacks can arrive after the view has detached, so each one checks mMvpView
        // first.
        if (mMvpView != null) {
            mMvpView.onUploadProgress(videoPath, percentage);
        }
    }

    @Override
    public void onUploadVideoSuccess(String uploadUrl) {
        if (mMvpView != null) {
            // Plain concatenation with no separator added, so "host/" plus "a.mp4" gives
            // "host/a.mp4".
            mMvpView.onUploadVideoSuccess(mHost+uploadUrl);
        }
    }

    @Override
    public void onUploadVideoFailed(int i, String s) {
        if (mMvpView != null) {
            mMvpView.onUploadVideoFailed(i, s);
        }
    }
}
