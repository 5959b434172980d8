/*
 * Feeds a view pager with one page per project stage and one tab title per stage. setStageData
 * stores the stage list, rebuilds the titles from it and tells the pager to refresh. getItem then
 * builds a ProjectStageFragment for the stage at the same index. getItemPosition makes the pager
 * rebuild its pages after each refresh.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selsavex.blossom.construction.fragment.ProjectStageFragment;
import com.selsavex.blossom.modle.imple.StageInfoBean;

import java.util.ArrayList;
import java.util.List;

public class StageTabFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference as passed in; getItem indexes it with the same positions as mTabList.
     */
    private ArrayList<StageInfoBean> mStageInfoList;
    private Context mContext;

    private List<String> mTabList = new ArrayList<>();

    public StageTabFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    /**
     * Both lists are set together here, so title i and fragment i always describe the same stage;
     * a null list leaves zero pages.
     */
    public void setStageData(ArrayList<StageInfoBean> stageInfo) {
        mStageInfoList = stageInfo;
        mTabList.clear();
        if (mStageInfoList != null) {
            for (StageInfoBean stageInfoBean : mStageInfoList) {
                // Title is name and status joined by a comma, e.g. name "Foundation" with status 2
                // gives "Foundation,2".
                String key = String.valueOf(stageInfoBean.getName() + "," + stageInfoBean.getStatus());
                mTabList.add(key);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        ProjectStageFragment fragment = ProjectStageFragment.newInstance(mStageInfoList.get(position));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position);
    }

    @Override
    public int getCount() {
        return mTabList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and recreate all
     * fragments, so new stage data replaces the old pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
