/*
 * Drives segmented short-video recording. The recorder view reports through the listener callbacks
 * here, which toggle the record button and enable the concat button once enough total time is
 * recorded. Tapping concat shows a cancellable progress dialog while the recorder joins the
 * sections. The save callbacks then rename the joined file and open the playback screen with
 * request code 7. The playback result either returns the video to the caller and closes, or
 * deletes every section so recording starts over; request code 101 instead takes a video picked
 * from local storage to the same playback screen.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.short_video;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.short_video.CustomProgressDialog;
import com.selsavex.blossom.construction.reconsitution.ui.view.short_video.QijiaShortVideoRecorderView;
import com.selsavex.blossom.construction.reconsitution.utils.android.FilePathUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ShortVideoPreviewFragment extends BaseFragment
        implements PLRecordStateListener, PLVideoSaveListener {

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static ShortVideoPreviewFragment getInstance() {
        return new ShortVideoPreviewFragment();
    }

    /**
     * These views must be bound before initView runs, because initView uses all four; the record
     * button's click listener is set in initView rather than by the binding.
     */
    @BindView(R.id.short_recorder_view) QijiaShortVideoRecorderView mShortRecordView;
    @BindView(R.id.record) View mRecordBtn;
    @BindView(R.id.iv_back) View mIvBack;
    @BindView(R.id.concat) View mConcatBtn;

    /**
     * Shown while sections are being joined; cancelling it stops the join, and the save callbacks
     * dismiss it.
     */
    private CustomProgressDialog mProcessingDialog;

    /**
     * 07 is an octal literal whose value is 7; onActivityResult matches playback results against
     * it.
     */
    private static final int UPLAOD_VIDEO_REQUEST_CODE = 07;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // progress dialog
        mProcessingDialog = new CustomProgressDialog(getActivity());
        // Cancelling the dialog aborts the join that is running.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortRecordView.cancelConcat();
            }
        });

        // Registered here so that onReady, which arrives after resume, can enable the record
        // button.
        mShortRecordView.setRecordStateListener(this);
        mShortRecordView.setActivity(getActivity());
        mShortRecordView.setPickIconVisibility();
        mRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activated means a section is being recorded: a tap while inactive begins a
                // section and a tap while active ends it. The state flips only when the recorder
                // accepts the request, so a refused begin leaves the button idle.
                if (!mRecordBtn.isActivated()) {
                    if (mShortRecordView.beginSection()) {
                        mRecordBtn.setActivated(!mRecordBtn.isActivated());
                    }
                } else {
                    if (mShortRecordView.endSection()) {
                        mRecordBtn.setActivated(!mRecordBtn.isActivated());
                    }
                }
            }
        });

        // Disables concat at the start, since nothing is recorded yet.
        onSectionCountChanged(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Record stays disabled until the recorder calls onReady after resuming.
        mRecordBtn.setEnabled(false);
        mShortRecordView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the button to its idle look while the recorder is paused.
        mRecordBtn.setActivated(false);
        mShortRecordView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recorder when the fragment is destroyed.
        mShortRecordView.destroy();
    }

    @OnClick(R.id.iv_back)
    void onClickBack(){
        finishActivity();
    }

    @OnClick(R.id.concat)
    void onClickConcat() {
        // The dialog is shown before the join starts so progress updates have a target; this
        // fragment receives the save callbacks.
        mProcessingDialog.show();
        // concat multiple sections
        mShortRecordView.concatSections(this);
    }

    /**
     * 录制时长变化的时候实现UI的变化
     * @param sectionCount
     * @param totalTime
     */
    private void onSectionCountChanged(final int sectionCount, final long totalTime) {
        // Posted to the main thread because it is called from recorder callbacks as well as from
        // initView.
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Concat is allowed only once the total duration reaches 10000. Sections of 6000
                // and 3000 give 9000 and keep it disabled; another 2000 makes 11000 and enables
                // it. sectionCount is not used.
                mConcatBtn.setEnabled(totalTime >= 10000L);
            }
        });
    }

    @Override
    public void onReady() {
        // The recorder is ready, so the button shows idle and accepts taps.
        mRecordBtn.setActivated(false);
        mRecordBtn.setEnabled(true);
    }

    @Override
    public void onError(final int code) {
        LogUtils.d("onError");
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Only code 4 (camera configuration) and code 5 (microphone configuration) produce
                // a toast; any other code is only logged.
                if (code == 4) {
                    ToastUtils.show("摄像头配置错误");
                } else if (code == 5) {
                    ToastUtils.show("麦克风配置错误");
                }
            }
        });
    }

    @Override
    public void onDurationTooShort() {
    }

    @Override
    public void onRecordStarted() {
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        LogUtils.d("onSectionIncreased");
        // Both an added and a removed section rerun the concat threshold check with the new total.
        onSectionCountChanged(sectionCount, totalDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        LogUtils.d("onSectionDecreased");
        onSectionCountChanged(sectionCount, totalDuration);
    }

    @Override
    public void onRecordStopped() {
        // do nothing
    }

    @Override
    public void onRecordCompleted() {
        LogUtils.d("onRecordCompleted");
        // Tells the user the maximum total recording length has been reached.
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("已达到拍摄总时长");
            }
        });
    }

    @Override
    public void onProgressUpdate(float percentage) {
        LogUtils.d("onProgressUpdate");
        // percentage runs from 0 to 1 and is scaled to a whole percent, so 0.375 becomes 37 after
        // truncation.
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
        mProcessingDialog.dismiss();
    }

    @Override
    public void onSaveVideoSuccess(final String filePath) {
        LogUtils.d("onSaveVideoSuccess");

        // If the joined output is missing, the flow ends with a toast naming the path and the
        // sections are left intact.
        File originfile = new File(filePath);
        if(!originfile.exists()){
            postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mProcessingDialog.dismiss();
                    ToastUtils.show("获取本地视频失败："+filePath);
                }
            });
            return;
        }
        Random random = new Random();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // The new name is app_sg_, a random number from 0 to 9999, an underscore, a 14-digit
        // yyyyMMddHHmmss timestamp and .mp4; random 42 gives app_sg_42_ followed by the timestamp.
        // Any file already holding that name is deleted so the rename can take its place.
        final File file = new File(QijiaShortVideoRecorderView.VIDEO_STORAGE_DIR,
                "app_sg_" + random.nextInt(10000) + "_" + format.format(new Date()) + ".mp4");
        if(file.exists()){
            file.delete();
        }
        // Moves the joined file into the recorder's storage directory under the new name.
        originfile.renameTo(file);

        // Opens playback with the renamed file; its result comes back to onActivityResult under
        // request code 7.
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();
                //1.手机录制
                 NaviUtils.naviToPlayShortVideo(getActivity(), null, file.getAbsolutePath(), true, UPLAOD_VIDEO_REQUEST_CODE);
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == UPLAOD_VIDEO_REQUEST_CODE){
            // An accepted playback passes its result data to the caller and closes this screen.
            // Any other result deletes sections one by one until deleteLastSection returns false,
            // so the next recording starts empty.
            if(resultCode == Activity.RESULT_OK){
                setResultOK(data);
                finishActivity();
            }else{
                 //重拍
                while(mShortRecordView.deleteLastSection()){

                }
            }
        }else if(requestCode == 101){
            // A local pick's data URI is resolved to a file path; a failed lookup or a missing
            // file ends with a toast instead of navigating.
            if(resultCode == Activity.RESULT_OK){
                //本地视频
                Uri uri = data.getData();
                String localshortVideoPath = null;
                try {
                    // Resolution errors are swallowed and leave the path null, which the check
                    // below handles.
                    localshortVideoPath = FilePathUtils.getPath(getActivity(), uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(localshortVideoPath == null){
                    ToastUtils.show("获取本地视频失败："+localshortVideoPath);
                    return;
                }
                File localfile = new File(localshortVideoPath);
                if(!localfile.exists()){
                    ToastUtils.show("获取本地视频失败："+localshortVideoPath);
                    return;
                }
                // A picked file goes to playback under the same request code as a recording, so
                // its result follows the same branch above.
                NaviUtils.naviToPlayShortVideo(getActivity(), null, localshortVideoPath, true, UPLAOD_VIDEO_REQUEST_CODE);
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_video_preview;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // No presenter; this screen works only with the recorder view.
        return null;
    }
}
