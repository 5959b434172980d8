package com.selsavex.blossom.construction.reconsitution;

import android.app.Application;
import android.content.Context;

import com.selsavex.blossom.construction.reconsitution.manager.crash.CrashHandler;
import com.selsavex.blossom.construction.reconsitution.manager.getui.GetuiManager;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;

import javax.inject.Inject;

/**
 * Application base: keeps the process-wide context, builds the AppComponent that injects the
 * location manager, installs the crash handler and starts the push SDK.
 */
public class BaseApplication extends Application {
    private static Context sContext;

    private AppComponent mAppComponent;

    /**
     * Injected in onCreate; protected so subclasses read it directly.
     */
    @Inject
    protected LocationManager mLocationManager;

    /**
     * The context must belong to this application, since its application context is cast.
     */
    public static BaseApplication get(Context context) {
        return (BaseApplication) context.getApplicationContext();
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        mAppComponent.inject(this);
        CrashHandler.getInstance().init();
        GetuiManager.getInstance().init(this);
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public LocationManager getLocationManager() {
        return mLocationManager;
    }
}
