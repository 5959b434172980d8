/*
 * Lists group members under first-letter section labels. It also maps each first letter to the
 * position where that letter's run begins, so callers can jump to a letter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.chat;

import android.content.Context;
import android.text.TextUtils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 选择群成员用的适配器
 */
public class RongGroupAdapter extends CommonAdapter<RongGroupUserInfoModel> {
    //筛选首字母索引项
    private HashMap<String, Integer> mLetterIndex = new HashMap<>();


    public RongGroupAdapter(Context context, List<RongGroupUserInfoModel> datas) {
        super(context, datas, R.layout.item_pinyin);
        //需要根据首字母找到对应的index 在集合mLetterIndex 中记录了首字母出现的index
        for (int i = 0; i < datas.size(); i++) {
            // Each getLetter value must be non-empty, or substring throws.
            String letter = datas.get(i).getLetter().substring(0, 1);
            if (!TextUtils.equals(letter, (i >= 1) ? datas.get(i - 1).getLetter().substring(0, 1) : "")) {
                // Records only the start of a run: letters A, A, B give A at 0 and B at 2. If a
                // letter recurs later, as in A, B, A, the later index overwrites the first.
                mLetterIndex.put(letter, i);
            }
        }
    }

    //根据首字母获得index 的位置
    public int getLetterPosition(String letter) {
        // The map is built only in the constructor, so later data changes are not reflected; a
        // letter that is absent yields -1.
        Integer index = mLetterIndex.get(letter);
        int i = -1;
        if (index == null) {
            return i;
        } else {
            return index;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RongGroupUserInfoModel item) {
        holder.setText(R.id.tv_name, item.getName());
        // The first row always shows its label because it is compared with an empty string; for
        // example, A, A, B shows labels on rows 0 and 2.
        String letter = item.getLetter().substring(0, 1);
        //如果item为同类字母，首字母标签仅展示一次
        if (!TextUtils.equals(letter, (holder.getPosition() >= 1) ?
                mDatas.get(holder.getPosition() - 1).getLetter().substring(0, 1) : "")) {
            holder.setVisible(R.id.tv_category, true);
            holder.setText(R.id.tv_category, letter);
        } else {
            holder.setVisible(R.id.tv_category, false);
        }
    }
}
