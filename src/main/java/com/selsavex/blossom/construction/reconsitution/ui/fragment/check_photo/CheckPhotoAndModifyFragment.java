/*
 * Lists a check-photo document's details vertically with CheckPhotoAndModifyAdapter, on the
 * fragment_recyleview layout.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.CheckPhotoAndModifyAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

public class CheckPhotoAndModifyFragment extends CheckPhotoAdapterFragment {

    @BindView(R.id.recyclerView)
    UltimateRecyclerView mRecyclerView;

    private CheckPhotoAndModifyAdapter mAdapter;

    @Override
    public void showCheckPhotoDocument(List<CheckPhotoDetailModel> data) {
        mAdapter = new CheckPhotoAndModifyAdapter(data, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the recyclerView id bound above, or the required binding fails.
        return R.layout.fragment_recyleview;
    }
}
