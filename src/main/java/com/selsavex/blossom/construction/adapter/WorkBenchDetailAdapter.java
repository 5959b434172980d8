/*
 * Binds each reminder row to a layout with a subtitle TextView that shows the reminder's content
 * as formatted HTML.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.modle.imple.BussRemindListBean;

import java.util.List;

public class WorkBenchDetailAdapter extends SimpleBaseAdapter<BussRemindListBean> {

    public WorkBenchDetailAdapter(Context context, List<BussRemindListBean> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.workbenchdetail_listitem;
    }

    /**
     * Reuses the convertView passed in and only updates its subtitle text.
     */
    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        BussRemindListBean adapterBean = data.get(position);
        TextView tvSubtitle = (TextView) holder.getView(R.id.subtitle_tv);
        String content = adapterBean.getContent();
        // Null or empty content sets an empty string, so a recycled row does not keep the previous
        // reminder's text.
        if (!TextUtils.isEmpty(content)) {
            tvSubtitle.setText(Html.fromHtml(content));
        } else {
            tvSubtitle.setText("");
        }
        return convertView;
    }
}
