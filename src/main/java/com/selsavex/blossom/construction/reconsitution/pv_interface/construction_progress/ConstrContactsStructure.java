/*
 * A construction contacts page: the presenter, typed on this view through PageReqPresenter,
 * requests contacts for an order id, and the view shows them as a list of
 * ConstrContactsModel.Contacts.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrContactsModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * @功能描述 施工联系人
 */
public interface ConstrContactsStructure {

    interface View extends PageReqView {
        void showContact(List<ConstrContactsModel.Contacts> list);
    }

    abstract class ConstrContactPresenter extends PageReqPresenter<View>{
        public abstract void getConstrContactsList(String orderId);
    }
}
