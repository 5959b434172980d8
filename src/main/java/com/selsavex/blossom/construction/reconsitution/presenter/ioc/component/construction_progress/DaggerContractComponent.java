/*
 * Implements ContractComponent so callers can obtain the ContractPresenter. The Builder optionally
 * takes a ContractModule, build() supplies a default if needed, and the private constructor runs
 * initialize, which stores a DoubleCheck provider around the module's factory.
 * getContractPresenter reads only that provider, so the presenter is created lazily on the first
 * call and shared by every later call on the same component.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ContractModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ContractModule_ProvideContractPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContractComponent implements ContractComponent {
  /**
   * Assigned only inside initialize, so it is set before any caller can reach
   * getContractPresenter.
   */
  private Provider<ContractFundStructure.ContractPresenter> provideContractPresenterProvider;

  private DaggerContractComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ContractComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContractPresenterProvider = DoubleCheck.provider(ContractModule_ProvideContractPresenterFactory.create(builder.contractModule));
  }

  @Override
  public ContractFundStructure.ContractPresenter getContractPresenter() {
    return provideContractPresenterProvider.get();
  }

  public static final class Builder {
    private ContractModule contractModule;

    private Builder() {
    }

    public ContractComponent build() {
      // A default module is created when none was supplied, which keeps create() argument-free.
      if (contractModule == null) {
        this.contractModule = new ContractModule();
      }
      return new DaggerContractComponent(this);
    }

    public Builder contractModule(ContractModule contractModule) {
      // Passing null throws NullPointerException instead of falling back to the default module.
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }
  }
}
