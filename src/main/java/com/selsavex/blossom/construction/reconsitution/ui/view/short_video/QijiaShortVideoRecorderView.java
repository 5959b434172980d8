/*
 * A camera recording panel built on a RelativeLayout: it inflates its layout, prepares a
 * PLShortVideoRecorder against the square preview, and wires the flash, size and pick-from-gallery
 * buttons plus a section progress bar. The view registers itself as the recorder's focus and
 * record-state listener, updates the focus indicator and progress bar from those callbacks, then
 * forwards record-state events to an optional outside listener. The host drives resume, pause and
 * destroy, and must call setActivity before gallery picking works. A tap position stored by the
 * gesture listener is read later, when the recorder reports that manual focus started.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.short_video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.FileUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.config.DirEnum;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

public class QijiaShortVideoRecorderView extends RelativeLayout implements PLFocusListener, View.OnClickListener, PLRecordStateListener {


    /**
     * 10,000 ms; handed to the progress bar as its first marker, not to the recorder.
     */
    public static final int DEFAULT_MIN_RECORD_DURATION = 10 * 1000; // 10s
    /**
     * 120,000 ms; used both as the recorder's limit and the bar's total, so the bar's end lines up
     * with the recorder's cut-off.
     */
    public static final int DEFAULT_MAX_RECORD_DURATION = 2 * 60 * 1000; // 120s

    /**
     * Evaluated once at class load and passed to the recorder as its cache directory.
     */
    public static final String VIDEO_STORAGE_DIR = FileUtils.getDir(DirEnum.EXTERNAL_SD_VIDEO).getAbsolutePath();
    /**
     * One fixed output path shared by every instance of this view.
     */
    public static final String RECORD_FILE_PATH = FileUtils.defindFile(DirEnum.EXTERNAL_SD_VIDEO, "record.mp4").getAbsolutePath();
    PLShortVideoRecorder mShortVideoRecorder;
    /**
     * Optional; every forwarding callback checks it for null first.
     */
    PLRecordStateListener mStateListener;

    private SquareGLSurfaceView mPreview;
    private GestureDetector mGestureDetector;
    private View mSwitchFlashBtn;
    private View mChangeBtn;
    /**
     * Top-left margins for the focus indicator, written on tap and read in onManualFocusStart.
     */
    private int mFocusIndicatorX;
    private int mFocusIndicatorY;

    private SectionProgressBar mSectionProgressBar;
    private FocusIndicator mFocusIndicator;

    /**
     * Kept as a field so the size button can change the encoding level after prepare.
     */
    private PLVideoEncodeSetting videoEncodeSetting;
    private Context mContext;
    private View mPickVideo;

    /**
     * Without this the pick button does nothing, because onClick returns early on a null activity.
     */
    public void setActivity(Activity a) {
        mActivity = a;
    }

    private Activity mActivity;
    /**
     * Request code for the gallery pick; the host activity matches it when the result comes back.
     */
    public static final int PICK_VIDEO = 101;

    /**
     * Every constructor ends in init, so the recorder is prepared however the view is created.
     */
    public QijiaShortVideoRecorderView(Context context) {
        super(context);
        init(context);
    }

    public QijiaShortVideoRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QijiaShortVideoRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public QijiaShortVideoRecorderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The preview must be looked up before configSetting, since prepare takes it, and the
     * listeners are attached before prepare so the first callbacks reach this view.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_qijia_short_video_recorder, this);

        mSectionProgressBar = (SectionProgressBar) view.findViewById(R.id.record_progressbar);
        mSectionProgressBar.setFirstPointTime(DEFAULT_MIN_RECORD_DURATION);
        mSectionProgressBar.setTotalTime(context, DEFAULT_MAX_RECORD_DURATION);

        mSwitchFlashBtn = view.findViewById(R.id.switch_flash);
        mSwitchFlashBtn.setOnClickListener(this);

        mChangeBtn = view.findViewById(R.id.change_size);
        mChangeBtn.setOnClickListener(this);

        mPickVideo = view.findViewById(R.id.tv_pick_from_system);
        mPickVideo.setOnClickListener(this);

        mFocusIndicator = (FocusIndicator) view.findViewById(R.id.focus_indicator);

        mPreview = (SquareGLSurfaceView) view.findViewById(R.id.preview);
        // Tap on the preview: place the focus indicator and request a manual focus there
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Centres the indicator on the tap: a tap at (300, 400) with a 100x100 indicator
                // gives margins (250, 350).
                mFocusIndicatorX = (int) e.getX() - mFocusIndicator.getWidth() / 2;
                mFocusIndicatorY = (int) e.getY() - mFocusIndicator.getHeight() / 2;
                // The indicator's size is passed as the focus area and the raw tap point as its
                // centre.
                mShortVideoRecorder.manualFocus(mFocusIndicator.getWidth(), mFocusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });
        mPreview.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                // Returning true keeps the rest of each gesture coming to this listener, which the
                // single-tap detection needs.
                return true;
            }
        });

        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);
        configSetting();
    }

    /**
     * Only shows the button; nothing in this class hides it again.
     */
    public void setPickIconVisibility() {
        mPickVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Back camera, 16:9 preview at the 1200P level, 480P_3 encoding at 25 fps, capped at the
     * maximum duration.
     */
    private void configSetting() {
        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1200P);

        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();

        videoEncodeSetting = new PLVideoEncodeSetting(mContext);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3);
        // 1024 * 1000 = 1,024,000, not 1024 * 1024.
        videoEncodeSetting.setEncodingBitrate(1024 * 1000);
        videoEncodeSetting.setEncodingFps(25);

        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();

        PLRecordSetting recordSetting = new PLRecordSetting();
        recordSetting.setMaxRecordDuration(DEFAULT_MAX_RECORD_DURATION);
        recordSetting.setVideoCacheDir(VIDEO_STORAGE_DIR);
        recordSetting.setVideoFilepath(RECORD_FILE_PATH);

        mShortVideoRecorder.prepare(mPreview, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, null, recordSetting);
    }

    public void setRecordStateListener(PLRecordStateListener l) {
        mStateListener = l;
    }

    public void resume() {
        mShortVideoRecorder.resume();
    }

    public void pause() {
        mShortVideoRecorder.pause();
    }

    public void destroy() {
        mShortVideoRecorder.destroy();
    }

    /**
     * The recorder's result is passed through unchanged; the progress bar only changes through the
     * callbacks below.
     */
    public boolean beginSection() {
        return mShortVideoRecorder.beginSection();
    }

    public boolean endSection() {
        return mShortVideoRecorder.endSection();
    }

    public boolean deleteLastSection() {
        // onSectionDecreased removes the last breakpoint when the recorder reports the deletion.
        return mShortVideoRecorder.deleteLastSection();
    }

    /**
     * Joins the recorded sections into the output path set in configSetting; the outcome goes to
     * the given listener.
     */
    public void concatSections(PLVideoSaveListener l) {
        mShortVideoRecorder.concatSections(l);
    }

    public void cancelConcat() {
        mShortVideoRecorder.cancelConcat();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pick_from_system:
                if (mActivity == null) return;
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_PICK);
                // No app handles a video ACTION_PICK here, so a toast is shown instead of starting
                // an activity.
                if (intent.resolveActivity(mContext.getPackageManager()) == null) {
                    ToastUtils.show("您的设备不支持在相册中选取视频");
                } else {
                    mActivity.startActivityForResult(intent, PICK_VIDEO);
                }
                break;
            case R.id.switch_flash:
                // Activated means flash on: the recorder gets the new state first, then the button
                // flips, e.g. inactive leads to flash enabled and the button activated.
                mShortVideoRecorder.setFlashEnabled(!mSwitchFlashBtn.isActivated());
                mSwitchFlashBtn.setActivated(!mSwitchFlashBtn.isActivated());
                break;
            case R.id.change_size:
                // Activated means square mode; entering it selects 480P_1, leaving it restores
                // 480P_3, and the preview is told the new mode.
                if (!mChangeBtn.isActivated()) {
                    videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1);
                } else {
                    videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3);
                }
                mPreview.changeSquare(!mChangeBtn.isActivated());
                mChangeBtn.setActivated(!mChangeBtn.isActivated());
                // Restart the recorder so the new encoding size takes effect
                mShortVideoRecorder.pause();
                mShortVideoRecorder.resume();
            default:
                break;
        }
    }

    /**
     * Auto-focus events are ignored; only manual focus drives the indicator.
     */
    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public void onManualFocusStart(boolean b) {
        if (b) {
            // The cast requires the indicator's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFocusIndicator.getLayoutParams();
            layoutParams.leftMargin = mFocusIndicatorX;
            layoutParams.topMargin = mFocusIndicatorY;
            mFocusIndicator.setLayoutParams(layoutParams);
            mFocusIndicator.focus();
        } else {
            mFocusIndicator.focusCancel();
        }
    }

    @Override
    public void onManualFocusStop(boolean b) {
        // The flag reports whether focusing succeeded, which picks the indicator's end state.
        if (b) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        mFocusIndicator.focusCancel();
    }

    @Override
    public void onReady() {
        // post queues the button update on the view's UI thread; flash is shown only if the camera
        // supports it, and the button is reset so the next tap requests flash on.
        post(new Runnable() {
            @Override
            public void run() {
                mSwitchFlashBtn.setVisibility(mShortVideoRecorder.isFlashSupport() ? View.VISIBLE : View.GONE);
                mSwitchFlashBtn.setActivated(false);
            }
        });
        if (mStateListener != null) {
            mStateListener.onReady();
        }
    }

    @Override
    public void onError(int i) {
        // Error codes are passed through without handling here.
        if (mStateListener != null) {
            mStateListener.onError(i);
        }
    }

    @Override
    public void onDurationTooShort() {
        if (mStateListener != null) {
            mStateListener.onDurationTooShort();
        }
    }

    @Override
    public void onRecordStarted() {
        // Marks the bar as recording; onRecordStopped switches it to PAUSE.
        mSectionProgressBar.setCurrentState(SectionProgressBar.State.START);
        if (mStateListener != null) {
            mStateListener.onRecordStarted();
        }
    }

    @Override
    public void onRecordStopped() {
        mSectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
        if (mStateListener != null) {
            mStateListener.onRecordStopped();
        }
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        // totalDuration is cumulative, so sections of 3,000 and 4,000 put breakpoints at 3,000 and
        // 7,000, in the unit given to setTotalTime.
        mSectionProgressBar.addBreakPointTime(totalDuration);
        if (mStateListener != null) {
            mStateListener.onSectionIncreased(incDuration, totalDuration, sectionCount);
        }
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        // Drops the newest breakpoint, keeping the bar in step with deleteLastSection.
        mSectionProgressBar.removeLastBreakPoint();
        if (mStateListener != null) {
            mStateListener.onSectionDecreased(decDuration, totalDuration, sectionCount);
        }
    }

    @Override
    public void onRecordCompleted() {
        // Only forwarded; the progress bar is left as it is.
        if (mStateListener != null) {
            mStateListener.onRecordCompleted();
        }
    }
}
