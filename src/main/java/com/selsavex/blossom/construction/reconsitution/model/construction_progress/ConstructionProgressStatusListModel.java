/*
 * Wraps a stage list response: the stages, the id of the current stage and an int sign-in flag.
 * getIsNeedSignIn turns the flag into a boolean, while getNeedSignIn returns the raw int.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.io.Serializable;
import java.util.List;

public class ConstructionProgressStatusListModel extends RestApiModel implements Serializable {

    @JSONField(name = "stages")
    private List<ConstructionProgressStatusModel> mStagesList;
    @JSONField(name = "need_sign_in")
    private int isNeedSignIn;
    /**
     * A plain string id; nothing here checks that it appears in the stage list.
     */
    @JSONField(name = "current_stage_id")
    private String mCurrentStageId;

    public List<ConstructionProgressStatusModel> getStagesList() {
        return mStagesList;
    }

    public void setStagesList(List<ConstructionProgressStatusModel> mStagesList) {
        this.mStagesList = mStagesList;
    }

    public int getNeedSignIn() {
        return isNeedSignIn;
    }

    /**
     * Named setIsNeedSignIn, but it fills the int that getNeedSignIn returns.
     */
    public void setIsNeedSignIn(int isNeedSignIn) {
        this.isNeedSignIn = isNeedSignIn;
    }

    public String getCurrentStageId() {
        return mCurrentStageId;
    }

    public void setCurrentStageId(String mCurrentStageId) {
        this.mCurrentStageId = mCurrentStageId;
    }

    /**
     * Any positive value means sign-in is needed, unlike the ==1 checks elsewhere in this package:
     * 2 gives true, while 0 or -1 give false.
     */
    public boolean getIsNeedSignIn(){
        return getNeedSignIn()>0;
    }
}
