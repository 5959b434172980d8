/*
 * One entry of the photo log list, filled by fastjson from JSON and also Parcelable so it can be
 * passed through an Android Parcel. writeToParcel writes six fields (document id, importance flag,
 * stage name, date, status, action), and the Parcel constructor reads them back in the same order.
 * CREATOR ties the two together for the framework.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 描述：拍照工地日志
 */
public class PhotoDocumentModel implements Parcelable {
    @JSONField(name = "project_photo_document_id")
    private int mDocumentId;

    @JSONField(name = "is_important")
    private int mIsImportant;

    /**
     * getState returns the server's "stage_name" value.
     */
    @JSONField(name = "stage_name")
    private String mState;

    @JSONField(name = "create_date")
    private String mDate;

    @JSONField(name = "current_status")
    private String mCurrentStatus;

    @JSONField(name = "action")
    private int mAction;

    @JSONField(name = "process_list")
    private List<ProcessModel> mProcessList;

    public int getDocumentId() {
        return mDocumentId;
    }

    public void setDocumentId(int documentId) {
        mDocumentId = documentId;
    }

    /**
     * True only when the raw value is exactly 1; 0, 2 or any other number gives false, while the
     * setter stores the raw int unchanged.
     */
    public boolean isImportant() {
        return mIsImportant == 1;
    }

    public void setIsImportant(int IsImportant) {
        mIsImportant = IsImportant;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getCurrentStatus() {
        return mCurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        mCurrentStatus = currentStatus;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        mAction = action;
    }

    public List<ProcessModel> getProcessList() {
        return mProcessList;
    }

    public void setProcessList(List<ProcessModel> processList) {
        mProcessList = processList;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field tags, so this write order must match the reads in the Parcel
        // constructor; swapping two writeString calls would, for example, put the date into the
        // status.
        dest.writeInt(this.mDocumentId);
        dest.writeInt(this.mIsImportant);
        dest.writeString(this.mState);
        dest.writeString(this.mDate);
        dest.writeString(this.mCurrentStatus);
        dest.writeInt(this.mAction);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * restores it for code that builds an empty instance.
     */
    public PhotoDocumentModel() {
    }

    protected PhotoDocumentModel(Parcel in) {
        this.mDocumentId = in.readInt();
        this.mIsImportant = in.readInt();
        this.mState = in.readString();
        this.mDate = in.readString();
        this.mCurrentStatus = in.readString();
        this.mAction = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray allocates the typed
     * array used when reading parcelled arrays.
     */
    public static final Parcelable.Creator<PhotoDocumentModel> CREATOR = new Parcelable.Creator<PhotoDocumentModel>() {
        @Override
        public PhotoDocumentModel createFromParcel(Parcel source) {
            return new PhotoDocumentModel(source);
        }

        @Override
        public PhotoDocumentModel[] newArray(int size) {
            return new PhotoDocumentModel[size];
        }
    };
}
