/*
 * Shows a row of image thumbnails. Tapping one opens a photo browser over all images in the
 * adapter, and deletable ones show a delete button guarded by a confirmation dialog. Binding
 * stores the item and its row position as tags on the views. The click handler passes the delete
 * button to the dialog, and the dialog's confirm callback hands that view back. Its tags are then
 * read and passed, with the parent position, to the registered delete listener. The deletion
 * itself is left to that listener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends CommonAdapter<ImageModel> implements View.OnClickListener, CommonConfirmMDialog.ResultSelectedListener {

    /**
     * Receives confirmed deletions. Without it, confirming does nothing.
     */
    DeleteOnClickListener mDeleteOnClickListener;
    /**
     * Index of this adapter's owner in an enclosing list, passed unchanged to the delete listener.
     * It is 0 until set.
     */
    private int mParentPosition;
    /**
     * Supplies the FragmentManager for the dialog. When it is null, tapping delete shows nothing.
     */
    private BaseFragment mBaseFragment;

    public PhotoAdapter(Context context, List<ImageModel> dataSource) {
        super(context, dataSource, R.layout.item_photo_delete);
    }

    @Override
    public void onInitViewHolder(ViewHolder holder, ImageModel itemData) {
        super.onInitViewHolder(holder, itemData);
        // The listener is attached here rather than at each bind. Per-item state reaches the click
        // through view tags.
        holder.getView(R.id.btn_delete).setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ImageModel itemData) {
        ImageView view = (ImageView) holder.getView(R.id.image_photo);
        view.setTag(itemData);
        view.setOnClickListener(this);
        // Items with a thumbnail load through the thumbnail path, and others load the full URL.
        // Both fall back to the default check-photo drawable.
        if (itemData.isHaveThumbnail()) {
            ImageUtils.displayThumbnail(itemData.getURL(), view, R.drawable.check_photo_default);
        } else {
            ImageUtils.displayURL(itemData.getURL(), view, R.drawable.check_photo_default);
        }

        View viewDelete = holder.getView(R.id.btn_delete);
        if (itemData.isCanDelete()) {
            viewDelete.setVisibility(View.VISIBLE);
        } else {
            viewDelete.setVisibility(View.GONE);
        }
        viewDelete.setTag(itemData);
        // The position is stored under its own key so the plain item tag stays readable.
        // deleteItem needs both tags.
        viewDelete.setTag(R.id.adapter_position, holder.getPosition());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                if (mBaseFragment != null) {
                    FragmentManager fm = mBaseFragment.getFragmentManager();
                    // Skips the dialog when there is no manager or it has been destroyed, so
                    // nothing is shown on a torn-down fragment.
                    if (fm == null || fm.isDestroyed()) {
                        return;
                    }
                    CommonConfirmMDialog dialog = new CommonConfirmMDialog();
                    dialog.setContent(ResourceUtils.getString(R.string.delete_image_hit));
                    dialog.setResultSelectedListener(this);
                    // The tapped view travels with the dialog and comes back in onSure.
                    dialog.setParameter(view);
                    dialog.show(fm, "delete_image");
                }
                break;
            case R.id.image_photo:
                clickImageView(view);
        }
    }

    @Override
    public void onSure(Object selectObject) {
        // The object is the delete button passed to setParameter.
        deleteItem((View) selectObject);
    }

    @Override
    public void onCancel(Object selectObject) {

    }

    private void deleteItem(View view) {
        ImageModel data = (ImageModel) view.getTag();
        Integer adapterPosition = (Integer) view.getTag(R.id.adapter_position);
        // Both tags are set in onBindViewHolder. If either is missing, nothing is reported.
        if (data != null && adapterPosition != null) {
            if (mDeleteOnClickListener != null) {
                mDeleteOnClickListener.deleteOnClick(data, getParentPosition(), adapterPosition);
            }
        }
    }

    private void clickImageView(View view) {
        ImageModel data = (ImageModel) view.getTag();
        ArrayList<String> lstImage = new ArrayList<>();
        // The browser gets every URL in adapter order, not just the tapped one.
        for (ImageModel imageModel : getDataSource()) {
            lstImage.add(imageModel.getURL());
        }
        // indexOf uses equals, so with duplicates the first match wins, and an item no longer in
        // the list gives -1. For example, tapping the second of three images opens the browser at
        // index 1 with all three URLs.
        int position = getDataSource().indexOf(data);
        NaviUtils.naviToPhotoBrowse(mContext, position, lstImage);
    }

    public int getParentPosition() {
        return mParentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.mParentPosition = parentPosition;
    }

    /**
     * Deletion needs both values: the fragment to show the dialog and the listener to act on
     * confirmation.
     */
    public void setDeleteOnClickListener(DeleteOnClickListener listener, BaseFragment baseFragment) {
        this.mDeleteOnClickListener = listener;
        this.mBaseFragment = baseFragment;
    }

    public interface DeleteOnClickListener {
        public void deleteOnClick(ImageModel data, int parentPosition, int position);
    }

}
