// Stand-in for the PhotoPicker library's PhotoPickerActivity: shows the image files in the device's
// camera and picture folders (newest first) in a grid, lets the user tick up to MAX_COUNT of them
// and returns their paths under SELECTED_PHOTOS. With SHOW_CAMERA the first cell takes a new photo
// with the camera app and returns it together with the ticked ones.
package me.iwf.photopicker;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhotoPickerActivity extends AppCompatActivity {

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private static final int DEFAULT_MAX_COUNT = 9;
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final String STATE_CAMERA_FILE = "camera_file";

    private int mMaxCount;
    private boolean mShowCamera;
    private boolean mShowGif;
    private final List<String> mPhotos = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private PhotoGridAdapter mAdapter;
    private Button mDoneButton;
    private String mCameraFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);
        mShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        mShowGif = getIntent().getBooleanExtra(EXTRA_SHOW_GIF, false);
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString(STATE_CAMERA_FILE);
        }

        int gap = dp(2);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(gap);
        gridView.setVerticalSpacing(gap);
        gridView.setPadding(gap, gap, gap, gap);
        mAdapter = new PhotoGridAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mShowCamera && position == 0) {
                    takePhoto();
                } else {
                    toggle(mAdapter.getItem(position));
                }
            }
        });
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mDoneButton = new Button(this);
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(mSelected);
            }
        });
        root.addView(mDoneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateDoneButton();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> photos = findPhotos();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPhotos.clear();
                        mPhotos.addAll(photos);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_FILE, mCameraFilePath);
    }

    private void toggle(String path) {
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            Toast.makeText(this, "最多只能选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        mAdapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        mDoneButton.setText("完成(" + mSelected.size() + "/" + mMaxCount + ")");
    }

    private void takePhoto() {
        if (mSelected.size() >= mMaxCount) {
            Toast.makeText(this, "最多只能选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mCameraFilePath = photoFile.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK && mCameraFilePath != null
                && new File(mCameraFilePath).length() > 0) {
            ArrayList<String> result = new ArrayList<>(mSelected);
            result.add(mCameraFilePath);
            finishWithResult(result);
        }
    }

    private void finishWithResult(ArrayList<String> photos) {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, photos);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Image files under the camera and picture folders, newest first; hidden folders are skipped.
     */
    private List<String> findPhotos() {
        List<File> files = new ArrayList<>();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private void collectImages(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.US);
            if (name.startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collectImages(child, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || (mShowGif && name.endsWith(".gif"))) {
                out.add(child);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Square cells: the camera cell first when shown, then the photos with a tick on the chosen ones.
     */
    private class PhotoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPhotos.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            return mShowCamera ? (position == 0 ? null : mPhotos.get(position - 1)) : mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SquareCell cell = convertView instanceof SquareCell ? (SquareCell) convertView : new SquareCell();
            String path = getItem(position);
            if (path == null) {
                Glide.clear(cell.mImageView);
                cell.mImageView.setImageDrawable(null);
                cell.mImageView.setBackgroundColor(Color.DKGRAY);
                cell.mLabel.setText("拍照");
                cell.mLabel.setGravity(Gravity.CENTER);
                cell.mLabel.setBackgroundColor(Color.TRANSPARENT);
                cell.mLabel.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                cell.mImageView.setBackgroundColor(Color.LTGRAY);
                Glide.with(parent.getContext()).load(new File(path)).centerCrop().into(cell.mImageView);
                int index = mSelected.indexOf(path);
                cell.mLabel.setText(index < 0 ? "" : "✓");
                cell.mLabel.setGravity(Gravity.CENTER);
                cell.mLabel.setBackgroundColor(index < 0 ? 0x66000000 : 0xFF00AA55);
                int size = dp(22);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
                lp.setMargins(0, dp(4), dp(4), 0);
                cell.mLabel.setLayoutParams(lp);
            }
            return cell;
        }
    }

    private class SquareCell extends FrameLayout {

        final ImageView mImageView;
        final TextView mLabel;

        SquareCell() {
            super(PhotoPickerActivity.this);
            mImageView = new ImageView(getContext());
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mLabel = new TextView(getContext());
            mLabel.setTextColor(Color.WHITE);
            addView(mLabel);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
