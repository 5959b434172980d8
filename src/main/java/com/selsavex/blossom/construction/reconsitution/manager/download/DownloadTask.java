/*
 * Mutable record of one download. The caller fills in the URL, destination path, optional request
 * headers and its own flag. The download runner writes the status, result and byte counts back as
 * it goes. The request-side setters return this so they can be chained.
 */
package com.selsavex.blossom.construction.reconsitution.manager.download;

import com.selsavex.blossom.construction.reconsitution.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class DownloadTask implements BaseModel {
    /**
     * Status moves from BEGIN to GOING to END. A new task starts at 0, which matches none of these
     * values.
     */
    public static final int DOWNLOAD_STATUS_BEGIN = 1;
    public static final int DOWNLOAD_STATUS_GOING = 2;
    public static final int DOWNLOAD_STATUS_END = 3;

    /**
     * Result stays 0 until a download finishes, then becomes SUCCESS or FAILURE.
     */
    public static final int DOWNLOAD_RESULT_SUCCESS = 1;
    public static final int DOWNLOAD_RESULT_FAILURE = -1;

    /**
     * This stays null until the first addHeader or setHeaders call, so callers of getHeaders must
     * handle null.
     */
    private Map<String, String> mHeaders;
    private String mUrl;
    private String mPath;
    private int mResult;
    private int mStatus;
    private int mFlag;

    private long mCurrentLength;
    /**
     * Copied from the response's content length, which OkHttp gives as -1 when the server sends no
     * length.
     */
    private long mTotalLength;

    public int getResult() {
        return mResult;
    }

    public void setResult(int result) {
        mResult = result;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public long getCurrentLength() {
        return mCurrentLength;
    }

    public void setCurrentLength(long currentLength) {
        mCurrentLength = currentLength;
    }

    public long getTotalLength() {
        return mTotalLength;
    }

    public void setTotalLength(long totalLength) {
        mTotalLength = totalLength;
    }

    public String getPath() {
        return mPath;
    }

    public DownloadTask setPath(String path) {
        mPath = path;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public DownloadTask setUrl(String url) {
        mUrl = url;
        return this;
    }

    public DownloadTask addHeader(String key, String value) {
        if (mHeaders == null) {
            mHeaders = new HashMap<>();
        }
        mHeaders.put(key, value);
        return this;
    }

    public DownloadTask cleanHeader() {
        if (mHeaders != null) {
            mHeaders = null;
        }
        return this;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public DownloadTask setHeaders(Map<String, String> headers) {
        mHeaders = headers;
        return this;
    }

    public int getFlag() {
        return mFlag;
    }

    public DownloadTask setFlag(int flag) {
        mFlag = flag;
        return this;
    }

    @Override
    public void clear() {

    }
}
