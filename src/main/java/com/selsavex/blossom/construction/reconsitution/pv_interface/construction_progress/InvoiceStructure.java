/*
 * An invoice page fed by construction stage data: the presenter requests progress status with no
 * arguments, and the view receives a ConstructionProgressStatusListModel, the same model type the
 * progress list page takes.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusListModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

/**
 * @功能描述 发票
 */
public interface InvoiceStructure {

    interface InvoiceView extends PageReqView {

        void injectStageData(ConstructionProgressStatusListModel model);
    }

    abstract class InvoicePresenter extends PageReqPresenter<InvoiceView> {

        public abstract void getConstructionProgressStatus();
    }
}
