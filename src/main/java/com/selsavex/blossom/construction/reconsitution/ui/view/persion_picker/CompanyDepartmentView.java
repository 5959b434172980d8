/*
 * Shows one group as a header check box, with its members laid out below as check-box tags, and
 * keeps the two levels of selection in step. bind stores the GroupModel, sets the header from the
 * group and hands the child list to an EmployeeAdapter. A tag click comes back through
 * onItemClick, which recomputes the header. A header toggle goes through onCheckedChanged, which
 * changes the group and redraws the tags. The model holds the shared state; the views only mirror
 * it through setChecked and notifyDataChanged.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.persion_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.GroupModel;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.ItemModle;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 分公司布局
 *
 */

public class CompanyDepartmentView extends LinearLayout implements CompoundButton.OnCheckedChangeListener
        , EmployeeAdapter.OnItemClickListener{

    @BindView(R.id.group_check_box)
    CheckBox mGroupCheckBox;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout mTagFlowLayout;

    private GroupModel mGroup;
    private EmployeeAdapter mAdapter;

    public CompanyDepartmentView(Context context) {
        super(context);
        init(context);
    }

    public CompanyDepartmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CompanyDepartmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With this view as root and attach on, inflate returns this view, so the binding below
        // searches its own children; mGroupCheckBox has to be filled by that call before the next
        // line uses it.
        View rootView = layoutInflater.inflate(R.layout.view_company_department, this);
        ViewInjectionUtils.bind(rootView);
        mGroupCheckBox.setOnCheckedChangeListener(this);
    }

    public void bind(GroupModel group) {
        if (group == null) {
            return;
        }
        mGroup = group;
        // The group's selected flag is read right after, so it is first brought up to date from
        // the children.
        mGroup.checkChildrenAllSelected();

        mGroupCheckBox.setText(mGroup.getName());
        refreshGroupStatus();

        List<ItemModle> itemModles = mGroup.getChildList();
        if (!CheckUtils.checkCollectionIsEmpty(itemModles)) {
            mAdapter = new EmployeeAdapter(getContext(), itemModles);
            mAdapter.setOnItemClickListener(this);
            mTagFlowLayout.setAdapter(mAdapter);
            mTagFlowLayout.setVisibility(VISIBLE);
        } else {
            mTagFlowLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // 点击了员工条目后，更新部门的状态
        mGroup.checkChildrenAllSelected();
        refreshGroupStatus();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Setting the header from refreshGroupStatus also lands here, but then isChecked already
        // equals the group flag and nothing happens. For example, a tag click that selects the
        // last unselected member makes the group selected, setChecked(true) fires this with true,
        // and the children are left alone.
        if (isChecked != mGroup.isSelected()) {
            /*
            如果点击了部门按钮，则修改部门的选中状态（此时选中状态肯定与原始的相反，
            否则会死循环，因为只要选中状态改变，就会回调到这个方法）以及子项选中
            状态
             */
            mGroup.changeSelectStatus(isChecked);
            refreshSelectStatus();
        }
    }

    public void refreshSelectStatus() {
        refreshGroupStatus();
        notifyAdapter();
    }

    private void refreshGroupStatus() {
        mGroupCheckBox.setChecked(mGroup.isSelected());
    }

    private void notifyAdapter() {
        // 没有子项时不会创建适配器
        if (mAdapter != null) {
            mAdapter.notifyDataChanged();
        }
    }

}
