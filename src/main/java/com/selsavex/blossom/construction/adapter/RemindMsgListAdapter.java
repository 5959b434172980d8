/*
 * Shows reminder messages as a sectioned list. Title rows carry a type name and a count. Sub rows
 * carry HTML content, or an empty placeholder when there is none. The item's type picks both the
 * layout and the view type, and binding checks the layout id to choose which views to fill.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.MultiItemCommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.MultiItemTypeSupport;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.modle.imple.BussRemindAdapterBean;

import java.util.List;

/**
 * Description: 提醒消息列表adapter
 */
public class RemindMsgListAdapter extends MultiItemCommonAdapter<BussRemindAdapterBean> {

    public RemindMsgListAdapter(Context context, List<BussRemindAdapterBean> datas) {
        super(context, datas, new MultiItemTypeSupport<BussRemindAdapterBean>() {
            @Override
            public int getLayoutId(int position, BussRemindAdapterBean item) {
                // Type 0 is a section title; any other type uses the sub-row layout.
                if(item.getType() == 0){
                    return R.layout.beming_msg_title_listitem;
                }
                return R.layout.beming_msg_subtitle_list_item;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, BussRemindAdapterBean item) {
                // The raw type is used as the view type, so recycled views are matched by the same
                // value that chose the layout.
                return item.getType();
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, BussRemindAdapterBean adapterBean) {
        // Branches on the layout id picked by getLayoutId, so the views looked up match the layout
        // the row was built from.
        if(viewHolder.getLayoutId() == R.layout.beming_msg_title_listitem){//标题
            viewHolder.setText(R.id.title_tv, adapterBean.getTypeStr());
            viewHolder.setText(R.id.count_tv, String.valueOf(adapterBean.getCount()));
            TextView isMoreTv = (TextView) viewHolder.getView(R.id.isMore_tv);
            // The more marker shows only above five: a count of 6 shows it, while 5 hides it.
            if(adapterBean.getCount() > 5){
                isMoreTv.setVisibility(View.VISIBLE);
            }else{
                isMoreTv.setVisibility(View.GONE);
            }
        }else{//列表子项
            TextView subTitleTv = (TextView) viewHolder.getView(R.id.subtitle_tv);
            TextView emptyTv = (TextView) viewHolder.getView(R.id.beming_msg_empty);
            View dataView = viewHolder.getView(R.id.beming_msg_layout);
            // Empty or null content shows the placeholder in place of the data layout. Both
            // branches set both views, so a recycled row does not keep the old state.
            if(TextUtils.isEmpty(adapterBean.getContent())){
                emptyTv.setVisibility(View.VISIBLE);
                dataView.setVisibility(View.GONE);
            }else{
                emptyTv.setVisibility(View.GONE);
                dataView.setVisibility(View.VISIBLE);
                // The content is parsed as HTML, so its markup is rendered as styled text.
                subTitleTv.setText(Html.fromHtml(adapterBean.getContent()));
            }
        }

    }
}
