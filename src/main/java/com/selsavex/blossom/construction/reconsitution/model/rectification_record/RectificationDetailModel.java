/*
 * Full detail of one rectification issue, read from the issue key of RectificationDetailSvrModel,
 * with its ids, stage and node, description, photos, creator and RectificationCommentModel
 * follow-ups. Two kinds of query sit on the raw fields. The isStatus methods compare the status
 * string with four fixed literals. The isShow methods parse the action string as an integer and
 * compare it with one private action code each, so at most one of them is true for a given action.
 */
package com.selsavex.blossom.construction.reconsitution.model.rectification_record;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.List;

public class RectificationDetailModel {
  /**
   * Each isStatus check compares with equals against one exact literal, so a status that differs
   * in any character, or is null, makes every isStatus method return false.
   */
  private static final String STATUS_NOT_RECTIFICATION = "未整改";
  private static final String STATUS_NOT_CHECK = "未验收";
  private static final String STATUS_ALREADY_CHECK = "已验收";
  private static final String STATUS_CLOSED = "已关闭";

  /**
   * These public operation codes 1 to 5 share numbers with the private ACTION codes below but form
   * a separate scale, so a value from one set must not be compared with the other.
   */
  public static final int OPERATION_COMPLETE = 1;
  public static final int OPERATION_PASS = 2;
  public static final int OPERATION_NOT_PASS = 3;
  public static final int OPERATION_CLOSE = 4;
  public static final int OPERATION_SUPPLEMENT = 5;

  /**
   * The parsed action is compared with these codes: 1 selects the completed button, 2 supervisor
   * close, 3 pass and 4 comment, and any other number makes all four isShow methods false.
   */
  private static final int ACTION_PROJET_MANAGER_COMPLETED = 1;
  private static final int ACTION_SUPERVISOR_CLOSE = 2;
  private static final int ACTION_SUPERVISOR_APPROVE = 3;
  private static final int ACTION_PROJECT_SUPPLEMENT = 4;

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

  /**
   * The numeric code arrives as a string, and the isShow methods parse it, so it must hold a
   * decimal integer.
   */
  @JSONField(name = "action")
  private String mAction;

  @JSONField(name = "photos")
  private List<ImageModel> mPhotoModelList;

  @JSONField(name = "fixed_list")
  private List<RectificationCommentModel> mCommentList;

  @JSONField(name = "create_by")
  private String mCreateBy;

  @JSONField(name = "role_name")
  private String mRoleName;

  @JSONField(name = "create_date")
  private String mCreateDate;

  public List<ImageModel> getPhotoModelList() {
    return mPhotoModelList;
  }

  public void setPhotoModelList(List<ImageModel> photoModelList) {
    mPhotoModelList = photoModelList;
  }

  /**
   * Calling equals on the constant means a null status yields false instead of throwing.
   */
  public boolean isStatusNotRectification() {
    return STATUS_NOT_RECTIFICATION.equals(getStatus());
  }

  public boolean isStatusNotCheck() {
    return STATUS_NOT_CHECK.equals(getStatus());
  }

  public boolean isStatusAlreadyChecked() {
    return STATUS_ALREADY_CHECK.equals(getStatus());
  }

  public boolean isStatusClosed() {
    return STATUS_CLOSED.equals(getStatus());
  }

  public List<RectificationCommentModel> getCommentList() {
    return mCommentList;
  }

  public void setCommentList(List<RectificationCommentModel> commentList) {
    this.mCommentList = commentList;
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

  public String getCreateBy() {
    return mCreateBy;
  }

  public void setCreateBy(String createBy) {
    this.mCreateBy = createBy;
  }

  public String getRoleName() {
    return mRoleName;
  }

  public void setRoleName(String roleName) {
    this.mRoleName = roleName;
  }

  public String getCreateDate() {
    return mCreateDate;
  }

  public void setCreateDate(String createDate) {
    this.mCreateDate = createDate;
  }

  public String getAction() {
    return mAction;
  }

  public void setAction(String action) {
    this.mAction = action;
  }

  public String getStatus() {
    return mStatus;
  }

  public void setStatus(String status) {
    mStatus = status;
  }

  /**
   * Integer.valueOf parses the action and the result is unboxed for ==. For action "1" this
   * returns true; a null or non-numeric action throws NumberFormatException instead of returning
   * false.
   */
  public boolean isShowCompletedActionBtn(){
    if (ACTION_PROJET_MANAGER_COMPLETED == Integer.valueOf(getAction())){
      return true;
    }else {
      return false;
    }
  }

    /**
     * Uses the same parse as the completed check and is true only for action "2".
     */
    public boolean isShowSupervisorClose(){
        if (ACTION_SUPERVISOR_CLOSE == Integer.valueOf(getAction())){
            return true;
        }else {
            return false;
        }
    }

  /**
   * True only for action "3"; the same NumberFormatException applies to a null or non-numeric
   * action.
   */
  public boolean isShowPass(){
    if (ACTION_SUPERVISOR_APPROVE == Integer.valueOf(getAction())){
      return true;
    }else {
      return false;
    }
  }
    /**
     * 是否显示添加评论操作
     */
    public boolean isShowComment() {
        // Parses the action in the same way as the other isShow checks and is true only for action
        // "4".
        return ACTION_PROJECT_SUPPLEMENT == Integer.valueOf(getAction());
    }

}
