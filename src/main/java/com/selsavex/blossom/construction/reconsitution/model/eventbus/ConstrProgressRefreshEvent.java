/*
 * Progress-refresh event that carries a project id and a stage id, both fixed at construction and
 * read-only afterward.
 */
package com.selsavex.blossom.construction.reconsitution.model.eventbus;

/**
 * 进度刷新 EventBus
 */
public class ConstrProgressRefreshEvent extends EventBusModel {
    private String mProjectId;
    /**
     * The stage id is a String here, while DelayBillUploadModel holds its stage id as an int.
     */
    private String mStageId;

    /**
     * @param stageId  项目状态
     * @param projectId  项目id
     */
    public ConstrProgressRefreshEvent(String projectId, String stageId) {
        mProjectId = projectId;
        mStageId = stageId;
    }

    /**
     * 项目id
     */
    public String getProjectId() {
        return mProjectId;
    }

    /**
     * 项目状态
     */
    public String getStageId() {
        return mStageId;
    }
}
