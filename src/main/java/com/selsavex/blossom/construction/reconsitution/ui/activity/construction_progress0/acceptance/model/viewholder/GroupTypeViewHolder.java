/*
 * Binds one group header row of an expandable list. The constructor looks up the name text and the
 * arrow icon once, setGroupData fills in the name, and the library's expand and collapse callbacks
 * swap the arrow image.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceCompleteGroupItemBean;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class GroupTypeViewHolder extends GroupViewHolder {

    private TextView tvGroupItemName;
    private ImageView ivArrow;

    public GroupTypeViewHolder(View itemView) {
        super(itemView);

        tvGroupItemName = (TextView) itemView.findViewById(R.id.tv_group_item_name);
        ivArrow = (ImageView) itemView.findViewById(R.id.ivArrow);
    }

    /**
     * Only AcceptanceCompleteGroupItemBean groups set the name. Any other group type leaves the
     * previous text in place, which can still be there from a recycled row.
     */
    public void setGroupData(ExpandableGroup group) {
        if (group instanceof AcceptanceCompleteGroupItemBean) {
            AcceptanceCompleteGroupItemBean acceptanceCompleteBean = (AcceptanceCompleteGroupItemBean) group;
            tvGroupItemName.setText(acceptanceCompleteBean.getGroup_item_name());
        }
    }

    /**
     * Shows the up arrow while the group is expanded and the down arrow while it is collapsed.
     */
    @Override
    public void expand() {
        ivArrow.setImageResource(R.drawable.black_up_arrow);
    }

    @Override
    public void collapse() {
        ivArrow.setImageResource(R.drawable.black_down_arrow);
    }
}
