/*
 * Shows video tiles whose first frame is the preview. Tapping a tile opens the short-video player,
 * and deletable tiles show a delete button behind a confirmation dialog. Deletion follows a
 * tag-and-callback path. Binding tags the delete button with the item and row position, and the
 * dialog returns that button on confirm. The registered listener then receives the item with the
 * parent and row positions.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

import java.util.List;

public class VideoAdapter extends CommonAdapter<VideoModel> implements View.OnClickListener, CommonConfirmMDialog.ResultSelectedListener{

    /**
     * Also controls button visibility: with no listener set, no delete button is shown.
     */
    DeleteOnClickListener mDeleteOnClickListener;
    /**
     * Passed unchanged to the listener. It is 0 until set.
     */
    private int mParentPosition;
    /**
     * Source of the FragmentManager. When it is null, delete taps show no dialog.
     */
    private BaseFragment mBaseFragment;

    public VideoAdapter(Context context, List<VideoModel> dataSource) {
        super(context, dataSource, R.layout.item_video_delete);
    }

    @Override
    public void onInitViewHolder(ViewHolder holder, VideoModel itemData) {
        super.onInitViewHolder(holder, itemData);
        // Attached here rather than at each bind. Per-item data arrives through tags set at bind
        // time.
        holder.getView(R.id.btn_delete).setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, VideoModel itemData) {
        ImageView view = (ImageView) holder.getView(R.id.image_photo);
        itemData.disPlayFirstFrame(view);
        view.setTag(itemData);
        view.setOnClickListener(this);
        View viewDelete = holder.getView(R.id.btn_delete);
        // Unlike photo rows, the button also needs a registered listener. setDeleteOnClickListener
        // must therefore run before rows bind for the button to appear.
        if (itemData.isCanDelete() && mDeleteOnClickListener!=null) {
            viewDelete.setVisibility(View.VISIBLE);
        } else {
            viewDelete.setVisibility(View.GONE);
        }
        viewDelete.setTag(itemData);
        viewDelete.setTag(R.id.adapter_position, holder.getPosition());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                if (mBaseFragment!=null) {
                    FragmentManager fm = mBaseFragment.getFragmentManager();
                    // A missing or destroyed manager ends the tap without a dialog.
                    if (fm == null || fm.isDestroyed()) {
                        return;
                    }
                    CommonConfirmMDialog dialog = new CommonConfirmMDialog();
                    dialog.setContent("确认删除该视频？");
                    dialog.setResultSelectedListener(this);
                    dialog.setParameter(view);
                    // The dialog tag is the same one the photo adapter uses.
                    dialog.show(fm, "delete_image");
                }
                break;
            case R.id.image_photo:
                clickImageView(view);
        }
    }

    @Override
    public void onSure(Object selectObject) {
        // Receives the delete button given to setParameter.
        deleteItem((View) selectObject);
    }

    @Override
    public void onCancel(Object selectObject) {

    }

    private void deleteItem(View view) {
        VideoModel data = (VideoModel) view.getTag();
        Integer adapterPosition = (Integer) view.getTag(R.id.adapter_position);
        // If either tag is missing, nothing is reported.
        if (data != null && adapterPosition != null) {
            if (mDeleteOnClickListener != null) {
                mDeleteOnClickListener.deleteOnClick(data, getParentPosition(), adapterPosition);
            }
        }
    }

    private void clickImageView(View view) {
        VideoModel data = (VideoModel) view.getTag();
        // mContext must be an Activity for this cast. Both the remote URL and the local path are
        // handed to the player.
        NaviUtils.naviToPlayShortVideo((Activity) mContext, data.getUrl(), data.getLoaclUrl(), false, 100);
    }

    public int getParentPosition() {
        return mParentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.mParentPosition = parentPosition;
    }

    /**
     * Deletion needs both values: the fragment to show the dialog and the listener to act on
     * confirmation and to reveal the button.
     */
    public void setDeleteOnClickListener(DeleteOnClickListener listener, BaseFragment baseFragment) {
        this.mDeleteOnClickListener = listener;
        this.mBaseFragment = baseFragment;
    }

    public interface DeleteOnClickListener {
        public void deleteOnClick(VideoModel data, int parentPosition, int position);
    }

}
