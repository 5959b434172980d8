/*
 * Provides the issue-rectification-list fragment presenter through a component built from a
 * Builder. The Builder stores an IssueRectificationListModule, defaulting to a new one in build,
 * and the private constructor passes the Builder into initialize. initialize wraps the module's
 * presenter factory in a DoubleCheck provider. The getter only reads that provider, so the
 * presenter is made on first use and shared by every later call on that component.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.IssueRectificationListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.IssueRectificationListModule_ProvideIssueRectificationListFragmentPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.IssueRectificationListStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIssueRectificationListComponent implements IssueRectificationListComponent {
  private Provider<IssueRectificationListStructure.IssueRectificationListFragmentPresenter>
      provideIssueRectificationListFragmentPresenterProvider;

  /**
   * initialize must finish here before the getter is used, because the getter reads the provider
   * field that initialize assigns.
   */
  private DaggerIssueRectificationListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static IssueRectificationListComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideIssueRectificationListFragmentPresenterProvider =
        DoubleCheck.provider(
            IssueRectificationListModule_ProvideIssueRectificationListFragmentPresenterFactory.create(
                builder.issueRectificationListModule));
  }

  @Override
  public IssueRectificationListStructure.IssueRectificationListFragmentPresenter
  getIssueRectificationListFragmentPresenter() {
    return provideIssueRectificationListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private IssueRectificationListModule issueRectificationListModule;

    private Builder() {
    }

    /**
     * A Builder left untouched still builds, because a fresh IssueRectificationListModule is
     * supplied when none was set.
     */
    public IssueRectificationListComponent build() {
      if (issueRectificationListModule == null) {
        this.issueRectificationListModule = new IssueRectificationListModule();
      }
      return new DaggerIssueRectificationListComponent(this);
    }

    /**
     * Passing null fails at once with a NullPointerException; the last module passed wins.
     */
    public Builder issueRectificationListModule(IssueRectificationListModule issueRectificationListModule) {
      this.issueRectificationListModule = Preconditions.checkNotNull(issueRectificationListModule);
      return this;
    }
  }
}
