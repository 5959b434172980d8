/*
 * Builds the check-install list presenter from a CheckInstallListModule. The Builder settles the
 * module, with a new default if none is set, and the private constructor wires a provider through
 * initialize. getCheckInstallListPresenter reads from it. DoubleCheck makes that provider return
 * one shared presenter per component instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_install;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install.CheckInstallListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install.CheckInstallListModule_ProvideCheckInstallListPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallListStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerCheckInstallListComponent implements CheckInstallListComponent {
  /**
   * Set only in initialize, so it is never null once the constructor returns.
   */
  private Provider<CheckInstallListStructure.CheckInstallListPresenter> provideCheckInstallListPresenterProvider;

  private DaggerCheckInstallListComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  public static CheckInstallListComponent create() {  
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // The first get runs the module factory and DoubleCheck stores the result, so later calls
    // reuse that presenter.
    this.provideCheckInstallListPresenterProvider = DoubleCheck.provider(CheckInstallListModule_ProvideCheckInstallListPresenterFactory.create(builder.checkInstallListModule));
  }

  @Override
  public CheckInstallListStructure.CheckInstallListPresenter getCheckInstallListPresenter() {  
    return provideCheckInstallListPresenterProvider.get();
  }

  public static final class Builder {
    private CheckInstallListModule checkInstallListModule;
    
    private Builder() {  
    }
  
    public CheckInstallListComponent build() {  
      if (checkInstallListModule == null) {
        // Supplies a default module so create() and a bare builder().build() both succeed.
        this.checkInstallListModule = new CheckInstallListModule();
      }
      return new DaggerCheckInstallListComponent(this);
    }
  
    public Builder checkInstallListModule(CheckInstallListModule checkInstallListModule) {  
      // checkNotNull throws NullPointerException for null and returns the module unchanged
      // otherwise.
      this.checkInstallListModule = Preconditions.checkNotNull(checkInstallListModule);
      return this;
    }
  }
}
