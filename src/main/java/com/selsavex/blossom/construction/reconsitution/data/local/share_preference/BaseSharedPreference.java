package com.selsavex.blossom.construction.reconsitution.data.local.share_preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.constants.SharedPreferenceKey;

/**
 * One private SharedPreferences file per subclass, named by getName().
 */
public abstract class BaseSharedPreference implements PreferenceOperator {

    protected abstract String getName();

    /**
     * Opened on each call, so a store can be created before the application is up.
     */
    private SharedPreferences getSharedPreferences() {
        return BaseApplication.getContext().getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    @Override
    public void setValue(SharedPreferenceKey key, String value) {
        getSharedPreferences().edit().putString(key.getKey(), value).apply();
    }

    /**
     * Returns the key's default when nothing is stored.
     */
    @Override
    public String getStringValue(SharedPreferenceKey key) {
        return getSharedPreferences().getString(key.getKey(), (String) key.getDefaultValue());
    }

    @Override
    public void clear() {
        getSharedPreferences().edit().clear().apply();
    }
}
