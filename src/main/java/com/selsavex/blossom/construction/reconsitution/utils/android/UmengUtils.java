/*
 * Static forwards to MobclickAgent, so callers use one class for activity lifecycle, named page
 * spans, error reports and process exit.
 */
package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.content.Context;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Umeng statistics calls in one place.
 */
public final class UmengUtils {

    private UmengUtils() {
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Pair it with onPageEnd under the same name, since the page is timed between the two.
     */
    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Uses the application context, so no activity is needed at the call site.
     */
    public static void reportError(Throwable e) {
        MobclickAgent.reportError(BaseApplication.getContext(), e);
    }

    /**
     * Lets Umeng save its data before the process is killed.
     */
    public static void onKillProcess(Context context) {
        MobclickAgent.onKillProcess(context);
    }
}
