/*
 * Shows message threads. Each row holds the author, role, time and text of a message, an optional
 * customer and project bar, a nested list of replies and a grid of photos. Actions leave the
 * adapter as EventBus events. Tapping reply posts a MessageReplyBean. Tapping the customer bar
 * posts a WorkBeanchPostBean for the message's project and then finishes the hosting activity.
 * When a reply has been sent, updateReplyList adds it to the stored message, and the next redraw
 * rebuilds that row's nested reply list.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.MessageInteractActivity;
import com.selsavex.blossom.construction.event_bus.WorkBeanchPostBean;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.modle.imple.BussRemindAdapterBean;
import com.selsavex.blossom.modle.imple.MessageInteractBean;
import com.selsavex.blossom.modle.imple.MessageReplyBean;
import com.selsavex.blossom.modle.imple.ReplieBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageInteractAdapter extends SimpleBaseAdapter<MessageInteractBean> {

    public MessageInteractAdapter(Context context, List<MessageInteractBean> data) {
        super(context, data);
    }


    /**
     * Appends one reply to the message at position, then refreshes the list. A null reply list
     * is replaced with a new list before the reply is added.
     */
    public void updateReplyList(ReplieBean body, int position) {
        // position must be a valid index into data, and the bean is changed in place.
        MessageInteractBean bean = data.get(position);
        ArrayList<ReplieBean> replies = bean.getReplies();
        if (replies == null) {
            replies = new ArrayList<ReplieBean>();
        }
        replies.add(body);
        bean.setReplies(replies);
        data.set(position, bean);
        notifyDataSetChanged();
    }


    @Override
    public int getItemResource() {
        return R.layout.message_interact_group_list_item;
    }

    @Override
    public View getItemView(final int position, final View convertView, ViewHolder holder) {

        // data, context and the holder come from SimpleBaseAdapter, which also provides
        // convertView, and that view is returned as is.
        final MessageInteractBean messageInteractBean = data.get(position);

        TextView create_by_tv = (TextView) holder.getView(R.id.create_by_tv);
        TextView role_name_tv = (TextView) holder.getView(R.id.role_name_tv);
        TextView create_time_tv = (TextView) holder.getView(R.id.create_time_tv);
        TextView content_tv = (TextView) holder.getView(R.id.content_tv);
        TextView customer_name_tv = (TextView) holder.getView(R.id.customer_name_tv);
        TextView customer_address = (TextView) holder.getView(R.id.customer_address);

        FixListView childListView = (FixListView) holder.getView(R.id.child_listview);
        FixGridView msgGridView = (FixGridView) holder.getView(R.id.msg_gridview);

        create_by_tv.setText(messageInteractBean.getCreate_by());
        role_name_tv.setText(messageInteractBean.getRole_name());
        create_time_tv.setText(messageInteractBean.getCreate_time());
        content_tv.setText(messageInteractBean.getContent());
        customer_name_tv.setText(messageInteractBean.getCustomer_name());
        customer_address.setText(messageInteractBean.getCustomer_address());

        View line_view = holder.getView(R.id.line_view);
        View customer_project_rl = holder.getView(R.id.customer_project_rl);
        // The customer bar and the line above it are shown or hidden together. Both depend only on
        // whether the customer name is empty, and both are reset on every bind because rows are
        // reused.
        if (TextUtils.isEmpty(messageInteractBean.getCustomer_name())) {
            customer_project_rl.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
        } else {
            customer_project_rl.setVisibility(View.VISIBLE);
            line_view.setVisibility(View.VISIBLE);
        }


        TextView reply_tv = (TextView) holder.getView(R.id.reply_tv);
        reply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the row view, the message id, the author and the row position.
                // Whoever handles it has what it needs to reply, and can later pass that position
                // to updateReplyList.
                EventBus.getDefault().post(new MessageReplyBean(convertView, messageInteractBean.getMessage_id(), messageInteractBean.getCreate_by(), position));
            }
        });

        // 点击客户工程栏，通知跳转到对应项目
        RelativeLayout customer_project = (RelativeLayout) holder.getView(R.id.customer_project_rl);
        customer_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries a list that holds just this message's project id.
                BussRemindAdapterBean bean = new BussRemindAdapterBean();
                ArrayList<String> ids = new ArrayList<String>();
                ids.add(messageInteractBean.getProject_id());
                bean.setProject_ids(ids); // 项目ids
                EventBus.getDefault().post(new WorkBeanchPostBean(bean));
                //关闭当前界面
                ((MessageInteractActivity) context).finish();
            }
        });

        List<ReplieBean> replies = messageInteractBean.getReplies();
        if (replies == null || replies.size() == 0) {
            childListView.setVisibility(View.GONE);
        } else {
            childListView.setVisibility(View.VISIBLE);
            // A new child adapter is made on every bind, so replies added through updateReplyList
            // show up after notifyDataSetChanged.
            MessageInteractChildAdapter messageInteractChildAdapter = new MessageInteractChildAdapter(context, replies);
            childListView.setAdapter(messageInteractChildAdapter);
        }


        ArrayList<String> photoes = messageInteractBean.getPhoto_urls();
        // The photo grid is hidden when there are no photo URLs, whether the list is null or
        // empty. Otherwise it gets a new MessageImageAdapter for this message's URLs.
        if (photoes == null || photoes.size() == 0) {
            msgGridView.setVisibility(View.GONE);
        } else {
            msgGridView.setVisibility(View.VISIBLE);
            MessageImageAdapter messageImageAdapter = new MessageImageAdapter(photoes);
            msgGridView.setAdapter(messageImageAdapter);
        }
        return convertView;
    }
}
