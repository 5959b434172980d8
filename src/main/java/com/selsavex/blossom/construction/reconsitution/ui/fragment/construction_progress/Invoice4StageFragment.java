/*
 * Shows the invoice models for one stage of a project in a list. getInstance puts the project and
 * stage ids into the arguments, initArguments reads them back, and getLaunchPageParameter returns
 * them under the same keys. The presenter comes from a Dagger component and pushes its results
 * through injectPhotos into the adapter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerInvoice4StageComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.Invoice4StageStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress.Invoice4StageAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public class Invoice4StageFragment extends PageReqFragment<Invoice4StageStructure.Invoice4StagePresenter> implements Invoice4StageStructure.Invoice4StageView {
  @BindView(R.id.list_view)
  ListView mListView;

  private String mStageId;
  private String mProjectId;
  private Invoice4StageAdapter mAdapter;

  /**
   * The argument keys match those that initArguments reads and getLaunchPageParameter writes.
   */
  public static Invoice4StageFragment getInstance(String projectId, String stageId) {
    Bundle bundle = new Bundle();
    bundle.putString("intent.extra.project.id", projectId);
    bundle.putString("intent.extra.stage.id", stageId);
    Invoice4StageFragment fragment = new Invoice4StageFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public ParameterMap getLaunchPageParameter() {
    return new ParameterMap()
        .put("intent.extra.project.id", mProjectId)
        .put("intent.extra.stage.id", mStageId);
  }

  @Override
  protected Invoice4StageStructure.Invoice4StagePresenter buildPresenter() {
    // Each call creates a new component and gets a presenter from it.
    return DaggerInvoice4StageComponent.create().getInvoice4StagePresenter();
  }

  @Override
  protected void initArguments(Bundle bundle) {
    super.initArguments(bundle);
    mProjectId = bundle.getString("intent.extra.project.id");
    mStageId = bundle.getString("intent.extra.stage.id");
  }

  @Override
  protected void initView(View mainView) {
    super.initView(mainView);
    // The adapter starts with null data; each injectPhotos call replaces its contents through
    // setData.
    mAdapter = new Invoice4StageAdapter(getActivity(), null);
    mListView.setAdapter(mAdapter);
  }

  @Override
  public void injectPhotos(List<InvoiceModel> photos) {
    mAdapter.setData(photos);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_invoice4stage;
  }
}
