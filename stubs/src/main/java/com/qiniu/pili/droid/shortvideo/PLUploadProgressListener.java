// Stand-in for the Qiniu short video SDK's PLUploadProgressListener.
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {
    /**
     * percentage is the sent fraction of the file, from 0 to 1.
     */
    void onUploadProgress(String fileName, double percentage);
}
