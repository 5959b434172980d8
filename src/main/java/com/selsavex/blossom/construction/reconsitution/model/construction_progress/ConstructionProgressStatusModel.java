/*
 * Describes one construction stage from JSON and also serves as a tab item through
 * TabItemViewModel. The JSON-bound fields carry the stage id, name and status text, team group
 * data, dates, completion days, a delay document count, a GPS check flag and an audit flag. Tab
 * display state, meaning the selected and unselected icons and the selection flag, is not in the
 * JSON and is set through setters. The colors come from fixed resources. The tab label is the
 * stage name, and isDone and isAudit derive booleans from the status text and the audit flag.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress.TabItemViewModel;

import java.io.Serializable;
import java.util.List;

public class ConstructionProgressStatusModel implements TabItemViewModel, Serializable {

    @JSONField(name = "project_stage_id")
    private String mStageId;
    @JSONField(name = "name")
    private String mStageName;
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "team_group")
    private String mTeamGroup;
    @JSONField(name = "start_date")
    private String mStartDate;
    @JSONField(name = "finish_date")
    private String mFinishDate;
    /**
     * An int count; nothing here relates it to the start and finish dates.
     */
    @JSONField(name = "complete_days")
    private int mCompleteDays;
    @JSONField(name = "delay_document_count")
    private int mDelayDocumentCount;
    /**
     * Bound as a JSON boolean, unlike the int flags elsewhere in this package.
     */
    @JSONField(name = "is_check_gps")
    private boolean isCheckGps;
    /**
     * A list of names kept beside the single team_group string; the two are not cross-checked
     * here.
     */
    @JSONField(name = "team_group_name_list")
    private List<String> mTeamGroupList;
    @JSONField(name = "audit_flag")
    private int mAuditFlag;




    public int getAuditFlag() {
        return mAuditFlag;
    }

    public void setAuditFlag(int mAuditFlag) {
        this.mAuditFlag = mAuditFlag;
    }

    /**
     * Only 1 counts as audited; 0 or 2 give false.
     */
    public boolean isAudit(){
        return getAuditFlag()==1;
    }

    /**
     * Uses the same two status literals as ConstrProcesslistModel.isDone; a null or any other
     * status gives false.
     */
    public boolean isDone(){
        return "已验收".equals(getStatus())
                ||"已完成".equals(getStatus());
    }

    public String getStageName() {
        return mStageName;
    }

    public void setStageName(String mStageName) {
        this.mStageName = mStageName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStageId() {
        return mStageId;
    }

    public void setStageId(String mStageId) {
        this.mStageId = mStageId;
    }

    public String getTeamGroup() {
        return mTeamGroup;
    }

    public void setTeamGroup(String mTeamGroup) {
        this.mTeamGroup = mTeamGroup;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public String getFinishDate() {
        return mFinishDate;
    }

    public void setFinishDate(String mFinishDate) {
        this.mFinishDate = mFinishDate;
    }

    public int getCompleteDays() {
        return mCompleteDays;
    }

    public void setCompleteDays(int mCompleteDays) {
        this.mCompleteDays = mCompleteDays;
    }

    public int getDelayDocumentCount() {
        return mDelayDocumentCount;
    }

    public void setDelayDocumentCount(int mDelayDocumentCount) {
        this.mDelayDocumentCount = mDelayDocumentCount;
    }

    public boolean isIsCheckGps() {
        return isCheckGps;
    }

    public void setIsCheckGps(boolean isCheckGps) {
        this.isCheckGps = isCheckGps;
    }

    public List<String> getTeamGroupList() {
        return mTeamGroupList;
    }
        public void setTeamGroupList(List<String> mTeamGroupList) {
        this.mTeamGroupList = mTeamGroupList;
    }

    @Override
    public String getText() {
        // The tab label follows the stage name, so a null name gives a null label.
        return getStageName();
    }

    @Override
    public int getSelectedIcon() {
        return mSelectedIcon;
    }

    @Override
    public int getUnselectedIcon() {
        return mUnselectedIcon;
    }

    /**
     * Icon resource ids stay 0 until setSelectedIcon and setUnselectedIcon are called; they have
     * no JSON mapping.
     */
    private int mSelectedIcon;
    private int mUnselectedIcon;
    /**
     * Local selection state, false by default; setSelected changes it and isSelected reports it.
     */
    private boolean mIsSelected;

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public void setSelectedIcon(int selectedIcon) {
        mSelectedIcon = selectedIcon;
    }

    public void setUnselectedIcon(int unselectedIcon) {
        mUnselectedIcon = unselectedIcon;
    }

    /**
     * Fixed color resource ids, the same for every stage whatever its status.
     */
    @Override
    public int getSelectedColor() {
        return R.color.yellow_FFAE00;
    }

    @Override
    public int getUnselectedColor() {
        return R.color.gray_999999;
    }
}
