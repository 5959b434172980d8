/*
 * Implements FundComponent so callers can obtain the FundPresenter from ContractFundStructure.
 * build() ensures a FundModule exists, then the private constructor calls initialize, which wraps
 * the module's factory in DoubleCheck. getFundPresenter reads only that provider, so the first
 * call creates the presenter and later calls on the same component return that same instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.FundModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.FundModule_ProvideFundPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFundComponent implements FundComponent {
  /**
   * Assigned only in initialize; each component owns its own provider and cache.
   */
  private Provider<ContractFundStructure.FundPresenter> provideFundPresenterProvider;

  private DaggerFundComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static FundComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideFundPresenterProvider = DoubleCheck.provider(FundModule_ProvideFundPresenterFactory.create(builder.fundModule));
  }

  @Override
  public ContractFundStructure.FundPresenter getFundPresenter() {
    return provideFundPresenterProvider.get();
  }

  public static final class Builder {
    private FundModule fundModule;

    private Builder() {
    }

    public FundComponent build() {
      // The default module is what lets create() work without arguments.
      if (fundModule == null) {
        this.fundModule = new FundModule();
      }
      return new DaggerFundComponent(this);
    }

    public Builder fundModule(FundModule fundModule) {
      // Passing null fails here with NullPointerException rather than defaulting silently.
      this.fundModule = Preconditions.checkNotNull(fundModule);
      return this;
    }
  }
}
