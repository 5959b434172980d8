/*
 * Models a sign-in history reply: a total count plus the records grouped by date, each group being
 * a SignGroupRecord with its date string and a list of SignRecord entries. fastjson fills the
 * outer fields and the nested classes through the annotated keys, so the JSON nesting of
 * sign_in_records_group_by_dates and sign_in_records_each_date must match this two-level shape.
 * The nested classes are static, so they can be built and parsed without an outer instance, and
 * both implement Serializable.
 */
package com.selsavex.blossom.construction.reconsitution.model.sign_record;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.io.Serializable;
import java.util.List;

public class SignRecordModel extends RestApiModel{

    /**
     * 签到记录总数
     */
    @JSONField(name="sign_in_count")
    private int mSignCount;

    /**
     * 按照日期分组后的签到列表
     */
    @JSONField(name="sign_in_records_group_by_dates")
    private List<SignGroupRecord> mSingGroupRecordList;

    /**
     * The count comes straight from sign_in_count; nothing checks it against the number of records
     * in the groups.
     */
    public int getSignCount() {
        return mSignCount;
    }

    public void setSignCount(int signCount) {
        mSignCount = signCount;
    }

    /**
     * Returns the stored list or null, so callers that iterate it need a null check when the key
     * was absent.
     */
    public List<SignGroupRecord> getSingGroupRecordList() {
        return mSingGroupRecordList;
    }

    public void setSingGroupRecordList(List<SignGroupRecord> singGroupRecordList) {
        mSingGroupRecordList = singGroupRecordList;
    }


    /**
     * Java serialization of a group also writes its list and each SignRecord in it, so the list
     * implementation must be serializable too.
     */
    public static class SignGroupRecord implements Serializable{

        /**
         * 签到日期
         */
        @JSONField(name="sign_in_date")
        private String mDate;

        /**
         * 某一日期的签到列表
         */
        @JSONField(name="sign_in_records_each_date")
        private List<SignRecord> mSignRecordList;

        public String getDate() {
            return mDate;
        }

        /**
         * The date is the group's key string as sent, and the groups keep the order of the JSON
         * array.
         */
        public void setDate(String date) {
            mDate = date;
        }

        public List<SignRecord> getSignRecordList() {
            return mSignRecordList;
        }

        public void setSignRecordList(List<SignRecord> signRecordList) {
            mSignRecordList = signRecordList;
        }
    }

    /**
     * Serializing a record also serializes its GpsModel and ImageModel references, so those types
     * must implement Serializable, or writeObject throws NotSerializableException when they are
     * non-null.
     */
    public static class SignRecord implements Serializable{

        /**
         * 签到ID
         */
        @JSONField(name="sign_in_record_id")
        private int mSignId;

        /**
         * 操作人姓名
         */
        @JSONField(name="operator_user_name")
        private String mName;

        /**
         * 操作人类型
         */
        @JSONField(name="operator_user_role")
        private String mUserRole;

        /**
         * 操作人头像 URL
         */
        @JSONField(name="operator_user_portrait_url")
        private String mUserPortraitURL;

        /**
         * 操作时间
         */
        @JSONField(name="sign_in_time")
        private String mTime;

        /**
         * GPS 信息
         */
        @JSONField(name="gps")
        private GpsModel mGpsModel;

        /**
         * 备注信息
         */
        @JSONField(name="sign_in_note")
        private String mNote;

        /**
         * 项目名称
         */
        @JSONField(name="project_name")
        private String mProjectName;

        /**
         * 项目地址
         */
        @JSONField(name="project_address")
        private String mAddress;

        /**
         * 图片列表
         */
        @JSONField(name="photos")
        private List<ImageModel> mImageModel;

        /**
         * The id binds as an int here, so a sign_in_record_id value must be numeric to parse;
         * SignInInfoModel keeps the same key as a String.
         */
        public int getSignId() {
            return mSignId;
        }

        public void setSignId(int signId) {
            mSignId = signId;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public String getUserRole() {
            return mUserRole;
        }

        public void setUserRole(String userRole) {
            mUserRole = userRole;
        }

        public String getUserPortraitURL() {
            return mUserPortraitURL;
        }

        public void setUserPortraitURL(String userPortraitURL) {
            mUserPortraitURL = userPortraitURL;
        }

        /**
         * The time is held as the raw string from the JSON, with no parsing.
         */
        public String getTime() {
            return mTime;
        }

        public void setTime(String time) {
            mTime = time;
        }

        public GpsModel getGpsModel() {
            return mGpsModel;
        }

        public void setGpsModel(GpsModel gpsModel) {
            mGpsModel = gpsModel;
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

        public String getAddress() {
            return mAddress;
        }

        public void setAddress(String address) {
            mAddress = address;
        }

        /**
         * Returns the photo list under the photos key as stored, not a copy.
         */
        public List<ImageModel> getImageModel() {
            return mImageModel;
        }

        public void setImageModel(List<ImageModel> imageModel) {
            mImageModel = imageModel;
        }
    }
}
