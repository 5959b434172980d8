/*
 * Preference entries, each pairing a stored key with the value type expected for it.
 * getDefaultValue supplies a typed fallback when an entry has none.
 */
package com.selsavex.blossom.construction.reconsitution.constants;

import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.PreferenceOperator;

import java.util.HashSet;

public enum SharedPreferenceKey {
    PREF_ACCOUNT_INFO("pref.account.info", String.class, null),
    PREF_GETUI_INFO("pref.getui.info", String.class, null),
    PREF_RONGCLOUD_UNREADE_COUNT("pref.rongcloud.unreade.count", Integer.class);

    SharedPreferenceKey(String key, Class clazz, Object defaultValue) {
        this.mKey = key;
        this.mClazz = clazz;
        this.mDefaultValue = defaultValue;
    }

    /**
     * Two-argument form leaves the default null, so the first getDefaultValue call computes one.
     */
    SharedPreferenceKey(String key, Class clazz) {
        this.mKey = key;
        this.mClazz = clazz;
    }

    public String getKey() {
        return mKey;
    }

    public Class getClazz() {
        return mClazz;
    }

    /**
     * An explicit non-null default wins; otherwise the default is derived from the class and
     * cached in the field. For example, PREF_RONGCLOUD_UNREADE_COUNT (Integer) yields 0, and
     * PREF_ACCOUNT_INFO, given null, yields "". Unlisted classes keep null.
     */
    public Object getDefaultValue() {
        if(null != mDefaultValue) {
            return mDefaultValue;
        }
        if(getClazz() == Boolean.class) {
            mDefaultValue = false;
        } else if(getClazz() == Integer.class) {
            mDefaultValue = 0;
        } else if(getClazz() == String.class) {
            mDefaultValue = "";
        } else if(getClazz() == Long.class) {
            mDefaultValue = 0L;
        } else if(getClazz() == Float.class) {
            mDefaultValue = 0f;
        } else if(getClazz() == HashSet.class) {
            mDefaultValue = PreferenceOperator.DEFAULT_SET;
        }
        return mDefaultValue;
    }

    private String mKey;
    private Class mClazz;
    private Object mDefaultValue;
}
