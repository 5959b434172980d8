/*
 * Feeds a StickyListHeadersListView with material schedule rows, grouped under sticky category
 * headers. Rows that sit next to each other share one header when getHeaderId returns the same
 * value for them, and that value is the hash of the category name. getHeaderView shows that
 * category's dates and an arrow chosen by the item's header status. getView shows the material
 * name, an optional note, and a quantity whose number part is drawn in orange. setData replaces
 * the backing list, addData appends to it, and both refresh the list.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.imple.CustomMaterialScheduleBean;
import com.selsavex.blossom.modle.imple.MaterialScheduleBean;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MaterialScheduleListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * This list starts out empty and is only ever replaced with a non-null list, so the null
     * checks in getCount and getItem never fail.
     */
    private ArrayList<CustomMaterialScheduleBean> mDataList = new ArrayList<>();

    private LayoutInflater inflater;
    private Context mContext;

    public MaterialScheduleListAdapter(Context context){
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(mDataList != null){
            return mDataList.size();
        }
        return 0;
    }

    @Override
    public CustomMaterialScheduleBean getItem(int i) {
        if(mDataList != null && i < mDataList.size()){
            return mDataList.get(i);
        }
        return null;
    }

    public void setData(ArrayList<CustomMaterialScheduleBean> dataList){
        if(dataList != null){
            // The caller's list object itself is kept, not a copy. Later calls to addData add to
            // that same list.
            mDataList = dataList;
        }
        notifyDataSetChanged();
    }

    public void addData(ArrayList<CustomMaterialScheduleBean> dataList){
        if(dataList != null){
            // A null list adds nothing, but notifyDataSetChanged is still called.
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CustomMaterialScheduleBean item = getItem(i);
        Holder holder = null;
        if(view ==null){
            view = inflater.inflate(R.layout.material_schedule_list_item, null);
            holder = new Holder();
            holder.material_name = (TextView)view.findViewById(R.id.material_name);
            holder.material_note = (TextView)view.findViewById(R.id.material_note);
            holder.quantity = (TextView)view.findViewById(R.id.quantity);
            view.setTag(holder);
        }else {
            holder = (Holder)view.getTag();
        }
        // The acceptance item must not be null, because every line below reads from it without
        // checking.
        final MaterialScheduleBean.MaterialListEntity.AcceptanceItemsEntity acceptance_item = item.getAcceptance_item();
        holder.material_name.setText(acceptance_item.getMaterial_name() == null ? "" : acceptance_item.getMaterial_name());
        // The note view is hidden when the note is empty and shown again when it is not, because a
        // recycled row may still hold the visibility from an earlier row.
        if( TextUtils.isEmpty(acceptance_item.getMaterial_note())){
            holder.material_note.setVisibility(View.GONE);
        }else {
            holder.material_note.setVisibility(View.VISIBLE);
            holder.material_note.setText(acceptance_item.getMaterial_note());
        }
        String data = "";
        if (acceptance_item.getQuantity() != null) {
            data = acceptance_item.getQuantity();
        }
        // The quantity comes first and the unit follows, so the number part always starts at index
        // 0. For example, "12" and "m" give "12m", and characters 0 up to 2 are coloured. When the
        // quantity is null, data is empty, and the span then has length zero.
        String text = data + acceptance_item.getUnit();
        SpannableString spannable = new SpannableString(text);
        // 数量部分高亮
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right at the end of the span takes on the
        // colour.
        spannable.setSpan(colorSpan, 0, data.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.quantity.setText(spannable);

        return view;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        CustomMaterialScheduleBean item = getItem(i);
        HeaderViewHolder holder;
        if (view == null) {
            holder = new HeaderViewHolder();
            view = inflater.inflate(R.layout.material_schedule_header, viewGroup, false);
            holder.materialNameTv = (TextView) view.findViewById(R.id.material_name_tv);
            holder.measureDateTv = (TextView) view.findViewById(R.id.measure_date_tv);
            holder.arriveDateTv = (TextView) view.findViewById(R.id.arrive_date_tv);
            holder.installDateTv= (TextView) view.findViewById(R.id.install_date_tv);
            holder.arrowIv = (ImageView) view.findViewById(R.id.list_arrow);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }
        // A header status of 1 shows the down arrow, and any other value shows the up arrow.
        if(item.getHeader_status() == 1){
            holder.arrowIv.setImageResource(R.drawable.black_down_arrow);
        }else {
            holder.arrowIv.setImageResource(R.drawable.black_up_arrow);
        }
        holder.materialNameTv.setText(item.getCategory_name());
        holder.measureDateTv.setText(item.getMeasure_date());
        holder.arriveDateTv.setText(item.getArrival_date());
        holder.installDateTv.setText(item.getInstall_date());
        return view;
    }

    @Override
    public long getHeaderId(int i) {
        // A null category name gives id 0, so every item without a category shares one header
        // group.
        int id = 0;
        try {
            String categoryName = mDataList.get(i).getCategory_name();
            id = categoryName == null ? 0 : categoryName.hashCode();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
        // This logs every position and its id each time the list asks for a header id.
        Logger.e("position:"+i +" node header id:"+id);
        return id;
    }

    class Holder{
        TextView material_name;
        TextView material_note;
        TextView quantity;
    }
    class HeaderViewHolder {
        TextView materialNameTv;
        TextView measureDateTv;
        TextView arriveDateTv;
        TextView installDateTv;
        ImageView arrowIv;
    }

}
