/*
 * Adapts RemoteModule.provideDataManager to Dagger's Factory interface. get() asks the zxerp
 * provider and then the image provider for an API instance, builds a RemoteManager through the
 * module, and throws NullPointerException if the module returns null. DaggerDataComponent creates
 * this factory through create() and wraps it in DoubleCheck, which keeps the RemoteManager to one
 * per component.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.module;

import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.data.remote.QjImageRestApi;
import com.selsavex.blossom.construction.reconsitution.data.remote.QjZxerpRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideDataManagerFactory implements Factory<RemoteManager> {
  private final RemoteModule module;

  private final Provider<QjZxerpRestApi> zxerpRestApiProvider;

  private final Provider<QjImageRestApi> imageRestApiProvider;

  public RemoteModule_ProvideDataManagerFactory(
      RemoteModule module, Provider<QjZxerpRestApi> zxerpRestApiProvider, Provider<QjImageRestApi> imageRestApiProvider) {
    this.module = module;
    this.zxerpRestApiProvider = zxerpRestApiProvider;
    this.imageRestApiProvider = imageRestApiProvider;
  }

  /**
   * There is no caching here: without the wrapper, two calls would give two managers, each built
   * with whatever API instances the providers return.
   */
  @Override
  public RemoteManager get() {  
    return Preconditions.checkNotNull(
        module.provideDataManager(zxerpRestApiProvider.get(), imageRestApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteManager> create(
      RemoteModule module, Provider<QjZxerpRestApi> zxerpRestApiProvider, Provider<QjImageRestApi> imageRestApiProvider) {  
    return new RemoteModule_ProvideDataManagerFactory(module, zxerpRestApiProvider, imageRestApiProvider);
  }

  /**
   * A direct call that takes API instances from the caller and skips the null check.
   */
  public static RemoteManager proxyProvideDataManager(
      RemoteModule instance, QjZxerpRestApi zxerpRestApi, QjImageRestApi imageRestApi) {
    return instance.provideDataManager(zxerpRestApi, imageRestApi);
  }
}
