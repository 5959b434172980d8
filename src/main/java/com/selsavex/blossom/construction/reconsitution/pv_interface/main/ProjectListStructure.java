/*
 * Couples the project list screen with its presenter, which supports refreshing and paging through
 * SwipeLoadMoreListReqPresenter. getProjectList takes a ProjectFilterModel. The view receives
 * CustomerInfoModel lists either as a refreshed page or as an extra page, and it can also be asked
 * to dial a phone number.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.main;

import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

public interface ProjectListStructure {

    public interface ProjectListView extends SwipeLoadMoreListReqMvpView {
        /**刷新页面*/
        public void refreshData(List<CustomerInfoModel> data);
        /**加载更多*/
        public void loadmoreData(List<CustomerInfoModel> data);
        /**拨打电话*/
        public void callPhone(String tel);
    }
    public abstract class ProjectListPresenter extends SwipeLoadMoreListReqPresenter<ProjectListView>{
        /**获取项目列表*/
        public abstract void getProjectList(ProjectFilterModel model);
    }
}
