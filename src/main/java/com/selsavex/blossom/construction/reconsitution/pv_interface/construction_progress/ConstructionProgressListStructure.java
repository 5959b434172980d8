/*
 * A construction progress list page whose presenter requests progress status with no arguments.
 * The view receives a single ConstructionProgressStatusListModel rather than a list.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusListModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

/**
 * @功能描述 施工进度列表
 */
public interface ConstructionProgressListStructure  {

    interface ConstructionProgressListFView extends PageReqView {
        void showContent(ConstructionProgressStatusListModel constructionProgressModel);
    }

    abstract class ConstructionProgressListFragmentPresenter extends PageReqPresenter<ConstructionProgressListFView> {

        public abstract void getConstructionProgressStatus();
    }
}
