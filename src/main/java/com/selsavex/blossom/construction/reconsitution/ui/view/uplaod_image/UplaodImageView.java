/*
 * Grid view for picking and uploading images. It must be built with an AppCompatActivity, which
 * owns both the picker and the adapter. Tapping the last cell opens the picker or a custom
 * handler, and tapping any other cell opens a photo browser. Picked paths are turned into
 * ImageModels from EXIF data and added before the add tile. startUpload copies the models that
 * have local files into a worker thread. The thread compresses, hashes and uploads each one, and
 * then reports start, finish or error to OnUploadFileListener on the main thread. Each new upload
 * cancels the one before it.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.data.manager.FileManager;
import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.exception.check.ResolveException;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.DeviceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.FileUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.SerializeUtils;
import com.selsavex.utils.MD5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class UplaodImageView extends FixGridView implements ImageFilePicker.OnImageFilePickerResultListener {
    private OnUploadFileListener mOnUploadFileListener;
    private LastItemClickListener mLastItemClickListener;
    private ImagePickerAdapter mAdapter;
    private AppCompatActivity mActivity;
    /**
     * Callbacks from the upload thread are posted here so the listener always runs on the main
     * looper.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ImageFilePicker mImagePicker;
    /**
     * Only the most recent upload thread is kept; startUpload cancels it before it is replaced.
     */
    private UplaodThread thread;

    public UplaodImageView(Context context) {
        super(context);
        init(context);
    }

    public UplaodImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UplaodImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Any other kind of context throws InitializationException, because the picker needs an
     * AppCompatActivity.
     */
    private void init(Context context) {
        if (context instanceof AppCompatActivity) {
            this.mActivity = (AppCompatActivity) context;
            mImagePicker = new ImageFilePicker(mActivity);
            mImagePicker.setOnImageFilePickerResultListener(this);
            mAdapter = new ImagePickerAdapter(mActivity, null);
            // The grid allows 50 cells, which overrides the adapter's default of 10; setMaxCount
            // can change it later.
            mAdapter.setMaxCount(50);
            setAdapter(mAdapter);
            this.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The last data position is the placeholder add tile; a custom
                    // LastItemClickListener replaces the default picker.
                    if ((mAdapter.getDataSource().size() - 1) == position) {
                        if (mLastItemClickListener != null) {
                            mLastItemClickListener.onClickLastItem();
                        } else {
                            startPhotoPicke();
                        }
                    } else {
                        // The browser gets a single image, the local path in preference to the
                        // remote URL; a model with neither opens nothing.
                        ArrayList<String> strings = new ArrayList<>();
                        ImageModel imageModel = (ImageModel) mAdapter.getItem(position);
                        if (!CheckUtils.checkStrHasEmpty(imageModel.getFileUrl())) {
                            strings.add(imageModel.getFileUrl());
                        } else if (!CheckUtils.checkStrHasEmpty(imageModel.getURL())) {
                            strings.add(imageModel.getURL());
                        } else {
                            return;
                        }
                        NaviUtils.naviToPhotoBrowse(mActivity, position, strings);
                    }
                }
            });
        } else {
            throw new InitializationException("init UplaodImageView must be use AppCompatActivity");
        }
    }

    public void startPhotoPicke() {
        // Slots left = max minus real images (size minus the placeholder); with 50 allowed and
        // three images plus the placeholder, 50 - (4 - 1) = 47.
        int maxCount = mAdapter.getMaxCount() - (mAdapter.getDataSource().size() - 1);
        mImagePicker.startPhotoPickerForPic(maxCount);
    }

    public void setMaxCount(int maxCount) {
        mAdapter.setMaxCount(maxCount);
    }

    public void addRemoteImageModels(List<ImageModel> list) {
        if (!CheckUtils.checkCollectionIsEmpty(list)) {
            mAdapter.addAll(list);
        }
    }

    public List<ImageModel> getRemoteImages(){
        return mAdapter.getRemoteImages();
    }

    public void cleanLocalImage() {
        mAdapter.cleanDataLocalImage();
    }

    public List<ImageModel> getDeleteRemoteImageModels(){
        return mAdapter.getDeleteImageModels();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity must forward its results here for picked images to reach the grid.
        mImagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageFilePickerResult(List<String> files) {
        List<ImageModel> infos = new ArrayList<>();
        for (String url : files) {
            // Each EXIF value is copied into the model by its key; any key missing from the map
            // leaves that field null.
            Map<String, String> exifInfos = StringUtils.getExifInfo(url);
            ImageModel info = new ImageModel();
            info.setCreateTime(exifInfos.get("intent.extra.image.extra.info.create.date"));
            info.setLatLng(exifInfos.get("intent.extra.image.extra.info.create.location"));
            info.setSofeWareVerion(exifInfos.get("intent.extra.image.extra.info.sofeware"));
            info.setModel(exifInfos.get("intent.extra.image.extra.info.model"));
            info.setMake(exifInfos.get("intent.extra.image.extra.info.make"));
            info.setCameraInfo(exifInfos.get("intent.extra.image.extra.info.camera"));
            // A name that cannot be resolved is only logged, and the model is still added with its
            // path.
            try {
                info.setName(FileUtils.getFileName(url));
            } catch (ResolveException e) {
                e.printStackTrace();
            }
            info.setFileUrl(url);
            info.setPlatform(DeviceUtils.getPlatform());
            infos.add(info);
        }
        if (!infos.isEmpty()) {
            mAdapter.addAll(infos);
        }
    }

    public void setOnUploadFileListener(OnUploadFileListener onUploadFileListener) {
        this.mOnUploadFileListener = onUploadFileListener;
    }

    public void setLastItemClickListener(LastItemClickListener lastItemClickListener) {
        this.mLastItemClickListener = lastItemClickListener;
    }

    /**
     * True once at least one real image sits beside the placeholder, since getCount counts the add
     * tile too.
     */
    public boolean hasPickPhoto() {
        return mAdapter.getCount() > 1;
    }

    public void startUpload() {
        // Only models with a local file are uploaded; remote-only images are skipped, and an empty
        // result shows a hint and starts nothing.
        ArrayList<ImageModel> filterList = new ArrayList<>();
        for (ImageModel model : mAdapter.getDataSource()) {
            if (!TextUtils.isEmpty(model.getFileUrl())) {
                filterList.add(model);
            }
        }
        if (filterList.isEmpty()) {
            ToastUtils.show(ResourceUtils.getString(R.string.add_imge_null_hint));
            return;
        }
        String serialize = SerializeUtils.serialize(filterList);
        // The thread receives the list rebuilt from the serialized form, not filterList itself.
        ArrayList<ImageModel> list = (ArrayList<ImageModel>) SerializeUtils.deSerialization(serialize);
        // A previous upload is cancelled first, which removes its pending callbacks and gives it
        // an empty list.
        if (thread == null) {
            thread = new UplaodThread(list);
        } else {
            thread.cancel();
            thread = new UplaodThread(list);
        }
        thread.start();
    }

    public interface OnUploadFileListener {
        void onUploadStart();

        void onUploadFinish(List<ImageModel> list);

        void onUploadError();
    }

    public interface LastItemClickListener {
        void onClickLastItem();
    }

    /**
     * Worker that runs one upload pass. The isSuccess and isCancelled flags are volatile because
     * cancel is called from the UI thread while run reads them.
     */
    class UplaodThread extends Thread {
        List<ImageModel> mUploadList;
        List<UploadImageResultModel> resultList = new ArrayList<>();
        volatile boolean isSuccess = true;
        volatile boolean isCancelled = false;

        public UplaodThread(List<ImageModel> mUploadList) {
            this.mUploadList = mUploadList;
        }

        /**
         * Pulls any start, finish or error posts that are still queued, then sets the flags so the
         * loop in run stops at its next isSuccess check and run posts nothing more.
         */
        public void cancel() {
            mMainHandler.removeCallbacks(startRunnable);
            mMainHandler.removeCallbacks(finishRunnable);
            mMainHandler.removeCallbacks(errorRunnable);
            isCancelled = true;
            isSuccess = false;
            mUploadList = new ArrayList<>();
        }

        @Override
        public void run() {
            // An empty list skips all work and reports finish with an empty list.
            if (CheckUtils.checkCollectionIsEmpty(mUploadList)) {
                mUploadList = new ArrayList<>();
                mMainHandler.post(finishRunnable);
                return;
            }
            mMainHandler.post(startRunnable);
            FileManager fileManager = DataComponentHolder.getDataComponent().getFileManager();
            RemoteManager remoteManager = DataComponentHolder.getDataComponent().getRemoteManager();
            for (ImageModel model : mUploadList) {
                // Each image is compressed first; a missing compressed file fails the whole pass.
                File fileZip = fileManager.getPhotoCompressFiles(model.getFileUrl());
                if (!CheckUtils.checkFileExists(fileZip)) {
                    isSuccess = false;
                    break;
                }
                try {
                    // The hash is taken from the compressed file read as UTF-8 text, and the name
                    // is reset to the compressed file's name, which the matching step below
                    // compares against each result's origin name.
                    String md5 = MD5Utils.getMD5(FileUtils.readStringFromFile(fileZip, "UTF-8"));
                    model.setUnquieNumber(md5);
                    model.setName(FileUtils.getFileName(fileZip.getAbsolutePath()));
                } catch (ResolveException e) {
                    e.printStackTrace();
                    isSuccess = false;
                    break;
                }
                // Failures from onError or onNext only clear isSuccess; the check that follows
                // ends the loop once it is false.
                remoteManager.uploadImage(fileZip.getAbsolutePath())
                        .subscribe(new Subscriber<UploadImageResultListModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                isSuccess = false;
                            }

                            @Override
                            public void onNext(UploadImageResultListModel uploadImageResultListModel) {
                                // A result counts only when both the list status and its first
                                // entry's status code are 1 and a file id is present.
                                if (uploadImageResultListModel.getStatus() == 1) {
                                    UploadImageResultModel resultModel = (UploadImageResultModel) uploadImageResultListModel.getResultList().get(0);
                                    if (resultModel != null && resultModel.getStatusCode() == 1 && !CheckUtils.checkStrHasEmpty(resultModel.getFileId())) {
                                        resultList.add(resultModel);
                                    } else {
                                        isSuccess = false;
                                    }
                                } else {
                                    isSuccess = false;
                                }
                            }
                        });
                if (!isSuccess) {
                    break;
                }
            }
            // The pass succeeds only when every model got a result; for example two uploads with
            // one result fall through to the error branch.
            if (isSuccess && resultList.size() == mUploadList.size()) {
                for (ImageModel model1 : mUploadList) {
                    for (UploadImageResultModel model2 : resultList) {
                        // Each model is paired with the first result of the same origin name, and
                        // that result is removed so that two models with equal names get different
                        // results; removing inside the loop is followed at once by break.
                        if (model1.getName().equals(model2.getOriginName())) {
                            model1.setURL(model2.getFileId());
                            resultList.remove(model2);
                            break;
                        }
                    }
                }
                mMainHandler.post(finishRunnable);
            } else if (!isCancelled) {
                mMainHandler.post(errorRunnable);
            }
        }

        /**
         * Kept as fields so that cancel can remove these exact instances from the main handler.
         */
        Runnable startRunnable = new Runnable() {
            @Override
            public void run() {
                if (mOnUploadFileListener != null) {
                    mOnUploadFileListener.onUploadStart();
                }
            }
        };
        Runnable finishRunnable = new Runnable() {
            @Override
            public void run() {
                if (mOnUploadFileListener != null) {
                    // Reads mUploadList when it runs, so it reports the models with the URLs set
                    // by the matching step.
                    mOnUploadFileListener.onUploadFinish(mUploadList);
                }
            }
        };
        Runnable errorRunnable = new Runnable() {
            @Override
            public void run() {
                if (mOnUploadFileListener != null) {
                    mOnUploadFileListener.onUploadError();
                }
            }
        };
    }


}
