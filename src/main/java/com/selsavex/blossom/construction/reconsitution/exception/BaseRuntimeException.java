/*
 * Unchecked counterpart of the checked base. Either printStackTrace overload, including the
 * no-argument form through its PrintStream path, prints the trace and then writes "tag-->message"
 * to the log file while logging is on. closeLog switches logging off and returns this for
 * chaining. Subclasses override getChineseTag, since this default is null.
 */
package com.selsavex.blossom.construction.reconsitution.exception;

import com.selsavex.blossom.construction.reconsitution.utils.java.FileUtils;

import java.io.PrintStream;
import java.io.PrintWriter;

public abstract class BaseRuntimeException extends RuntimeException implements PrintInterface {
    private boolean mIsLog = true;
    protected String mMsg;

    public BaseRuntimeException(String message) {
        super(message);
        mMsg = message;
    }

    @Override
    public void printStackTrace(PrintWriter s) {
        super.printStackTrace(s);
        if (isLog2File()) {
            FileUtils.writeLogToFile(getChineseTag() + "-->" + getMsg());
        }
    }

    @Override
    public void printStackTrace(PrintStream s) {
        super.printStackTrace(s);
        if (isLog2File()) {
            FileUtils.writeLogToFile(getChineseTag() + "-->" + getMsg());
        }
    }


    /**
     * Turns file logging off for this instance only; the trace itself still prints.
     */
    public BaseRuntimeException closeLog() {
        mIsLog = false;
        return this;
    }

    @Override
    public String getMsg() {
        return mMsg;
    }

    @Override
    public boolean isLog2File() {
        return mIsLog;
    }

    @Override public String getChineseTag() {
        return null;
    }
}
