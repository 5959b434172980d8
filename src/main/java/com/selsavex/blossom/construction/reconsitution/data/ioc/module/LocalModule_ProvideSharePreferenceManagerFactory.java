/*
 * Adapts LocalModule.provideSharePreferenceManager to Dagger's Factory interface. The constructor
 * stores the module and two providers. get() resolves the account preference first and the
 * app-state preference second, passes both to the module method, and throws NullPointerException
 * if the result is null. DaggerDataComponent builds this factory via create() with
 * DoubleCheck-wrapped providers, so both preferences come back as shared instances while the
 * factory itself stays uncached.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.module;

import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.AccountSharePreference;
import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.AppStateSharePreference;
import com.selsavex.blossom.construction.reconsitution.data.manager.SharePreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvideSharePreferenceManagerFactory implements Factory<SharePreferenceManager> {
  private final LocalModule module;

  private final Provider<AccountSharePreference> accountSharePreferenceProvider;

  private final Provider<AppStateSharePreference> appStateSharePreferenceProvider;

  public LocalModule_ProvideSharePreferenceManagerFactory(
      LocalModule module,
      Provider<AccountSharePreference> accountSharePreferenceProvider,
      Provider<AppStateSharePreference> appStateSharePreferenceProvider) {
    this.module = module;
    this.accountSharePreferenceProvider = accountSharePreferenceProvider;
    this.appStateSharePreferenceProvider = appStateSharePreferenceProvider;
  }

  /**
   * Each call constructs a new SharePreferenceManager. Java evaluates arguments left to right, so
   * if the account provider throws, the app-state provider is never called.
   */
  @Override
  public SharePreferenceManager get() {  
    return Preconditions.checkNotNull(
        module.provideSharePreferenceManager(accountSharePreferenceProvider.get(), appStateSharePreferenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharePreferenceManager> create(
      LocalModule module,
      Provider<AccountSharePreference> accountSharePreferenceProvider,
      Provider<AppStateSharePreference> appStateSharePreferenceProvider) {  
    return new LocalModule_ProvideSharePreferenceManagerFactory(
        module, accountSharePreferenceProvider, appStateSharePreferenceProvider);
  }

  /**
   * A static path that takes ready-made preferences from the caller, bypassing the providers and
   * the null check.
   */
  public static SharePreferenceManager proxyProvideSharePreferenceManager(
      LocalModule instance, AccountSharePreference accountSharePreference, AppStateSharePreference appStateSharePreference) {
    return instance.provideSharePreferenceManager(accountSharePreference, appStateSharePreference);
  }
}
