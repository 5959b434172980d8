/*
 * Implements DataComponent by wiring the bindings of LocalModule and RemoteModule into a graph of
 * DoubleCheck-wrapped providers, one per bound type. A caller gets an instance through builder()
 * or create(). Builder.build() fills in default modules for any that were not set, and the
 * constructor runs initialize once to build the graph. Nothing is constructed at that point: each
 * accessor calls get() on its provider, which runs the module method on first use, pulls
 * dependencies through their own cached providers, and returns the cached instance afterwards. For
 * one component, the accessors therefore share the same preference, API and cache objects.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.component;

import com.selsavex.blossom.construction.reconsitution.data.ioc.module.LocalModule;
import com.selsavex.blossom.construction.reconsitution.data.ioc.module.LocalModule_ProvideAccountSpFactory;
import com.selsavex.blossom.construction.reconsitution.data.ioc.module.LocalModule_ProvideAppStateSpFactory;
import com.selsavex.blossom.construction.reconsitution.data.ioc.module.LocalModule_ProvideFileManagerFactory;
import com.selsavex.blossom.construction.reconsitution.data.ioc.module.LocalModule_ProvidePhotoCompressCacheFactory;
import com.selsavex.blossom.construction.reconsitution.data.ioc.module.LocalModule_ProvideSharePreferenceManagerFactory;
import com.selsavex.blossom.construction.reconsitution.data.ioc.module.RemoteModule;
import com.selsavex.blossom.construction.reconsitution.data.ioc.module.RemoteModule_ProvideDataManagerFactory;
import com.selsavex.blossom.construction.reconsitution.data.ioc.module.RemoteModule_ProvideQjImageRestApiFactory;
import com.selsavex.blossom.construction.reconsitution.data.ioc.module.RemoteModule_ProvideQjZxerpRestApiFactory;
import com.selsavex.blossom.construction.reconsitution.data.local.file.cache.ImageCompressCache;
import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.AccountSharePreference;
import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.AppStateSharePreference;
import com.selsavex.blossom.construction.reconsitution.data.manager.FileManager;
import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.data.manager.SharePreferenceManager;
import com.selsavex.blossom.construction.reconsitution.data.remote.QjImageRestApi;
import com.selsavex.blossom.construction.reconsitution.data.remote.QjZxerpRestApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDataComponent implements DataComponent {
  /**
   * Each provider field is assigned once in initialize and holds a DoubleCheck wrapper, so its
   * instance is created on the first get() and reused for the life of this component.
   */
  private Provider<SharePreferenceManager> provideSharePreferenceManagerProvider;

  private Provider<AccountSharePreference> provideAccountSpProvider;

  private Provider<AppStateSharePreference> provideAppStateSpProvider;

  private Provider<FileManager> provideFileManagerProvider;

  private Provider<ImageCompressCache> providePhotoCompressCacheProvider;

  /**
   * It is named after the module method provideDataManager, but it yields the RemoteManager
   * returned by getRemoteManager.
   */
  private Provider<RemoteManager> provideDataManagerProvider;

  private Provider<QjZxerpRestApi> provideQjZxerpRestApiProvider;

  private Provider<QjImageRestApi> provideQjImageRestApiProvider;

  /**
   * The constructor is private so instances come only from Builder.build(), which ensures both
   * modules are non-null before initialize reads them.
   */
  private DaggerDataComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build() with a default LocalModule and RemoteModule.
   */
  public static DataComponent create() {
    return builder().build();
  }

  /**
   * Providers are built in dependency order because each factory captures, at create() time, the
   * provider fields passed to it. Moving the SharePreferenceManager block above the account and
   * app-state blocks, for example, would hand it null providers, and its first get() would throw
   * NullPointerException.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the factory: the first get() runs
    // LocalModule.provideAccountSp, later calls return that same object, and locking keeps
    // concurrent first calls to a single instance.
    this.provideAccountSpProvider =
        DoubleCheck.provider(
            LocalModule_ProvideAccountSpFactory.create(builder.localModule));

    this.provideAppStateSpProvider =
        DoubleCheck.provider(
            LocalModule_ProvideAppStateSpFactory.create(builder.localModule));

    // Receives the wrapped account and app-state providers, so the manager shares the one
    // AccountSharePreference and one AppStateSharePreference held by this component.
    this.provideSharePreferenceManagerProvider =
        DoubleCheck.provider(
            LocalModule_ProvideSharePreferenceManagerFactory.create(
                builder.localModule, provideAccountSpProvider, provideAppStateSpProvider));

    this.provideQjZxerpRestApiProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideQjZxerpRestApiFactory.create(builder.remoteModule));

    this.provideQjImageRestApiProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideQjImageRestApiFactory.create(builder.remoteModule));

    // Depends on both API providers above, so the first getRemoteManager() call creates the
    // QjZxerpRestApi, then the QjImageRestApi, then the RemoteManager.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideDataManagerFactory.create(
                builder.remoteModule, provideQjZxerpRestApiProvider, provideQjImageRestApiProvider));

    this.providePhotoCompressCacheProvider =
            DoubleCheck.provider(
                    LocalModule_ProvidePhotoCompressCacheFactory.create(
                        builder.localModule));

    // Example: calling getFileManager() twice returns the same FileManager, and the first call
    // also creates the single ImageCompressCache through the provider assigned just above.
    this.provideFileManagerProvider =
        DoubleCheck.provider(
            LocalModule_ProvideFileManagerFactory.create(
                builder.localModule, providePhotoCompressCacheProvider));
  }

  /**
   * Each accessor only delegates to its cached provider, so repeated calls return the same
   * instance.
   */
  @Override
  public SharePreferenceManager getSharePreferenceManager() {
    return provideSharePreferenceManagerProvider.get();
  }

  @Override
  public RemoteManager getRemoteManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public FileManager getFileManager() {
    return provideFileManagerProvider.get();
  }

  public static final class Builder {
    private RemoteModule remoteModule;

    private LocalModule localModule;

    private Builder() {
    }

    /**
     * Any module not set through the setters is replaced by a new default instance, so
     * builder().build() behaves exactly like create().
     */
    public DataComponent build() {
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      return new DaggerDataComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build time, and a second
     * call replaces the module set earlier.
     */
    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    public Builder localModule(LocalModule localModule) {
      this.localModule = Preconditions.checkNotNull(localModule);
      return this;
    }
  }
}
