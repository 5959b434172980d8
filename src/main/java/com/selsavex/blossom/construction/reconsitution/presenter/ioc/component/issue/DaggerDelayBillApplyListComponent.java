/*
 * Supplies the delay-bill-apply-list presenter. The Builder either receives a
 * DelayBillApplyListModule or creates a default one in build, then hands itself to the private
 * constructor. initialize wraps that module's presenter factory in a DoubleCheck provider, and
 * getDelayBillApplyListPresenter reads from it. As a result each component instance creates its
 * presenter once, on first request, and returns that same instance afterwards.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.DelayBillApplyListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.DelayBillApplyListModule_ProvideDelayBillApplyListPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.DelayBillApplyListStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDelayBillApplyListComponent implements DelayBillApplyListComponent {
  private Provider<DelayBillApplyListStructure.DelayBillApplyListPresenter>
      provideDelayBillApplyListPresenterProvider;

  private DaggerDelayBillApplyListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DelayBillApplyListComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Without the DoubleCheck wrapper, every call to the getter would go back to the factory and
    // could produce a new presenter.
    this.provideDelayBillApplyListPresenterProvider =
        DoubleCheck.provider(
            DelayBillApplyListModule_ProvideDelayBillApplyListPresenterFactory.create(
                builder.delayBillApplyListModule));
  }

  @Override
  public DelayBillApplyListStructure.DelayBillApplyListPresenter getDelayBillApplyListPresenter() {
    return provideDelayBillApplyListPresenterProvider.get();
  }

  public static final class Builder {
    private DelayBillApplyListModule delayBillApplyListModule;

    private Builder() {
    }

    /**
     * Substituting a default module here means the module field is never null when initialize
     * reads it.
     */
    public DelayBillApplyListComponent build() {
      if (delayBillApplyListModule == null) {
        this.delayBillApplyListModule = new DelayBillApplyListModule();
      }
      return new DaggerDelayBillApplyListComponent(this);
    }

    public Builder delayBillApplyListModule(DelayBillApplyListModule delayBillApplyListModule) {
      this.delayBillApplyListModule = Preconditions.checkNotNull(delayBillApplyListModule);
      return this;
    }
  }
}
