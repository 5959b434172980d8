/*
 * Previews a recorded or picked video and uploads it. initData reads the path from an intent
 * extra, and initView uses it to set up the VideoView and load a first-frame thumbnail off the
 * main thread. The upload button hands the path to the presenter, and the progress and result
 * callbacks drive the progress bar. On success the local path and the server address both go back
 * to the caller. Back asks for confirmation, and confirming cancels any upload and closes the
 * screen.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.short_video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.fragment.short_video.PlayShortVideoPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.short_video.ShortVideoStructure;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShortVideoUploadFragment extends BaseFragment<ShortVideoStructure.ShortVideoPresenter> implements ShortVideoStructure.ShortVideoUploadView, PLUploadResultListener,
        PLUploadProgressListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener , CommonConfirmMDialog.ResultSelectedListener {

    @BindView(R.id.video) VideoView mVideoView;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    @BindView(R.id.tv_progress) TextView mTvProgress;
    @BindView(R.id.upload_btn) ImageView mUploadBtn;
    @BindView(R.id.btn_play_start) TextView mBtnPlayStart;
    @BindView(R.id.iv_first) ImageView mIvFirst;

    /**
     * Set in initData; initView reads it, so initData must run first.
     */
    private String mLocalVideoPath;//本地录制的视频路径

    public static ShortVideoUploadFragment getInstance() { return new ShortVideoUploadFragment(); }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upload_short_video;
    }

    @Override
    protected ShortVideoStructure.ShortVideoPresenter buildPresenter() {
        // Built with the activity and used through mPersenter to start and cancel the upload.
        return new PlayShortVideoPresenterImpl(getActivity());
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mLocalVideoPath = intent.getStringExtra("intent.extra.SHORT_VIDEO_PATH");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The play button reappears both when playback is prepared and when it finishes.
        mVideoView.setOnCompletionListener(this);
        mVideoView.setVideoPath(mLocalVideoPath);
        mVideoView.setKeepScreenOn(true);
        mVideoView.setOnPreparedListener(this);

        // Thumbnail load: the path is turned into a bitmap on an io thread, and the result is
        // applied on the main thread. A null bitmap or an error shows the default video image.
        Observable.create(new Observable.OnSubscribe<String>() {
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(mLocalVideoPath);
            }
        }).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                return ImageUtils.getLocalVideoBitmap(s);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        mIvFirst.setImageResource(R.drawable.video_default);
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap != null) {
                            mIvFirst.setImageBitmap(bitmap);
                        } else {
                            mIvFirst.setImageResource(R.drawable.video_default);
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mBtnPlayStart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mBtnPlayStart.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_play_start)
    void playOnclick(){
        // Starts playback only if idle, and hides the thumbnail overlay so the video surface
        // shows.
        if(!mVideoView.isPlaying()){
            mVideoView.start();
            mBtnPlayStart.setVisibility(View.INVISIBLE);
        }
        mIvFirst.setVisibility(View.GONE);
    }

    //播放中点击暂停
    @OnClick(R.id.layout_pause)
    void videoOnclick(){
        // A tap on the pause area pauses only while playing, and brings back the play button.
        if(mVideoView.isPlaying()){
            mVideoView.pause();
            mBtnPlayStart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSure(Object action) {
        // Confirming cancels the upload and closes the screen; onCancel leaves everything as it
        // is.
        mPersenter.cancelUplaod();
        finishActivity();
    }

    @Override
    public void onCancel(Object action) {
    }

    @OnClick(R.id.iv_back)
    void backOnClick(){
        showDialog(CommonConfirmMDialog
              .getInstance()
              .setContent("你确定要放弃这条视频吗？")
              .setConfirmBtnTxt("确认")
              .setCancelBtnTxt("取消")
              .setResultSelectedListener(this));
    }

    @OnClick(R.id.upload_btn)
    void uploadOnClick(){
        // The upload starts first. The button is then hidden so it cannot be pressed again while
        // the upload runs, and playback is paused.
        mPersenter.uplaodVideo(mLocalVideoPath);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvProgress.setVisibility(View.VISIBLE);
        mTvProgress.setText("视频正在上传中...");
        mUploadBtn.setVisibility(View.INVISIBLE);//上传时没有
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        mBtnPlayStart.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUploadProgress(String key, double percent) {
        // percent runs from 0 to 1, so 0.456 gives 45 after truncation and text ending in 45%. The
        // bar and text hide only when percent equals exactly 1.0.
        int rate = (int)(percent*100);
        mProgressBar.setProgress(rate);
        mTvProgress.setText("视频正在上传中..."+rate+"%");
        if(1.0 == (percent)){
            mProgressBar.setVisibility(View.INVISIBLE);
            mTvProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onUploadVideoSuccess(String servicePath) {
        // Returns both the local file and the server address, then closes; the toast is shown
        // after finishActivity.
        Intent intent = new Intent();
        intent.putExtra("intent.extra.SHORT_VIDEO_PATH", mLocalVideoPath);//本地视频文件
        intent.putExtra("intent.extra.SHORT_VIDEO_SERVICE_PATH", servicePath);//服务器上短视频地址
        setResultOK(intent);
        finishActivity();
        ToastUtils.show("视频已上传完成");
    }

    @Override
    public void onUploadVideoFailed(int code,String errorinfo) {
        // Only the upload button is restored, so the user can retry; the progress views stay as
        // they were.
        mUploadBtn.setVisibility(View.VISIBLE);
    }
}
