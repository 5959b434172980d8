/*
 * Shows the rectification records of one project, taking the project id from the launch parameters
 * and keeping it for pull-to-refresh. The first load and a refresh send the same request under the
 * same tag; only the request kind differs. Both results go to showRectificationRecordList after
 * the base callback has run. loadMoreRequest is empty, so this class never asks for further pages.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.rectification_record;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationRecordListModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rectification_record.RectificationRecordListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class RectificationRecordListPresenterImpl extends RectificationRecordListStructure.RectificationRecordListPresenter {
    /**
     * Set in launchPage so that swipeRequest can repeat the request without being given the id
     * again.
     */
    private String mProjectId;
    @Override
    public void getRectificationRecordList(String projectId) {
        request4Page("getRectificationRecordList",mRemoteManager.getRectificationRecordList(projectId));
    }

    @Override
    public void launchPage(ParameterMap params) {
        mProjectId = (String) params.get("intent.extra.project.id");
        getRectificationRecordList(mProjectId);
    }

    @Override
    public void swipeReqNext(String tag, JsonModel model) {
        super.swipeReqNext(tag, model);
        RectificationRecordListModel rectificationRecordListModel = (RectificationRecordListModel) model;
        ((RectificationRecordListStructure.RectificationRecordListView)mMvpView).showRectificationRecordList(rectificationRecordListModel.getRectificationRecordList());
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        super.pageReqNext(tag, model);
        RectificationRecordListModel rectificationRecordListModel = (RectificationRecordListModel) model;
        ((RectificationRecordListStructure.RectificationRecordListView)mMvpView).showRectificationRecordList(rectificationRecordListModel.getRectificationRecordList());
    }

    @Override
    public void swipeRequest() {
        // Same remote call and tag as the first load, so refreshed data reaches the view through
        // swipeReqNext using the same view method.
        request4Swipe("getRectificationRecordList", mRemoteManager.getRectificationRecordList(mProjectId));
    }

    @Override
    public void loadMoreRequest() {

    }
}
