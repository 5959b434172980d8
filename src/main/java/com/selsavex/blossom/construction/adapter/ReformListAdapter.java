/*
 * Lists rework issues. Each row shows the author's avatar, name, role and date, the stage and
 * node, the issue text, a status and a nested grid of issue photos. Tapping the row area opens
 * ReformActivity for that issue by its id. Rows are recycled through a holder kept in the view's
 * tag.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.ReformActivity;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.modle.imple.ReformBean;

import java.util.ArrayList;

/**
 * Description: 返工列表适配器
 */
public class ReformListAdapter extends BaseAdapter {
    /**
     * Never null after construction or setData, because setData turns null into an empty list.
     */
    private ArrayList<ReformBean> mArrayData;
    private Context mContext;

    public ReformListAdapter(Context context) {
        mArrayData = new ArrayList<>();
        mContext = context;
    }

    public ArrayList<ReformBean> getData() {
        return mArrayData;
    }

    public void setData(ArrayList<ReformBean> data) {
        mArrayData = data != null ? data : new ArrayList<ReformBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null != mArrayData ? mArrayData.size() : 0;
    }

    @Override
    public ReformBean getItem(int position) {
        // An out-of-range position returns null rather than throwing.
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
     * Holds the row's child views, found once at inflate.
     */
    private static class ViewHolder {
        ImageView headIv;
        TextView nameTv, roleTv, dateTv, stageTv, commentTv, processedTv;
        FixGridView photoGv;
        RelativeLayout reformLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ReformBean reformBean = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.reform_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.headIv = (ImageView) convertView.findViewById(R.id.header_iv);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            viewHolder.roleTv = (TextView) convertView.findViewById(R.id.role_tv);
            viewHolder.dateTv = (TextView) convertView.findViewById(R.id.date_tv);
            viewHolder.processedTv = (TextView) convertView.findViewById(R.id.is_done_tv);
            viewHolder.stageTv = (TextView) convertView.findViewById(R.id.stage_tv);
            viewHolder.commentTv = (TextView) convertView.findViewById(R.id.comment_tv);
            viewHolder.photoGv = (FixGridView) convertView.findViewById(R.id.photo_grid);
            viewHolder.reformLayout = (RelativeLayout) convertView.findViewById(R.id.reform_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageUtil.displayUserIcon(mContext, reformBean.getPortrait_url(), viewHolder.headIv);
        viewHolder.nameTv.setText(reformBean.getCreate_by());
        viewHolder.roleTv.setText(reformBean.getRole_name());
        viewHolder.dateTv.setText(reformBean.getCreate_date());
        // Written as the stage name in brackets, a space, then the node name, e.g. "[A] B".
        viewHolder.stageTv.setText("[" + reformBean.getProject_stage_name() + "] " + reformBean.getNode_name());
        viewHolder.commentTv.setText(reformBean.getIssue_description());

        // A fresh photo adapter is made on every bind, so a recycled row shows only this issue's
        // photos. Tapping a photo opens the browser through that adapter, not this one.
        PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(mContext, reformBean.getPhoto_urls());
        viewHolder.photoGv.setAdapter(photoGridAdapter);

        // The listener captures the bean bound here, so the tap opens the issue this row currently
        // shows. It is replaced on each bind.
        viewHolder.reformLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent reformIntent = new Intent(mContext, ReformActivity.class);
                // The activity receives the issue id under the "project_issue_id" key.
                reformIntent.putExtra("project_issue_id", reformBean.getProject_issue_id());
                mContext.startActivity(reformIntent);
            }
        });

        viewHolder.processedTv.setText(reformBean.getStatus());
        return convertView;
    }
}
