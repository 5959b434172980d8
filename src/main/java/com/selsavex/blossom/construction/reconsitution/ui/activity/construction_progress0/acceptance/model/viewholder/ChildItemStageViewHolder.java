package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.viewholder;

import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceCompleteChildItemBean;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceReportUnqualifiedDataBean;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.issue.PhotoLayoutItem;
import com.selsavex.view.gridview.FixGridView;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.util.List;

/**
 * Child row for one acceptance item. It holds two alternative layouts: llQualified serves passed,
 * skipped and other-type rows, and rlDisQualification serves failed rows. Each branch shows one
 * and hides the other.
 */
public class ChildItemStageViewHolder extends ChildViewHolder {

    private TextView tvItemName;
    private TextView tvItemValue;
    private TextView tvItemNameDisable;
    private TextView tvItemValueDisable;
    private TextView tvSpaceDisable;
    private TextView tvReasonDisable;
    private FixGridView gridViewIcon;
    private SingleAdapter mAdpater;
    private View llQualified;
    private View rlDisQualification;

    public ChildItemStageViewHolder(View itemView) {
        super(itemView);
        llQualified = itemView.findViewById(R.id.ll_qualified);
        tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
        tvItemValue = (TextView) itemView.findViewById(R.id.tv_item_value);

        rlDisQualification = itemView.findViewById(R.id.rl_disqualification);
        tvItemNameDisable = (TextView) itemView.findViewById(R.id.tv_item_name_disable);
        tvItemValueDisable = (TextView) itemView.findViewById(R.id.tv_item_value_disable);
        tvSpaceDisable = (TextView) itemView.findViewById(R.id.tv_disable_space);
        tvReasonDisable = (TextView) itemView.findViewById(R.id.tv_disable_reason);
        gridViewIcon = (FixGridView) itemView.findViewById(R.id.gridivew_icon);
    }

    /**
     * position is zero-based and is shown as a one-based prefix, so position 0 with name "A" gives
     * "1.A". For type 1 or 5, a value matching none of the three strings calls no setter, and the
     * views keep whatever the holder showed before.
     */
    public void setChildData(AcceptanceCompleteChildItemBean itemBean, int position) {
        int type = itemBean.getItem_type();
        // item types 1 and 5 carry a qualified / unqualified / skipped result
        if (1 == type || 5 == type) {
            String result = itemBean.getItem_value();
            if ("合格".equals(result)) {
                setNormalUI(itemBean, position);
            } else if ("不合格".equals(result)) {
                setDisableUI(itemBean, position);
            } else if ("跳过".equals(result)) {
                setNoneUI(itemBean, position);
            }
        } else {
            setNormalUI(itemBean, position);
        }
    }

    private void setNormalUI(AcceptanceCompleteChildItemBean itemBean, int position) {
        llQualified.setVisibility(View.VISIBLE);
        rlDisQualification.setVisibility(View.GONE);
        tvItemName.setText((position+1)+"."+itemBean.getItem_name());

        tvItemValue.setTextColor(ResourceUtils.getColor(R.color.thin_black));
        tvItemValue.setText(itemBean.getItem_value());
        tvItemValue.setTextColor(ResourceUtils.getColor(R.color.green));

        llQualified.setBackgroundColor(ResourceUtils.getColor(R.color.white));
    }

    private void setNoneUI(AcceptanceCompleteChildItemBean itemBean, int position) {
        llQualified.setVisibility(View.VISIBLE);
        rlDisQualification.setVisibility(View.GONE);
        tvItemName.setText((position+1)+"."+itemBean.getItem_name());

        // Only this branch sets the name colour.
        tvItemName.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
        tvItemValue.setText("无此项");
        tvItemValue.setTextColor(ResourceUtils.getColor(R.color.gray_999999));

        llQualified.setBackgroundColor(ResourceUtils.getColor(R.color.white_f2f2f2));
    }

    private void setDisableUI(AcceptanceCompleteChildItemBean itemBean, int position) {
        llQualified.setVisibility(View.GONE);
        rlDisQualification.setVisibility(View.VISIBLE);

        tvItemNameDisable.setText((position+1)+"."+itemBean.getItem_name());
        // Result followed by the deduction, so "不合格" with score 5 shows "不合格 -5".
        tvItemValueDisable.setText(itemBean.getItem_value()+" -"+itemBean.getDeduct_report_score());
        // Without unqualified data, the space and reason views keep their earlier text.
        if (itemBean.getAcceptance_report_unqualified_data() != null) {
            AcceptanceReportUnqualifiedDataBean unQualifiedData = itemBean.getAcceptance_report_unqualified_data();
            tvSpaceDisable.setText(String.format("不合格空间: %s", unQualifiedData.getUnqualified_space()));
            tvReasonDisable.setText(unQualifiedData.getUnqualified_reason());
        }

        // The grid gets a new adapter only when an image list exists. Otherwise its previous
        // adapter stays.
        if (itemBean.getAcceptance_report_unqualified_data() != null
                && itemBean.getAcceptance_report_unqualified_data().getImage_list() != null) {
            List<String> listIcons = itemBean.getAcceptance_report_unqualified_data().getImage_list();
            // A new adapter is built on every bind, using the application's base context, and
            // replaces the grid's current one.
            mAdpater = new SingleAdapter(ConstructApp.getInstance().getBaseContext(), listIcons).append(new PhotoLayoutItem());
            gridViewIcon.setAdapter(mAdpater.getAbsAdapter());
        }
    }
}
