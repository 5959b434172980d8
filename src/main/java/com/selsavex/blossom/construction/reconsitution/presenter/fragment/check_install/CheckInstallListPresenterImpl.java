/*
 * Presenter for the list of check and install projects. The first load is a page request that also
 * sets the total count. A swipe refresh calls the same remote method under another tag and only
 * redraws the list.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_install;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallListSvrModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class CheckInstallListPresenterImpl extends CheckInstallListStructure.CheckInstallListPresenter {

    @Override
    public void requestFirst() {
        // Uses a different tag from swipeRequest, although both call the same remote method.
        request4Page("requestFirst_getCheckInstallList", mRemoteManager.getCheckInstallList());
    }

    @Override
    public void swipeRequest() {
        request4Swipe("getCheckInstallList", mRemoteManager.getCheckInstallList());
    }

    @Override
    public void loadMoreRequest() {

    }

    @Override
    public void launchPage(ParameterMap params) {
        requestFirst();
    }

    @Override
    public void swipeReqNext(String tag, JsonModel model) {
        super.swipeReqNext(tag, model);
        ((CheckInstallListStructure.CheckInstallListFView)mMvpView).showCheckInstallList(((CheckInstallListSvrModel) model).getProjects());
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        super.pageReqNext(tag, model);
        ((CheckInstallListStructure.CheckInstallListFView)mMvpView).showCheckInstallList(
            ((CheckInstallListSvrModel) model).getProjects());
        // A null or empty list sets a count of 0; otherwise the count is the list size, so 5
        // projects show 5.
        if (((CheckInstallListSvrModel) model).getProjects() == null ||
            ((CheckInstallListSvrModel) model).getProjects().size() <= 0) {
            mMvpView.showTotalCount(0);
        } else {
            mMvpView.showTotalCount(((CheckInstallListSvrModel) model).getProjects().size());
        }
    }
}
