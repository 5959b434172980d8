/*
 * Implements InvoiceComponent so callers can obtain the InvoicePresenter. build() ensures an
 * InvoiceModule exists, the private constructor calls initialize, and initialize stores a
 * DoubleCheck provider around the module's factory. getInvoicePresenter reads only that provider,
 * so the first call creates the presenter and later calls on the same component return the
 * identical instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.InvoiceModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.InvoiceModule_ProvideInvoicePresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InvoiceStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvoiceComponent implements InvoiceComponent {
  /**
   * Assigned only in initialize; every component instance holds its own provider, so separate
   * components never share a cache.
   */
  private Provider<InvoiceStructure.InvoicePresenter> provideInvoicePresenterProvider;

  private DaggerInvoiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static InvoiceComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideInvoicePresenterProvider = DoubleCheck.provider(InvoiceModule_ProvideInvoicePresenterFactory.create(builder.invoiceModule));
  }

  @Override
  public InvoiceStructure.InvoicePresenter getInvoicePresenter() {
    return provideInvoicePresenterProvider.get();
  }

  public static final class Builder {
    private InvoiceModule invoiceModule;

    private Builder() {
    }

    public InvoiceComponent build() {
      // Falls back to a default module so that create() works with no arguments.
      if (invoiceModule == null) {
        this.invoiceModule = new InvoiceModule();
      }
      return new DaggerInvoiceComponent(this);
    }

    public Builder invoiceModule(InvoiceModule invoiceModule) {
      // Passing null fails here with NullPointerException instead of being quietly replaced by the
      // default.
      this.invoiceModule = Preconditions.checkNotNull(invoiceModule);
      return this;
    }
  }
}
