// Stand-in for the Qiniu short video SDK's PLShortVideoRecorder. There is no camera: it keeps the
// sections' durations by the clock, calls the registered listeners in the order the SDK does
// (all on the main looper) and writes an empty file as the joined video.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Times each section with SystemClock.elapsedRealtime: beginSection arms maxDurationReached to end
 * the running section once the remaining time runs out, and endSection clips the section to
 * whatever is left of the maximum. For example, with a 10000 ms maximum and 8000 ms already
 * recorded, a section is stopped, and counted, at 2000 ms. All listener calls are posted to the
 * main looper. prepare must come before resume, and resume before beginSection, which reads
 * recordSetting.
 */
public class PLShortVideoRecorder {

    /**
     * onSaveVideoFailed codes: nothing recorded yet, and the file could not be written.
     */
    private static final int ERROR_NO_VIDEO_SECTION = 1;
    private static final int ERROR_WRITE_FILE = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLRecordStateListener stateListener;
    private PLFocusListener focusListener;
    private PLRecordSetting recordSetting;

    private boolean prepared;
    private boolean ready;
    private boolean recording;
    private long sectionStart;
    private long totalDuration;
    private final List<Long> sections = new ArrayList<Long>();

    private Runnable pendingConcat;
    private PLVideoSaveListener pendingSaveListener;

    /**
     * Ends the running section when the maximum duration is reached.
     */
    private final Runnable maxDurationReached = new Runnable() {
        @Override
        public void run() {
            endSection();
        }
    };

    public void setRecordStateListener(PLRecordStateListener listener) {
        stateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        focusListener = listener;
    }

    /**
     * Only recordSetting is kept here; the preview and the other settings are ignored, whereas the
     * SDK uses them to set up the camera, microphone and encoders.
     */
    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.recordSetting = recordSetting;
        prepared = true;
    }

    /**
     * Opens the (absent) camera: the recorder becomes ready and says so.
     */
    public void resume() {
        if (!prepared || ready) {
            return;
        }
        ready = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onReady();
                }
            }
        });
    }

    /**
     * Closes the camera; a running section ends first.
     */
    public void pause() {
        if (recording) {
            endSection();
        }
        ready = false;
    }

    public void destroy() {
        pause();
        handler.removeCallbacksAndMessages(null);
        pendingConcat = null;
        pendingSaveListener = null;
    }

    public boolean beginSection() {
        long max = recordSetting.getMaxRecordDuration();
        if (!ready || recording || totalDuration >= max) {
            return false;
        }
        recording = true;
        sectionStart = SystemClock.elapsedRealtime();
        handler.postDelayed(maxDurationReached, max - totalDuration);
        post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onRecordStarted();
                }
            }
        });
        return true;
    }

    public boolean endSection() {
        if (!recording) {
            return false;
        }
        recording = false;
        handler.removeCallbacks(maxDurationReached);
        long max = recordSetting.getMaxRecordDuration();
        final long increase = Math.min(SystemClock.elapsedRealtime() - sectionStart, max - totalDuration);
        sections.add(increase);
        totalDuration += increase;
        final long total = totalDuration;
        final int count = sections.size();
        final boolean completed = totalDuration >= max;
        post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onRecordStopped();
                    stateListener.onSectionIncreased(increase, total, count);
                    if (completed) {
                        stateListener.onRecordCompleted();
                    }
                }
            }
        });
        return true;
    }

    public boolean deleteLastSection() {
        if (recording || sections.isEmpty()) {
            return false;
        }
        final long decrease = sections.remove(sections.size() - 1);
        totalDuration -= decrease;
        final long total = totalDuration;
        final int count = sections.size();
        post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onSectionDecreased(decrease, total, count);
                }
            }
        });
        return true;
    }

    /**
     * Writes the joined video (an empty file) to the record setting's file path.
     */
    public void concatSections(final PLVideoSaveListener listener) {
        if (sections.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSaveVideoFailed(ERROR_NO_VIDEO_SECTION);
                }
            });
            return;
        }
        pendingSaveListener = listener;
        pendingConcat = new Runnable() {
            @Override
            public void run() {
                pendingConcat = null;
                pendingSaveListener = null;
                String path = recordSetting.getVideoFilepath();
                try {
                    File file = new File(path);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    new FileOutputStream(file).close();
                } catch (IOException e) {
                    listener.onSaveVideoFailed(ERROR_WRITE_FILE);
                    return;
                }
                listener.onProgressUpdate(1f);
                listener.onSaveVideoSuccess(path);
            }
        };
        handler.post(pendingConcat);
    }

    public void cancelConcat() {
        if (pendingConcat == null) {
            return;
        }
        handler.removeCallbacks(pendingConcat);
        final PLVideoSaveListener listener = pendingSaveListener;
        pendingConcat = null;
        pendingSaveListener = null;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoCanceled();
            }
        });
    }

    /**
     * Focusing at the tapped point always succeeds.
     */
    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        post(new Runnable() {
            @Override
            public void run() {
                if (focusListener != null) {
                    focusListener.onManualFocusStart(true);
                    focusListener.onManualFocusStop(true);
                }
            }
        });
    }

    /**
     * This always gives false here, while the SDK reports whether the open camera has a flash.
     */
    public boolean isFlashSupport() {
        return false;
    }

    /**
     * There is no flash, so it cannot be switched.
     */
    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
