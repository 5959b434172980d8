/*
 * Defines the view and presenter pair for a paged photo audit list, built on the swipe load-more
 * base types. The view shows a total count, and it takes items through two separate callbacks: one
 * for the shown list and one for more loaded items.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.issue;

import com.selsavex.blossom.construction.reconsitution.model.issue.PhotoAuditListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

public interface PhotoAuditListStructure {

    interface PhotoAuditListFView extends SwipeLoadMoreListReqMvpView {

        void showTotalCount(int totalCount);

        void showPhotoAuditList(List<PhotoAuditListItemSvrModel> modelList);

        /**
         * Kept separate from showPhotoAuditList, so a view can treat loaded-more items apart from
         * a freshly shown list.
         */
        void loadMorePhotoAuditList(List<PhotoAuditListItemSvrModel> modelList);
    }

    abstract class PhotoAuditListPresenter extends SwipeLoadMoreListReqPresenter<PhotoAuditListFView> {

        public abstract void requestFirst();
    }
}
