package com.selsavex.blossom.construction.reconsitution;

import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The location manager binding is @Singleton, so it is wrapped in DoubleCheck and every injection
 * from this component receives the same instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<LocationManager> provideLocationManagerProvider;

  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideLocationManagerProvider =
        DoubleCheck.provider(AppModule_ProvideLocationManagerFactory.create(builder.appModule));

    // Needs the provider assigned just above.
    this.baseApplicationMembersInjector =
        BaseApplication_MembersInjector.create(provideLocationManagerProvider);
  }

  @Override
  public BaseApplication inject(BaseApplication baseApplication) {
    baseApplicationMembersInjector.injectMembers(baseApplication);
    return baseApplication;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * AppModule has no default, since it needs the application.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
