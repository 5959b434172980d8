/*
 * Extends the listed delay bill with its audit history, the viewer's role, the creator, a stage id
 * and an action code. The action arrives as text, and three checks parse it to an int and compare
 * it with fixed codes to tell viewing, auditing and disposing apart.
 */
package com.selsavex.blossom.construction.reconsitution.model.delay_bill;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DelayBillDetailModel extends DelayBillModel implements Serializable {

    /**
     * The three action codes, 1, 2 and 3, are compared with the parsed "action" value.
     */
    private static final int ACTION_VIEW = 1;

    private static final int ACTION_AUDIT = 2;

    private static final int ACTION_DISPOSE = 3;

    /**
     * Audit entries from "audit_record"; null when the key is absent.
     */
    @JSONField(name = "audit_record")
    private List<DelayBillCommentModel> mCommentList;

    @JSONField(name = "role_name")
    private String mRoleName;

    @JSONField(name = "create_by")
    private String mCreateBy;

    /**
     * Kept as a string and converted only inside the is...Action checks below.
     */
    @JSONField(name = "action")
    private String mAction;

    @JSONField(name = "stage_id")
    private int mStageId;

    public int getStageId() {
        return mStageId;
    }

    public void setStageId(int mStageId) {
        this.mStageId = mStageId;
    }

    public List<DelayBillCommentModel> getCommentList() {
        return mCommentList;
    }

    public void setCommentList(List<DelayBillCommentModel> mCommentList) {
        this.mCommentList = mCommentList;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public void setRoleName(String mRoleName) {
        this.mRoleName = mRoleName;
    }

    public String getCreateBy() {
        return mCreateBy;
    }

    public void setCreateBy(String mCreateBy) {
        this.mCreateBy = mCreateBy;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String mAction) {
        this.mAction = mAction;
    }

    /**
     * Integer.parseInt runs on every call, so a null or non-numeric action throws
     * NumberFormatException. With action "1" this returns true and the other two checks return
     * false, while a code such as "4" makes all three false.
     */
    public boolean isViewAction() {
            return (Integer.parseInt(getAction()) == ACTION_VIEW);
    }

    public boolean isAuditAction() {
        return (Integer.parseInt(getAction()) == ACTION_AUDIT);
    }

    public boolean isDisposeAction() {
        return (Integer.parseInt(getAction()) == ACTION_DISPOSE);
    }
}
