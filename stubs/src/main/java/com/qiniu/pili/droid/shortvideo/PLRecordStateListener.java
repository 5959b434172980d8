// Stand-in for the Qiniu short video SDK's PLRecordStateListener: the recorder's state events.
package com.qiniu.pili.droid.shortvideo;

public interface PLRecordStateListener {
    void onReady();

    void onError(int code);

    void onDurationTooShort();

    void onRecordStarted();

    /**
     * incDuration is the new section's length, totalDuration the length of all sections (ms).
     */
    void onSectionIncreased(long incDuration, long totalDuration, int sectionCount);

    void onSectionDecreased(long decDuration, long totalDuration, int sectionCount);

    void onRecordStopped();

    /**
     * The maximum record duration is reached.
     */
    void onRecordCompleted();
}
