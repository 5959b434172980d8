/*
 * Tells Dagger to satisfy IssueRectificationListStructure.IssueRectificationListFragmentPresenter
 * with a new IssueRectificationListFragmentPresenterImpl; the provider is unscoped, so instances
 * are never shared between requests.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.issue.IssueRectificationListFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.IssueRectificationListStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class IssueRectificationListModule {

    @Provides
    public IssueRectificationListStructure.IssueRectificationListFragmentPresenter provideIssueRectificationListFragmentPresenter(){
        // Each call constructs a separate presenter, and the module holds no fields.
        return new IssueRectificationListFragmentPresenterImpl();
    }

}
