/*
 * Binds construction process rows in a RecyclerView. Each row shows a process name, an optional
 * standard and comment, and divider lines, then either a list of photo groups or a finish date
 * with an operator. onBindItemViewHolder drives the work: it calls bindOperationView for the row's
 * action button, then bindPhotoGroupView, which inflates one child view per photo group and may
 * call bindOperationView again for that group's own button. Rows sit under node-name headers whose
 * ids come from generateHeaderId. Two flags shape the buttons: mIsSignIn decides at bind time
 * whether they show at all, and mIsAudit decides at click time whether the listener gets the
 * action or a no-audit dialog.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcessModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProgressPhoto;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProgressPhotoGroupModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.List;

public class ConstrProcessAdapter extends BaseRVAdapter{
    /**
     * Used to inflate photo group views and to build the nested photo and video adapters.
     */
    private Context mContext;
    /**
     * Receives button clicks; while it is null, clicks on operation buttons do nothing.
     */
    private ProcessOperationActionListener mOperationActionListener;
    /**
     * Defaults to false, so operation buttons and header node operations stay hidden until
     * setSignIn(true) is called.
     */
    private boolean mIsSignIn;
    /**
     * Defaults to false, so until setAudit(true) every button click goes to showNoAuditDialog
     * instead of onOperationAction.
     */
    private boolean mIsAudit;

    public interface ProcessOperationActionListener {
        /**
         * 展示无审核标识dialog
         */
        void showNoAuditDialog();

        /**
         * 点击了节点操作类型事件
         */
        void onOperationAction(ConstrProcessModel processModel);
    }

    public void setOperationActionListener(ProcessOperationActionListener operationActionListener) {
        mOperationActionListener = operationActionListener;
    }

    public void setSignIn(boolean isSignIn) {
        mIsSignIn = isSignIn;
        // Button visibility is read from mIsSignIn during binding, so every row is rebound to
        // apply the new value.
        notifyDataSetChanged();
    }

    public void setAudit(boolean audit) {
        // No rebind is needed here because the click listener reads mIsAudit when the click
        // happens, so the new value applies from the next click.
        mIsAudit = audit;
    }

    public ConstrProcessAdapter(Context context, List list) {
        super(list);
        mContext = context;
    }

    /**
     * 节点操作类型button
     */
    private void bindOperationView(final TextView operationView, final ConstrProcessModel itemData) {
        // INVISIBLE keeps the button's space in the layout. Returning on a null or empty business
        // type also keeps the switches below from running, since a switch on a null String throws.
        if (TextUtils.isEmpty(itemData.getBusinessType()) || mIsSignIn == false) {
            operationView.setVisibility(View.INVISIBLE);
            return;
        }
        operationView.setVisibility(View.VISIBLE);
        /**
         * 节点button类型 跟 节点点击事件
         */
        bindProcessOperationAction(operationView, itemData);
        bindProcessOperationView(operationView, itemData);
    }

    /**
     * Picks the icon and the label from the business type in two separate switches. A type matched
     * in neither keeps the icon the recycled view already had and is hidden by the second switch's
     * default.
     */
    private void bindProcessOperationView( TextView operationView,ConstrProcessModel itemData) {
        operationView.setVisibility(View.VISIBLE);
        // Icon switch: the first group of types gets the completed icon, the second group gets the
        // image icon.
        switch (itemData.getBusinessType()) {
            case "直接确认":
            case "验收":
            case "验收2":
            case "回收":
                operationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.constr_process_operation_completed, 0, 0, 0);
                break;
            case "验收拍照":
            case "拍照处理":
            case "拍照确认":
            case "上传":
            case "上传单据":
                operationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.constr_process_operation_img, 0, 0, 0);
                break;
        }
        // Label switch keyed on the same value; for example 验收 shows 清点, while 验收2 shows 验收.
        switch (itemData.getBusinessType()) {
            case "回收":
            case "直接确认":
            case "拍照确认":
            case "上传单据":
                operationView.setText("完成");
                break;
            case "验收":
                operationView.setText("清点");
                break;
            case "验收2":
            case "验收拍照":
                operationView.setText("验收");
                // For 验收2 and 验收拍照 the label becomes 补传照片 unless CheckUtils.checkStrHasEmpty
                // reports the acceptance date as empty.
                if (!CheckUtils.checkStrHasEmpty(itemData.getAcceptanceDate())) {
                    operationView.setText("补传照片");
                }
                break;
            case "拍照处理":
                operationView.setText("处理");
                break;
            case "上传":
                operationView.setText("补传照片");
                break;
            default:
                // Any type not listed here hides the button, even though bindOperationView has
                // just made it visible.
                operationView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 节点按钮类型点击事件
     */
    private void bindProcessOperationAction(TextView operationView, final ConstrProcessModel itemData) {
        // A new listener is created on every bind to capture this row's model, replacing the
        // listener left from the view's previous use.
        operationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is dropped. With one, an unaudited account gets the
                // dialog and the model is not passed on.
                if (mOperationActionListener != null) {
                    if (mIsAudit == false) {//未审核账号
                        mOperationActionListener.showNoAuditDialog();
                        return;
                    }
                    mOperationActionListener.onOperationAction(itemData);
                }
            }
        });
    }

    /**
     * Either fills mLayoutPhotoGroup with one view per photo group and hides the finish block, or,
     * when there are no groups, shows the finish block built from the row's own finish date.
     */
    private void bindPhotoGroupView(ConstrProcessModel itemData, ConstrProcessVH vh) {
        // The holder is recycled, so views added for a previous row must be cleared before this
        // row's groups are added.
        vh.mLayoutPhotoGroup.removeAllViews();
        if (!CheckUtils.checkCollectionIsEmpty(itemData.getPhotoList())) {
            for (ConstrProgressPhotoGroupModel photoGroupModel : itemData.getPhotoList()) {
                boolean isLastItem = false;
                // Only the group at the last index gets isLastItem true, which hides its bottom
                // divider; e.g. with 3 groups, indexes 0 and 1 keep the divider and index 2 hides
                // it.
                if (itemData.getPhotoList().indexOf(photoGroupModel) < itemData.getPhotoList().size() - 1) {
                    isLastItem = false;
                } else {
                    isLastItem = true;
                }
                View itemView = bindPhotoGroupItemView(photoGroupModel, itemData, isLastItem);
                vh.mLayoutPhotoGroup.addView(itemView);
            }
            vh.mLayoutGroupFinished.setVisibility(View.GONE);
        } else {
            bindBottomFinishDate(itemData, vh);
            vh.mLayoutGroupFinished.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 照片分组的一组数据
     */
    private View bindPhotoGroupItemView(ConstrProgressPhotoGroupModel photoGroupModel, ConstrProcessModel itemData, boolean isLastItem) {
        // A fresh view is inflated for every group on every bind. With a null parent, the XML
        // root's layout attributes are not applied, and the view gets default params when it is
        // added to mLayoutPhotoGroup.
        View photoGroupItemView = LayoutInflater.from(mContext).inflate(R.layout.constr_progress_photo_group_item, null);
        final FixListView imageFixGridView = (FixListView) photoGroupItemView.findViewById(R.id.layout_image_list);
        TextView finishedDate = (TextView) photoGroupItemView.findViewById(R.id.tv_constr_photo_group_finished_date);
        TextView operator = (TextView) photoGroupItemView.findViewById(R.id.tv_constr_photo_group_operator);
        TextView operation = (TextView) photoGroupItemView.findViewById(R.id.tv_photo_group_process_operation);
        View viewBottomDottedLine = photoGroupItemView.findViewById(R.id.v_bottom_dotted_line);
        TextView noStartView = (TextView) photoGroupItemView.findViewById(R.id.tv_constr_photo_group_no_start);
        // Each ConstrProgressPhoto becomes one list item holding a comment, a photo grid and a
        // video grid.
        imageFixGridView.setAdapter(new CommonAdapter<ConstrProgressPhoto>(mContext, photoGroupModel.getPhotos(), R.layout.item_photo_group_layout) {
            @Override
            public void onInitViewHolder(ViewHolder holder, ConstrProgressPhoto item) {
                // Creates the PhotoAdapter and VideoAdapter that onBindViewHolder casts back and
                // refills with setData; those casts depend on these adapters having been set
                // first.
                FixGridView fixGridView1 = (FixGridView) holder.getView(R.id.layout_image_list);
                /**
                 * 适配器初始化 照片
                 */
                fixGridView1.setAdapter(new PhotoAdapter(mContext, item.getPhotos()));
                FixGridView fixGridView2 = (FixGridView) holder.getView(R.id.layout_video_list);
                /**
                 * 视频
                 */
                fixGridView2.setAdapter(new VideoAdapter(mContext, item.getVideos()));
            }

            /**
             * 重新 配适 实体类
             */
            @Override
            public void onBindViewHolder(ViewHolder holder, ConstrProgressPhoto item) {
                // Reuses the grid adapters set in onInitViewHolder and swaps only their data.
                holder.setText(R.id.tv_comment, item.getComment());
                FixGridView fixGridView1 = (FixGridView) holder.getView(R.id.layout_image_list);
                ((PhotoAdapter) fixGridView1.getAdapter()).setData(item.getPhotos());

                FixGridView fixGridView2 = (FixGridView) holder.getView(R.id.layout_video_list);
                ((VideoAdapter) fixGridView2.getAdapter()).setData(item.getVideos());
                /**
                 * 没有图片时视频列表上移10dp，有图片时上边距为0
                 */

                if (item.getPhotos() == null || item.getPhotos().isEmpty()) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fixGridView2.getLayoutParams();
                    params.topMargin = DensityUtils.dip2px(-10);
                    fixGridView2.setLayoutParams(params);
                } else {
                    // The margin is reset to 0 in this branch because item views are reused and
                    // may still carry the negative margin from a photo-less item.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fixGridView2.getLayoutParams();
                    params.topMargin = 0;
                    fixGridView2.setLayoutParams(params);
                }
            }
        });

        /**
         * 设置隐藏 图片
         */
        if (photoGroupModel.getPhotos() != null && photoGroupModel.getPhotos().size() > 0) {
            imageFixGridView.setVisibility(View.VISIBLE);
        } else {
            imageFixGridView.setVisibility(View.GONE);
        }
        // The texts are set before the visibility check, so they are already in place whether or
        // not they end up hidden.
        finishedDate.setText(photoGroupModel.getShowDate());
        operator.setText(photoGroupModel.getShowName());

        /**
         * 没有日期时   日期 操作人   隐藏  显示未开工
         */
        if (TextUtils.isEmpty(photoGroupModel.getShowDate())) {
            finishedDate.setVisibility(View.GONE);
            operator.setVisibility(View.GONE);
            noStartView.setVisibility(View.VISIBLE);
        } else {
            finishedDate.setVisibility(View.VISIBLE);
            operator.setVisibility(View.VISIBLE);
            noStartView.setVisibility(View.GONE);
        }
        //节点按钮是否展示
        if (photoGroupModel.isShowBtn()){
            // Even when the group asks for a button, bindOperationView can still hide it for an
            // empty business type or when the user is not signed in.
            bindOperationView(operation, itemData);
        }else {
            operation.setVisibility(View.INVISIBLE);
        }

         /**
         * 其分割线
         */
        if (isLastItem) {
            viewBottomDottedLine.setVisibility(View.GONE);
        } else {
            viewBottomDottedLine.setVisibility(View.VISIBLE);
        }
        return photoGroupItemView;
    }

    /**
     * 没有照片分组时的完成日期和操作人
     */
    private void bindBottomFinishDate(ConstrProcessModel itemData, ConstrProcessVH vh) {
        // The person and date are assigned regardless; the check below only changes visibility.
        vh.mTvOperator.setText(itemData.getFinishPerson());
        vh.mTvFinishedDate.setText(itemData.getFinishDate());
        /**
         * 如果没有完成时间  隐藏日期和操作人  展示未开工
         */
        if (TextUtils.isEmpty(itemData.getFinishDate())) {
            vh.mTvNoStart.setVisibility(View.VISIBLE);
            vh.mTvFinishedDate.setVisibility(View.GONE);
            vh.mTvOperator.setVisibility(View.GONE);
        } else {
            vh.mTvNoStart.setVisibility(View.GONE);
            vh.mTvFinishedDate.setVisibility(View.VISIBLE);
            vh.mTvOperator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean isHeaderEnabled) {
        // Every row uses ConstrProcessVH, which onBindItemViewHolder casts back to.
        return new ConstrProcessVH(view, isHeaderEnabled);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        ConstrProcessVH vh = (ConstrProcessVH) holder;
        ConstrProcessModel itemData = (ConstrProcessModel) get(position);
        // A null model returns without binding, so the recycled holder's views keep their previous
        // contents.
        if (itemData != null) {
            vh.mTvName.setText(itemData.getProcessName());

            // The row-level button depends only on the business type and the sign-in state, not on
            // any group's isShowBtn.
            bindOperationView(vh.mTvProcessOperation, itemData);
            /**
             *  上下分割线
             */
            if (!CheckUtils.checkCollectionIsEmpty(itemData.getPhotoList())){
                vh.mViewTopDottedLine.setVisibility(View.VISIBLE);
                vh.mViewBottomDottedLine.setVisibility(View.GONE);
            }else {
                if (TextUtils.isEmpty(itemData.getStandard())&&TextUtils.isEmpty(itemData.getComment())){
                    vh.mViewTopDottedLine.setVisibility(View.GONE);
                    vh.mViewBottomDottedLine.setVisibility(View.GONE);
                }else {
                    vh.mViewTopDottedLine.setVisibility(View.VISIBLE);
                    vh.mViewBottomDottedLine.setVisibility(View.VISIBLE);
                }
            }
            /**
             * 备注
             */
            if (!TextUtils.isEmpty(itemData.getComment())) {
                vh.mTvComment.setText(itemData.getComment());
                vh.mTvComment.setVisibility(View.VISIBLE);
            } else {
                vh.mTvComment.setVisibility(View.GONE);
            }
            /**
             * 工程标准
             */
            if (!TextUtils.isEmpty(itemData.getStandard())) {
                vh.mTvContent.setVisibility(View.VISIBLE);
                // The standard goes through StringUtils.getHtmlText rather than being set as plain
                // text.
                vh.mTvContent.setText(StringUtils.getHtmlText(itemData.getStandard()));
            } else {
                vh.mTvContent.setVisibility(View.GONE);
            }
            /**
             * 图片
             */
            bindPhotoGroupView(itemData, vh);
            /**
             * 同一节点的最后一项显示模块间距
             */
            if (itemData.isLastForSameNodeId()) {
                vh.mViewInterval.setVisibility(View.VISIBLE);
            } else {
                vh.mViewInterval.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated against the parent without being attached, so the header gets layout params
        // suited to that parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.constr_node_name, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_name);
        ConstrProcessModel itemData = (ConstrProcessModel) get(position);

        textView.setText(itemData.getNodeName());
        TextView nodeOperationTxV = (TextView) holder.itemView.findViewById(R.id.tv_node_operation);
        // The node operation view shows only when the user is signed in and the model's
        // isShowNodeOperationView flag is set.
        if (mIsSignIn == true) {
            if (itemData.isShowNodeOperationView()) {
                nodeOperationTxV.setVisibility(View.VISIBLE);
            } else {
                nodeOperationTxV.setVisibility(View.GONE);
            }
        } else {
            nodeOperationTxV.setVisibility(View.GONE);
        }
    }

    @Override
    public long generateHeaderId(int position) {
        ConstrProcessModel itemData = (ConstrProcessModel) get(position);
        // Null models and empty node names get -1. Otherwise equal node names give equal ids; e.g.
        // two rows with node name ab both get 3105.
        if (itemData == null || TextUtils.isEmpty(itemData.getNodeName())) {
            return -1;
        } else {
            return getHeaderId(itemData.getNodeName());
        }
    }

    /**
     * Combines the character codes with a multiplier of 31, so order matters. For example, "ab"
     * gives 97 * 31 + 98 = 3105.
     */
    private long getHeaderId(String name) {
        // Long arithmetic wraps on overflow, so a name of any length yields a value. An empty name
        // would give 0, but generateHeaderId never passes one.
        char[] chs = name.toCharArray();
        long result = 0;
        /**
         * 字符编码加权求和
         */
        for (int i = 0, length = chs.length; i < length; i++) {
            result = result * 31 + chs[i];
        }
        return result;
    }

    @Override
    protected int getViewHolderLayoutId() {
        // Layout inflated for each row, holding the ids that ConstrProcessVH.initView looks up.
        return R.layout.constr_process_item;
    }
}
