/*
 * Defines the project search contract: getGruopReslut takes no arguments, and the view is told
 * which group layout to show by an integer layoutType.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.project_search;

import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

public interface ProjectSearchStructure {

    public interface ProjectSearchView extends PageReqView{
        public void showGroupLayout(int layoutType);
    }
    public abstract class ProjectSearchPresenter extends PageReqPresenter<ProjectSearchView> {
        public abstract void getGruopReslut();
    }

}
