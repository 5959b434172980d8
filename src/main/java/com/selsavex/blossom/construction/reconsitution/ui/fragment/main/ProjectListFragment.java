/*
 * Lists customer projects for one filter in a swipe-refresh, load-more list and routes taps to
 * progress pages or phone calls. The filter arrives as a serializable argument, falls back to an
 * empty ProjectFilterModel, and is returned through getLaunchPageParameter. resetFilterModel swaps
 * the filter and asks the presenter for a new list. The presenter answers through refreshData,
 * which replaces the adapter's data, and loadmoreData, which appends to it. Each row is a
 * ProjectLayoutItem whose phone icon reports to onChildClick.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.presenter.fragment.main.ProjectListPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.ProjectListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.project_list.ProjectLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public class ProjectListFragment extends SwipeLoadMoreReqFragment<ProjectListStructure.ProjectListPresenter>
    implements ProjectListStructure.ProjectListView, ProjectLayoutItem.OperationListener {
  /**
   * Not null after initArguments; the same key string is used to store and read it in bundles and
   * parameter maps.
   */
  private ProjectFilterModel mFilterModel;
  /**
   * Kept as the concrete type so that onChildClick can call getPhoneNum on it directly.
   */
  private ProjectListPresenterImpl mPresent;

  public static ProjectListFragment getInstance(ProjectFilterModel projectFilterModel) {
    ProjectListFragment fragment = new ProjectListFragment();
    fragment.getArguments();
    // With a null filter, no arguments bundle is set.
    if (projectFilterModel != null) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("intent.extra.project.filter.data", projectFilterModel);
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  @Override
  protected ProjectListStructure.ProjectListPresenter buildPresenter() {
    mPresent = new ProjectListPresenterImpl();
    return mPresent;
  }

  @Override
  protected void initArguments(Bundle bundle) {
    mFilterModel = (ProjectFilterModel) bundle.getSerializable(
        "intent.extra.project.filter.data");
    if (mFilterModel == null) {
      mFilterModel = new ProjectFilterModel();
    }
  }

  @Override
  protected boolean getCanLoadMore() {
    return true;
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
  }

  @Override
  protected BaseAdapter getAdapter() {
    SingleAdapter adapter = new SingleAdapter(getActivity(), null)
        .append(new ProjectLayoutItem(getActivity(), this));
    adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        // Positions map to CustomerInfoModel items; a null item skips navigation.
        CustomerInfoModel model = (CustomerInfoModel) mAdapter.getItem(position);
        if (model != null) {
          NaviUtils.navToConstructionProgressList(getActivity(), model);
        }
      }
    });
    return adapter;
  }

  @Override
  public ParameterMap getLaunchPageParameter() {
    return new ParameterMap().put("intent.extra.project.filter.data", mFilterModel);
  }


  @Override
  public void refreshData(List<CustomerInfoModel> datas) {
    // Both callbacks hand the received page to refreshLoadMore first; refresh then replaces the
    // adapter data, while load-more appends to it.
    refreshLoadMore(datas);
    mAdapter.setDataSource(datas);

  }

  @Override
  public void loadmoreData(List<CustomerInfoModel> datas) {
    refreshLoadMore(datas);
    mAdapter.addAll(datas);
  }

  @Override
  public void callPhone(String phone) {
    IntentUtils.callPhone(getActivity(), phone);
  }

  public void resetFilterModel(ProjectFilterModel filterModel) {
    mFilterModel = filterModel;
    // Fetches with the new filter right away, so the list reloads without the caller making a
    // further request.
    mPersenter.getProjectList(mFilterModel);
  }

  public ProjectFilterModel getFilterModel() {
    return mFilterModel;
  }

  @Override
  public void onChildClick(int childId, Object object) {
    // Only the phone icon is handled: the presenter requests the number by customer id instead of
    // reading it from the row model, and other child ids are ignored.
    if (childId == R.id.iv_phone_call) {
      CustomerInfoModel model = (CustomerInfoModel) object;
      if (mPresent != null) {
        mPresent.getPhoneNum(model.getCustomerId());
      }
    }
  }
}
