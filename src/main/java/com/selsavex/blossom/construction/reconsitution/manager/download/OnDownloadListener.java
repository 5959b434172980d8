/*
 * Callbacks that DownloadThread invokes on its worker thread after it updates the task's status,
 * bytes or result.
 */
package com.selsavex.blossom.construction.reconsitution.manager.download;

public interface OnDownloadListener {
    void onDownloadStatusChanged(DownloadTask downloadTask);
    void onDownloadProgressChanged(DownloadTask downloadTask);
    void onDownloadResultChanged(DownloadTask downloadTask);
}
