/*
 * Hosts one ProjectListFragment per project stage in a ViewPager with a tab indicator, plus a
 * search action and a nearby-projects button. FilterStageTag supplies each page's title and
 * starting filter. PageAdapter creates or recovers the page fragments and records them in
 * mPageArray. The toolbar search sends the current page's filter out to a search screen. A
 * RESULT_OK result goes only to the page that is current when it arrives, and that page reloads
 * its list.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.ViewPageIndicator;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

public class ProjectListGroupFragment extends BaseFragment
    implements ToolbarView.OnToolbarRightClickListener {

  /**
   * Request code matched in onActivityResult to recognise the search screen's result.
   */
  public static final int PROJECT_SEARCH_REQ_CODE = 1;
  @BindView(R.id.viewpage_indicator_view)
  ViewPageIndicator mViewpageIndicatorView;

  @BindView(R.id.view_page)
  ViewPager mViewPage;

  private ProjectFilterModel mFilterModel;

  /**
   * Indexed by pager position, which equals the FilterStageTag ordinal. PageAdapter.instantiateItem
   * fills it lazily.
   */
  ProjectListFragment[] mPageArray;

  public static ProjectListGroupFragment getInstance(ProjectFilterModel projectFilterModel) {
    ProjectListGroupFragment fragment = new ProjectListGroupFragment();
    fragment.getArguments();
    if (projectFilterModel != null) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("intent.extra.project.filter.data", projectFilterModel);
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  @Override
  protected MvpPresenter buildPresenter() {
    return null;
  }

  @Override
  protected void initArguments(Bundle bundle) {
    mFilterModel = (ProjectFilterModel) bundle.getSerializable(
        "intent.extra.project.filter.data");
    if (mFilterModel == null) {
      mFilterModel = new ProjectFilterModel();
    }
    // Sized to the stage count, the same value getCount returns, so every pager position has a
    // slot.
    mPageArray = new ProjectListFragment[FilterStageTag.values().length];
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    // The child fragment manager is used because the pages are nested inside this fragment.
    mViewPage.setAdapter(new PageAdapter(getChildFragmentManager()));
    mViewpageIndicatorView.setViewPager(mViewPage);

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_project_list_group;
  }

  private ProjectListFragment getCurrentFragment() {
    // Relies on instantiateItem having already supplied the fragment at the current position.
    return mPageArray[mViewPage.getCurrentItem()];
  }

  public void resetFilterModel(ProjectFilterModel filterModel) {
    // Only replaces the stored model; unlike ProjectListFragment.resetFilterModel, it issues no
    // request.
    mFilterModel = filterModel;
  }


  @Override
  public void onToolbarRightClick(View v) {
    // The search screen starts from the current page's filter, not from this fragment's
    // mFilterModel.
    NaviUtils.naviToProjectSearch(getActivity(), PROJECT_SEARCH_REQ_CODE, getCurrentFragment().getFilterModel());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == PROJECT_SEARCH_REQ_CODE && resultCode == Activity.RESULT_OK) {
      // Reads the edited filter back under the same extra key used for arguments and hands it to
      // the current page, which fetches again.
      getCurrentFragment().resetFilterModel((ProjectFilterModel) data.getSerializableExtra("intent.extra.project.filter.data"));
    }
  }

  @OnClick(R.id.near_project_list_btn)
  void naviToNearProjectList() {
    NaviUtils.naviToNearProjectList(getActivity());
  }

  class PageAdapter extends FragmentPagerAdapter {

    public PageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return FilterStageTag.values()[position].getStage();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // FragmentPagerAdapter may return a fragment restored by the fragment manager without
      // calling getItem, so the slot is overwritten here to point at the instance actually shown.
      ProjectListFragment fragment = (ProjectListFragment) super.instantiateItem(container, position);
      mPageArray[position] = fragment;
      return fragment;
    }

    @Override
    public Fragment getItem(int position) {
      // Reuses a fragment already in the slot; otherwise builds one with that stage's filter.
      if (mPageArray[position] == null) {
        mPageArray[position] = ProjectListFragment.getInstance(FilterStageTag.values()[position].getFilterModel());
      }
      return mPageArray[position];
    }

    @Override
    public int getCount() {
      return FilterStageTag.values().length;
    }
  }

  enum FilterStageTag {
    /**
     * TAG1 has a null value, so its filter carries no project status; the other three use their
     * label as the status value.
     */
    TAG1("全部", null),
    TAG2("待开工", "待开工"),
    TAG3("施工中", "施工中"),
    TAG4("已竣工", "已竣工");

    private String mStage;
    private String mValue;

    FilterStageTag(String stage, String value) {
      mStage = stage;
      mValue = value;
    }

    ProjectFilterModel getFilterModel() {
      // A new model is made on every call, so pages never share one filter object.
      ProjectFilterModel model = new ProjectFilterModel();
      model.setProjectStatus(mValue);
      return model;
    }

    public String getStage() {
      return mStage;
    }
  }

}
