/*
 * Shows a swipeable gallery of photo paths, starting at a given index, using the photo picker
 * library's pager activity. getCallingIntent supplies the "current_item" index and the "photos"
 * list under string keys that must match what the parent reads. onCreate tints the status bar
 * purple after the parent's setup. onCreateOptionsMenu returns true without calling super, so it
 * skips the parent's menu setup and leaves an empty menu.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.photo_picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPagerActivity;

/**
 * @instruction 图片浏览页
 */
public class PhotoBrowseActivity extends PhotoPagerActivity {

    public static Intent getCallingIntent(Context context, int currentItem,
                                          ArrayList<String> photos) {
        Intent intent = new Intent(context, PhotoBrowseActivity.class);
        intent.putExtra("current_item", currentItem);
        intent.putExtra("photos", photos);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, ResourceUtils.getColor(R.color.purple_5e5784));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
