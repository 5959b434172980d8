/*
 * Records video in sections and joins them into one file, then opens playback. The record button
 * is toggled through beginSection and endSection, and its activated state shows whether a section
 * is running. Record-state callbacks enable the concat button once the total duration reaches
 * 10000. Concat shows a progress dialog, and the save callbacks close it and then open playback
 * after a 500 ms delay. When that playback returns with request code 112, every recorded section
 * is deleted.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.video_unline;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.short_video.CustomProgressDialog;
import com.selsavex.blossom.construction.reconsitution.ui.view.short_video.QijiaShortVideoRecorderView;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;

public class RecordVideoUnlineFragment extends BaseFragment implements
        PLRecordStateListener, PLVideoSaveListener {
    @BindView(R.id.short_recorder_view)
    QijiaShortVideoRecorderView mShortRecordView;
    @BindView(R.id.record)
    View mRecordBtn;
    @BindView(R.id.iv_back)
    View mIvBack;
    @BindView(R.id.concat)
    View mConcatBtn;

    /**
     * Shown while sections are joined; cancelling it calls cancelConcat, and the save callbacks
     * close it.
     */
    private CustomProgressDialog mProcessingDialog;

    public static RecordVideoUnlineFragment getInstance() {
        RecordVideoUnlineFragment fragment = new RecordVideoUnlineFragment();

        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mProcessingDialog = new CustomProgressDialog(getActivity());
        // Cancelling the dialog stops the join in progress, which should lead to
        // onSaveVideoCanceled closing the dialog.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortRecordView.cancelConcat();
            }
        });

        mShortRecordView.setRecordStateListener(this);
        mShortRecordView.setActivity(getActivity());

        mRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated state flips only when the recorder accepts the call, so a false
                // from beginSection or endSection leaves the button as it was.
                if (!mRecordBtn.isActivated() && mShortRecordView.beginSection()) {
                    mRecordBtn.setActivated(!mRecordBtn.isActivated());
                } else if (mRecordBtn.isActivated() && mShortRecordView.endSection()) {
                    mRecordBtn.setActivated(!mRecordBtn.isActivated());
                }
            }
        });

        // Starts with a total of 0, which is below the 10000 threshold, so concat stays disabled
        // until enough has been recorded.
        onSectionCountChanged(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Kept disabled until the recorder reports onReady after resuming.
        mRecordBtn.setEnabled(false);
        mShortRecordView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the recording look, since pausing the recorder ends the running section.
        mRecordBtn.setActivated(false);
        mShortRecordView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mShortRecordView.destroy();
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finishActivity();
    }

    @OnClick(R.id.concat)
    void onClickConcat() {
        mProcessingDialog.show();
        mShortRecordView.concatSections(this);
    }

    private void onSectionCountChanged(final int sectionCount, final long totalTime) {
        // Posted so the button change runs on the main thread, whichever thread delivered the
        // callback; sectionCount is not used.
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A total of 9999 keeps concat disabled and 10000 enables it.
                mConcatBtn.setEnabled(totalTime >= 10 * 1000);
            }
        });
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // Returns no presenter, so this screen has no presenter layer.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_video_unline;
    }

    @Override
    public void onReady() {
        // Re-enables the button that onResume disabled, in its idle state.
        mRecordBtn.setActivated(false);
        mRecordBtn.setEnabled(true);
    }

    @Override
    public void onError(final int code) {
        // Codes other than 4 and 5 are only logged, with no toast.
        LogUtils.d("onError");
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 4: camera error, 5: microphone error
                if (code == 4) {
                    ToastUtils.show("摄像头配置错误");
                } else if (code == 5) {
                    ToastUtils.show("麦克风配置错误");
                }
            }
        });
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        LogUtils.d("onSectionIncreased");
        onSectionCountChanged(sectionCount, totalDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        LogUtils.d("onSectionDecreased");
        onSectionCountChanged(sectionCount, totalDuration);
    }

    @Override
    public void onRecordStarted() {

    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onRecordCompleted() {
        LogUtils.d("onRecordCompleted");
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("已达到拍摄总时长");
            }
        });
    }

    @Override
    public void onDurationTooShort() {

    }

    @Override
    public void onProgressUpdate(float percentage) {
        LogUtils.d("onProgressUpdate");
        // A percentage of 0.427 gives 42, because the cast drops the fraction.
        mProcessingDialog.setProgress((int) (100 * percentage));
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        LogUtils.d("onSaveVideoFailed");

        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();
                ToastUtils.show("拼接视频段失败，请重新拍摄！");
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        LogUtils.d("onSaveVideoCanceled");
        // Unlike the other save callbacks, this one closes the dialog directly instead of posting
        // the call.
        mProcessingDialog.dismiss();
    }

    @Override
    public void onSaveVideoSuccess(final String filePath) {
        LogUtils.d("onSaveVideoSuccess");

        // The join can report success even though no file exists at filePath, so the file is
        // checked first.
        final File videoFile = new File(filePath);
        // If the joined file is missing, this dismisses the dialog and returns without opening
        // playback.
        if(!videoFile.exists()) {
            postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mProcessingDialog.dismiss();
                    ToastUtils.show("离线拍摄视频失败：" + filePath);
                }
            });
            return;
        }

        // The dialog is closed here and again inside the delayed runnable; closing it again has no
        // visible effect.
        mProcessingDialog.dismiss();

        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();

                // 112 is the request code that onActivityResult checks.
                PlayUnlineVideoActivity.open(getActivity(), filePath, 112);
            }
        }, 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 112) {
            // Deletes sections until deleteLastSection returns false, which empties the whole
            // recording; resultCode is not checked.
            while(mShortRecordView.deleteLastSection()) {
                ;
            }
        }
    }
}
