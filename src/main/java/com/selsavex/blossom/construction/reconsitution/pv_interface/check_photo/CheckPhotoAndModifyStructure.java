/*
 * Review and modification of drawing photo documents. The presenter loads documents by an int
 * index id, or reviews an order using a code and a remark. The view shows the loaded documents and
 * is told when a review succeeds.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo;

import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * @功能描述 施工图纸图纸审核/修改详情
 */
public interface CheckPhotoAndModifyStructure {

    interface CheckPhotoAndModifyView extends PageReqView {

        void checkPhotoSuccess();

        void showCheckPhotoDocument(List<CheckPhotoDetailModel> photos);
    }

    abstract class CheckPhotoModifyAndModifyPresenter extends PageReqPresenter<CheckPhotoAndModifyView> {

        public abstract void getPhotoDocumentDetail(int indexId);

        public abstract void checkPhoto(String orderId, String code, String remark);

        /**
         * The order id is an int here but a String in checkPhoto, so callers need the matching
         * form for each call.
         */
        public abstract void passCheckPhoto(int orderId);
    }
}
