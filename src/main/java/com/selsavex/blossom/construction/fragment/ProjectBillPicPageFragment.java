/*
 * Shows one stage's submitted bill photos as a list of submissions, each with a grid of
 * thumbnails, and lets the user open a photo pager or delete a photo. The data and its load status
 * are held by the parent fragment and reached through CallBack by stage id. refreshView reads that
 * status and either switches the ProgressLayout state or hands the list to PhotoAdapter, whose
 * rows each own an ImageViewAdapter for their grid. A delete goes from a grid cell's delete icon
 * through a confirm dialog to deleteImageItem, and the shared uiHandler later removes the photo
 * recorded in the two pending fields.
 */
package com.selsavex.blossom.construction.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.BillsPhotosEntity;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.OneSubmitEntity;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;

public class ProjectBillPicPageFragment extends BaseFragment {

    /**
     * Stage id read from the arguments in onCreate; it is the key passed to every CallBack call.
     */
    private String mStageId;
    PhotoAdapter mAdapter;
    /**
     * Set in onCreate by casting the parent fragment, so this fragment must be a child of a
     * fragment implementing CallBack or onCreate throws ClassCastException.
     */
    private CallBack mParentFragemntCallback;
    /**
     * Grid adapter and photo of the delete awaiting a server reply; set just before
     * deleteImageItem and read in uiHandler.onResponse, so only one pending delete is held at a
     * time.
     */
    private PhotoAdapter.ImageViewAdapter pendingDeleteAdapter;
    private BillsPhotosEntity pendingDeleteItem;

    public String getStageId() {
        return mStageId;
    }

