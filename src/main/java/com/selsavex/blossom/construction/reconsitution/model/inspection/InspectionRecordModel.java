/*
 * Models the server's inspection-record response as a total count and a list of date groups. Each
 * group holds InspectionRecord entries with the inspector, role, comment, GPS, time, customer and
 * stage ids, edit flag, status and public flag. Each record points to an InspectionImage and an
 * InspectionVideo holder, and each holder keeps its media in a public list and an internal list.
 * fastjson fills the annotated fields by key and the unannotated ones by setter name. The holders'
 * merge methods return one combined list, with public entries first.
 */
package com.selsavex.blossom.construction.reconsitution.model.inspection;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 巡检记录
 */
public class InspectionRecordModel extends RestApiModel {

    /**
     * Read straight from project_inspection_total and not counted from the groups, so it can
     * differ from the number of records actually present in this response.
     */
    @JSONField(name = "project_inspection_total")
    private int mCount;

    /**
     * One element per date_group. The records of each day sit inside that group's own list.
     */
    @JSONField(name = "project_inspection_list_map")
    private List<InspectionGroupRecord> mInspectionGourpRecordList;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public List<InspectionGroupRecord> getInspectionGourpRecordList() {
        return mInspectionGourpRecordList;
    }

    public void setInspectionGourpRecordList(List<InspectionGroupRecord> mInspectionGourpRecordList) {
        this.mInspectionGourpRecordList = mInspectionGourpRecordList;
    }

    /**
     * Annotated fields bind by key. The unannotated fields below bind by their setter names, so
     * each JSON key has to equal the field name, such as customer_id.
     */
    public static class InspectionRecord implements Serializable{
        @JSONField(name = "project_inspection_id")
        private int mId;                //巡检记录ID

        @JSONField(name = "inspect_by")
        private String mName;           //巡检人名字

        @JSONField(name = "inspect_role")
        private String mRole;           //巡检人角色

        @JSONField(name = "comment")    //任务描述
        private String mContent;

        @JSONField(name = "gps")
        private GpsModel mGpsModel;

        /**
         * These two holders are package-private but annotated, so fastjson fills them from
         * inspection_image and inspection_video, and callers reach them through the getters.
         */
        @JSONField(name = "inspection_image")
        InspectionImage mInspectionImage;

        @JSONField(name = "inspection_video")
        InspectionVideo mInspectionVideo;


        @JSONField(name = "inspect_date_format")
        private String mTime;            //巡检时间

        private String customer_id;  //客户id
        private String project_progress_template_stage_id;
        boolean can_edit;
        String status;//状态
        boolean is_public;

        /**
         * Named getIs_public, not isIs_public, so fastjson's accessor-derived property name stays
         * is_public for both reading and writing.
         */
        public boolean getIs_public() {
            return is_public;
        }

        public void setIs_public(boolean is_public) {
            this.is_public = is_public;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getProject_progress_template_stage_id() {
            return project_progress_template_stage_id;
        }

        public void setProject_progress_template_stage_id(String project_progress_template_stage_id) {
            this.project_progress_template_stage_id = project_progress_template_stage_id;
        }

        public boolean isCan_edit() {
            return can_edit;
        }

        public void setCan_edit(boolean can_edit) {
            this.can_edit = can_edit;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return mTime;
        }

        public void setTime(String time) {
            this.mTime = time;
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }

        public String getRole() {
            return mRole;
        }

        public void setRole(String role) {
            this.mRole = role;
        }

        public String getContent() {
            return mContent;
        }

        public void setContent(String content) {
            this.mContent = content;
        }

        public GpsModel getGpsModel() {
            return mGpsModel;
        }

        public void setGpsModel(GpsModel gpsModel) {
            this.mGpsModel = gpsModel;
        }


        public InspectionImage getInspectionImage() {
            return mInspectionImage;
        }

        public void setInspectionImage(InspectionImage inspectionImage) {
            this.mInspectionImage = inspectionImage;
        }

        public InspectionVideo getInspectionVideo() {
            return mInspectionVideo;
        }

        public void setInspectionVideo(InspectionVideo inspectionVideo) {
            this.mInspectionVideo = inspectionVideo;
        }
    }

    /**
     * One day's worth of records. mDate holds the date_group text as the server sent it.
     */
    public static class InspectionGroupRecord {
        @JSONField(name = "date_group")
        private String mDate;       //巡检记录的日期

        @JSONField(name = "project_inspection_list")
        private List<InspectionRecord> mInspectionRecordList;

        public String getDate() {
            return mDate;
        }

        public void setDate(String date) {
            this.mDate = date;
        }

        public List<InspectionRecord> getInspectionRecordList() {
            return mInspectionRecordList;
        }

        public void setInspectionRecordList(List<InspectionRecord> inspectionRecordList) {
            this.mInspectionRecordList = inspectionRecordList;
        }
    }


    /**
     * Carries no annotations, so fastjson maps public_list and internal_list through their
     * setters, and either list may stay null when its key is absent.
     */
    public static class InspectionImage {

        private List<ImageModel> internal_list;
        private List<ImageModel>  public_list;

        public List<ImageModel> getInternal_list() {
            return internal_list;
        }

        public void setInternal_list(List<ImageModel> internal_list) {
            this.internal_list = internal_list;
        }

        /**
         * Returns a fresh list with public entries followed by internal ones and skips null lists.
         * For example, public [P1, P2] with internal [I1] gives [P1, P2, I1], and both null gives
         * an empty list. Changing the result does not touch the stored lists.
         */
        public List<ImageModel> getPublicImageList(){
            List<ImageModel> temp=new ArrayList();
            if (public_list!=null)temp.addAll(public_list);
            if (internal_list!=null)temp.addAll(internal_list);
            return temp;
        }


        public List<ImageModel> getPublic_list() {
            return public_list;
        }

        public void setPublic_list(List<ImageModel> public_list) {
            this.public_list = public_list;
        }
    }



    /**
     * internal_list has a setter for fastjson but no getter, so outside code reads it only through
     * getPublicVideoList.
     */
    public static class InspectionVideo  {

        private List<VideoModel> internal_list;
        private List<VideoModel> public_list;

        /**
         * Same merge as the image holder: public videos first, then internal ones, null lists
         * skipped and a new list returned each call.
         */
        public List<VideoModel> getPublicVideoList(){
            List<VideoModel> temp=new ArrayList();
            if (public_list!=null)temp.addAll(public_list);
            if (internal_list!=null)temp.addAll(internal_list);
            return temp;
        }
        public List<VideoModel> getPublic_list() {
            return public_list;
        }

        public void setPublic_list(List<VideoModel> public_list) {
            this.public_list = public_list;
        }

        public void setInternal_list(List<VideoModel> internal_list) {
            this.internal_list = internal_list;
        }
    }





}
