/*
 * A drawing review list page: the presenter, bound to this view type through PageReqPresenter,
 * requests photo documents for an int type, and the view shows them as a list.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo;

import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoDocumentModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * @功能描述 施工图纸审核
 */
public interface CheckPhotoStructure {

    interface CheckPhotoView extends PageReqView {

        void showCheckPhotoList(List<PhotoDocumentModel> photoList);
    }

    abstract class CheckPhotoPresenter extends PageReqPresenter<CheckPhotoView> {

        public abstract void getCheckPhotoList(int type);
    }
}
