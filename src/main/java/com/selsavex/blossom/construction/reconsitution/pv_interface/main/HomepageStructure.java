package com.selsavex.blossom.construction.reconsitution.pv_interface.main;

import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageTodoCategorySvrModel;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageWorkspaceModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLayoutReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLayoutReqView;

import java.util.List;

/**
 * Home page contract with swipe-to-refresh. The workspace header and the to-do area are filled by
 * separate calls.
 */
public interface HomepageStructure {

    public interface HomepageFView extends SwipeLayoutReqView {
        /**显示工作区域*/
        public void showWorkspaceView(HomepageWorkspaceModel model);
        /**显示代办区域*/
        public void showTodoView(List<HomepageTodoCategorySvrModel> list);
        /**隐藏代办区域*/
        public void hideTodoView();
    }
    /**
     * Three separate fetches: to-do items, workspace header and unread message count.
     */
    public abstract class HomepageFragmentPresenter extends SwipeLayoutReqPresenter<HomepageFView> {
        /**获取待办项目*/
        public abstract void getTodoData();
        /**获取工作区域数据*/
        public abstract void getHeaderData();
        /**获取当前消息数目*/
        public abstract void getUnreadCount();
    }

}
