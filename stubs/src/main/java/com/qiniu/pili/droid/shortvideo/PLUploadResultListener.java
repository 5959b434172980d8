// Stand-in for the Qiniu short video SDK's PLUploadResultListener.
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadResultListener {
    /**
     * key is the name under which the storage keeps the file.
     */
    void onUploadVideoSuccess(String key);

    void onUploadVideoFailed(int statusCode, String error);
}
