/*
 * A page that loads and submits inspection photos and videos. The presenter loads the photo groups
 * for a construction id and an order id, and submits one upload model. It deletes either a single
 * image by group and child position or a video by group position and photo count, each together
 * with the item id. The view shows the groups and a title with an order number, reports success,
 * and refreshes the affected image or video cell.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.inspection_take_photo.InspectionTakePhotoUplaodModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoItemModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * @功能描述 质检照片提交
 */
public interface InspectionTakePhotoStructure {

    interface InspectionTakePhotoView extends PageReqView {

        void showProcessPhotos(List<ProcessTakePhotoItemModel> items);

        void showTopTitle(String topTitle, String orderNumber);

        void submitSuccess();

        void notifyListViwe(int groupPosition,int childPosition);

        void notifyVideoListViwe(int childPosition,int photoCount);

    }

    abstract class InspectionTakePhotoPresenter extends PageReqPresenter<InspectionTakePhotoView> {

        public abstract void getInspectionPhotos(String constructionId, String orderId);

        public abstract void submitProcessPhotos(InspectionTakePhotoUplaodModel upload);

        public abstract void deleteImageItem(int groupPosition, int childPosition, String itemId);

        public abstract void deleteVideoItem(int groupPosition, int photoCount, String itemId);
    }
}
