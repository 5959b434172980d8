/*
 * Pages a project list using a ProjectFilterModel passed in through the launch parameters.
 * getProjectList stores the filter and loads page 0 as a full-page request. Pull-to-refresh clears
 * the date, people, customer and project filters, and load-more reuses the stored filter with the
 * base class's page index. getPhoneNum fetches a customer's phone number through a dialog request
 * and asks the view to dial it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.main;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.CustomerPhoneModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectListModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.ProjectListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class ProjectListPresenterImpl extends ProjectListStructure.ProjectListPresenter {
    /**
     * Set only by getProjectList, so swipeRequest and loadMoreRequest need a filter from an
     * earlier launch or getProjectList call.
     */
    ProjectFilterModel mFilterModel;

    @Override
    public void swipeRequest() {
        // The stored filter is changed in place, so after a refresh later load-more requests also
        // run without the cleared filters.
        mFilterModel.setPageIndex(0);
        mFilterModel.setStartDateTo(null);
        mFilterModel.setStartDateFrom(null);
        mFilterModel.setEndDateTo(null);
        mFilterModel.setEndDateFrom(null);
        mFilterModel.setProjectManagers(null);
        mFilterModel.setProjectSuperviors(null);
        mFilterModel.setCustomerName(null);
        mFilterModel.setCustomerPhone(null);
        mFilterModel.setProjectIds(null);
        request4Swipe("swipeRequest", mRemoteManager.getProjectList(mFilterModel));
    }

    @Override
    public void loadMoreRequest() {
        // mPageIndex is kept by the base class; it is copied into the filter because the request
        // reads its page from the model.
        mFilterModel.setPageIndex(mPageIndex);
        request4LoadMore("loadMoreRequest", mRemoteManager.getProjectList(mFilterModel));
    }

    @Override
    public void launchPage(ParameterMap data) {
        // The filter must be present under this key; a missing entry reaches getProjectList as
        // null.
        ProjectFilterModel filterModel = (ProjectFilterModel) data.get("intent.extra.project.filter.data");
        getProjectList(filterModel);
    }

    @Override
    public void getProjectList(ProjectFilterModel filterModel) {
        // The caller's filter object is reset to page 0 and kept by reference, not copied.
        filterModel.setPageIndex(0);
        mFilterModel = filterModel;
        request4Page("getProjectList", mRemoteManager.getProjectList(filterModel));
    }

    public void getPhoneNum(String projectId) {
        request4Dialog("get_phone", mRemoteManager.getPhoneNum(projectId));
    }

    @Override
    public void swipeReqNext(String tag, JsonModel model) {
        super.swipeReqNext(tag, model);
        // Each response handler runs the base-class step first and returns early once the view is
        // detached.
        if (!isViewAttached())
            return;
        ProjectListModel projectListModel=(ProjectListModel) model;
        ((ProjectListStructure.ProjectListView)mMvpView).refreshData(projectListModel.getProjectList());
    }

    @Override
    public void loadReqNext(String tag, JsonModel model) {
        super.loadReqNext(tag, model);
        if (!isViewAttached())
            return;
        ProjectListModel projectListModel=(ProjectListModel) model;
        ((ProjectListStructure.ProjectListView)mMvpView).loadmoreData(projectListModel.getProjectList());
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        super.pageReqNext(tag, model);
        if (!isViewAttached())
            return;
        ProjectListModel projectListModel=(ProjectListModel) model;
        // An empty first page shows the default empty page instead of an empty list.
        if(CheckUtils.checkCollectionIsEmpty(projectListModel.getProjectList())){
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }else{
            ((ProjectListStructure.ProjectListView)mMvpView).refreshData(projectListModel.getProjectList());
        }
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        super.dialogReqNext(tag, model);
        // Only "get_phone" results are handled here; other dialog tags stop after the base-class
        // call.
        if ("get_phone".equals(tag)) {
            CustomerPhoneModel phoneModel = (CustomerPhoneModel) model;
            mMvpView.callPhone(phoneModel.getPhone());
        }
    }
}
