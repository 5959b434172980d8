/*
 * Lazily created singleton of BaseSharedPreference. Its getName supplies the store name
 * "getui_preferences", which keeps this store apart from the other preference stores.
 */
package com.selsavex.blossom.construction.manager.share_preference;

import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.BaseSharedPreference;

public class GetuiSharePreference extends BaseSharedPreference{

    private static final String NAME = "getui_preferences";

    private static GetuiSharePreference sInstance;

    public static GetuiSharePreference getsInstance() {
        // Checking and creating under the class lock makes concurrent first calls share one
        // instance.
        synchronized (GetuiSharePreference.class){
            if (sInstance == null){
                sInstance = new GetuiSharePreference();
            }
        }
        return sInstance;
    }

    @Override
    protected String getName() {
        return NAME;
    }


}
