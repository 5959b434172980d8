/*
 * Extends the photo picker library's picker activity so it launches with the camera option on and
 * a selection limit chosen by the caller. It then tints the status bar purple once the library has
 * built its screen. The extras written by getCallingIntent, "SHOW_CAMERA" and "MAX_COUNT", are
 * plain string keys that must match what the parent activity reads.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.photo_picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.view.statusbar.StatusBarUtil;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * @instruction 图片选择器
 */
public class ImagePickerActivity extends PhotoPickerActivity {


    public static Intent getCallingIntent(Activity activity, int maxCount) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("SHOW_CAMERA", true);
        intent.putExtra("MAX_COUNT", maxCount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the colour is applied once the parent has set up its
        // window.
        StatusBarUtil.setColor(this, ResourceUtils.getColor(R.color.purple_5e5784));
    }
}
