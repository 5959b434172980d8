/*
 * Fetches the project-search group types once at page launch. After the base page callback has
 * run, it hands the group data to the view to build its group layout.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.project_search;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.project_search.SearchGroupTypeResultModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.project_search.ProjectSearchStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class ProjectSearchPresenterImpl extends ProjectSearchStructure.ProjectSearchPresenter {
    @Override
    public void getGruopReslut() {
        request4Page("getGruopReslut",mRemoteManager.getSearchGruop());
    }

    @Override
    public void launchPage(ParameterMap params) {
        getGruopReslut();
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        super.pageReqNext(tag, model);
        SearchGroupTypeResultModel searchGroupTypeResultModel = (SearchGroupTypeResultModel) model;
        // Unlike the list screens, there is no emptiness check here: whatever getGroup returns
        // goes to the view as is.
        mMvpView.showGroupLayout(searchGroupTypeResultModel.getGroup());
    }
}
