/*
 * Presenter for a project's check and install bill list. launchPage stores the project id and
 * loads the list. Swipe refresh and a date change both fetch it again with that id. Page and swipe
 * results both redraw the list; load-more does nothing.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_install;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillListListModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class CheckInstallBillListPresenterImpl extends CheckInstallBillListStructure.CheckInstallBillListPresenter {

    /**
     * Project id from launchPage, reused by swipeRequest and the reload after a date change.
     */
    private String mProjectId;

    @Override
    public void getCheckInstallBillList(String projectId) {
        request4Page("getCheckInstallBillList", mRemoteManager.getCheckInstallBillList (projectId));
    }

    @Override
    public void changeDate(String id, String date) {
        request4Dialog("changeDate", mRemoteManager.changeCheckInstallBillDate(id, date));
    }

    @Override
    public void swipeRequest() {
        request4Swipe("getCheckInstallBillList", mRemoteManager.getCheckInstallBillList
            (mProjectId));
    }

    @Override
    public void loadMoreRequest() {

    }

    @Override
    public void launchPage(ParameterMap params) {
        mProjectId = (String) params.get("projectId");
        getCheckInstallBillList(mProjectId);
    }

    @Override
    public void swipeReqNext(String tag, JsonModel model) {
        super.swipeReqNext(tag, model);
        ((CheckInstallBillListStructure.CheckInstallBillListView)mMvpView).showCheckInstallBillList
            (((CheckInstallBillListListModel) model).getCheckInstallBillList());
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        super.pageReqNext(tag, model);
        ((CheckInstallBillListStructure.CheckInstallBillListView)mMvpView).showCheckInstallBillList
            (((CheckInstallBillListListModel) model).getCheckInstallBillList());
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        // The parent is not called here; every dialog result reloads the whole list as a page
        // request.
        getCheckInstallBillList(mProjectId);
    }
}
