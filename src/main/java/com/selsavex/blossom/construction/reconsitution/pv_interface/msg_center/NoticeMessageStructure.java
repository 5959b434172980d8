/*
 * Defines the notice list contract on top of PageReqPresenter. The presenter loads the list with
 * getNoticeList and marks one notice as read by its integer id. The view receives NoticeMsgModel
 * entries, a type nested in NoticeMsgListModel.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center;

import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgListModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

public interface NoticeMessageStructure {
    public interface NoticeMessageFView extends PageReqView{
        /**显示通知数据*/
        public void showNoticeMsg(List<NoticeMsgListModel.NoticeMsgModel> data);
    }
    public abstract class NoticeMessageFragmentPresenter extends PageReqPresenter<NoticeMessageFView> {
        public abstract void getNoticeList();
        /**将通知消息标记为已读*/
        public abstract void read(int messageId);
    }

}
