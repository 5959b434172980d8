/*
 * Defines the notice detail contract: getNoticeDetail takes an integer notice id, and the view
 * shows the resulting NoticeMsgDetailModel through showNoticeMsgDetail. Both sides extend the page
 * request base types, PageReqView and PageReqPresenter.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center;

import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgDetailModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

public interface NoticeMsgDetailStructure {

    public interface NoticeMsgDetailFView extends PageReqView{
        /**显示通知详情*/
        public void showNoticeMsgDetail(NoticeMsgDetailModel model);
    }
    public abstract class NoticeMsgDetailPresenter extends PageReqPresenter<NoticeMsgDetailFView> {
        public abstract void getNoticeDetail(int id);
    }

}
