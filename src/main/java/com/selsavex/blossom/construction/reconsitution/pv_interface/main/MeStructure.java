/*
 * Pairs the personal page view with its presenter: getUserInfo fetches the account, and the view
 * displays it as an AccountMode through diaplayAccountInfo, on top of the page request base types.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.main;

import com.selsavex.blossom.construction.reconsitution.manager.session.AccountMode;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

public interface MeStructure {

    public interface MeView extends PageReqView{
        public void diaplayAccountInfo(AccountMode accountInfo);
    }
    public abstract class MePresenter extends PageReqPresenter<MeView>{
        public abstract void getUserInfo();
    }

}
