/*
 * Provides a keyword search box whose drop-down lists matching projects; picking a result opens
 * that project's construction progress list. The fragment builds its presenter itself, registers
 * itself as the presenter's UI callback and returns null to the base class, so it tears the
 * presenter down in onDestroy. Each text change stores the keyword and, unless it is empty, asks
 * the presenter to search. Results arrive in onNext and replace the adapter's data, which backs
 * the search view's drop-down.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.project_search;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.SimpleCustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.new_object.DaggerNewObjectComponent;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.ProjectKeywordSearchPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.UiCallback;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.filter.ConverReslutFilter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.project_list.ProjectSimpleLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.search_view.AutoSearchView;
import com.selsavex.blossom.construction.reconsitution.ui.view.search_view.SearchViewCallback;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.List;

public class ProjectKeywordSearchFragment extends BaseFragment
        implements UiCallback<List<SimpleCustomerInfoModel>>, SearchViewCallback<SimpleCustomerInfoModel> {

    @BindView(R.id.auto_search_view)
    AutoSearchView mAutoSearchView;

    ProjectKeywordSearchPresenter mPresenter;
    SingleAdapter mSingleAdapter;

    private String mKeyword;

    public static ProjectKeywordSearchFragment getInstance() {
        ProjectKeywordSearchFragment fragment = new ProjectKeywordSearchFragment();
        return fragment;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        mPresenter = DaggerNewObjectComponent.create().getProjectKeywordSearchPresenter();
        mPresenter.setUiCallback(this);
        // The base class receives no presenter. mPresenter is the only reference, so its cleanup
        // is handled by this class.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_keyword_search;
    }

    @Override
    protected void initView(View rootView) {
        mAutoSearchView.setSearchCallback(this);
        // The adapter starts with no data and a single ProjectSimpleLayoutItem row type. The
        // ConverReslutFilter is set before the adapter is handed to the search view.
        mSingleAdapter = new SingleAdapter(getActivity(), null)
                .append(new ProjectSimpleLayoutItem());
        mSingleAdapter.setAbsAdapterFilter(new ConverReslutFilter());
        mAutoSearchView.setAdapter(mSingleAdapter.getAbsAdapter());
        // The drop-down hangs from anchor_view and stretches to the full parent width.
        mAutoSearchView.setDropDownAnchor(R.id.anchor_view);
        mAutoSearchView.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call the presenter set up in buildPresenter would never be torn down,
        // because the base class does not hold it.
        mPresenter.onDestory();
    }

    /**
     * Completion and errors are ignored, so the drop-down keeps its last results.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<SimpleCustomerInfoModel> simpleCustomerInfoModels) {
        mSingleAdapter.setDataSource(simpleCustomerInfoModels);
    }

    @Override
    public void searchBtnOnClick(SimpleCustomerInfoModel searchModel) {
        // The chosen result's customer model is passed straight to navigation.
        NaviUtils.navToConstructionProgressList(getContext(), searchModel.getCustomerInfoModel());
    }

    @Override
    public void inputTextOnChange(String keywords) {
        // The keyword is stored even when it is empty, and this class reads it nowhere else.
        mKeyword = keywords;
        boolean b = CheckUtils.checkStrHasEmpty(keywords);
        // An empty keyword triggers no search, and the previous results stay in the adapter.
        if(b) {
            return;
        }
        mPresenter.searchProject(keywords);
    }
}
