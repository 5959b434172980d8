/*
 * Lists the current project's photos grouped by stage, lets the user tick photos, sends the ticked
 * ids to the server and hands the returned page to WeChartShare for a WeChat web share. The photo
 * request starts in onActivityCreated and again from the empty and error retry taps, and uiHandler
 * loads its stages into PhotoAdapter. Each stage row holds a GridView fed by its own
 * ImageViewAdapter. A tap on a grid cell flips the photo entity's checked flag and updates
 * checkIdList, which the footer button sends through share() to shareHandler. That handler
 * downloads the share image and then opens the share.
 */
package com.selsavex.blossom.construction.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.common.widget.CustomerTitleBar;
import com.selsavex.blossom.construction.manager.share.WeChartShare;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.WeChatShareActivity;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.SharePhotoSourceBean;
import com.selsavex.blossom.modle.imple.SharePhotoSourceParentBean;
import com.selsavex.blossom.modle.imple.ShareReturnBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareFragment extends BaseFragment {

    /**
     * Set by a cast in onAttach, so the host activity must be a WeChatShareActivity or attaching
     * throws ClassCastException.
     */
    private WeChatShareActivity mParent;
    PhotoAdapter adapter;
    /**
     * Photo ids the user has ticked, pooled across every stage grid; the contains checks in the
     * grid click listener keep each id in it at most once, and a reload of the photos does not
     * clear it.
     */
    private ArrayList<String> checkIdList = new ArrayList<>();


    public static ShareFragment newInstance() {
        ShareFragment f = new ShareFragment();
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParent = (WeChatShareActivity) activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration lets onEventMainThread receive posted events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        CustomerTitleBar titleBar = (CustomerTitleBar) root.findViewById(R.id.view_customer_bar);
        titleBar.setData(ConstructApp.getInstance().getCurrProjectInfo());
        progressLayout = (ProgressLayout) root.findViewById(R.id.progress_layout);
        // Both the empty and the error view retry by repeating the photo request.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhotoDataSource();
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhotoDataSource();
            }
        });
        ListView lv = (ListView) root.findViewById(R.id.lv);
        // The footer is a separate inflated layout whose share button is checked before any
        // network call: with nothing ticked it only shows a toast and returns.
        CommomViewHolder footHolder = new CommomViewHolder(getActivity(), R.layout.view_share_lv_foot, null);
        footHolder.setOnClickListener(R.id.share_right_now, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIdList.isEmpty()) {
                    ToastUtil.showToast(getActivity(), "请选取分享的图片");
                    return;
                }
                share();
            }
        });
        // The footer is added before setAdapter because older ListView versions accept footer
        // views only before an adapter is set.
        lv.addFooterView(footHolder.getView());
        // Starts with no data, so getCount returns 0 and the list stays empty until uiHandler
        // calls refreshData.
        adapter = new PhotoAdapter(null);
        lv.setAdapter(adapter);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    boolean isDesoty = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The share singleton is initialised here, before any photo can be ticked or shared, and
        // the first photo request follows.
        WeChartShare instance = WeChartShare.getInstance();
        instance.init();
        getPhotoDataSource();
    }

    /**
     * Shows the progress state, then sends the request through a ServiceApi proxy whose reply goes
     * to uiHandler; if building or sending throws, the exception is reported and the error view,
     * whose retry calls this method again, is shown.
     */
    private void getPhotoDataSource() {
        try {
            progressLayout.showProgress();
            RpcFramework.produce(ServiceApi.class, new JsonHandler(SharePhotoSourceParentBean.class), uiHandler).getSharePhotos(ConstructApp.getInstance().getCurrProjectInfo().getProject_id());
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            progressLayout.showError();
        }
    }

    /**
     * Sends the current project id with the whole checkIdList; the reply goes to shareHandler, and
     * a throw here closes the progress dialog with the same failure message shareHandler uses.
     */
    private void share() {
        try {
            showProgress("正在提交数据...",false);
            RpcFramework.produce(ServiceApi.class, new JsonHandler(ShareReturnBean.class), shareHandler).sharePhoto(ConstructApp.getInstance().getCurrProjectInfo().getProject_id(), checkIdList);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("数据提交失败！", 2000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (object instanceof String) {
            String str = (String) object;
            if ("event.close.share.fragment".equals(str)) {
                isDesoty = true;
            }
        }
    }


    /**
     * One row per stage; each row's title is the stage name and its grid shows that stage's
     * photos.
     */
    class PhotoAdapter extends BaseAdapter {


        ArrayList<SharePhotoSourceBean> project_data_items;

        public PhotoAdapter(ArrayList<SharePhotoSourceBean> beans) {
            this.project_data_items = beans;
        }

        public void refreshData(ArrayList<SharePhotoSourceBean> beans) {
            this.project_data_items = beans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return project_data_items == null ? 0 : project_data_items.size();
        }

        @Override
        public SharePhotoSourceBean getItem(int i) {
            return project_data_items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row builds its GridView, adapter and click listener once and stores the holder
            // as the tag; a recycled row only gets a new title and photo list.
            CommomViewHolder holder = null;
            if (view == null) {
                holder = new CommomViewHolder(getActivity(), R.layout.share_photo_item, null);
                view = holder.getView();
                GridView gv = (GridView) holder.getView(R.id.gv);
                ImageViewAdapter imageViewAdapter = new ImageViewAdapter();
                gv.setAdapter(imageViewAdapter);
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        LogUtils.e("item onclick =" + position);
                        // The adapter is read from the clicked grid instead of captured, so a
                        // recycled row's listener acts on whichever stage that grid shows now.
                        ImageViewAdapter adapter = (ImageViewAdapter) parent.getAdapter();
                        if (adapter == null) {
                            return;
                        }
                        SharePhotoSourceBean.PhotoListEntity item = adapter.getItem(position);
                        // The checked flag lives on the photo entity, so it survives cell
                        // recycling, and checkIdList mirrors it; tapping an unticked photo with id
                        // p7 sets it checked and adds p7, and a second tap clears the flag and
                        // removes p7.
                        if (item.isChecked()) {
                            item.setChecked(false);
                            if (checkIdList.contains(item.getPhoto_id())) {
                                checkIdList.remove(item.getPhoto_id());
                            }
                        } else {
                            item.setChecked(true);
                            if (!checkIdList.contains(item.getPhoto_id())) {
                                checkIdList.add(item.getPhoto_id());
                            }

                        }
                        // Only the tapped cell's checkbox is updated, which avoids rebinding the
                        // whole grid.
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check);
                        if (checkBox != null) {
                            checkBox.setChecked(item.isChecked());
                        }
                    }
                });
                view.setTag(holder);
            } else {
                holder = (CommomViewHolder) view.getTag();
            }
            SharePhotoSourceBean item = getItem(i);
            holder.setText(R.id.title, item.getName());
            ImageViewAdapter adapter = (ImageViewAdapter) ((GridView) holder.getView(R.id.gv)).getAdapter();
            // Swaps in this stage's photos; a null list gives the grid a count of 0.
            adapter.refreshDataSource(item.getPhoto_list());
            return view;
        }


        /**
         * Binds one grid cell per photo entity: a thumbnail plus a checkbox showing the entity's
         * checked flag.
         */
        class ImageViewAdapter extends BaseAdapter {


            /**
             * Starts empty; refreshDataSource may replace it with null, which getCount treats as
             * zero photos.
             */
            private ArrayList<SharePhotoSourceBean.PhotoListEntity> photo_urls = new ArrayList<>();


            public void refreshDataSource(ArrayList<SharePhotoSourceBean.PhotoListEntity> photo_urls) {
                this.photo_urls = photo_urls;
                notifyDataSetChanged();
            }

            public ArrayList<SharePhotoSourceBean.PhotoListEntity> getDataSoure() {
                return photo_urls;
            }

            @Override
            public int getCount() {
                return photo_urls == null ? 0 : photo_urls.size();
            }

            @Override
            public SharePhotoSourceBean.PhotoListEntity getItem(int i) {
                return photo_urls.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                CommomViewHolder holder = null;
                if (view == null) {
                    holder = new CommomViewHolder(getActivity(), R.layout.share_image_item, null);
                    view = holder.getView();
                    view.setTag(holder);
                } else {
                    holder = (CommomViewHolder) view.getTag();
                }
                CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
                ImageView imageView = (ImageView) holder.getView(R.id.image);
                SharePhotoSourceBean.PhotoListEntity item = getItem(i);
                ImageUtil.displayThumbnail(getActivity(), item.getUrl(), imageView);
                // The checkbox is set on every bind in both directions because a recycled cell may
                // still show the previous photo's state.
                if (item.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                return view;
            }
        }
    }

    /**
     * Receives the photo list reply; content is shown only when the reply succeeds and carries
     * project_photos, otherwise the error view offers a retry.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            SharePhotoSourceParentBean jsonBean = (SharePhotoSourceParentBean) jsonResponse.jsonBean;
            SharePhotoSourceBean project_data = jsonBean == null ? null : jsonBean.getProject_photos();
            if (jsonResponse.isSuccess() && project_data != null) {
                adapter.refreshData(project_data.getStages());
                progressLayout.showContent();
            } else {
                progressLayout.showError();
            }
        }
    };

    /**
     * Receives the share reply; a share is attempted only when the request succeeds, a body is
     * present and its status is 1.
     */
    UI_Handler<JsonResponse> shareHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            // Closes the progress dialog with the failure message; the ticked ids stay in
            // checkIdList so the user can press share again.
            closeProgress("数据提交失败！", 2000);
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            final ShareReturnBean bean = (ShareReturnBean) jsonResponse.jsonBean;
            if (jsonResponse.isSuccess() && bean != null && bean.getStatus() == 1) {
                // The share waits for this image download, because the downloaded bitmap becomes
                // the thumbnail passed to shareWeb.
                ImageUtil.downloadBitmap(bean.getPhoto(), new ImageUtil.ImageDownCallback() {
                    @Override
                    public void complete(Bitmap bitmap) {
                        Bitmap thumb = null;
                        // Fall back to the launcher icon when the share image could not be downloaded
                        if (bitmap == null) {
                            thumb = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_launcher);
                        } else {
                            thumb = bitmap;
                        }
                        // Shares the returned title and url with the thumbnail converted to a byte
                        // array, then closes the progress dialog with the jump message and 0
                        // instead of the 2000 used on failure.
                        WeChartShare.getInstance().shareWeb(bean.getTitle(), null, WeChartShare.bmpToByteArray(thumb, true), bean.getUrl());
                        closeProgress("正在跳转至微信",0);

                    }
                });

            } else {
                closeProgress("数据提交失败！", 2000);
            }
        }
    };
}
