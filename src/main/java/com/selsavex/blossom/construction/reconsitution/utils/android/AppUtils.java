package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;

import java.util.List;

/**
 * Process information of the running app.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Name of the process this code runs in, or null when it cannot be found. A null context means
     * the application context.
     */
    public static String getCurProcessName(Context context) {
        Context ctx = context != null ? context : BaseApplication.getContext();
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
