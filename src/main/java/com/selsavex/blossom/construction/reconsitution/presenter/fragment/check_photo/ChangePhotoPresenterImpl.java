/*
 * Tracks photos the user removes from a check-photo set, then submits the remaining photos
 * together with the removed ids. deleteImageItem stores the row coordinates and the id of the
 * photo being removed. A successful "deleteImageItem" dialog reply tells the view which row to
 * refresh. A successful "submitCheckPhoto" reply empties the removed-id list and reports success.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_photo;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.ChangePhotoStructure;

import java.util.ArrayList;
import java.util.List;

public class ChangePhotoPresenterImpl extends ChangePhotoStructure.ChangePhotoPresenter {
    /**
     * Both positions stay -1 until deleteImageItem runs; together they name the row passed back to
     * notifyListViwe.
     */
    private int mParentPostion = -1;
    private int mPosition = -1;
    private String mPhotoId;

    /**
     * The whole list is sent with each submit and is cleared only in the submitCheckPhoto success
     * branch, so the ids survive a submit that does not succeed.
     */
    private List<String> mDeletePhotos = new ArrayList<>();

    @Override
    public void deleteImageItem(int parentPostion, int position, String photoId) {
        mParentPostion = parentPostion;
        mPosition = position;
        mPhotoId = photoId;
        mDeletePhotos.add(mPhotoId);
    }

    @Override
    public void dialogReqNext(String tag, JsonModel jsonModel) {
        super.dialogReqNext(tag, jsonModel);
        if ("deleteImageItem".equals(tag)){
            mDeletePhotos.add(mPhotoId);
            mMvpView.notifyListViwe(mParentPostion,mPosition);
        }else if("submitCheckPhoto".equals(tag)){
            mDeletePhotos.clear();
            mMvpView.submitSuccess();
        }
    }

    @Override
    public void submitCheckPhoto(String checkPhotoId, List<ImageModel> photos) {
        request4Dialog("submitCheckPhoto", mRemoteManager.submitCheckPhoto(checkPhotoId,photos,mDeletePhotos));
    }
}
