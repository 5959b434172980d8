/*
 * Implements ContractPriceComponent around a single ContractPricePresenter binding. The Builder
 * supplies a ContractPriceModule, defaulting one if none was set. initialize turns
 * ContractPriceModule_ProvideConstrContactFactory into a DoubleCheck provider. getPresenter
 * returns that provider's value.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.contract_price;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.contract_price.ContractPriceModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.contract_price.ContractPriceModule_ProvideConstrContactFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.contract_price.ContractPriceStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerContractPriceComponent implements ContractPriceComponent {
  // Holds the memoized provider; the module's factory runs on the first get() only, and each
  // component instance keeps its own presenter.
  private Provider<ContractPriceStructure.ContractPricePresenter> provideConstrContactProvider;

  private DaggerContractPriceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Same as builder().build() with a default ContractPriceModule.
  public static ContractPriceComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {

    this.provideConstrContactProvider =
        DoubleCheck.provider(
            ContractPriceModule_ProvideConstrContactFactory.create(
                builder.contractPriceModule));
  }

  @Override
  public ContractPriceStructure.ContractPricePresenter getPresenter() {
    return provideConstrContactProvider.get();
  }

  public static final class Builder {
    private ContractPriceModule contractPriceModule;

    private Builder() {}
    
    public ContractPriceComponent build() {
      // An unset module becomes a new ContractPriceModule, so no setter call is required before
      // build().
      if (contractPriceModule == null) {
        this.contractPriceModule = new ContractPriceModule();
      }
      // Reusing a Builder gives components that share one module but keep separate presenters.
      return new DaggerContractPriceComponent(this);
    }
    
    public Builder contractPriceModule(ContractPriceModule contractPriceModule) {
      // Passing null throws NullPointerException immediately and leaves the previous module
      // unchanged.
      this.contractPriceModule = Preconditions.checkNotNull(contractPriceModule);
      return this;
    }
  }
}
