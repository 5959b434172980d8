/*
 * Summary row of one rectification issue as it appears in RectificationRecordListModel. It holds
 * the ids, stage and node names, description, photos, the creator with portrait and role, and the
 * creation date, all as fastjson read them. Four checks compare the status string with fixed
 * literals, so callers can test the issue's state without repeating the text.
 */
package com.selsavex.blossom.construction.reconsitution.model.rectification_record;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.List;

public class RectificationRecordModel
{
    /**
     * Each check matches only its exact literal. The not-checked literal here is not the one
     * RectificationDetailModel uses, so a status read into one class should be tested with that
     * class's own methods.
     */
    private static final String STATUS_NOT_RECTIFICATION = "未整改";
    private static final String STATUS_NOT_CHECK = "待验收";
    private static final String STATUS_ALREADY_CHECKED = "已验收";
    private static final String STATUS_CLOSED = "已关闭";

    @JSONField(name = "project_issue_id")
    private String mProjectIssueId;

    @JSONField(name = "status")
    private String mStatus;

    @JSONField(name = "project_stage_name")
    private String mProjectStageName;

    @JSONField(name = "node_name")
    private String mNodeName;

    @JSONField(name = "issue_description")
    private String mIssueDescription;

    @JSONField(name = "photos")
    private List<ImageModel> mPhotoModelList;

    @JSONField(name = "create_date")
    private String mCreateDate;

    @JSONField(name = "create_by")
    private String mCreateBy;

    /**
     * The portrait link is kept as a plain string; nothing here checks or loads it.
     */
    @JSONField(name = "portrait_url")
    private String mPortraitUrl;

    @JSONField(name = "role_name")
    private String mRoleName;

    public List<ImageModel> getPhotoModelList() {
        return mPhotoModelList;
    }

    public void setPhotoModelList(List<ImageModel> photoModelList) {
        mPhotoModelList = photoModelList;
    }

    public String getProjectIssueId() {
        return mProjectIssueId;
    }

    public void setProjectIssueId(String projectIssueId) {
        this.mProjectIssueId = projectIssueId;
    }

    public String getProjectStageName() {
        return mProjectStageName;
    }

    public void setProjectStageName(String projectStageName) {
        this.mProjectStageName = projectStageName;
    }

    public String getNodeName() {
        return mNodeName;
    }

    public void setNodeName(String nodeName) {
        this.mNodeName = nodeName;
    }

    public String getIssueDescription() {
        return mIssueDescription;
    }

    public void setIssueDescription(String issueDescription) {
        this.mIssueDescription = issueDescription;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        this.mCreateDate = createDate;
    }

    public String getCreateBy() {
        return mCreateBy;
    }

    public void setCreateBy(String createBy) {
        this.mCreateBy = createBy;
    }

    public String getPortraitUrl() {
        return mPortraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        mPortraitUrl = portraitUrl;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public void setRoleName(String roleName) {
        mRoleName = roleName;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Calling equals on the constant means a null status gives false without an exception, and a
     * status matching none of the four literals makes all four checks false.
     */
    public boolean isNotRectification(){
        return STATUS_NOT_RECTIFICATION.equals(getStatus());
    }

    public boolean isNotCheck(){
        return STATUS_NOT_CHECK.equals(getStatus());
    }

    public boolean isAlreadyChecked(){
        return STATUS_ALREADY_CHECKED.equals(getStatus());
    }

    public boolean isClosed(){
        return STATUS_CLOSED.equals(getStatus());
    }

}
