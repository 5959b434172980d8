/*
 * Holds one construction process parsed from JSON: business type labels, finish and acceptance
 * dates and persons, standard and comment text, an importance flag and grouped photos. The node
 * name, node id, show-op flag and sibling process list carry no JSONField mapping and are filled
 * through setters. isFinished derives completion from the finish date, and isShowNodeOperationView
 * derives a boolean from the show-op flag. isLastForSameNodeId ranks this process among siblings
 * that share its node id, so setProcessList and setNodeId must be called before it gives a
 * meaningful answer.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConstrProcessModel extends RestApiModel implements Serializable {
    /**
     * No method in this class compares against these labels. A business_type value must equal one
     * of them exactly, including spacing, for an equals check to match.
     */
    public static final String BUSINESS_TYPE_DOCUMENT_UPLOAD = "上传单据";
    public static final String BUSINESS_TYPE_PHOTO_UPLOAD = "上传";
    public static final String BUSINESS_TYPE_PHOTO_PROCESS = "拍照处理";
    public static final String BUSINESS_TYPE_ACCEPTANCE = "验收";
    public static final String BUSINESS_TYPE_ACCEPTANCE_2 = "验收2";
    public static final String BUSINESS_TYPE_ACCEPTANCE_3 = "验收拍照";
    public static final String BUSINESS_TYPE_PHOTO_CONFIRM = "拍照确认";
    public static final String BUSINESS_TYPE_DIRECT_CONFIRM = "直接确认";
    public static final String BUSINESS_TYPE_RECYCLE = "回收";

    @JSONField(name = "project_process_id")
    private String mProcessId;
    /**
     * 进度节点
     */
    private String mNodeName;
    /**
     * 进度工序
     */
    @JSONField(name = "name")
    private String mProcessName;
    @JSONField(name = "acceptance_date")
    private String mAcceptanceDate;
    @JSONField(name = "finish_date")
    private String mFinishDate;
    @JSONField(name = "comment")
    private String mComment;
    @JSONField(name = "business_type")
    private String mBusinessType;
    @JSONField(name = "finish_by")
    private String mFinishPerson;
    @JSONField(name = "acceptance_by")
    private String mAcceptancePerson;
    @JSONField(name = "standard")
    private String mStandard;
    /**
     * Kept as a raw int; nothing in this class turns it into a boolean.
     */
    @JSONField(name = "is_important")
    private int mIsImportant;
    @JSONField(name = "photo_groups")
    private List<ConstrProgressPhotoGroupModel> mPhotoList;
    /**
     * Has no JSONField name, unlike its neighbours; isShowNodeOperationView reads it, and
     * setShowOpInspect fills it.
     */
    private int mShowOpInspect;

    private String mNodeId;

    /**
     * True only for the value 1; 0, 2 or negative values all give false.
     */
    public boolean isShowNodeOperationView() {
        return getShowOpInspect() == 1;
    }

    public int getShowOpInspect() {
        return mShowOpInspect;
    }

    public List<ConstrProgressPhotoGroupModel> getPhotoList() {
        return mPhotoList;
    }

    public void setPhotoList(List<ConstrProgressPhotoGroupModel> mPhotoList) {
        this.mPhotoList = mPhotoList;
    }

    public void setShowOpInspect(int mShowOpInspect) {
        this.mShowOpInspect = mShowOpInspect;
    }

    public String getNodeId() {
        return mNodeId;
    }

    /**
     * Collects, in list order, the ids of every sibling whose node id equals this one. It then
     * checks whether this process's id sits at the last position of that sublist or beyond.
     */
    public boolean isLastForSameNodeId() {
        if (mProcessModelList != null && mProcessModelList.size() > 0) {
            List<String> arry = new ArrayList<>();
            for (ConstrProcessModel i : mProcessModelList) {
                // equals is called on each sibling's node id, so every element needs a non-null
                // node id; a null id on this process simply never matches.
                if (i.getNodeId().equals(getNodeId())) {
                    arry.add(i.getProcessId());
                }
            }
            // indexOf returns the first match, so with duplicate ids the earliest position counts.
            // Example with ids [a, b, c] on this node: for c, 2 >= 2 gives true; for a, 0 >= 2
            // gives false.
            return arry.indexOf(getProcessId()) >= arry.size() - 1;
        } else {
            // With no sibling list set, or an empty one, the process counts as the last.
            return true;
        }
    }

    public void setNodeId(String mNodeId) {
        this.mNodeId = mNodeId;
    }

    public String getProcessId() {
        return mProcessId;
    }

    public void setProcessId(String mProcessId) {
        this.mProcessId = mProcessId;
    }

    public String getProcessName() {
        return mProcessName;
    }

    public void setProcessName(String mProcessName) {
        this.mProcessName = mProcessName;
    }

    public String getFinishDate() {
        return mFinishDate;
    }

    public void setFinishDate(String mFinishDate) {
        this.mFinishDate = mFinishDate;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String mComment) {
        this.mComment = mComment;
    }

    public String getBusinessType() {
        return mBusinessType;
    }

    public void setBusinessType(String mBusinessType) {
        this.mBusinessType = mBusinessType;
    }

    public String getFinishPerson() {
        return mFinishPerson;
    }

    public void setFinishPerson(String mFinishPerson) {
        this.mFinishPerson = mFinishPerson;
    }

    public int getIsImportant() {
        return mIsImportant;
    }

    public void setIsImportant(int mIsImportant) {
        this.mIsImportant = mIsImportant;
    }

    public String getAcceptanceDate() {
        return mAcceptanceDate;
    }

    public void setAcceptanceDate(String mAcceptanceDate) {
        this.mAcceptanceDate = mAcceptanceDate;
    }

    public String getAcceptancePerson() {
        return mAcceptancePerson;
    }

    public void setAcceptancePerson(String mAcceptancePerson) {
        this.mAcceptancePerson = mAcceptancePerson;
    }

    public String getStandard() {
        return mStandard;
    }

    public void setStandard(String mStandard) {
        this.mStandard = mStandard;
    }

    /**
     * Any non-empty finish date counts as finished; TextUtils.isEmpty treats null and the empty
     * string alike, so both mean unfinished.
     */
    public boolean isFinished() {
        return !TextUtils.isEmpty(getFinishDate());
    }

    public String getNodeName() {
        return mNodeName;
    }

    public void setNodeName(String mNodeName) {
        this.mNodeName = mNodeName;
    }

    /**
     * Sibling list read only by isLastForSameNodeId; it has no getter and no JSON mapping.
     */
    private List<ConstrProcessModel> mProcessModelList;

    public void setProcessList(List<ConstrProcessModel> mProcessModelList) {
        this.mProcessModelList = mProcessModelList;
    }
}
