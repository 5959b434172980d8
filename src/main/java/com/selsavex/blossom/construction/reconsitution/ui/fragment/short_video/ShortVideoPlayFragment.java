/*
 * Plays one short video from a path read from the launching intent, preferring the local path over
 * the server path. While the player prepares, a background RxJava task loads a preview bitmap into
 * the cover image. The loading spinner is hidden by whichever finishes first, the preview or the
 * player. The start button is shown when the video is prepared, completed or paused, and hidden
 * while it plays. The fragment lifecycle pauses, resumes and stops the VideoView.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.short_video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.pv_interface.short_video.ShortVideoStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @描述：播放短视频
 */

public class ShortVideoPlayFragment extends BaseFragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public static ShortVideoPlayFragment getInstance() {
        return new ShortVideoPlayFragment();
    }

    private String mLocalVideoPath;
    private String mServiceVideoPath;

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Either extra may be missing. initView uses whichever one is non-null and checks the
        // local one first.
        mLocalVideoPath = intent.getStringExtra("intent.extra.SHORT_VIDEO_PATH");
        mServiceVideoPath = intent.getStringExtra("intent.extra.SHORT_VIDEO_SERVICE_PATH");
    }

    @BindView(R.id.video)
    VideoView mVideoView;
    @BindView(R.id.btn_play_start)
    Button mBtnPlayStart;
    @BindView(R.id.iv_first)
    ImageView mIvFirst;
    @BindView(R.id.progress_loading)
    ProgressBar mLoadingProgress;

    @Override
    protected void initView(View view) {
        super.initView(view);
        mVideoView.setOnCompletionListener(this);

        // For example, an intent with both extras set plays the local file and ignores the server
        // path. With neither set, the activity is finished and a toast reports a bad play address.
        if (mLocalVideoPath != null) {
            mVideoView.setVideoPath(mLocalVideoPath);
        } else if (mServiceVideoPath != null) {
            mVideoView.setVideoPath(mServiceVideoPath);
        } else {
            finishActivity();
            ToastUtils.show("播放地址错误");
        }
        mVideoView.setKeepScreenOn(true);
        mVideoView.setOnPreparedListener(this);

        // Emits a single item only to trigger the map step and never calls onCompleted, so the
        // empty onCompleted below never runs. subscribeOn moves bitmap extraction to the io
        // scheduler, and the results come back on the main thread.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext("start");
            }
        }).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                if (mLocalVideoPath != null) {
                    return ImageUtils.getLocalVideoBitmap(mLocalVideoPath);
                } else {
                    return ImageUtils.getNetVideoBitmap(mServiceVideoPath);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    // If extraction throws, the cover falls back to the default drawable and the
                    // spinner is hidden.
                    @Override
                    public void onError(Throwable e) {
                        mIvFirst.setImageResource(R.drawable.video_default);
                        mLoadingProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // A null bitmap also gets the default image.
                        if (bitmap != null) {
                            mIvFirst.setImageBitmap(bitmap);
                        } else {
                            mIvFirst.setImageResource(R.drawable.video_default);
                        }
                        mLoadingProgress.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the fragment lifecycle: it is paused here, resumed in onResume and
        // stopped in onDestroy.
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
        // Once prepared, the video does not start by itself. The start button is shown and waits
        // for a tap.
        mLoadingProgress.setVisibility(View.GONE);
        mBtnPlayStart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mBtnPlayStart.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_play_start)
    void playOnclick() {
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
            mBtnPlayStart.setVisibility(View.INVISIBLE);
        }
        // The cover image is hidden on every tap, even if the video was already playing, so after
        // the first tap the VideoView itself is visible.
        mIvFirst.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_pause)
    void videoOnclick() {
        // A tap on the pause layout while the video is stopped does nothing. Resuming needs the
        // start button.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mBtnPlayStart.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    void backOnClick() {
        finishActivity();
    }

    @Override
    protected ShortVideoStructure.ShortVideoPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_short_video;
    }
}
