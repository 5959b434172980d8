/*
 * Lists process photo records, each row showing creation time, creator, comment and two nested
 * grids for its videos and photos. Each row creates its nested VideoAdapter and PhotoAdapter once
 * in onInitViewHolder and hands them the delete listeners and fragment stored by the two setters.
 * onBindViewHolder then only swaps the nested data and parent position. The setters must therefore
 * run before rows are created, otherwise the nested adapters receive null listeners.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.process_take_photo;

import android.content.Context;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoItemModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;

import java.util.List;

public class ProcessTakePhotoAdapter extends CommonAdapter<ProcessTakePhotoItemModel> {
    /**
     * Copied into each row's nested PhotoAdapter when the row is created; later changes do not
     * reach rows that already exist.
     */
    private PhotoAdapter.DeleteOnClickListener mDeleteOnClickListener;
    /**
     * Written by both setters, so whichever runs last decides the fragment that both nested
     * adapters receive.
     */
    private BaseFragment mBaseFragment;
    private VideoAdapter.DeleteOnClickListener mVideoDeleteListener;

    public ProcessTakePhotoAdapter(Context context, List<ProcessTakePhotoItemModel> data) {
        super(context, data, R.layout.item_process_photo);
    }

    public void setDeleteOnClickListener(PhotoAdapter.DeleteOnClickListener listener, BaseFragment baseFragment) {
        this.mDeleteOnClickListener = listener;
        this.mBaseFragment = baseFragment;
    }

    public void setVideoDeleteListener(VideoAdapter.DeleteOnClickListener videoDeleteListener, BaseFragment baseFragment) {
        this.mVideoDeleteListener = videoDeleteListener;
        this.mBaseFragment = baseFragment;
    }

    @Override
    public void onInitViewHolder(ViewHolder holder, ProcessTakePhotoItemModel data) {
         /*视频*/
        FixGridView videoGridView = holder.getView(R.id.fix_video_gridview);
        // Created with null data because items are supplied in onBindViewHolder, so one nested
        // adapter per row is reused for every item that row shows.
        VideoAdapter videoAdapter = new VideoAdapter(mContext, null);
        videoAdapter.setDeleteOnClickListener(mVideoDeleteListener, mBaseFragment);
        videoGridView.setAdapter(videoAdapter);
      /*照片*/
        FixGridView fixGridView = holder.getView(R.id.fix_gridview);
        PhotoAdapter photoAdapter = new PhotoAdapter(mContext, null);
        photoAdapter.setDeleteOnClickListener(mDeleteOnClickListener, mBaseFragment);
        fixGridView.setAdapter(photoAdapter);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final ProcessTakePhotoItemModel data) {

        TextView textView = (TextView) holder.getView(R.id.create_time_tv);
        StringUtils.fillStr2TextView(textView, data.getCreateTime());

        TextView createByTv = (TextView) holder.getView(R.id.create_by_tv);
        StringUtils.fillStr2TextView(createByTv, data.getCreatePerson());

        TextView commentTv = (TextView) holder.getView(R.id.comment_tv);
        StringUtils.fillStr2TextView(commentTv, data.getComment());

        /*视频*/
        FixGridView videoGridView = (FixGridView) holder.getView(R.id.fix_video_gridview);
        // This is the adapter installed in onInitViewHolder; the null check covers a grid that
        // never received one.
        VideoAdapter videoAdapter = (VideoAdapter) videoGridView.getAdapter();
        if (videoAdapter != null) {
            // Updated on every bind because a recycled row may now show a different outer item.
            videoAdapter.setParentPosition(holder.getPosition());
            videoAdapter.setData(data.getVideoList());
        }
        /*照片*/
        FixGridView fixGridView = (FixGridView) holder.getView(R.id.fix_gridview);
        PhotoAdapter photoAdapter = (PhotoAdapter) fixGridView.getAdapter();
        if (photoAdapter != null) {
            photoAdapter.setParentPosition(holder.getPosition());
            photoAdapter.setData(data.getPhotoList());
        }

    }

}
