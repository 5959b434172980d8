/*
 * Describes a construction stage's process listing: its nodes, the planned and actual start and
 * finish dates, the stage status text and two int button flags. isDone turns the status string
 * into a completion check, and isShowUploadBillsBtn and isShowDelayBillBtn turn the flags into
 * booleans. Every other accessor only stores and returns a value.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class ConstrProcesslistModel extends RestApiModel {

    /**
     * Null when the JSON lacks project_nodes.
     */
    @JSONField(name = "project_nodes")
    private List<ConstrNodeModel> project_nodes;

    /**
     * Dates stay as raw strings; nothing here parses or compares them.
     */
    @JSONField(name = "plan_finish_date")
    private String planFinishDate;

    @JSONField(name = "stage_status")
    private String stage_status;
    @JSONField(name = "plan_start_date")
    private String planStartDate;

    /**
     * Compares the status against two fixed literals, with the literal as the receiver, so a null
     * status gives false rather than throwing. Any other text, even one that differs only in
     * spacing, does not count as done.
     */
    public boolean isDone() {
        return "已验收".equals(getStage_status())
                || "已完成".equals(getStage_status());
    }

    public String getStage_status() {
        return stage_status;
    }

    public void setStage_status(String stage_status) {
        this.stage_status = stage_status;
    }

    public List<ConstrNodeModel> getProject_nodes() {
        return project_nodes;
    }

    public void setProject_nodes(List<ConstrNodeModel> project_nodes) {
        this.project_nodes = project_nodes;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(String planStartDate) {
        this.planStartDate = planStartDate;
    }

    public String getPlanFinishDate() {
        return planFinishDate;
    }

    public void setPlanFinishDate(String planFinishDate) {
        this.planFinishDate = planFinishDate;
    }

    public String getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(String actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public String getActualFinishDate() {
        return actualFinishDate;
    }

    public void setActualFinishDate(String actualFinishDate) {
        this.actualFinishDate = actualFinishDate;
    }

    @JSONField(name = "actual_start_date")
    private String actualStartDate;

    @JSONField(name = "actual_finish_date")
    private String actualFinishDate;

    @JSONField(name = "upload_documents_button")
    private int uploadDocumentsButton;

    public int getUploadDocumentsButton() {
        return uploadDocumentsButton;
    }

    public void setUploadDocumentsButton(int uploadDocumentsButton) {
        this.uploadDocumentsButton = uploadDocumentsButton;

    }
    /**
     * Only the value 1 shows the button; an absent key leaves the int at 0, which hides it like
     * any other number.
     */
    public boolean isShowUploadBillsBtn() {
        return getUploadDocumentsButton()==1;
    }

    @JSONField(name = "apply_delay_button")
    private int apply_delay_button;
    /**
     * Same rule as the upload flag: 1 shows the delay button, and 0 or any other value hides it.
     */
    public boolean isShowDelayBillBtn(){
        return getApply_delay_button() ==1;
    }

    public int getApply_delay_button() {
        return apply_delay_button;
    }

    public void setApply_delay_button(int apply_delay_button) {
        this.apply_delay_button = apply_delay_button;

    }
}
