/*
 * Supplies the wallet-support presenter through WalletSupportComponent. Builder optionally
 * receives a WalletSupportModule and otherwise creates one. The private constructor builds a
 * provider from that module's factory, and DoubleCheck makes it keep the first presenter it
 * produces. getPresenter simply reads the provider, so one component returns one presenter every
 * time it is asked.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.wallet;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.wallet.WalletSupportModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.wallet.WalletSupportModule_ProvidePersenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.wallet.WalletSupportStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalletSupportComponent implements WalletSupportComponent {
  /**
   * Memoizing provider, assigned once during construction.
   */
  private Provider<WalletSupportStructure.WalletSupportPresenter> providePersenterProvider;

  private DaggerWalletSupportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static WalletSupportComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory runs at most once; DoubleCheck returns its first result on every later get.
    this.providePersenterProvider =
        DoubleCheck.provider(
            WalletSupportModule_ProvidePersenterFactory.create(builder.walletSupportModule));
  }

  @Override
  public WalletSupportStructure.WalletSupportPresenter getPresenter() {
    // Same presenter instance on each call for this component.
    return providePersenterProvider.get();
  }

  public static final class Builder {
    private WalletSupportModule walletSupportModule;

    private Builder() {}

    public WalletSupportComponent build() {
      // Supplies a default module when none was set, so create() works without arguments.
      if (walletSupportModule == null) {
        this.walletSupportModule = new WalletSupportModule();
      }
      return new DaggerWalletSupportComponent(this);
    }

    public Builder walletSupportModule(WalletSupportModule walletSupportModule) {
      // A null module throws NullPointerException at once; otherwise the builder is returned for
      // chaining.
      this.walletSupportModule = Preconditions.checkNotNull(walletSupportModule);
      return this;
    }
  }
}
