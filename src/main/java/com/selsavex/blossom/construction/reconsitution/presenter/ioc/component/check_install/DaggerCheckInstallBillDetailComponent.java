/*
 * Builds the bill detail presenter from a CheckInstallBillDetailModule. The Builder chooses the
 * module, and the private constructor hands it to initialize, which creates the provider.
 * getCheckInstallBillDetailPresenter reads from that provider. Unlike the list components, this
 * provider is not wrapped in DoubleCheck, so nothing here caches the presenter between calls.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_install;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install.CheckInstallBillDetailModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install.CheckInstallBillDetailModule_ProvideCheckInstallBillDetailPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillDetailStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerCheckInstallBillDetailComponent implements CheckInstallBillDetailComponent {
  /**
   * Holds the unwrapped module factory, and every presenter request passes straight through it.
   */
  private Provider<CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter> provideCheckInstallBillDetailPresenterProvider;

  private DaggerCheckInstallBillDetailComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  public static CheckInstallBillDetailComponent create() {  
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Without DoubleCheck, each get goes back to the factory, so any sharing of presenter
    // instances depends on the module, not on this component.
    this.provideCheckInstallBillDetailPresenterProvider = CheckInstallBillDetailModule_ProvideCheckInstallBillDetailPresenterFactory.create(builder.checkInstallBillDetailModule);
  }

  @Override
  public CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter getCheckInstallBillDetailPresenter() {  
    // Callers that need one presenter for a screen should keep the returned object rather than
    // call this again.
    return provideCheckInstallBillDetailPresenterProvider.get();
  }

  public static final class Builder {
    private CheckInstallBillDetailModule checkInstallBillDetailModule;
    
    private Builder() {  
    }
  
    public CheckInstallBillDetailComponent build() {  
      // A default module is made only when none was supplied, which lets create() work with no
      // setup.
      if (checkInstallBillDetailModule == null) {
        this.checkInstallBillDetailModule = new CheckInstallBillDetailModule();
      }
      return new DaggerCheckInstallBillDetailComponent(this);
    }
  
    public Builder checkInstallBillDetailModule(CheckInstallBillDetailModule checkInstallBillDetailModule) {  
      // Rejects null with NullPointerException at once, so a later build never sees a null module
      // from this path.
      this.checkInstallBillDetailModule = Preconditions.checkNotNull(checkInstallBillDetailModule);
      return this;
    }
  }
}
