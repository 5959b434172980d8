/*
 * Holds the data of one sign-in under fastjson keys: the project id, the GPS position, the photos,
 * a note, the project name and address, a range code and a real_time value. Unlike the reply
 * models it does not extend RestApiModel, so it carries only these fields. Callers fill it through
 * the setters, and the getters return exactly what was set.
 */
package com.selsavex.blossom.construction.reconsitution.model.sign_in;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.List;

public class SignInUploadModel {

    /**
     * 项目Id
     */
    @JSONField(name = "project_id")
    private String mProjectId;

    /**
     * 签到位置 Gps
     */
    @JSONField(name = "gps")
    private GpsModel mLocationGps;

    /**
     * 签到图片列表
     */
    @JSONField(name = "photos")
    private List<ImageModel> mNotePhotos;

    /**
     * 签到位置备注
     */
    @JSONField(name = "sign_in_note")
    private String mNote;

    /**
     * 项目名称
     */
    @JSONField(name = "project_name")
    private String mProjectName;

    /**
     * 项目详细地址
     */
    @JSONField(name = "project_address")
    private String mProjectAddress;

    /**
     * 签到范围与项目地址匹配枚举值
     */
    @JSONField(name = "in_bound")
    private int mBoundResult;

    /**
     * Serialized under real_time as a plain int, and 0 unless set.
     */
    @JSONField(name = "real_time")
    private int mRealTime;

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public GpsModel getLocationGps() {
        return mLocationGps;
    }

    public void setLocationGps(GpsModel locationGps) {
        mLocationGps = locationGps;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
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

    public int getBoundResult() {
        return mBoundResult;
    }

    /**
     * Uses the same in_bound key as InProjectRangeModel, whose constants name 0, 1, 2 and -1;
     * nothing here limits the value to those.
     */
    public void setBoundResult(int boundResult) {
        mBoundResult = boundResult;
    }

    public int getRealTime() {
        return mRealTime;
    }

    public void setRealTime(int realTime) {
        mRealTime = realTime;
    }

    public List<ImageModel> getNotePhotos() {
        return mNotePhotos;
    }

    /**
     * Stores the caller's list itself, so later edits to that list reach this model.
     */
    public void setNotePhotos(List<ImageModel> notePhotos) {
        mNotePhotos = notePhotos;
    }
}
