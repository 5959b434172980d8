/*
 * Runs one DownloadTask on the calling thread. It sends a blocking OkHttp request with the task's
 * headers and streams the body to the task's path in 1024-byte chunks. It reports to the
 * OnDownloadListener along the way: status BEGIN once headers arrive, GOING at the first chunk,
 * and END after success, failure or cancel. Result is SUCCESS only when the whole body was written
 * and the HTTP code was successful. Otherwise the file is deleted and FAILURE is reported.
 */
package com.selsavex.blossom.construction.reconsitution.manager.download;

import com.selsavex.blossom.construction.reconsitution.exception.InitializationNotCompleteException;
import com.selsavex.utils.FileUtils;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadThread implements Runnable {
    private static final int DOWNLOAD_BYTE_SIZE = 1024;
    private OkHttpClient mOkHttpClient;
    private DownloadTask mDownloadTask;
    private OnDownloadListener mOnDownloadListener;
    /**
     * Checked once per chunk, so a cancel takes effect only after the current read returns.
     */
    private boolean mIsCancel;

    public DownloadThread(OkHttpClient okHttpClient, DownloadTask downloadTask) {
        mOkHttpClient = okHttpClient;
        mDownloadTask = downloadTask;
    }

    public void setCancel(boolean cancel) {
        mIsCancel = cancel;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        mOnDownloadListener = onDownloadListener;
    }


    @Override
    public void run() {
        InputStream is = null;
        OutputStream os = null;
        try {
            if (mOnDownloadListener == null)
                throw new InitializationNotCompleteException("Must set OnDownloadProgressListener ");
            Request.Builder builder = new Request.Builder();
            builder.url(mDownloadTask.getUrl());
            addRequestHeader(builder, mDownloadTask);
            Response response = mOkHttpClient.newCall(builder.build()).execute();
            // A length of -1 for an unknown size is stored as the total unchanged.
            long total = response.body().contentLength();
            mDownloadTask.setTotalLength(total);
            mDownloadTask.setStatus(DownloadTask.DOWNLOAD_STATUS_BEGIN);
            mOnDownloadListener.onDownloadStatusChanged(mDownloadTask);

            long current = 0;
            is = response.body().byteStream();
            byte[] byteSize = new byte[DOWNLOAD_BYTE_SIZE];
            int length;
            // FileOutputStream creates the file or truncates an existing one at this path.
            os = new FileOutputStream(mDownloadTask.getPath());
            while ((length = is.read(byteSize)) != -1) {
                // On cancel the streams are closed, the partial file is deleted, FAILURE and then
                // END are reported, and the method returns before the shared downloadEnd below.
                if (mIsCancel) {
                    os.close();
                    is.close();
                    downloadFailed();
                    downloadEnd();
                    return;
                }
                os.write(byteSize, 0, length);
                current += length;
                // Only the first chunk switches the status to GOING, so the status callback fires
                // once while the progress callback fires for every chunk.
                if (mDownloadTask.getStatus() != DownloadTask.DOWNLOAD_STATUS_GOING) {
                    mDownloadTask.setStatus(DownloadTask.DOWNLOAD_STATUS_GOING);
                    mOnDownloadListener.onDownloadStatusChanged(mDownloadTask);
                }
                mDownloadTask.setCurrentLength(current);
                mOnDownloadListener.onDownloadProgressChanged(mDownloadTask);
            }
            os.close();
            is.close();
            // The HTTP code is checked only after the body is written. An error body is saved
            // first, then removed by downloadFailed through the IOException below.
            if (response.isSuccessful()) {
                mDownloadTask.setResult(DownloadTask.DOWNLOAD_RESULT_SUCCESS);
                mOnDownloadListener.onDownloadResultChanged(mDownloadTask);
            } else
                throw new IOException("Unexpected code " + response);
        } catch (IOException e) {
            e.printStackTrace();
            // Either stream may still be null if the failure came before it was opened, and
            // closeQuietly skips null.
            closeQuietly(os);
            closeQuietly(is);
            downloadFailed();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(os);
            closeQuietly(is);
            downloadFailed();
        }
        downloadEnd();
    }

    /**
     * Removes the file at the task's path through FileUtils.delete before reporting FAILURE.
     */
    private void downloadFailed() {
        FileUtils.delete(mDownloadTask.getPath());
        mDownloadTask.setResult(DownloadTask.DOWNLOAD_RESULT_FAILURE);
        mOnDownloadListener.onDownloadResultChanged(mDownloadTask);
    }

    private void downloadEnd() {
        mDownloadTask.setStatus(DownloadTask.DOWNLOAD_STATUS_END);
        mOnDownloadListener.onDownloadStatusChanged(mDownloadTask);
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Request createRequest(String url) {
        return new Request.Builder().url(url).build();
    }

    private void addRequestHeader(Request.Builder request, DownloadTask downloadTask) {
        Map<String, String> headers = downloadTask.getHeaders();
        // Entries whose key or value is null are skipped rather than passed to the builder.
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null)
                    request.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }
}
