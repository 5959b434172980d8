/*
 * Builds the object graph that hands out the delay bill record list presenter. Callers use
 * builder() or create(), and build() supplies a default module when none was given. The private
 * constructor calls initialize, which binds the module to its factory and stores it in the single
 * provider field. The getter only reads that field, and since no caching wraps it, each call
 * reaches the factory again.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.delay_bill;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill.DelayBillRecordListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill.DelayBillRecordListModule_ProvideDelayBillRecordListPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillRecordListStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDelayBillRecordListComponent implements DelayBillRecordListComponent {
  private Provider<DelayBillRecordListStructure.DelayBillRecordListPresenter>
      provideDelayBillRecordListPresenterProvider;

  private DaggerDelayBillRecordListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DelayBillRecordListComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned exactly once, from the constructor, so the provider exists before
    // getDelayBillRecordListPresenter can run; the factory keeps this module for all later calls.
    this.provideDelayBillRecordListPresenterProvider =
        DelayBillRecordListModule_ProvideDelayBillRecordListPresenterFactory.create(
            builder.delayBillRecordListModule);
  }

  @Override
  public DelayBillRecordListStructure.DelayBillRecordListPresenter
      getDelayBillRecordListPresenter() {
    return provideDelayBillRecordListPresenterProvider.get();
  }

  public static final class Builder {
    private DelayBillRecordListModule delayBillRecordListModule;

    private Builder() {}

    public DelayBillRecordListComponent build() {
      // A module given through the setter takes priority; when none was set, a fresh no-argument
      // module is created so that create() can skip all configuration.
      if (delayBillRecordListModule == null) {
        this.delayBillRecordListModule = new DelayBillRecordListModule();
      }
      return new DaggerDelayBillRecordListComponent(this);
    }

    public Builder delayBillRecordListModule(
        DelayBillRecordListModule delayBillRecordListModule) {
      // Passing null throws NullPointerException immediately instead of storing it; skip the call
      // to get the default module.
      this.delayBillRecordListModule = Preconditions.checkNotNull(delayBillRecordListModule);
      return this;
    }
  }
}
