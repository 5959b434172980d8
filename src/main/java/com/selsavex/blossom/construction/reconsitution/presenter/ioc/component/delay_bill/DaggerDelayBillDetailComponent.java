/*
 * Builds the object graph that hands out the delay bill detail presenter. A caller goes through
 * builder() or create(), and build() fills in a default module when none was set. The private
 * constructor then calls initialize, which turns the module into the provider stored in the single
 * field the getter reads. That provider has no caching layer, so each getter call goes back to the
 * module factory.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.delay_bill;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill.DelayBillDetailModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill.DelayBillDetailModule_ProvideDelayBillDetailPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillDetailStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDelayBillDetailComponent implements DelayBillDetailComponent {
  private Provider<DelayBillDetailStructure.DelayBillDetailPresenter>
      provideDelayBillDetailPresenterProvider;

  private DaggerDelayBillDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DelayBillDetailComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Runs once, from the constructor, so the field is always set before
    // getDelayBillDetailPresenter can be called.
    this.provideDelayBillDetailPresenterProvider =
        DelayBillDetailModule_ProvideDelayBillDetailPresenterFactory.create(
            builder.delayBillDetailModule);
  }

  @Override
  public DelayBillDetailStructure.DelayBillDetailPresenter getDelayBillDetailPresenter() {
    return provideDelayBillDetailPresenterProvider.get();
  }

  public static final class Builder {
    private DelayBillDetailModule delayBillDetailModule;

    private Builder() {}

    public DelayBillDetailComponent build() {
      // A module passed through the setter is kept; otherwise a no-argument module is made, which
      // is why create() needs no setup.
      if (delayBillDetailModule == null) {
        this.delayBillDetailModule = new DelayBillDetailModule();
      }
      return new DaggerDelayBillDetailComponent(this);
    }

    public Builder delayBillDetailModule(DelayBillDetailModule delayBillDetailModule) {
      // A null argument throws NullPointerException here; to get the default module, leave the
      // setter uncalled.
      this.delayBillDetailModule = Preconditions.checkNotNull(delayBillDetailModule);
      return this;
    }
  }
}
