/*
 * Defines the nearby site list contract: the presenter takes a GpsModel location in
 * getNearProjectList, and the view receives NearProjectInfoModel entries through
 * showNearProjectList. Both sides use the page request base types, PageReqView and
 * PageReqPresenter.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.near_project;

import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.near_project.NearProjectInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

public interface NearProjectListStructure {
    public interface NearProjectListView extends PageReqView{
        public void showNearProjectList(List<NearProjectInfoModel> data);
    }
    public abstract class NearProjectListPresenter extends PageReqPresenter<NearProjectListView>{
        /**获取附近工地列表*/
        public abstract void getNearProjectList(GpsModel model);
    }
}
