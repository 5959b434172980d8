/*
 * Runnable that holds its target only through a weak reference and forwards to run(T) only while
 * the target is still reachable. Once the target has been collected, running it silently does
 * nothing. Subclasses can read an optional Bundle set beforehand.
 */
package com.selsavex.blossom.construction.reconsitution;

import android.os.Bundle;

import java.lang.ref.WeakReference;

public abstract class WeakRefenceRunnable<T> implements Runnable {
    private WeakReference<T> mReference;

    protected Bundle mBundle;

    public WeakRefenceRunnable(T reference) {
        this.mReference = new WeakReference<T>(reference);
    }

    @Override
    public void run() {
        T t = mReference.get();
        if (t == null) {
            return;
        }
        run(t);
    }

    public abstract void run(T t);

    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }
}
