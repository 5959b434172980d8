/*
 * Shows the photos of one project stage as a list of upload groups, each with a thumbnail grid,
 * and handles opening the pager and deleting photos. Data, load status and loading belong to the
 * workFragment field, which must be set before onCreateView because the view reads its isStartMap
 * and dataSource by stage id. refreshView turns a status into a ProgressLayout state, or requests
 * a load when there is none; refreshPage and froceRefreshPage switch the stage and then call it. A
 * delete passes from a grid cell's delete icon through a confirm dialog to deleteImageItem, and
 * uiHandler removes the photo saved in the pending fields.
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
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.ProjectDataBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;

public class ProjectData_Photo extends BaseFragment {

    /**
     * Current stage id; it starts from the arguments and is replaced by refreshPage or
     * froceRefreshPage.
     */
    private String stage_id;
    PhotoAdapter adapter;
    /**
     * Never assigned in this class; it must be set before onCreateView, refreshPage,
     * froceRefreshPage or a retry click run, or those calls throw NullPointerException.
     */
    WorkFragment workFragment;
    /**
     * Grid adapter and photo of the delete that is waiting for the server reply; set in the
     * confirm handler, then read and cleared in uiHandler on success.
     */
    private PhotoAdapter.ImageDeleteAdapter pendingDeleteAdapter;
    private ProjectDataBean.PhotoEnity pendingDeleteItem;

    public String getStage_id() {
        return stage_id;
    }

    public static ProjectData_Photo newInstance(String stage_id){
        ProjectData_Photo fragment = new ProjectData_Photo();
        Bundle args = new Bundle();
        args.putString("stage_id",stage_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stage_id = getArguments().getString("stage_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_data__photo,container,false);
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        // Retry from the empty or error view passes null, which requests a fresh load of the
        // current stage.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshView(null);
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshView(null);
            }

        });
        ListView lv = (ListView) view.findViewById(R.id.lv);
        // 20dp spacer below the last list item
        View footerView = new View(getActivity());
        // Converts 20dp to pixels for the current screen, e.g. density 3.0 gives 60 px; the int
        // cast drops any fraction.
        footerView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,getResources().getDisplayMetrics()));
        // The footer is added before setAdapter, the order that older Android versions require for
        // list footers.
        lv.addFooterView(footerView);
        adapter = new PhotoAdapter(null);
        lv.setAdapter(adapter);
        // When no status is stored for the stage yet, the null status starts its load.
        refreshView(workFragment.isStartMap.get(stage_id));
        return view;
    }

    @Override
    public boolean refreshPage(Object... args) {
        if(stage_id.equals((String) args[0])){
            return false;
        }else{
            stage_id = (String) args[0];
            refreshView(workFragment.isStartMap.get(stage_id));
            return true;
        }
    }

    /**
     * Like refreshPage but without the same-stage check, so the view is re-read even for the
     * current stage; it always returns true.
     */
    public boolean froceRefreshPage(String node_id) {
        stage_id = node_id;
        refreshView(workFragment.isStartMap.get(stage_id));
        return true;
    }

    // a null status means the stage has not been loaded yet, so a load is requested
    private void refreshView(WorkFragment.Status status) {
        if(status == null){
            // The ProgressLayout keeps its current state until a later call passes a status.
            workFragment.getProjectData(stage_id,"0");
            return;
        }

        switch (status){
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
                // The adapter keeps the list object from dataSource, not a copy.
                adapter.refreshData(workFragment.dataSource.get(stage_id));
                progressLayout.showContent();
                break;
        }
    }

    private void deleteImageItem(String image_id){
        try {
            // Shows a "Deleting..." progress, then sends the delete with replies to uiHandler; a
            // failure while sending is reported to statistics and closes the progress with the
            // failure message.
            showProgress("正在删除...", false);
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), uiHandler).deleteImageItem(image_id);
        } catch (Exception e) {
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
                if (pendingDeleteAdapter != null) {
                    // Removes the saved photo from its grid, then clears the pending pair; on
                    // failure both stay set.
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
     * One row per ProjectDataBean, showing the node name, the uploader and role, and a grid of its
     * photos.
     */
    class PhotoAdapter extends BaseAdapter{
        ArrayList<ProjectDataBean> project_data_items;
        public PhotoAdapter(ArrayList<ProjectDataBean> project_data_items) {
            this.project_data_items = project_data_items;
        }

        public void refreshData(ArrayList<ProjectDataBean> project_data_items){
                this.project_data_items = project_data_items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return project_data_items == null ? 0 : project_data_items.size();
        }

        @Override
        public ProjectDataBean getItem(int i) {
            // Only called with positions below getCount, which is 0 while the list is null.
            return project_data_items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder;
            // The holder, grid adapter and click listener are created once per row view; recycled
            // views only rebind the texts and the grid data.
            if(view == null){
                view = View.inflate(getActivity(), R.layout.stage_photo_item,null);
                holder = new Holder();
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.uploadLable = (TextView) view.findViewById(R.id.uploadLable);
                holder.gv = (GridView) view.findViewById(R.id.gv);
                holder.gv.setAdapter(new ImageDeleteAdapter(getActivity(), null));
                holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // The adapter comes from the clicked grid, so a recycled row opens the
                        // photos it currently shows.
                        ImageDeleteAdapter adapter = (ImageDeleteAdapter) adapterView.getAdapter();
                        if(adapter.getDataSource() != null && adapter.getDataSource().size() > 0){
                            Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
                            // Photos with an empty URL are left out of the pager list, so
                            // current_item is mapped to the position in that list.
                            ArrayList<String> strings = new ArrayList<String>();
                            // Example: URLs [a, "", b, c] with b tapped at position 2 give strings
                            // [a, b, c] and current 1, because only a is counted before it.
                            int index = 0;
                            int current = 0;
                            for (ProjectDataBean.PhotoEnity photoEnity : adapter.getDataSource()) {
                                if(!TextUtils.isEmpty(photoEnity.getUrl())) {
                                    if(index < position) current++;
                                    strings.add(photoEnity.getUrl());
                                }
                                index++;
                            }
                            intent.putExtra("current_item", current);

                            intent.putExtra("photos",strings);
                            getActivity().startActivity(intent);
                        }
                    }
                });
                view.setTag(holder);
            }else{
                holder = (Holder)view.getTag();
            }
            ProjectDataBean item = getItem(i);
            holder.title.setText(item.getNode_name());
            // Joins uploader and role with a bullet, e.g. uploader X with role Y gives "X•Y".
            holder.uploadLable.setText(item.getUpload_by()+"•"+item.getRole_name());
            ((ImageDeleteAdapter)holder.gv.getAdapter()).setData(item.getProject_photos());
            return view;
        }
        class Holder{
            TextView title;
            TextView uploadLable;
            GridView gv;

        }
        /**
         * Grid adapter for one row's photos; the delete icon of each cell carries this adapter and
         * the cell position in its tags for the shared click handler.
         */
        class ImageDeleteAdapter extends CommonAdapter<ProjectDataBean.PhotoEnity> implements View.OnClickListener {

            public ImageDeleteAdapter(Context mContext, List<ProjectDataBean.PhotoEnity> mDatas) {
                super(mContext, mDatas, R.layout.item_image_delete2);
            }

            @Override
            public void onInitViewHolder(ViewHolder vh, ProjectDataBean.PhotoEnity item) {
                // The click handler is attached once per cell holder; the tags set on each bind
                // identify the photo.
                vh.setOnClickListener(R.id.delete, this);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, ProjectDataBean.PhotoEnity itemData) {
                ImageView view = (ImageView) holder.getView(R.id.image);
                ImageUtil.displayThumbnail(mContext,itemData.getUrl(),view);
                // The delete icon is shown only for photos that the entity marks as deletable.
                holder.setVisible(R.id.delete,itemData.isCan_delete());
                ImageView delete = (ImageView) holder.getView(R.id.delete);
                delete.setTag(this);
                // The position is tagged again on each bind because cells are recycled.
                delete.setTag(R.id.position_key, holder.getPosition());
            }

            @Override
            public void onClick(View view) {
                final ImageDeleteAdapter imageAdapter = (ImageDeleteAdapter) view.getTag();
                final Integer position = (Integer) view.getTag(R.id.position_key);
                // Without both tags, no dialog is shown.
                if(imageAdapter != null && position != null) {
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
                                // The item is looked up at confirm time and saved as the pending
                                // item, so uiHandler removes that object rather than whatever sits
                                // at the position later.
                                ProjectDataBean.PhotoEnity item = imageAdapter.getItem(position);
                                String image_id = item.getPhoto_id();
                                // A photo with an empty id is only removed from the grid, with no
                                // server call.
                                // Otherwise the item is removed locally only after the server
                                // confirms the delete.
                                if(!TextUtils.isEmpty(image_id)){
                                    pendingDeleteAdapter = imageAdapter;
                                    pendingDeleteItem = item;
                                    deleteImageItem(image_id);
                                } else {
                                    imageAdapter.deleteItem(imageAdapter.getItem(position));
                                }
                            }
                        }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
