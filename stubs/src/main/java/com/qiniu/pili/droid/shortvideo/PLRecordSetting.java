// Stand-in for the Qiniu short video SDK's PLRecordSetting: the longest recording and where the
// joined video goes.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {

    private long maxRecordDuration;
    private String videoFilepath;

    public PLRecordSetting setMaxRecordDuration(long maxRecordDurationMs) {
        this.maxRecordDuration = maxRecordDurationMs;
        return this;
    }

    public long getMaxRecordDuration() {
        return maxRecordDuration;
    }

    public PLRecordSetting setVideoCacheDir(String dir) {
        return this;
    }

    public PLRecordSetting setVideoFilepath(String filepath) {
        this.videoFilepath = filepath;
        return this;
    }

    public String getVideoFilepath() {
        return videoFilepath;
    }
}
