// Stand-in for the maker's view library's BottomInputDialogFragment: shows a BottomInputView as a
// dialog along the bottom of the screen. With setAddPic(true) its "+" cell opens the photo picker
// for up to MAX_PIC_COUNT photos in all.
package com.selsavex.view.dialog.menu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selsavex.view.dialog.BaseDialogFragment;

import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

public class BottomInputDialogFragment extends BaseDialogFragment {

    private static final int MAX_PIC_COUNT = 9;
    private static final int REQUEST_PICK_PHOTO = 1;

    private CharSequence mTitle;
    private CharSequence mHintText;
    private boolean mAddPic;
    private BottomInputView.OnClickSubmitListener mOnClickSubmitListener;
    private BottomInputView mInputView;

    public static BottomInputDialogFragment getInstance() {
        return new BottomInputDialogFragment();
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setHintText(CharSequence hintText) {
        mHintText = hintText;
    }

    public void setAddPic(boolean addPic) {
        mAddPic = addPic;
    }

    public void setOnClickSubmitListener(BottomInputView.OnClickSubmitListener listener) {
        mOnClickSubmitListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInputView = new BottomInputView(inflater.getContext());
        mInputView.setTitle(mTitle);
        mInputView.setHintText(mHintText);
        mInputView.setAddPic(mAddPic);
        mInputView.setOnClickSubmitListener(mOnClickSubmitListener);
        mInputView.setOnClickAddPicListener(new BottomInputView.OnClickAddPicListener() {
            @Override
            public void onClickAddPic(int pickedCount) {
                PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
                intent.setPhotoCount(MAX_PIC_COUNT - pickedCount);
                intent.setShowCamera(true);
                startActivityForResult(intent, REQUEST_PICK_PHOTO);
            }
        });
        return mInputView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == android.app.Activity.RESULT_OK && data != null) {
            List<String> photos = data.getStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS);
            if (photos != null) {
                mInputView.addImages(photos);
            }
        }
    }
}
