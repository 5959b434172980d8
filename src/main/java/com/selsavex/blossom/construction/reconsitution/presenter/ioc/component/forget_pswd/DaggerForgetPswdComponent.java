/*
 * Supplies the forget password presenter through a provider that caches one instance. Callers go
 * through builder() or create() to build(), which adds a default ForgetPswdModule if none was set.
 * The constructor runs initialize, which wraps the module factory in DoubleCheck and stores it in
 * the single field. getForgetPswdPresenter only reads that field, so repeated calls on one
 * component return the same presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.forget_pswd.ForgetPswdModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.forget_pswd.ForgetPswdModule_ProvidePersenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ForgetPswdStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPswdComponent implements ForgetPswdComponent {
  private Provider<ForgetPswdStructure.ForgetPswdPresenter> providePersenterProvider;

  private DaggerForgetPswdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ForgetPswdComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first presenter the factory produces, locking so concurrent first
    // calls agree; the cache belongs to this component instance, not to the class.
    this.providePersenterProvider =
        DoubleCheck.provider(
            ForgetPswdModule_ProvidePersenterFactory.create(builder.forgetPswdModule));
  }

  @Override
  public ForgetPswdStructure.ForgetPswdPresenter getForgetPswdPresenter() {
    return providePersenterProvider.get();
  }

  public static final class Builder {
    private ForgetPswdModule forgetPswdModule;

    private Builder() {}

    public ForgetPswdComponent build() {
      // Uses a new no-argument module when none was supplied, which lets create() work with no
      // setup.
      if (forgetPswdModule == null) {
        this.forgetPswdModule = new ForgetPswdModule();
      }
      return new DaggerForgetPswdComponent(this);
    }

    public Builder forgetPswdModule(ForgetPswdModule forgetPswdModule) {
      // Null throws NullPointerException here; leave the setter uncalled to get the default.
      this.forgetPswdModule = Preconditions.checkNotNull(forgetPswdModule);
      return this;
    }
  }
}
