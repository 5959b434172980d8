package com.selsavex.blossom.construction.reconsitution;

import com.selsavex.blossom.construction.reconsitution.manager.location.GaodeLocationManager;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings. The location manager is a singleton, so every screen shares one
 * location client.
 */
@Module
public class AppModule {
    private final BaseApplication mApplication;

    public AppModule(BaseApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    LocationManager provideLocationManager() {
        return new GaodeLocationManager(mApplication);
    }
}
