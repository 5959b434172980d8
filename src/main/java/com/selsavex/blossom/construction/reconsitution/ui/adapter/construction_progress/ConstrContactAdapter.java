/*
 * Lists construction contacts in a RecyclerView built on BaseRVAdapter, which holds the list
 * passed to the constructor. The base class asks getViewHolderLayoutId() for the row layout and
 * getViewHolder() for a holder. It then calls onBindItemViewHolder() for each position. That
 * method reads the contact at that index and writes it into the holder's two TextViews. The
 * generated ViewHolder_ViewBinding class assigns those fields.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrContactsModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;

import java.util.List;

public class ConstrContactAdapter extends BaseRVAdapter<ConstrContactsModel.Contacts> {

    public ConstrContactAdapter(List<ConstrContactsModel.Contacts> mListData) {
        super(mListData);
    }
    @Override
    protected BaseViewHolder getViewHolder(View itemView, boolean isItemClickSupported) {
        return new ConstrContactAdapter.ViewHolder(itemView, isItemClickSupported);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        ConstrContactAdapter.ViewHolder vh = (ConstrContactAdapter.ViewHolder) holder;
        ConstrContactsModel.Contacts contacts = get(position);
        // Joins role and name with " - ", so role "Supervisor" and name "Li" display as
        // "Supervisor - Li".
        vh.mTvName.setText(contacts.getRoleName() + " - " + contacts.getName());
        // The view bound from tv_photo holds the phone number, not an image.
        vh.mPhoto.setText(contacts.getPhone());
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.list_item_constr_contact;
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_photo)
        TextView mPhoto;

        public ViewHolder(View itemView, boolean isItemClickSupported) {
            super(itemView, isItemClickSupported);
        }

        /**
         * No extra setup is done here; the two TextView fields are filled by the generated binding
         * class.
         */
        @Override
        protected void initView(View itemView) {

        }
    }
}
