/*
 * Renders one complaint (a ComplaintModel.ComplaintProject) into a list_item_complaint row by
 * implementing the LayoutItem hooks. getDataClass, isDeclareItemType and declareItemType describe
 * which items it takes, getLayoutId names the layout, createViewHolder wraps the inflated view,
 * and bindItemData2ViewHolder fills it. Binding writes the node name, a colored status badge, the
 * content, the date and customer info. It wires two click targets to NaviUtils navigation, shows
 * the first reply, if any, in the record block, and fills or hides two image grids. The Context
 * given to the constructor is shared by the click handlers and the grid cell views.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.complaint;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress.ConstrImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageFileModel;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridLayout;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

public class ComplaintLayoutItem implements LayoutItem<ComplaintModel.ComplaintProject, ComplaintLayoutItem.ComplaintViewHolder> {
    /**
     * Used both to start navigation from click handlers and to construct grid cell views.
     */
    private Context mContext;

    public ComplaintLayoutItem(Context context) {
        mContext = context;
    }

    /**
     * Styles a status badge by its exact status text. The four strings in the first group get the
     * yellow bordered shape and text color, the three in the second group get red, and "关闭" gets
     * gray. Any other text leaves the badge's current background and color as they were. status
     * must be non-null, because a switch on a null String throws NullPointerException.
     */
    public static void setStatus(TextView tvStatus, String status) {
        switch (status) {

            case "处理中":
            case "已处理":
            case "已整改":
            case "已验收":
                tvStatus.setBackgroundResource(R.drawable.shape_white_bg_yellow_border_corner_10);
                tvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                break;
            case "未处理":
            case "待审核":
            case "待处理":
                tvStatus.setBackgroundResource(R.drawable.shape_white_bg_red_border_corner_10);
                tvStatus.setTextColor(ResourceUtils.getColor(R.color.red_f45252));
                break;
            case "关闭":
                tvStatus.setBackgroundResource(R.drawable.shape_white_bg_gray_border_corner_10);
                tvStatus.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
                break;
        }
    }

    @Override
    public ComplaintViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new ComplaintViewHolder(view, viewType);
    }

    /**
     * Does nothing for a null item. The record block, the divider and both image grids are either
     * shown and filled or set GONE in every branch, so their state follows this item.
     */
    @Override
    public void bindItemData2ViewHolder(ComplaintViewHolder viewHolder, final ComplaintModel.ComplaintProject item) {
        if (item != null) {
            viewHolder.mTvName.setText(item.getNodeName());
            viewHolder.mTvStatus.setText(item.getStatus());
            setStatus(viewHolder.mTvStatus, item.getStatus());
            viewHolder.mTvContent.setText(item.getContent());
            viewHolder.mTvDate.setText(item.getCreateDate());
            // The customer name and address are written from customer info, or cleared when it is
            // absent.
            if (item.getCustomerInfo() != null) {
                viewHolder.mTvCustomerName.setText(item.getCustomerInfo().getCustomerName());
                viewHolder.mTvCustomerAddress.setText(item.getCustomerInfo().getProjectAddress());
            } else {
                viewHolder.mTvCustomerName.setText("");
                viewHolder.mTvCustomerAddress.setText("");
            }

            // Tapping the customer block opens the construction progress list for this complaint's
            // customer info. item is final so the anonymous listeners can read it when clicked.
            viewHolder.mLayoutCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NaviUtils.navToConstructionProgressList(mContext, item.getCustomerInfo());
                }
            });
            // Tapping the complaint block opens its detail screen with the complaint id, the
            // customer info and the complaint number.
            viewHolder.mLayoutComplaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NaviUtils.navToCompalintDetail(mContext, item.getComplaintId(), item.getCustomerInfo(),item.getComplaint_no());
                }
            });
            // The divider is hidden first and turned back on only inside the reply branch, so it
            // shows exactly when the record block does.
            viewHolder.mLine.setVisibility(View.GONE);
            if (item.getReplyList() != null && !item.getReplyList().isEmpty()) {
                viewHolder.mLayoutRecord.setVisibility(View.VISIBLE);
                viewHolder.mLine.setVisibility(View.VISIBLE);
                // Only the first reply in the list is shown; later replies are not rendered in
                // this row.
                final ComplaintModel.ComplaintProject.ReplyModel recordModel = item.getReplyList().get(0);
                // Same naming rule as the detail adapter: a non-empty role "R" with name "N" gives
                // "R-N", while a null or empty role gives just "N".
                if (!TextUtils.isEmpty(recordModel.getRole())) {
                    viewHolder.mTvRecordName.setText(recordModel.getRole() + "-" + recordModel.getName());
                } else {
                    viewHolder.mTvRecordName.setText(recordModel.getName());
                }
                viewHolder.mTvRecordContent.setText(recordModel.getContent());
                viewHolder.mTvRecordDate.setText(recordModel.getDate());
                // The reply grid is set up and filled only when the reply has images. With a null
                // or empty list it is set GONE, while the rest of the record block stays visible.
                if (recordModel.getImageModel() != null && recordModel.getImageModel().size() > 0) {
                    viewHolder.mRecordImageGridLayout.setColumnCount(3);
                    viewHolder.mRecordImageGridLayout.setMaxCount(100);
                    viewHolder.mRecordImageGridLayout.setShowAdderView(false);
                    viewHolder.mRecordImageGridLayout.setVisibility(View.VISIBLE);
                    viewHolder.mRecordImageGridLayout.clearAllViews();
                    // Cells come from getItemView as ConstrImageGridItemView with the close view
                    // hidden. The pick and remove callbacks are empty and the example and adder
                    // models are null, consistent with setShowAdderView(false).
                    viewHolder.mRecordImageGridLayout.setOnClickPickImageListener(new ImageGridLayout.OnClickPickImageListener() {
                        @Override
                        public void onClickPickImage() {
                        }

                        @Override
                        public void onClickRemovePickedImage(String path) {
                        }

                        @Override
                        public ImageFileModel getExampleImageFileModel() {
                            return null;
                        }

                        @Override
                        public ImageFileModel getAdderImageFileModel() {
                            return null;
                        }

                        @Override
                        public ImageGridItemView getItemView() {
                            ConstrImageGridItemView imageGridItemView = new ConstrImageGridItemView(mContext);
                            imageGridItemView.setShowCloseView(false);
                            return imageGridItemView;
                        }
                    });
                    viewHolder.mRecordImageGridLayout.bindView(ImageModel.format(recordModel.getImageModel()));
                } else {
                    viewHolder.mRecordImageGridLayout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mLayoutRecord.setVisibility(View.GONE);
            }

            // The complaint's own images use the same three-column, 100-image, no-adder setup as
            // the reply grid, and this grid is set GONE when the list is null or empty.
            if (item.getImageModel() != null && item.getImageModel().size() > 0) {
                viewHolder.mImageGridLayout.setColumnCount(3);
                viewHolder.mImageGridLayout.setMaxCount(100);
                viewHolder.mImageGridLayout.setShowAdderView(false);
                viewHolder.mImageGridLayout.setVisibility(View.VISIBLE);
                viewHolder.mImageGridLayout.clearAllViews();
                viewHolder.mImageGridLayout.setOnClickPickImageListener(new ImageGridLayout.OnClickPickImageListener() {
                    @Override
                    public void onClickPickImage() {
                    }

                    @Override
                    public void onClickRemovePickedImage(String path) {
                    }

                    @Override
                    public ImageFileModel getExampleImageFileModel() {
                        return null;
                    }

                    @Override
                    public ImageFileModel getAdderImageFileModel() {
                        return null;
                    }

                    @Override
                    public ImageGridItemView getItemView() {
                        ConstrImageGridItemView imageGridItemView = new ConstrImageGridItemView(mContext);
                        imageGridItemView.setShowCloseView(false);
                        return imageGridItemView;
                    }
                });
                viewHolder.mImageGridLayout.bindView(ImageModel.format(item.getImageModel()));
            } else {
                viewHolder.mImageGridLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Class<ComplaintModel.ComplaintProject> getDataClass() {
        return ComplaintModel.ComplaintProject.class;
    }

    /**
     * Accepts every ComplaintProject, so any item of this data class gets view type 3 from
     * declareItemType.
     */
    @Override
    public boolean isDeclareItemType(ComplaintModel.ComplaintProject item) {
        return true;
    }

    @Override
    public int declareItemType() {
        return 3;
    }

    /**
     * itemType is ignored, and the layout is always list_item_complaint.
     */
    @Override
    public int getLayoutId(int itemType) {
        return R.layout.list_item_complaint;
    }

    public class ComplaintViewHolder extends ViewHolder {

        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.tv_customer_name)
        TextView mTvCustomerName;
        @BindView(R.id.tv_customer_address)
        TextView mTvCustomerAddress;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.layout_image_grid)
        ImageGridLayout mImageGridLayout;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_record_name)
        TextView mTvRecordName;
        @BindView(R.id.tv_record_date)
        TextView mTvRecordDate;
        @BindView(R.id.tv_record_content)
        TextView mTvRecordContent;
        @BindView(R.id.layout_record_image_grid)
        ImageGridLayout mRecordImageGridLayout;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.layout_record)
        View mLayoutRecord;
        @BindView(R.id.layout_my_complaint)
        View mLayoutComplaint;
        @BindView(R.id.layout_customer)
        View mLayoutCustomer;


        public ComplaintViewHolder(View itemView, int type) {
            super(itemView, type);
        }

        /**
         * No extra setup is done here, since every view comes from the bindings above.
         */
        @Override
        protected void initView(View root) {

        }
    }
}
