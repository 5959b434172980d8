/*
 * Shows a list of material documents handed in at creation and reports the id of the tapped
 * document to the host activity. newInstance stores the list in the arguments bundle, and
 * onCreateView reads it back into a one-line-per-item list. onItemClick then forwards the chosen
 * item's material_document_id through the callback captured in onAttach.
 */
package com.selsavex.blossom.construction.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.imple.StageMaterialBean;

import java.util.ArrayList;

/**
 * 其他材料
 */
public class OtherMaterialFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private CommonAdapter<StageMaterialBean> adapter;
    private FragmentCallBack callback;

    /**
     * 构建Fragment
     *
     * @param materialBeans
     * @return
     */
    public static OtherMaterialFragment newInstance(ArrayList<StageMaterialBean> materialBeans) {
        OtherMaterialFragment fragment = new OtherMaterialFragment();
        Bundle args = new Bundle();
        // The list is stored as a Serializable under "material_list", and onCreateView reads the
        // same key, so the two keys must stay in step.
        args.putSerializable("material_list", materialBeans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the host activity does not implement FragmentCallBack, the cast throws and the
            // exception is logged and reported. callback then stays null, so later taps are
            // ignored.
            callback = (FragmentCallBack) activity;
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<StageMaterialBean> materialBeans = (ArrayList<StageMaterialBean>) getArguments().getSerializable("material_list");
        View rootView = inflater.inflate(R.layout.fragment_other_material, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.lv);
        // Each row shows only the document name; the id is read from the same item when it is
        // tapped.
        adapter = new CommonAdapter<StageMaterialBean>(getActivity(), materialBeans, R.layout.select_stage_item) {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, StageMaterialBean data) {
                viewHolder.setText(R.id.stage_name, data.getMaterial_document_name());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // No header or footer is added to this list, so position i maps straight to an adapter
        // item.
        if (callback != null)
            callback.fragmentCallBack(this, adapter.getItem(i).getMaterial_document_id());
    }
}
