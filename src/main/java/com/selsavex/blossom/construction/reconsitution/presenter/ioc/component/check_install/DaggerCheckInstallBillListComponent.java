/*
 * Builds the bill list presenter from a CheckInstallBillListModule. The Builder picks the module,
 * defaulting to a new one, and the private constructor passes it to initialize to wire a provider.
 * getCheckInstallBillListPresenter reads that provider. Wrapping the provider in DoubleCheck means
 * one component instance yields the same presenter on every call.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_install;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install.CheckInstallBillListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install.CheckInstallBillListModule_ProvideCheckInstallBillListPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillListStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerCheckInstallBillListComponent implements CheckInstallBillListComponent {
  /**
   * Written once during construction, and it is the only state the component keeps.
   */
  private Provider<CheckInstallBillListStructure.CheckInstallBillListPresenter> provideCheckInstallBillListPresenterProvider;

  private DaggerCheckInstallBillListComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  public static CheckInstallBillListComponent create() {  
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // DoubleCheck caches the first presenter the factory makes, so later gets return that object
    // and do not call the module again.
    this.provideCheckInstallBillListPresenterProvider = DoubleCheck.provider(CheckInstallBillListModule_ProvideCheckInstallBillListPresenterFactory.create(builder.checkInstallBillListModule));
  }

  @Override
  public CheckInstallBillListStructure.CheckInstallBillListPresenter getCheckInstallBillListPresenter() {  
    return provideCheckInstallBillListPresenterProvider.get();
  }

  public static final class Builder {
    private CheckInstallBillListModule checkInstallBillListModule;
    
    private Builder() {  
    }
  
    public CheckInstallBillListComponent build() {  
      // Leaving the module unset is allowed: build substitutes a fresh CheckInstallBillListModule.
      if (checkInstallBillListModule == null) {
        this.checkInstallBillListModule = new CheckInstallBillListModule();
      }
      return new DaggerCheckInstallBillListComponent(this);
    }
  
    public Builder checkInstallBillListModule(CheckInstallBillListModule checkInstallBillListModule) {  
      // A null argument triggers NullPointerException here, so it cannot silently reset the module
      // to the default.
      this.checkInstallBillListModule = Preconditions.checkNotNull(checkInstallBillListModule);
      return this;
    }
  }
}
