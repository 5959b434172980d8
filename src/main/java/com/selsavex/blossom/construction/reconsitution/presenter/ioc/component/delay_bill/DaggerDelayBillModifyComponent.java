/*
 * Builds the object graph that hands out the delay bill modify presenter. Callers reach build()
 * through builder() or create(), and build() supplies a default module if none was set. The
 * private constructor runs initialize, which wraps the module in its factory and stores the result
 * in the one field the getter reads. Nothing caches the result, so each getter call asks the
 * factory again.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.delay_bill;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill.DelayBillModifyModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill.DelayBillModifyModule_ProvideDelayBillModifyPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillModifyStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDelayBillModifyComponent implements DelayBillModifyComponent {
  private Provider<DelayBillModifyStructure.DelayBillModifyPresenter>
      provideDelayBillModifyPresenterProvider;

  private DaggerDelayBillModifyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DelayBillModifyComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Set once during construction, before any getter call is possible; the module captured here
    // is the one the factory uses for every later get().
    this.provideDelayBillModifyPresenterProvider =
        DelayBillModifyModule_ProvideDelayBillModifyPresenterFactory.create(
            builder.delayBillModifyModule);
  }

  @Override
  public DelayBillModifyStructure.DelayBillModifyPresenter getDelayBillModifyPresenter() {
    return provideDelayBillModifyPresenterProvider.get();
  }

  public static final class Builder {
    private DelayBillModifyModule delayBillModifyModule;

    private Builder() {}

    public DelayBillModifyComponent build() {
      // Keeps a module given through the setter; otherwise creates a no-argument one, so create()
      // works with no setup.
      if (delayBillModifyModule == null) {
        this.delayBillModifyModule = new DelayBillModifyModule();
      }
      return new DaggerDelayBillModifyComponent(this);
    }

    public Builder delayBillModifyModule(DelayBillModifyModule delayBillModifyModule) {
      // Null is rejected at once with NullPointerException; leaving the setter uncalled is the way
      // to get the default.
      this.delayBillModifyModule = Preconditions.checkNotNull(delayBillModifyModule);
      return this;
    }
  }
}
