/*
 * Describes one sign-in record as the JSON gives it: who signed (name, role, portrait URL), when,
 * the note, the project name and address, the photo list and the GPS point. Each field is bound by
 * fastjson through its annotated key and exposed by a plain getter and setter pair, with no checks
 * or copies. SignInInfoListModel holds lists of these, one list per date.
 */
package com.selsavex.blossom.construction.reconsitution.model.sign_in;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.ArrayList;

public class SignInInfoModel {
    /**
     * Kept as a String, while SignRecordModel.SignRecord reads the same sign_in_record_id key as
     * an int.
     */
    @JSONField(name="sign_in_record_id")
    private String mRecordId;

    @JSONField(name="operator_user_name")
    private String mSignPersion;

    @JSONField(name="operator_user_role")
    private String mSignPersionRole;

    @JSONField(name="operator_user_portrait_url")
    private String mSignPersionHeadUrl;

    /**
     * The time stays the raw string from the JSON; nothing here parses or orders it.
     */
    @JSONField(name="sign_in_time")
    private String mSignTime;

    @JSONField(name="sign_in_note")
    private String mSignNote;

    @JSONField(name="project_name")
    private String mProjectName;

    @JSONField(name="project_address")
    private String mProjectAddress;

    /**
     * The setter and getter pass the same list reference, so changes to it show through both.
     */
    @JSONField(name="photos")
    private ArrayList<ImageModel> mSignPhotoList;

    /**
     * Null when the reply carries no gps object.
     */
    @JSONField(name="gps")
    private GpsModel mSignGpsInfo;

    public String getRecordId() {
        return mRecordId;
    }

    public void setRecordId(String recordId) {
        mRecordId = recordId;
    }

    public String getSignPersion() {
        return mSignPersion;
    }

    public void setSignPersion(String signPersion) {
        mSignPersion = signPersion;
    }

    public String getSignPersionRole() {
        return mSignPersionRole;
    }

    public void setSignPersionRole(String signPersionRole) {
        mSignPersionRole = signPersionRole;
    }

    public String getSignPersionHeadUrl() {
        return mSignPersionHeadUrl;
    }

    public void setSignPersionHeadUrl(String signPersionHeadUrl) {
        mSignPersionHeadUrl = signPersionHeadUrl;
    }

    public String getSignTime() {
        return mSignTime;
    }

    public void setSignTime(String signTime) {
        mSignTime = signTime;
    }

    public String getSignNote() {
        return mSignNote;
    }

    public void setSignNote(String signNote) {
        mSignNote = signNote;
    }

    public String getProjectName() {
        return mProjectName;
    }

    public void setProjectName(String projectName) {
        mProjectName = projectName;
    }

    public String getProjectAddress() {
        return mProjectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        mProjectAddress = projectAddress;
    }

    public ArrayList<ImageModel> getSignPhotoList() {
        return mSignPhotoList;
    }

    public void setSignPhotoList(ArrayList<ImageModel> signPhotoList) {
        mSignPhotoList = signPhotoList;
    }

    public GpsModel getSignGpsInfo() {
        return mSignGpsInfo;
    }

    public void setSignGpsInfo(GpsModel signGpsInfo) {
        mSignGpsInfo = signGpsInfo;
    }
}
