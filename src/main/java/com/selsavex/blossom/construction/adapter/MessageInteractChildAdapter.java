/*
 * Shows the replies under one message, one row per reply with its role, author, time and text, for
 * the nested list that MessageInteractAdapter fills.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.modle.imple.ReplieBean;

import java.util.List;

public class MessageInteractChildAdapter extends SimpleBaseAdapter<ReplieBean> {
    public MessageInteractChildAdapter(Context context, List<ReplieBean> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.message_interact_child_list_item;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        // The reply at position is bound into the view that SimpleBaseAdapter supplies, and that
        // same view is returned. This adapter adds no click handling and no visibility changes, so
        // each row shows only these four text fields.
        final ReplieBean bean = data.get(position);

        TextView role_name_tv = (TextView) holder.getView(R.id.role_name_tv);
        TextView create_by_tv = (TextView) holder.getView(R.id.create_by_tv);
        TextView create_time_tv = (TextView) holder.getView(R.id.create_time_tv);
        TextView content_tv = (TextView) holder.getView(R.id.content_tv);

        role_name_tv.setText(bean.getRole_name());
        create_by_tv.setText(bean.getCreate_by());
        create_time_tv.setText(bean.getCreate_time());
        content_tv.setText(bean.getContent());

        return convertView;
    }
}
