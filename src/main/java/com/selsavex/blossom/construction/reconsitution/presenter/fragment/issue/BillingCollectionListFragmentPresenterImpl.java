/*
 * Fetches the billing collection list for a list fragment. The first load uses a page request and
 * pull-to-refresh uses a swipe request; both call the same remote method under the same tag. Both
 * success callbacks go into one handler, which shows either the list with its count or the default
 * empty page. Load-more sends nothing, so no further pages are requested.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.issue;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.issue.BillingCollectionListSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.BillingCollectionListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class BillingCollectionListFragmentPresenterImpl extends BillingCollectionListStructure.BillingCollectionListFragmentPresenter{

    @Override
    public void loadMoreRequest() {

    }

    @Override
    public void swipeRequest() {
        request4Swipe("getBillingCollectionList",mRemoteManager.getBillingCollectionList());
    }

    @Override
    public void getPageData() {
        request4Page("getBillingCollectionList",mRemoteManager.getBillingCollectionList());
    }

    @Override
    public void launchPage(ParameterMap parameterMap) {
        getPageData();
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        onResponseBillingCollectionList(jsonModel);
    }

    @Override
    public void swipeReqNext(String tag, JsonModel jsonModel) {
        super.swipeReqNext(tag, jsonModel);
        onResponseBillingCollectionList(jsonModel);
    }

    /**
     * Shared by the page and swipe success paths. The count shown is the size of the returned
     * list, not a server total; for example, 12 projects show a count of 12.
     */
    private void onResponseBillingCollectionList(JsonModel jsonModel){
        BillingCollectionListSvrModel billingCollectionListSvrModel = (BillingCollectionListSvrModel) jsonModel;
        // A null list and an empty list are treated the same: the view gets the default empty
        // page, and neither showList nor showTotalCount is called.
        if(billingCollectionListSvrModel.getProjectList() != null && billingCollectionListSvrModel.getProjectList().size() > 0){
            ((BillingCollectionListStructure.BillingCollectionListFView) mMvpView).showList(billingCollectionListSvrModel.getProjectList());
            mMvpView.showTotalCount(billingCollectionListSvrModel.getProjectList().size());
        }else{
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }
    }
}
