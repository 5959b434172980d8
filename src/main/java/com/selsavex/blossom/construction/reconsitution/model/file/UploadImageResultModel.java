/*
 * Holds the outcome of uploading one file: the server's file id, the original name, the size, two
 * separate numeric codes and a message. Each field maps to the exact JSON key in its annotation,
 * which matters for "fileID" and "respcode". toString prints all six fields for logging.
 */
package com.selsavex.blossom.construction.reconsitution.model.file;

import com.alibaba.fastjson.annotation.JSONField;

public class UploadImageResultModel {

    /**
     * UploadImageResultListModel uses this id as the ImageModel URL.
     */
    @JSONField(name = "fileID")
    private String mFileId;
    @JSONField(name = "originName")
    private String mOriginName;
    /**
     * Size is kept as text, so callers must parse it before doing any arithmetic.
     */
    @JSONField(name = "size")
    private String mSize;
    @JSONField(name = "statusCode")
    private int mStatusCode;
    /**
     * Kept apart from statusCode because the response carries both codes under different keys.
     */
    @JSONField(name = "respcode")
    private int mRespcode;
    @JSONField(name = "msg")
    private String mMessage;

    public String getFileId() {
        return mFileId;
    }

    public void setFileId(String fileId) {
        this.mFileId = fileId;
    }

    public String getOriginName() {
        return mOriginName;
    }

    public void setOriginName(String originName) {
        this.mOriginName = originName;
    }

    public String getSize() {
        return mSize;
    }

    public void setSize(String size) {
        this.mSize = size;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int statusCode) {
        this.mStatusCode = statusCode;
    }

    public int getRespcode() {
        return mRespcode;
    }

    public void setRespcode(int respcode) {
        this.mRespcode = respcode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    /**
     * Prints the raw field values, so null strings appear as "null".
     */
    @Override
    public String toString() {
        return "UploadImageResultModel{" +
                "mFileId='" + mFileId + '\'' +
                ", mOriginName='" + mOriginName + '\'' +
                ", mSize='" + mSize + '\'' +
                ", mStatusCode=" + mStatusCode +
                ", mRespcode=" + mRespcode +
                ", mMessage='" + mMessage + '\'' +
                '}';
    }
}
