/*
 * A project info page: the presenter, typed on this view through PageReqPresenter, requests info
 * for an order id, and the view shows a single ProjectInfoModel.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ProjectInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

/**
 * @功能描述 项目信息
 */

public interface ProjectInfoStructure {
    interface View extends PageReqView {
        void showProjectInfo(ProjectInfoModel projectInfoModel);
    }

    abstract class ProjectInfoPresenter extends PageReqPresenter<View> {
        public abstract void getInfo(String orderId);
    }
}
