/*
 * Lazily builds a single DataComponent on first request, using double-checked locking on the
 * class. The field is volatile so that other threads see a fully built component. Later calls
 * return the same instance.
 */
package com.selsavex.blossom.construction.reconsitution.data;

import com.selsavex.blossom.construction.reconsitution.data.ioc.component.DaggerDataComponent;
import com.selsavex.blossom.construction.reconsitution.data.ioc.component.DataComponent;

/**
 * data component holder
 */
public class DataComponentHolder {
    private static volatile DataComponent mDataComponent;

    public static DataComponent getDataComponent() {
        if(mDataComponent == null) {
            synchronized (DataComponentHolder.class) {
                if(mDataComponent == null) {
                    mDataComponent = DaggerDataComponent.create();
                }
            }
        }
        return mDataComponent;
    }

}
