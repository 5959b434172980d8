/*
 * Lets the user edit the photos recorded for one construction process step, passed in as an intent
 * extra, by deleting server photos and adding new ones from a picker, then submits both changes.
 * Photo groups show in a list whose footer holds a grid of newly picked local files and the submit
 * button. Picking reads EXIF time and GPS into a map keyed by file name. Submitting uploads each
 * picked file one by one, joins each returned fileID to its EXIF data and gathers the results in
 * uploadList. When every upload has answered it makes one RPC call carrying uploadList and the ids
 * in deletes.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PhotoPickupGridAdapter;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.util.UploadUtil;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.common.widget.CustomerTitleBar;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.PictureCheckBean.PhotoDocumentDetailsEntity;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.blossom.modle.imple.UploadImageServerBean;
import com.selsavex.marklin.library.ProgressLayout;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditCheckPictureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Outer list adapter: one row per photo group, each row holding its own ImageAdapter grid.
     */
    private CommonAdapter<PhotoDocumentDetailsEntity.PhotoGroupListEntity> adapter;
    /**
     * The step being edited, read from the "item" extra; when it is null the screen shows the
     * empty state and no adapters are built.
     */
    private PhotoDocumentDetailsEntity dataSource;
    /**
     * Holds the local file paths picked this session; its list size is also the count the upload
     * callback waits for.
     */
    private PhotoPickupGridAdapter mPhotoAdapter;
    private ProjectBean currentProjectBean;
    /**
     * Marks the current upload round with the elapsed-realtime value at its start; callbacks whose
     * own tag differs belong to an earlier round and are ignored.
     */
    private long upLoadTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_check_picture);
        initTitleView();

        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        CustomerTitleBar customerTitleBar = (CustomerTitleBar) findViewById(R.id.view_customer_bar);
        customerTitleBar.setData(currentProjectBean);
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);

        // When this extra is missing, every view setup below is skipped.
        dataSource = (PhotoDocumentDetailsEntity) getIntent()
                .getSerializableExtra("item");
        if (dataSource != null) {

            ((TextView) findViewById(R.id.stage)).setText(
                    "[" + dataSource.getStage_name() + "]" + dataSource.getNode_name());
            ((TextView) findViewById(R.id.content)).setText(
                    dataSource.getProcess_name());

            ListView lv = (ListView) findViewById(R.id.lv);

            CommomViewHolder holder = new CommomViewHolder(this,
                    R.layout.edit_picture_check_footview);
            // The footer is added before the adapter is set, and it carries the submit button
            // wired below.
            lv.addFooterView(holder.getView());

            FixGridView grid = (FixGridView) findViewById(R.id.photo_grid);
            // Starts with no paths; picked paths are added later in onActivityResult.
            mPhotoAdapter = new PhotoPickupGridAdapter(this, null);
            mPhotoAdapter.setPhotoClickListener(listener);
            grid.setAdapter(mPhotoAdapter);

            holder.setOnClickListener(R.id.submit_btn, this);


            // Each row shows the group time and a grid of that group's photos from
            // getPhoto_list().
            adapter = new CommonAdapter<PhotoDocumentDetailsEntity.PhotoGroupListEntity>(this,
                    dataSource.getPhoto_group_list(), R.layout.item_edit_check_picture) {

                @Override
                public void onInitViewHolder(ViewHolder holder, PhotoDocumentDetailsEntity.PhotoGroupListEntity item) {
                    super.onInitViewHolder(holder, item);
                    FixGridView grid = (FixGridView) holder.getView(R.id.gv);
                    // Each recycled row view gets one ImageAdapter here with no data;
                    // onBindViewHolder then swaps in the list of the bound group.
                    grid.setAdapter(new ImageAdapter(EditCheckPictureActivity.this, null, R.layout.item_image_delete));

                    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            ImageAdapter adapter = (ImageAdapter) parent.getAdapter();
                            // Clicks on an empty grid open nothing.
                            if (adapter.getDataSource() != null && adapter.getDataSource().size() > 0) {
                                Intent intent = new Intent(EditCheckPictureActivity.this, PhotoPagerActivity.class);
                                ArrayList<String> list = new ArrayList<>();
                                int index = 0;
                                int current = 0;
                                // Entries with an empty url are left out of the pager list, so the
                                // start index is counted in pager positions; for urls [a, "", c]
                                // and a click at position 2, a is added, the empty one is skipped,
                                // and current becomes 1, which points at c.
                                for (PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity photo : adapter.getDataSource()) {
                                    if (index == position) {
                                        current = list.size();
                                    }
                                    if (!TextUtils.isEmpty(photo.getUrl())) {
                                        list.add(photo.getUrl());
                                    }
                                    index++;
                                }

                                intent.putExtra("current_item", current);
                                intent.putExtra("photos", list);
                                startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, PhotoDocumentDetailsEntity.PhotoGroupListEntity item) {
                    // Rebinding replaces the grid's data, so a recycled row never keeps another
                    // group's photos.
                    holder.setText(R.id.group_time, item.getGroup_time());
                    ((ImageAdapter) ((FixGridView) holder.getView(R.id.gv)).getAdapter()).setData(item.getPhoto_list());
                }
            };

            lv.setAdapter(adapter);
            progressLayout.showContent();
        } else {
            progressLayout.showEmpty();

        }
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("照片上传");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Connects the footer grid to the photo picker (request 1) and to the preview screen (request
     * 2).
     */
    private PhotoPickupGridAdapter.PhotoClickListener listener = new PhotoPickupGridAdapter.PhotoClickListener() {
        @Override
        public void pickupPhoto() {
            PhotoPickerIntent intent = new PhotoPickerIntent(EditCheckPictureActivity.this);
            // Caps the total at 50 picked photos; with 8 already picked the picker allows 42 more.
            intent.setPhotoCount(50 - mPhotoAdapter.getDatas().size());
            intent.setShowCamera(true);
            intent.setShowGif(true);
            startActivityForResult(intent,
                    1);
        }

        @Override
        public void previewPhoto(Intent intent) {
            startActivityForResult(intent, 2);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1: photos picked, 2: returned from preview
        if (resultCode == RESULT_OK
                && (requestCode == 1
                || requestCode == 2)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The preview screen returns the full list that remains, so the old list is cleared
            // first; the picker returns only new picks, which are appended.
            if (requestCode == 2) {
                mPhotoAdapter.getDatas().clear();
            }

            if (photos != null) {
                mPhotoAdapter.getDatas().addAll(photos);
                // EXIF is read right away, so that later the upload callback can find it by file
                // name.
                for (String p : photos) {
                    scanfExifInfo(p);
                }
            }

            // Runs even when no photos came back, so clearing after a preview still refreshes the
            // grid.
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    //拍照时间，拍照坐标
    private HashMap<String, UploadImageServerBean> imageInfoMap = new HashMap<>();
    /**
     * EXIF stores its DateTime with colons in the date part; it is parsed with this pattern and
     * written again with dashes by newTimeFormat.
     */
    private SimpleDateFormat orignTimeFromat =
            new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
    private SimpleDateFormat newTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Stores a bean with the EXIF capture time and GPS of one picked file under its bare file
     * name; missing files and read errors leave no entry.
     */
    private void scanfExifInfo(String imagePath) {
        File file = new File(imagePath);
        if (!file.exists()) {
            return;
        }

        try {
            ExifInterface exifInterface = new ExifInterface(file.getCanonicalPath());
            UploadImageServerBean info = new UploadImageServerBean();

            String time = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            String date = null;
            try {
                // A missing or badly formed DateTime throws here and leaves date null, so the bean
                // goes out without a photo time.
                date = newTimeFormat.format(orignTimeFromat.parse(time));
            } catch (Exception e) {
                e.printStackTrace();
                //如果解析出错就不上传此信息
            }
            info.setPhoto_time(date);

            float[] coords = new float[2];
            // An (exactly 0,0) reading counts as no position; otherwise the value is sent as
            // "lat,lng", for example 12.5 and 45.25 become "12.5,45.25".
            if (exifInterface.getLatLong(coords)
                    && (coords[0] != 0.0f || coords[1] != 0.0f)) {

                info.setGps(coords[0] + "," + coords[1]);
            } else {
                //如果经纬度是0，那就不上传此信息了
                info.setGps(null);
            }

            // Picking a file with a name already in the map replaces the earlier entry.
            imageInfoMap.put(file.getName(), info);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Beans ready to send: one for each successful upload, each with its server fileID and any
     * EXIF data.
     */
    private ArrayList<UploadImageServerBean> uploadList = new ArrayList<>();
    /**
     * Handles of the uploads in flight, kept so that one failure can cancel the others.
     */
    private ArrayList<HttpHandler> httpHandlers = new ArrayList<>();

    /**
     * With nothing picked it skips straight to the RPC, which then sends only the deletions;
     * otherwise it starts a new tagged round and fires one upload per path, all sharing one
     * callback.
     */
    private void upLoadImages() {
        showProgress(R.string.submit_data_ing, true);

        if (mPhotoAdapter.getDatas() == null || mPhotoAdapter.getDatas().size() <= 0) {
            uploadData();
        } else {
            uploadList.clear();
            httpHandlers.clear();
            // A fresh tag makes callbacks from any earlier round fail the upLoadTag check in
            // onSuccess and failHandle.
            upLoadTag = SystemClock.elapsedRealtime();
            UploadImageCallback callback = new UploadImageCallback();
            callback.setTag(upLoadTag);

            for (String path : mPhotoAdapter.getDatas()) {
                HttpHandler handler = UploadUtil.uploadPhoto(new File(path), callback);
                if (handler != null) {
                    httpHandlers.add(handler);
                }
            }

        }
    }

    /**
     * Sends the project id, the process id, the uploaded beans and the deleted photo ids in one
     * call; the answer goes to uiHandler. If the call cannot be made, the error is reported and
     * the progress dialog closes with the failure message.
     */
    private void uploadData() {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), uiHandler)
                    .uploadEditPictureCheck(currentProjectBean.getProject_id(), dataSource.getProject_process_id(), uploadList, deletes);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress(R.string.submit_fail, 2000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn: {
                upLoadImages();
                break;
            }

            // The delete icon carries its grid's adapter as its plain tag and its row position
            // under position_key; both are set in ImageAdapter.onBindViewHolder.
            case R.id.delete: {
                LogUtils.e("onClick -----------------");
                final ImageAdapter adapter = (ImageAdapter) v.getTag();
                final Integer position = (Integer) v.getTag(R.id.position_key);
                if (adapter != null && position != null) {
                    new AlertDialog(this).builder().setMsg("确认是否删除该照片？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The photo is taken out of the grid only on the screen; its id goes
                            // into deletes and reaches the server only when the user submits.
                            PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity item =
                                    (PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity) adapter.getItem(position);
                            if (item != null) {
                                adapter.deleteItem(item);
                                deletes.add(item.getPhoto_id());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }).show();

                }
                break;
            }
        }
    }

    /**
     * Handles the RPC answer: success needs a parsed bean with status 1, and anything else shows
     * the failure text plus the server's message if there is one.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            closeProgress(R.string.submit_fail, 2000);
        }

        @Override
        public void onResponse(JsonResponse response) {
            CommonResBean returnbean = (CommonResBean) response.jsonBean;
            if (response.isSuccess() && returnbean != null
                    && returnbean.getStatus() == 1) {
                closeProgress(R.string.submit_success, 2000);
                // Waits 2100 ms, just past the 2000 ms the success message stays up, before it
                // returns RESULT_OK and closes.
                postRunnable(2100, new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });

            } else {
                closeProgress(R.string.submit_fail, 2000);
                if (returnbean != null && !TextUtils.isEmpty(returnbean.getMessage())) {
                    ToastUtil.showToast(EditCheckPictureActivity.this, returnbean.getMessage());
                }
            }

        }

    };

    /**
     * Server photo ids removed on this screen, sent with the next submit.
     */
    ArrayList<String> deletes = new ArrayList<>();

    /**
     * Grid adapter for one group's server photos, each with a delete icon that reports back to the
     * activity's onClick.
     */
    class ImageAdapter extends CommonAdapter<PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity> {

        public ImageAdapter(Context context, List<PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity> dataSource, int layoutId) {
            super(context, dataSource, layoutId);
        }

        @Override
        public void onInitViewHolder(ViewHolder holder, PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity item) {
            super.onInitViewHolder(holder, item);
            holder.setOnClickListener(R.id.delete, EditCheckPictureActivity.this);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity item) {
            ImageView image = (ImageView) holder.getView(R.id.image);
            ImageUtil.displayThumbnail(EditCheckPictureActivity.this, item.getUrl(), image);
            // The delete icon shows only for photos the server marks as deletable.
            if (item.isCan_delete()) {
                holder.setVisible(R.id.delete, true);
            } else {
                holder.setVisible(R.id.delete, false);
            }

            ImageView delete = (ImageView) holder.getView(R.id.delete);
            // The tags are set again on every bind because recycled views would otherwise point at
            // a stale adapter or position.
            delete.setTag(this);
            delete.setTag(R.id.position_key, holder.getPosition());

        }
    }

    /**
     * One shared callback for all uploads of a round; each success adds a bean, and the RPC is
     * sent once the count of beans matches the count of picked paths.
     */
    class UploadImageCallback extends RequestCallBack<String> {
        private long mTag;

        public void setTag(long tag) {
            mTag = tag;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // Answers from an earlier round are dropped, so they can neither add beans nor start
            // the RPC.
            if (upLoadTag != mTag) {
                return;
            }

            if (responseInfo != null
                    && !TextUtils.isEmpty(responseInfo.result)) {

                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    JSONArray array = json.getJSONArray("fileList");
                    // Only the first entry of fileList is read, one file per upload request.
                    JSONObject result = (JSONObject) array.get(0);
                    String fileID = result.getString("fileID");
                    String originName = result.getString("originName");

                    // The server echoes the uploaded file's name, and imageInfoMap is keyed by
                    // File.getName(). That is how the EXIF time and GPS found at pick time are
                    // joined to the returned fileID. Two picked files with the same name share one
                    // entry, so the second of them gets a bean of its own without that data.
                    UploadImageServerBean bean = imageInfoMap.get(originName);
                    if (bean == null || uploadList.contains(bean)) {
                        bean = new UploadImageServerBean(originName, fileID);
                    } else {
                        bean.setUrl(fileID);
                        bean.setName(originName);
                    }
                    uploadList.add(bean);
                } catch (JSONException e) {
                    e.printStackTrace();

                    //上传失败，取消所有的上传请求
                    failHandle();
                    closeProgress(R.string.submit_fail, 2000);
                    return;
                }

                synchronized (this) {
                    // With 3 picked paths, the third success brings uploadList to size 3 and sends
                    // the RPC.
                    if (uploadList.size() == mPhotoAdapter.getDatas().size()) {
                        uploadData();
                    }

                }

            } else {
                // An empty or missing response body counts as a failed upload.
                failHandle();
                closeProgress(R.string.submit_fail, 2000);
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            e.printStackTrace();
            //上传失败，取消所有的上传请求
            failHandle();
            closeProgress(R.string.submit_fail, 2000);
        }

        /**
         * Cancels every upload still running in the current round, so no later success can bring
         * uploadList up to the full count.
         */
        private void failHandle() {
            if (upLoadTag != mTag) {
                return;
            }

            for (HttpHandler handler : httpHandlers) {
                handler.cancel();
            }
            httpHandlers.clear();
        }
    }
}
