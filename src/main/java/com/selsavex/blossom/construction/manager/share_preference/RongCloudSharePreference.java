/*
 * Lazily created singleton of BaseSharedPreference backed by the "rongcloud_preferences" store.
 * TokenHit_Dialog clears this store when the user is sent back to login.
 */
package com.selsavex.blossom.construction.manager.share_preference;

import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.BaseSharedPreference;

public class RongCloudSharePreference extends BaseSharedPreference{

    private static final String NAME = "rongcloud_preferences";

    private static RongCloudSharePreference sInstance;

    public static RongCloudSharePreference getsInstance() {
        // Checking and creating under the class lock makes concurrent first calls share one
        // instance.
        synchronized (RongCloudSharePreference.class){
            if (sInstance == null){
                sInstance = new RongCloudSharePreference();
            }
        }
        return sInstance;
    }

    @Override
    protected String getName() {
        return NAME;
    }
}
