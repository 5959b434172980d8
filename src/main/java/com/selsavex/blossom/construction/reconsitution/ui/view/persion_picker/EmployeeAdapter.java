/*
 * Supplies one check-box tag per TagModel to a TagFlowLayout and turns a tap into a selection
 * toggle on the model. getView draws the check box from the model and stores its position in the
 * view tag. onClick uses that tag to find the model, flips its selected flag and then tells the
 * registered listener, which in CompanyDepartmentView updates the group header.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.persion_picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.ItemModle;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.TagModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 员工布局适配器
 *
 */

public class EmployeeAdapter extends TagAdapter<TagModel> implements View.OnClickListener{

    private Context mContext;

    public EmployeeAdapter(Context mContext, List data) {
        super(data);
        this.mContext = mContext;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, TagModel employeeModel) {
        // Each call inflates a fresh tag view; nothing is reused between calls.
        ViewHolder viewHolder = new ViewHolder(mContext, flowLayout, R.layout.view_item_tag, Gravity.NO_GRAVITY);
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.item_check_box);
        if (employeeModel instanceof ItemModle) {
            checkBox.setText(((ItemModle) employeeModel).getDescription());
        } else {
            checkBox.setText(employeeModel.getName());
        }
        checkBox.setChecked(employeeModel.isSelected());
        checkBox.setOnClickListener(this);
        // onClick reads this Integer back to find the model, so it must match the item's position
        // in the adapter's list.
        checkBox.setTag(position);
        return viewHolder.getView();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        final TagModel employeeModel = getItem(position);
        boolean isSelect = employeeModel.isSelected();
        // The CheckBox toggles its own checked state on click, so only the model has to be flipped
        // here to stay in step with what is shown.
        employeeModel.changeSelectStatus(!isSelect);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
