/*
 * Defines the system announcement list, which supports refreshing and paging through
 * SwipeLoadMoreListReqPresenter. requestFirst starts from the first page. The view gets that page
 * through showSystemMsg and further pages through loadMoreSystem, both as lists of SystemMsgModel.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center;

import com.selsavex.blossom.construction.reconsitution.model.msg_center.SystemMsgModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

public interface SystemMsgStructure {

    public interface SystemMsgFView extends SwipeLoadMoreListReqMvpView{
        /**显示系统公告*/
        public void showSystemMsg(List<SystemMsgModel> data);
        /**加载更多*/
        public void loadMoreSystem(List<SystemMsgModel> data);
    }
    public abstract class SystemMsgPresenter extends SwipeLoadMoreListReqPresenter<SystemMsgFView> {
        /**获取第一页消息*/
        public abstract void requestFirst();
    }

}
