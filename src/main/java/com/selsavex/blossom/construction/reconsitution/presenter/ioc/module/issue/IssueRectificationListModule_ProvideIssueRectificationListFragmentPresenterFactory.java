/*
 * Adapts an IssueRectificationListModule to Dagger's Factory interface so the issue rectification
 * list presenter can be supplied on demand. The static create method wraps the module, and each
 * get call then delegates to the module's provider, yielding a new presenter each time.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue;

import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.IssueRectificationListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueRectificationListModule_ProvideIssueRectificationListFragmentPresenterFactory
    implements Factory<IssueRectificationListStructure.IssueRectificationListFragmentPresenter> {
  /**
   * This module is supplied once through the constructor and reused by every get call.
   */
  private final IssueRectificationListModule module;

  public IssueRectificationListModule_ProvideIssueRectificationListFragmentPresenterFactory(
      IssueRectificationListModule module) {
    this.module = module;
  }

  @Override
  public IssueRectificationListStructure.IssueRectificationListFragmentPresenter get() {
    // A null return becomes a NullPointerException with this message, since the provider is not
    // declared @Nullable.
    return Preconditions.checkNotNull(
        module.provideIssueRectificationListFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssueRectificationListStructure.IssueRectificationListFragmentPresenter>
      create(IssueRectificationListModule module) {
    return new IssueRectificationListModule_ProvideIssueRectificationListFragmentPresenterFactory(
        module);
  }
}
