/*
 * Defines the message center contract: the presenter, built on PageReqPresenter, requests data
 * with getMsgCenter, and the view receives a single MsgCenterModel through showMsgCenter rather
 * than a list.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center;

import com.selsavex.blossom.construction.reconsitution.model.msg_center.MsgCenterModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

public interface MsgCenterStructure {

    public interface MsgCenterFView extends PageReqView{
        /**显示消息中心数据*/
        public void showMsgCenter(MsgCenterModel data);
    }
    public abstract class MsgCenterListFragmentPresenter extends PageReqPresenter<MsgCenterFView> {
        public abstract void getMsgCenter();

    }

}
