// Stand-in for the PhotoPicker library's PhotoPagerActivity: pages through the given photos (paths or
// URLs under "photos"), starting at "current_item". Its options menu deletes the shown photo; on
// leaving, the photos that are left go back under SELECTED_PHOTOS with RESULT_OK.
package me.iwf.photopicker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoPagerActivity extends AppCompatActivity {

    private static final String EXTRA_CURRENT_ITEM = "current_item";
    private static final String EXTRA_PHOTOS = "photos";

    private static final int MENU_DELETE = 1;

    private ArrayList<String> mPhotos;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }

        mViewPager = new ViewPager(this);
        mViewPager.setBackgroundColor(Color.BLACK);
        mViewPager.setAdapter(new PhotoPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        setContentView(mViewPager);
        int current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        mViewPager.setCurrentItem(Math.max(0, Math.min(current, mPhotos.size() - 1)), false);
        updateTitle();
    }

    private void updateTitle() {
        setTitle(mPhotos.isEmpty() ? "" : (mViewPager.getCurrentItem() + 1) + "/" + mPhotos.size());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, "删除").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DELETE) {
            if (!mPhotos.isEmpty()) {
                mPhotos.remove(mViewPager.getCurrentItem());
                mViewPager.getAdapter().notifyDataSetChanged();
            }
            if (mPhotos.isEmpty()) {
                finish();
            } else {
                updateTitle();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, mPhotos);
        setResult(RESULT_OK, data);
        super.finish();
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(container.getContext()).load(mPhotos.get(position)).fitCenter().into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            Glide.clear(view);
            container.removeView(view);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a delete so each shows the photo now at its position.
            return POSITION_NONE;
        }
    }
}
