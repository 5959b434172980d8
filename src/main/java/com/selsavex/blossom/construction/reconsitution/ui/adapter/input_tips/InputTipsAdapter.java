/*
 * Shows plain text tips, one row per string, inflated from item_input_tips; binding only writes
 * the string into tips_content_tv, and the adapter adds no click handling or state of its own.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.input_tips;

import android.content.Context;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;

import java.util.List;

public class InputTipsAdapter extends CommonAdapter<String> {
    public InputTipsAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_input_tips);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, String s) {
        holder.setText(R.id.tips_content_tv, s);
    }
}
