/*
 * Maps a REST response's "projects_near_by" array into an ArrayList of NearProjectInfoModel
 * entries. The field has package access, so code in this package can reach it without the
 * accessors.
 */
package com.selsavex.blossom.construction.reconsitution.model.near_project;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.ArrayList;

public class NearProjectModel  extends RestApiModel {

    @JSONField(name = "projects_near_by")
    ArrayList<NearProjectInfoModel> mNearProjectList;

    public ArrayList<NearProjectInfoModel> getNearProjectList() {
        return mNearProjectList;
    }

    public void setNearProjectList(ArrayList<NearProjectInfoModel> nearProjectList) {
        mNearProjectList = nearProjectList;
    }
}
