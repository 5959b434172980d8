package com.selsavex.blossom.construction.reconsitution.manager.session.base;

import java.io.Serializable;

/**
 * Holds a value that must not be serialized with its owner: the holder itself serializes, the
 * value is transient and comes back as null.
 */
public class UnSerializable<T> implements Serializable {
    private transient T mValue;

    public UnSerializable(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        mValue = value;
    }
}
