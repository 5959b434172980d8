/*
 * Submitting changed drawing photos from a dialog-backed view. The presenter either submits an
 * order's image list or deletes one image, located by its group and child position together with
 * its id. The view is told when the submit succeeds and which group and child cell to refresh.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo;

import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

import java.util.List;

/**
 * @功能描述        图纸修改提交
 */
public interface ChangePhotoStructure {

    interface ChangePhotoView extends DialogReqView {

        void submitSuccess();

        void notifyListViwe(int groupPosition,int childPosition);
    }

    abstract class ChangePhotoPresenter extends DialogReqPresenter<ChangePhotoView> {

        public abstract void submitCheckPhoto(String orderId, List<ImageModel> mList);

        public abstract void deleteImageItem(int groupPosition, int childPosition, String id);
    }
}
