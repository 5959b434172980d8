/*
 * Builds a vertical stack of CompanyDepartmentView rows, one per GroupModel, inside the inflated
 * container. Each bind call discards every previous row and creates new ones, so row state lives
 * only in the models.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.persion_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.GroupModel;

import java.util.List;

/**
 * 负责人列表
 *
 */

public class GuestBookSelectListView extends LinearLayout {

    private LinearLayout mLayoutBranchContainer;

    public GuestBookSelectListView(Context context) {
        super(context);
        init(context);
    }

    public GuestBookSelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuestBookSelectListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_guest_book_select_list, this);
        // The container is looked up once here and reused by every bind.
        mLayoutBranchContainer = (LinearLayout) findViewById(R.id.layout_branch_container);
    }

    public void bind(List<GroupModel> groupModelList) {
        // Clearing first means a null or empty list leaves the container empty instead of showing
        // the old groups.
        mLayoutBranchContainer.removeAllViews();
        if (groupModelList != null && groupModelList.size() > 0) {
            for (GroupModel groupModel : groupModelList) {
                CompanyDepartmentView companyDepartmentView = new CompanyDepartmentView(getContext());
                // A null element still adds a row; that row's bind returns early, so it has no
                // group.
                companyDepartmentView.bind(groupModel);
                mLayoutBranchContainer.addView(companyDepartmentView);
            }
        }
    }
}
