/*
 * Progress tab refresh event that carries only a stage id, which is fixed when constructed.
 */
package com.selsavex.blossom.construction.reconsitution.model.eventbus;

/**
 * 进度刷新 EventBus
 */
public class ConstrProgressTabRefreshEvent extends EventBusModel {
    private String mStageId;

    /**
     * @param stageId  项目状态
     */
    public ConstrProgressTabRefreshEvent(String stageId) {
        mStageId = stageId;
    }

    /**
     * 项目状态
     */
    public String getStageId() {
        return mStageId;
    }
}
