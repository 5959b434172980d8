// Stand-in for the Qiniu short video SDK's PLVideoSaveListener: the outcome of joining the
// recorded sections into one file.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String filePath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    /**
     * percentage runs from 0 to 1.
     */
    void onProgressUpdate(float percentage);
}
