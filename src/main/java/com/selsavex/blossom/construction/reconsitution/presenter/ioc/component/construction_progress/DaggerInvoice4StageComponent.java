/*
 * Implements Invoice4StageComponent so callers can obtain the Invoice4StagePresenter. build()
 * guarantees an Invoice4StageModule, the private constructor calls initialize, and initialize
 * wraps the module's factory in DoubleCheck. getInvoice4StagePresenter reads only that provider,
 * so one presenter is created on the first call and reused after that by the same component.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.Invoice4StageModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.Invoice4StageModule_ProvideInvoicePresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.Invoice4StageStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvoice4StageComponent implements Invoice4StageComponent {
  /**
   * The field name says Invoice, but it holds the Invoice4StagePresenter provider. It is assigned
   * only in initialize, so it is non-null after construction.
   */
  private Provider<Invoice4StageStructure.Invoice4StagePresenter> provideInvoicePresenterProvider;

  private DaggerInvoice4StageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Invoice4StageComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideInvoicePresenterProvider = DoubleCheck.provider(Invoice4StageModule_ProvideInvoicePresenterFactory.create(builder.invoice4StageModule));
  }

  @Override
  public Invoice4StageStructure.Invoice4StagePresenter getInvoice4StagePresenter() {
    return provideInvoicePresenterProvider.get();
  }

  public static final class Builder {
    private Invoice4StageModule invoice4StageModule;

    private Builder() {
    }

    public Invoice4StageComponent build() {
      // A default module lets create() and a bare build() succeed without any setup.
      if (invoice4StageModule == null) {
        this.invoice4StageModule = new Invoice4StageModule();
      }
      return new DaggerInvoice4StageComponent(this);
    }

    public Builder invoice4StageModule(Invoice4StageModule invoice4StageModule) {
      // Passing null throws NullPointerException rather than silently falling back to the default
      // module.
      this.invoice4StageModule = Preconditions.checkNotNull(invoice4StageModule);
      return this;
    }
  }
}
