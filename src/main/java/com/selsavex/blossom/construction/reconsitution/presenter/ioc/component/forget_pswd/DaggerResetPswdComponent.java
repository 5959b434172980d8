/*
 * Supplies the reset password presenter through a provider that caches one instance. builder() or
 * create() leads to build(), which supplies a default ResetPswdModule if none was set. The
 * constructor's initialize call wraps the module factory in DoubleCheck and keeps it in the one
 * field. The getter reads only that field, so every call on the same component returns the
 * presenter made on the first call.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.forget_pswd.ResetPswdModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.forget_pswd.ResetPswdModule_ProvidePersenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ResetPswdStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResetPswdComponent implements ResetPswdComponent {
  private Provider<ResetPswdStructure.ResetPswdPresenter> providePersenterProvider;

  private DaggerResetPswdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ResetPswdComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck stores the first factory result under locking, so concurrent first calls still
    // share one presenter; each component instance has its own cache.
    this.providePersenterProvider =
        DoubleCheck.provider(ResetPswdModule_ProvidePersenterFactory.create(builder.resetPswdModule));
  }

  @Override
  public ResetPswdStructure.ResetPswdPresenter getResetPswdPresenter() {
    return providePersenterProvider.get();
  }

  public static final class Builder {
    private ResetPswdModule resetPswdModule;

    private Builder() {}

    public ResetPswdComponent build() {
      // Creates a no-argument module when the setter was skipped, so create() needs no
      // configuration.
      if (resetPswdModule == null) {
        this.resetPswdModule = new ResetPswdModule();
      }
      return new DaggerResetPswdComponent(this);
    }

    public Builder resetPswdModule(ResetPswdModule resetPswdModule) {
      // Null is rejected with NullPointerException rather than stored.
      this.resetPswdModule = Preconditions.checkNotNull(resetPswdModule);
      return this;
    }
  }
}