    /**
     * Stores the stage id under "stage_id" in the arguments Bundle, so onCreate can read it back
     * when the system recreates the fragment.
     */
    public static ProjectBillPicPageFragment newInstance(String stageId) {
        ProjectBillPicPageFragment fragment = new ProjectBillPicPageFragment();
        Bundle args = new Bundle();
        args.putString("stage_id", stageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStageId = getArguments().getString("stage_id");
        mParentFragemntCallback = (CallBack) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_bill_pic_page, container,false);
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        // Retry from the empty view shows the spinner and leaves the reload to the parent; this
        // fragment shows new data only when refreshView is called again.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressLayout.showProgressWithAnimate(false);
                mParentFragemntCallback.refreshDataSource(mStageId);
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressLayout.showProgressWithAnimate(false);
                mParentFragemntCallback.refreshDataSource(mStageId);
            }

        });
        ListView lv = (ListView) view.findViewById(R.id.lv);
        // 20dp spacer below the last list item
        View footerView = new View(getActivity());
        // Converts 20dp to pixels for the current screen, e.g. density 2.0 gives 40 px; the int
        // cast drops any fraction.
        footerView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,getResources().getDisplayMetrics()));
        // The footer is added before setAdapter, the order that older Android versions require for
        // list footers.
        lv.addFooterView(footerView);
        // Starts with a null list, which getCount reports as 0 rows until refreshView supplies
        // data.
        mAdapter = new PhotoAdapter(null);
        lv.setAdapter(mAdapter);
        refreshView();
        return view;
    }

    /**
     * Maps the parent's status for this stage to a ProgressLayout state; only SUCCESS fetches the
     * list and shows content. It runs once from onCreateView and, being public, can be called
     * again from outside after a load.
     */
    public void refreshView(){
        BillWorkFragment.Status status = mParentFragemntCallback.getDataSourceStatus(mStageId);
        switch (status) {
            case START:
                progressLayout.showProgressWithAnimate(false);
                break;
            case EMPTY:
                progressLayout.showEmptyWithAnimate(false);
                break;
            case ERROR:
                progressLayout.showErrorWithAnimate(false);
                break;
            case SUCCESS:
                // The adapter keeps the list object the parent returns, not a copy.
                mAdapter.refreshData(mParentFragemntCallback.getDataSource(mStageId));
                progressLayout.showContent();
                break;
        }
    }

    /**
     * The result drives the progress message, and the grid item is removed locally only when the
     * server confirms the delete.
     */
    private void deleteImageItem(String image_id){
        try {
            // The "Deleting..." progress is closed either in the catch below or in uiHandler, with
            // a success or failure message.
            showProgress("正在删除...", false);
            // The reply is parsed into CommonResBean and delivered to uiHandler.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), uiHandler).deleteImageItem(image_id);
        } catch (Exception e) {
            // A failure while building or sending the request is reported to statistics and closes
            // the progress with the failure message; the pending fields keep their values.
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("删除失败", 2000);
        }
    }

    /**
     * Shared callback for every delete request of this fragment. Success needs a successful
     * response and a CommonResBean with status 1; anything else, or a transport error, only shows
     * the failure message.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            closeProgress("删除失败", 2000);
        }
        @Override
        public void onResponse(JsonResponse response) {
            CommonResBean signBean = (CommonResBean) response.jsonBean;
            if (response.isSuccess() && signBean != null && signBean.getStatus() == 1) {
                // Removes the recorded photo from the grid it came from, then clears the pending
                // pair.
                if (pendingDeleteAdapter != null) {
                    pendingDeleteAdapter.deleteItem(pendingDeleteItem);
                }
                pendingDeleteAdapter = null;
                pendingDeleteItem = null;
                closeProgress("删除成功", 1000);
            }else{
                closeProgress("删除失败", 2000);
            }
        }
    };

    /**
     * Outer list adapter: one row per submission, showing time, uploader, an optional comment, an
     * optional category and a photo grid.
     */
    class PhotoAdapter extends BaseAdapter{
        ArrayList<OneSubmitEntity> project_data_items;
        public PhotoAdapter(ArrayList<OneSubmitEntity> project_data_items) {
            this.project_data_items = project_data_items;
        }

        public void refreshData(ArrayList<OneSubmitEntity> project_data_items) {
            this.project_data_items = project_data_items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return project_data_items == null ? 0 : project_data_items.size();
        }

        @Override
        public OneSubmitEntity getItem(int i) {
            // No null check is needed here, because getView only asks for positions below
            // getCount, which is 0 for a null list.
            return project_data_items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id, so ids are not stable across refreshData.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            CommomViewHolder commomViewHolder;
            // The grid, its adapter and its click listener are built once per row view; recycled
            // rows only swap the grid's data below.
            if(convertView == null){
                commomViewHolder = new CommomViewHolder(getActivity(),R.layout.item_view_bill_one_submit_photos, null);
                final GridView gv = (GridView) commomViewHolder.getView(R.id.gv);
                gv.setAdapter(new ImageViewAdapter(getActivity(), null));
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // The adapter is taken from the clicked grid, so a recycled row opens the
                        // photos of the submission it currently shows.
                        ImageViewAdapter adapter = (ImageViewAdapter) adapterView.getAdapter();
                        if(adapter.getDataSoure() != null && adapter.getDataSoure().size() > 0){
                            Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
                            // The pager gets the tapped position and this grid's URLs in the same
                            // order, so the position indexes straight into photos.
                            intent.putExtra("current_item", position);
                            intent.putExtra("photos",adapter.getDataSoure());
                            getActivity().startActivity(intent);
                        }
                    }
                });
                convertView = commomViewHolder.getView();
                convertView.setTag(commomViewHolder);
            }

            commomViewHolder = (CommomViewHolder) convertView.getTag();
            OneSubmitEntity item = getItem(i);
            commomViewHolder.setText(R.id.tv_time, item.getCreate_date());
            commomViewHolder.setText(R.id.tv_upload_person,item.getCreate_by());
            // Visibility is set in both branches because the row view is recycled and may still
            // show a previous row's comment.
            if(TextUtils.isEmpty(item.getComment())){
                commomViewHolder.setVisible(R.id.tv_content,false);
            }else{
                commomViewHolder.setVisible(R.id.tv_content,true);
                commomViewHolder.setText(R.id.tv_content,item.getComment());
            }

            // category label is taken from the first photo
            if(item.getPhotos() != null && !item.getPhotos().isEmpty() && item.getPhotos().get(0) != null && !TextUtils.isEmpty(item.getPhotos().get(0).getName())) {
                commomViewHolder.setVisible(R.id.tv_categroy, true);
                // Example: a first photo named Wall gives the label "[Wall]".
                commomViewHolder.setText(R.id.tv_categroy,"["+item.getPhotos().get(0).getName()+"]");
            }else {
                commomViewHolder.setVisible(R.id.tv_categroy, false);
            }
            // The grid adapter was created together with this row view, so it is reused and only
            // its data is replaced.
            ImageViewAdapter imageViewAdapter = (ImageViewAdapter) ((GridView) commomViewHolder.getView(R.id.gv)).getAdapter();
            imageViewAdapter.setData(item.getPhotos());
            return convertView;

        }

        /**
         * Grid adapter for one submission; the delete icon of each cell carries this adapter and
         * the cell position in its tags, so the shared click handler knows which photo is meant.
         */
        class ImageViewAdapter extends CommonAdapter<BillsPhotosEntity> implements View.OnClickListener {

            public ImageViewAdapter(Context mContext, List<BillsPhotosEntity> mDatas) {
                super(mContext, mDatas, R.layout.item_image_delete2);
            }

            /**
             * Returns the photo URLs in grid order, in a new list on every call.
             */
            public ArrayList<String> getDataSoure(){
                ArrayList<String> photos =  new ArrayList<>();
                for (BillsPhotosEntity photoEnity : mDatas) {
                    photos.add(photoEnity.getUrl());
                }
                return photos;
            }

            /**
             * Returns null when the lookup throws, which the confirm handler treats like an empty
             * id.
             */
            public String getPhotoId(int position){
                String image_id = null;
                try {
                    image_id = mDatas.get(position).getPhoto_id();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return image_id;
            }

            @Override
            public void onInitViewHolder(ViewHolder vh, BillsPhotosEntity item) {
                // The click handler is attached once, when the cell's holder is created; the tags
                // set on each bind tell it which photo was tapped.
                vh.setOnClickListener(R.id.delete, this);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, BillsPhotosEntity itemData) {
                ImageView view = (ImageView) holder.getView(R.id.image);
                ImageUtil.displayThumbnail(getActivity(),itemData.getUrl(),view);
                // The delete icon is shown only for photos that the entity marks as deletable.
                holder.setVisible(R.id.delete,itemData.isCan_delete());
                ImageView delete = (ImageView) holder.getView(R.id.delete);
                delete.setTag(this);
                // The position is tagged again on each bind because cells are recycled.
                delete.setTag(R.id.position_key, holder.getPosition());
            }

            @Override
            public void onClick(View view) {
                // Adapter and position are read from the tapped icon now and captured for the
                // dialog's confirm handler.
                final ImageViewAdapter imageAdapter = (ImageViewAdapter) view.getTag();
                final Integer position = (Integer) view.getTag(R.id.position_key);
                try {
                    // The dialog asks the user to confirm deleting this photo; Cancel does
                    // nothing.
                    new AlertDialog(getActivity()).builder().setMsg("确认是否删除该照片？").setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(imageAdapter != null && position != null){
                                String image_id = imageAdapter.getPhotoId(position);
                                // A photo with an empty id is only removed from the grid. No
                                // server call is made for it.
                                // Otherwise the item is removed locally only after the server
                                // confirms the delete.
                                if(!TextUtils.isEmpty(image_id)){
                                    pendingDeleteAdapter = imageAdapter;
                                    pendingDeleteItem = imageAdapter.getItem(position);
                                    deleteImageItem(image_id);
                                } else {
                                    imageAdapter.deleteItem(imageAdapter.getItem(position));
                                }
                            }
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Contract the parent fragment implements; all three methods are keyed by stage id, and
     * getDataSource is only used after getDataSourceStatus returns SUCCESS.
     */
    interface CallBack{
        void refreshDataSource(String stageId);
        BillWorkFragment.Status getDataSourceStatus(String stageId);
        ArrayList<OneSubmitEntity> getDataSource(String stageId);
    }
}
