/*
 * Declares a view–presenter contract: View extends PageReqView, the abstract Presenter ties
 * PageReqPresenter to that View, and ProgressDetailPresenter overrides launchPage with an empty
 * body.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.demo;

import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface DemoPageStructure {
    interface View extends PageReqView {
    }

    abstract class Presenter extends PageReqPresenter<View> {
    }

    /**
     * 施工进度-项目详情
     */
    class ProgressDetailPresenter extends Presenter{

        @Override
        public void launchPage(ParameterMap params) {

        }
    }
}
