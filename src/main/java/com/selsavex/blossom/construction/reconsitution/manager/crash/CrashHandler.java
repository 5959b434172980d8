/*
 * Installs one process-wide handler for uncaught exceptions that prints the stack trace, writes
 * the exception to a file, reports the kill through UmengUtils and then ends the process. It takes
 * effect only after init has been called.
 */
package com.selsavex.blossom.construction.reconsitution.manager.crash;

import android.os.Process;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.utils.android.UmengUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.FileUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private CrashHandler() {

    }

    private static class HolderClass {
        /**
         * The JVM initializes this holder class only on the first getInstance call, so the single
         * instance is created lazily and without explicit locking.
         */
        private final static CrashHandler instance = new CrashHandler();
    }

    public static CrashHandler getInstance() {
        return HolderClass.instance;
    }

    public void init() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当出现program exception的时候调用
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        toTo(ex);
    }

    public synchronized void toTo(Throwable exception) {
        exception.printStackTrace();

        FileUtils.wirteExceptionToFile(exception);
        UmengUtils.onKillProcess(BaseApplication.getContext());
        Process.killProcess(Process.myPid());
    }
}
