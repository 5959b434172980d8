/*
 * A refreshable, pageable construction stage flow page. The view receives one whole
 * ConstrProcesslistModel. The presenter has requestFirst, which takes no arguments, and three
 * actions on one stage identified by construction id and order stage id, each carrying a GpsModel
 * location. These actions confirm the process, accept or reject the stage with an opinion and
 * images, or confirm recycling.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcesslistModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

/**
 * @功能描述 施工阶段流程
 */
public interface ConstructionProgressStageStructure {

    interface ConstructionProgressStageFView extends SwipeLoadMoreListReqMvpView {
        void showStageData(ConstrProcesslistModel model);
    }

    abstract class ConstructionProgressStageFragmentPresenter extends SwipeLoadMoreListReqPresenter<ConstructionProgressStageFView> {

        public abstract void requestFirst();

        public abstract void processConfirm(String constructionId, String orderStageId, String content, GpsModel gpsModel);

        /**
         * One call carries both outcomes, with isAccept telling them apart.
         */
        public abstract void acceptance2(String constructionId, String orderStageId, String opinion, boolean isAccept, List<ImageModel> mList, GpsModel gpsModel);

        public abstract void recycleConfirm(String constructionId, String orderStageId, String content, GpsModel gpsModel);
    }
}
