/*
 * Describes how a system message row is shown in a multi-type list: the model class and item type
 * value it serves, the layout to inflate, the holder to create and how to fill it. getLayoutId
 * gives the row layout, createViewHolder wraps the inflated view with its type, and
 * bindItemData2ViewHolder writes a SystemMsgModel into that holder's date and content views.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.msg_center;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.SystemMsgModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;

public class SystemMsgLayoutItem implements LayoutItem<SystemMsgModel, SystemMsgLayoutItem.SystemMsgHolder> {

    @Override
    public int declareItemType() {
        return 2;
    }

    @Override
    public Class<SystemMsgModel> getDataClass() {
        return SystemMsgModel.class;
    }

    @Override
    public boolean isDeclareItemType(SystemMsgModel obj) {
        // Every SystemMsgModel qualifies; no field of the object is checked.
        return true;
    }

    @Override
    public void bindItemData2ViewHolder(SystemMsgHolder holder, SystemMsgModel data) {
        holder.mTvDate.setText(data.getDate());
        String content = data.getContent();
        // Null content becomes empty text instead of reaching Html.fromHtml; markup such as
        // <b>Hi</b> shows as a bold Hi rather than literal tags.
        holder.mTvContent.setText(Html.fromHtml(content == null ? "" : content));
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.list_item_system_msg;
    }

    @Override
    public SystemMsgHolder createViewHolder(ViewGroup parentViewGroup, View view, int type) {
        return new SystemMsgHolder(view, type);
    }

    public static class SystemMsgHolder extends ViewHolder {

        @BindView(R.id.tv_date)
        TextView mTvDate;

        @BindView(R.id.tv_content)
        TextView mTvContent;

        public SystemMsgHolder(View view, int type) {
            super(view, type);
        }

        @Override
        protected void initView(View view) {}
    }
}
