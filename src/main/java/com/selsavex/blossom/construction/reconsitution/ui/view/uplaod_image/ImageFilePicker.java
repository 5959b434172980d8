/*
 * Wraps the photo picker screen for one AppCompatActivity. startPhotoPickerForPic opens it through
 * NaviUtils with a fixed request code and a cap on how many pictures may be picked. The host must
 * forward its onActivityResult calls here so the reply can be matched. A successful reply is
 * unpacked into the string list in the SELECTED_PHOTOS extra and handed to the registered
 * listener. Nothing is delivered when the result is not RESULT_OK, the intent or the list is null
 * or empty, or no listener is set.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

import java.util.List;

/**
 * 图片选择器
 */
public class ImageFilePicker {

    /**
     * Request code for picture picks; onActivityResult only reacts to results that carry it.
     */
    private static final int REQUEST_CODE_OPEN_PHOTO_PICKER_PIC = 1006;

    private AppCompatActivity mActivity;

    private OnImageFilePickerResultListener mOnImageFilePickerResultListener;

    public ImageFilePicker(AppCompatActivity activit) {
        this.mActivity = activit;
    }

    public void startPhotoPickerForPic(int maxCout) {
        startPhotoPicker(REQUEST_CODE_OPEN_PHOTO_PICKER_PIC, maxCout);
    }

    private void startPhotoPicker(int requestCode, int maxCout) {
        NaviUtils.navToPhotoPicker(mActivity, maxCout, requestCode);
    }

    /**
     * Results with any other request code or a non-OK result code are ignored, so the host can
     * pass every result here without filtering.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OPEN_PHOTO_PICKER_PIC && resultCode == Activity.RESULT_OK) {
            onPhotoPickerPicResult(data);
        }
    }

    private void onPhotoPickerPicResult(Intent data) {
        if (data == null) return;
        List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if (photos != null && photos.size() > 0 && mOnImageFilePickerResultListener != null) {
            mOnImageFilePickerResultListener.onImageFilePickerResult(photos);
        }
    }

    public interface OnImageFilePickerResultListener {
        void onImageFilePickerResult(List<String> files);
    }

    public void setOnImageFilePickerResultListener(OnImageFilePickerResultListener listener) {
        this.mOnImageFilePickerResultListener = listener;
    }
}
