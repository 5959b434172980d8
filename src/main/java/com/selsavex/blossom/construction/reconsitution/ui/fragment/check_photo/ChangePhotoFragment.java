/*
 * Edits the photos of a check document: the user can delete existing images, upload new ones and
 * submit. Intent extras give the document id, the title and a list of photo groups, which backs
 * ChangePhotoAdapter. The submit button starts the upload view, whose start, finish and error
 * callbacks show and close a request dialog under one key. When the upload finishes, the images go
 * to the presenter, and submitSuccess then returns RESULT_OK and closes the activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoGroupModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_photo.DaggerChangePhotoComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.ChangePhotoStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.ChangePhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.List;

public class ChangePhotoFragment extends DialogReqFragment<ChangePhotoStructure.ChangePhotoPresenter>
        implements ChangePhotoStructure.ChangePhotoView, PhotoAdapter.DeleteOnClickListener, UplaodImageView.OnUploadFileListener {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.fix_listview)
    FixListView mFixListview;
    @BindView(R.id.view_upload_image)
    UplaodImageView mUploadImageView;

    private String mTitle;
    private String mDocumentId;
    /**
     * Photo groups shown by mDisplayAdapter. The delete path edits this list in place and then
     * notifies the adapter.
     */
    private List<PhotoGroupModel> mDataList;
    private ChangePhotoAdapter mDisplayAdapter;

    public static ChangePhotoFragment getInstance() {
        return new ChangePhotoFragment();
    }

    @Override
    protected ChangePhotoStructure.ChangePhotoPresenter buildPresenter() {
        return DaggerChangePhotoComponent.create().getCheckPhotoPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mDocumentId = intent.getStringExtra("intent.extra.change.photo.document.id");
        mTitle = intent.getStringExtra("intent.extra.change.photo.title");
        mDataList = (List<PhotoGroupModel>) intent.getSerializableExtra("intent.extra.change.photo.group.list");
        mDisplayAdapter = new ChangePhotoAdapter(getActivity(), mDataList);
        mDisplayAdapter.setDeleteOnClickListener(this, this);//删除监听
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTvTopTitle.setText(mTitle);
        mFixListview.setAdapter(mDisplayAdapter);
        mUploadImageView.setOnUploadFileListener(this);//上传监听
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_photo;
    }


    @OnClick(R.id.btn_login)
    public void submitOnClick() {
        mUploadImageView.startUpload();//提交
    }

    @Override
    public void submitSuccess() {
        // The result is set to OK before closing, so the caller can tell that the submit went
        // through.
        setResultOK();
        finishActivity();
    }

    @Override
    public void deleteOnClick(ImageModel model, int currrentParentPosition, int currrentPosition) {
        // The adapter supplies two positions: the group index, then the image index inside that
        // group.
        PhotoGroupModel photoGroupModel = mDataList.get(currrentParentPosition);
        if (photoGroupModel == null) {
            return;
        }
        List<ImageModel> imageList = photoGroupModel.getPhotoList();
        if (CheckUtils.checkCollectionIsEmpty(imageList)) {
            return;
        }
        ImageModel imageModel = imageList.get(currrentPosition);
        // An image without an id is left as it is: no request is sent and the list is not changed.
        if (CheckUtils.checkStrHasEmpty(imageModel.getId())) {
            return;
        }
        mPersenter.deleteImageItem(currrentParentPosition, currrentPosition, imageModel.getId());
        // The local list is trimmed right after the delete request is issued, without waiting for
        // its outcome.
        notifyListViwe(currrentParentPosition, currrentPosition);

    }

    @Override
    public void notifyListViwe(int currrentParentPosition, int currrentPosition) {
        // Negative positions are ignored.
        if (currrentParentPosition < 0 || currrentPosition < 0) {
            return;
        }
        PhotoGroupModel photoGroupModel = mDataList.get(currrentParentPosition);
        if (photoGroupModel == null) {
            return;
        }
        List<ImageModel> imageList = photoGroupModel.getPhotoList();
        if (CheckUtils.checkCollectionIsEmpty(imageList)) {
            return;
        }
        imageList.remove(currrentPosition);
        if (CheckUtils.checkCollectionIsEmpty(imageList)) {
            // A group that loses its last image is dropped. For example, deleting image 0 of a
            // one-image group at index 1 removes that group, and the group at index 2 moves to
            // index 1.
            mDataList.remove(currrentParentPosition);
        }
        mDisplayAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are handed straight to the upload view, which handles them by request
        // code.
        mUploadImageView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadFinish(List<ImageModel> imageList) {
        // The same key closes the dialog that onUploadStart opened.
        closeRequestDialog("request.key.upload.image");
        mPersenter.submitCheckPhoto(mDocumentId, imageList);
    }

    @Override
    public void onUploadError() {
        closeRequestDialog("request.key.upload.image");
        ToastUtils.show("上传图片失败");
    }

    @Override
    public void onUploadStart() {
        showRequestDialog("request.key.upload.image");
    }

    @Override
    protected PermissionsEnum[] requestPermissions() {
        // This page asks for the camera permission.
        return new PermissionsEnum[]{PermissionsEnum.CAMERA};
    }
}
