/*
 * Lazily created singleton over one private SharedPreferences file. It stores the guide-page flag,
 * a version code and a start count. Each setter commits synchronously. Getters return false or 0
 * when a key has never been written.
 */
package com.selsavex.blossom.construction.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 从SharedPreferences中读取数据
 */
public class SharePreferenceUtil {
    private SharedPreferences share;
    private static SharePreferenceUtil instance = null;
    private final String START_NUM_KEY = "startNum";

    private SharePreferenceUtil(Context context) {
        share = context.getSharedPreferences(
                "com.selsavex.blossom", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context is used; later calls get the same instance and their Context
     * is ignored.
     */
    public static SharePreferenceUtil getInstance(Context ctx) {
        if (instance == null) {
            instance = new SharePreferenceUtil(ctx);
        }
        return instance;
    }

    public void setGuidePageStatus(boolean status) {
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean("GuidePageStatus", status);
        // commit writes to disk before returning, so a read right after sees the new value.
        editor.commit();
    }

    public boolean getGuidePageStatus() {
        return share.getBoolean("GuidePageStatus", false);
    }

    public void setVersionCode(int versionCode) {
        SharedPreferences.Editor editor = share.edit();
        editor.putInt("versionCode", versionCode);
        editor.commit();
    }

    public int getVersionCode() {
        return share.getInt("versionCode", 0);
    }

    /**
     * Stored under "startNum"; getStartNum returns 0 until this has been called once.
     */
    public void setStartNum(int num) {
        SharedPreferences.Editor editor = share.edit();
        editor.putInt(START_NUM_KEY, num);
        editor.commit();
    }

    public int getStartNum() {
        return share.getInt(START_NUM_KEY, 0);
    }


}
