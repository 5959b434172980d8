/*
 * Lists construction projects with customer, address, stage, dates and staff. Flagged projects get
 * an icon and a different stage text color. Each row has two actions: one opens the project's chat
 * group and the other opens the process record screen. Both first store the project as the app's
 * current project. Rows are recycled through a holder kept in the view's tag, and click handlers
 * look the item up again by position when tapped.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.modle.imple.ProjectBean;

import java.util.ArrayList;

/**
 * Description: 工程管理列表适配器
 */
public class ProjectManageListAdapter extends BaseAdapter {
    /**
     * Never null after construction or setData, though getCount and getItem still guard against
     * null.
     */
    private ArrayList<ProjectBean> mArrayData;
    private Context mContext;

    private boolean isPause;

    public ProjectManageListAdapter(Context context) {
        mArrayData = new ArrayList<>();
        mContext = context;
    }

    public ArrayList<ProjectBean> getData() {
        return mArrayData;
    }

    /**
     * A null argument becomes an empty list, which clears the view.
     */
    public void setData(ArrayList<ProjectBean> data) {
        mArrayData = data != null ? data : new ArrayList<ProjectBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null != mArrayData ? mArrayData.size() : 0;
    }

    @Override
    public ProjectBean getItem(int position) {
        // An out-of-range position returns null instead of throwing, and the click handlers check
        // for that null.
        if (mArrayData != null && position < mArrayData.size()) {
            return mArrayData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's child views, found once at inflate, so binding avoids repeated findViewById
     * calls.
     */
    private static class ViewHolder {
        TextView customerNameTv;
        TextView customerLocTv;//地址
        TextView projectStageTv;//当前阶段
        TextView stageStateTv;//当前阶段状态

        TextView startTimeTv;
        TextView endTimeTv;
        TextView designerNameTv;//设计师
        TextView productDesignerNameTv;//产品设计
        TextView supervisorNameTv;
        ImageView ownMoneyIv;
        TextView progressRecordTv;
        TextView outBuyTv;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProjectBean projectBean = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.project_manage_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.customerNameTv = (TextView) convertView.findViewById(R.id.customer_name_tv);
            viewHolder.customerLocTv = (TextView) convertView.findViewById(R.id.customer_loc_tv);
            viewHolder.projectStageTv = (TextView) convertView.findViewById(R.id.project_stage_tv);
            viewHolder.stageStateTv = (TextView) convertView.findViewById(R.id.project_stage_state_tv);
            viewHolder.startTimeTv = (TextView) convertView.findViewById(R.id.project_start_time_tv);
            viewHolder.endTimeTv = (TextView) convertView.findViewById(R.id.project_end_time_tv);
            viewHolder.designerNameTv = (TextView) convertView.findViewById(R.id.designer_name_tv);
            viewHolder.productDesignerNameTv = (TextView) convertView.findViewById(R.id.product_designer_name_tv);
            viewHolder.supervisorNameTv = (TextView) convertView.findViewById(R.id.supervisor_name_tv);
            viewHolder.ownMoneyIv = (ImageView) convertView.findViewById(R.id.own_money_iv);
            viewHolder.progressRecordTv = (TextView) convertView.findViewById(R.id.progress_record_tv);
            viewHolder.outBuyTv = (TextView) convertView.findViewById(R.id.outbuy_progress_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.customerNameTv.setText(projectBean.getCustomer_name());
        viewHolder.customerLocTv.setText(projectBean.getAddress());
        viewHolder.projectStageTv.setText(projectBean.getCurrent_stage_name());
        viewHolder.stageStateTv.setText(projectBean.getCurrent_stage_status());
        viewHolder.startTimeTv.setText(projectBean.getStart_date());
        viewHolder.endTimeTv.setText(projectBean.getEnd_date());
        viewHolder.designerNameTv.setText(projectBean.getDesigner());
        viewHolder.productDesignerNameTv.setText(projectBean.getProduct_designer());
        viewHolder.supervisorNameTv.setText(projectBean.getSupervisor());
        // Only the exact string "1" counts as flagged; any other value, or null, gets the default
        // look. Both branches set visibility and color, so a recycled row does not keep the
        // previous project's styling.
        if (projectBean.getTip_code() != null && projectBean.getTip_code().equals("1")) {
            viewHolder.ownMoneyIv.setVisibility(View.VISIBLE);
            viewHolder.projectStageTv.setTextColor(mContext.getResources().getColor(R.color.text_light_gray));
        } else {
            viewHolder.ownMoneyIv.setVisibility(View.GONE);
            viewHolder.projectStageTv.setTextColor(mContext.getResources().getColor(R.color.text_red));
        }

        // A new listener is set on every bind, so the captured position matches the row now shown.
        viewHolder.progressRecordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetched again at click time, so a list replaced after binding is read as it is
                // at the moment of the tap.
                ProjectBean currProjectBean = getItem(position);
                // Opening a chat needs a group id. Without one, a toast is shown and nothing else
                // happens.
                if (currProjectBean == null || TextUtils.isEmpty(currProjectBean.getGroup_id())) {
                    ToastUtils.show("该工程没有交流群");
                    return;
                }
                // Stored before navigating, so the opened screen can read the current project from
                // the app instance.
                ConstructApp.getInstance().setCurrProjectInfo(currProjectBean);
                RongGroupUserInfoModel model = new RongGroupUserInfoModel();
                // The chat target is built from the project's group id and group name.
                model.setId(currProjectBean.getGroup_id());
                model.setName(currProjectBean.getGroup_name());
                NaviUtils.natToChat(mContext, model);
            }
        });

        viewHolder.outBuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectBean currProjectBean = getItem(position);
                // A project id is required before the record screen opens. Otherwise an error
                // toast is shown.
                if (currProjectBean != null && !TextUtils.isEmpty(currProjectBean.getProject_id())) {
                    ConstructApp.getInstance().setCurrProjectInfo(currProjectBean);
                    // No extra data is passed; the screen relies on the current project set just
                    // before.
                    NaviUtils.naviToProcessRecordActivity(mContext, null);
                } else {
                    ToastUtil.showToast(mContext, "工程错误");
                }

            }
        });
        return convertView;
    }
}
