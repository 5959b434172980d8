/*
 * One entry of a rectification issue's follow-up list, as RectificationDetailModel holds them
 * under fixed_list. It records the writer's name, role and head image, the comment text, the
 * attached photos and the creation date. Values stay as fastjson read them: strings are left
 * unparsed, and missing keys leave fields null.
 */
package com.selsavex.blossom.construction.reconsitution.model.rectification_record;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.List;

public class RectificationCommentModel {
  /**
   * Kept as the raw string from head_img; nothing here loads or validates it.
   */
  @JSONField(name = "head_img")
  private String mHeadImg;

  @JSONField(name = "comment")
  private String mComment;

  @JSONField(name = "photos")
  private List<ImageModel> mPhotoModelList;

  @JSONField(name = "user_name")
  private String mUserName;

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

  public String getHeadImg() {
    return mHeadImg;
  }

  public void setHeadImg(String headImg) {
    mHeadImg = headImg;
  }

  public String getComment() {
    return mComment;
  }

  public void setComment(String comment) {
    mComment = comment;
  }

  public String getUserName() {
    return mUserName;
  }

  public void setUserName(String userName) {
    mUserName = userName;
  }

  public String getRoleName() {
    return mRoleName;
  }

  public void setRoleName(String roleName) {
    mRoleName = roleName;
  }

  public String getCreateDate() {
    return mCreateDate;
  }

  public void setCreateDate(String createDate) {
    mCreateDate = createDate;
  }
}
