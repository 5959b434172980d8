/*
 * A process photo page that loads, submits and deletes photos and checks a location against the
 * project. The presenter loads photo groups for a construction id and an order id, and submits one
 * upload model. It also deletes an image by group and child position with its id, and checks a
 * GpsModel against a project id. The view shows the photos and a title, reports success and
 * refreshes one cell. It also declares five location callbacks covering a failed address lookup,
 * out of range, in range, a failed check and a prompt to change the project location.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoItemModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoUploadModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * @功能描述 过程拍照
 */
public interface ProcessTakePhotoStructure {

    interface ProcessTakePhotoView extends PageReqView {

        void showProcessPhotos(List<ProcessTakePhotoItemModel> items);

        void showTopTitle(String topTitle, String orderNumber);

        void submitSuccess();

        void notifyListViwe(int groupPosition, int childPosition);

        /** 地址解析失败 */
        void loseProjectGpsInfo();
        /** 地址超出项目地址范围 */
        void locationOutsideProjectRnage();
        /** 地址在项目地址范围内 */
        void locationInProjectRange();
        /** 地址检查失败 */
        void checkProjectInRangeError();
        /** 修改项目地址 */
        void tipsChangeProjectLocation();
    }

    abstract class ProcessTakePhotoPresenter extends PageReqPresenter<ProcessTakePhotoView> {

        public abstract void getProcessPhotos(String constructionId, String orderId);

        public abstract void submitProcessPhotos(ProcessTakePhotoUploadModel upload);

        public abstract void deleteImageItem(int groupPosition, int childPosition, String itemId);

        /** 校验是否在项目范围内 */
        public abstract void checkProjectInRange(String projectId, GpsModel gpsModel);
    }
}
