/*
 * Backs a ViewPager with one MaterialScheduleTabFragment per material batch, and uses the batch
 * names as tab titles. setData rebuilds the list of titles from the batch list. Because
 * getItemPosition always returns POSITION_NONE, each notifyDataSetChanged makes the pager throw
 * away the pages it holds and build them again. That way, new data appears in every tab and not
 * only in pages created after the change.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selsavex.blossom.construction.fragment.MaterialScheduleTabFragment;
import com.selsavex.blossom.modle.imple.ReceivingBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialScheduleTabFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ReceivingBean.MaterialBatchInfoListEntity> mInfoList;
    private Context mContext;
    private List<String> mTabList = new ArrayList<>();

    public MaterialScheduleTabFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    /**
     * mInfoList is replaced, and mTabList is cleared before the new titles are added.
     * getCount uses mTabList while getItem indexes mInfoList, so the two must stay the same
     * length.
     */
    public void setData(ArrayList<ReceivingBean.MaterialBatchInfoListEntity> dataList){
        mInfoList = dataList;
        mTabList.clear();
        if(mInfoList != null) {
            for (ReceivingBean.MaterialBatchInfoListEntity bean : dataList) {
                String batchName = bean.getBatch_name();
                mTabList.add(batchName);
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made for each page the pager builds, and the batch at the same
        // position is given to it.
        return MaterialScheduleTabFragment.newInstance(mInfoList.get(position));
    }

    // 设置Item的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position);
    }

    @Override
    public int getCount() {
        return mTabList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        return super.instantiateItem(view, position);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // The fragment's onDestroy is called directly here, and only then is the removal handed to
        // FragmentStatePagerAdapter.
        Fragment okfragment = (Fragment) object;
        okfragment.onDestroy();
        super.destroyItem(view, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page is still in place after a data
        // change, so every page is rebuilt from getItem.
        return POSITION_NONE;
    }
}
