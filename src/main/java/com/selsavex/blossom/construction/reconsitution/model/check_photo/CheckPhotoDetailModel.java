/*
 * Holds the detail response for one photo log document, which fastjson fills by matching the
 * snake_case keys in each @JSONField onto the m-prefixed fields. Besides scalar fields it carries
 * photo groups, audit records and a list of its own type under "photo_document_details", so one
 * response can hold child entries of the same shape, nested as deep as the JSON goes. Every getter
 * returns the stored reference and every setter stores the given one.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_photo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

/**
 * 描述：拍照工地日志详情实体类
 */
public class CheckPhotoDetailModel extends RestApiModel {
    /**
     * The id is kept as a String here, while PhotoDocumentModel reads its
     * "project_photo_document_id" as an int, so ids from the two models must be compared as text.
     */
    @JSONField(name = "project_process_photo_document_id")
    private String mDocumentId;

    /**
     * Stays null when the key is missing from the response, as do the other list fields, so check
     * before iterating.
     */
    @JSONField(name = "photo_group_list")
    private List<PhotoGroupModel> mPhotoList;

    @JSONField(name = "audit_record")
    private List<RecordModel> mRecordList;

    @JSONField(name = "portrait_url")
    private String mURL;

    @JSONField(name = "role_name")
    private String mRoleName;

    @JSONField(name = "create_by")
    private String mCreateBy;

    @JSONField(name = "create_date")
    private String mCreateDate;

    /**
     * Primitive int, so an absent "action" key leaves 0, which cannot be told apart from a sent 0;
     * the same holds for mProcessId.
     */
    @JSONField(name = "action")
    private int mAction;

    @JSONField(name = "current_status")
    private String mCurrentStatus;

    @JSONField(name = "project_process_id")
    private int mProcessId;

    @JSONField(name = "process_name")
    private String mProcessName;

    @JSONField(name = "node_name")
    private String mNodeName;

    @JSONField(name = "stage_name")
    private String mStageName;

    /**
     * Self-referential list: each element is again a CheckPhotoDetailModel with its own groups,
     * records and possibly further details.
     */
    @JSONField(name = "photo_document_details")
    private List<CheckPhotoDetailModel> mCheckPhotoDetail;

    public List<RecordModel> getRecordList() {
        return mRecordList;
    }

    public void setRecordList(List<RecordModel> recordList) {
        mRecordList = recordList;
    }

    public List<PhotoGroupModel> getPhotoList() {
        return mPhotoList;
    }

    public void setPhotoList(List<PhotoGroupModel> photoList) {
        mPhotoList = photoList;
    }

    public String getURL() {
        return mURL;
    }

    public void setURL(String URL) {
        mURL = URL;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public void setRoleName(String roleName) {
        mRoleName = roleName;
    }

    public String getCreateBy() {
        return mCreateBy;
    }

    public void setCreateBy(String createBy) {
        mCreateBy = createBy;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        mAction = action;
    }

    public String getCurrentStatus() {
        return mCurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        mCurrentStatus = currentStatus;
    }

    public int getProcessId() {
        return mProcessId;
    }

    public void setProcessId(int processId) {
        mProcessId = processId;
    }

    public String getProcessName() {
        return mProcessName;
    }

    public void setProcessName(String processName) {
        mProcessName = processName;
    }

    public String getNodeName() {
        return mNodeName;
    }

    public void setNodeName(String nodeName) {
        mNodeName = nodeName;
    }

    public String getStageName() {
        return mStageName;
    }

    public void setStageName(String stageName) {
        mStageName = stageName;
    }

    public String getDocumentId() {
        return mDocumentId;
    }

    public void setDocumentId(String documentId) {
        mDocumentId = documentId;
    }

    public List<CheckPhotoDetailModel> getCheckPhotoDetail() {
        return mCheckPhotoDetail;
    }

    public void setCheckPhotoDetail(List<CheckPhotoDetailModel> checkPhotoDetail) {
        mCheckPhotoDetail = checkPhotoDetail;
    }
}
