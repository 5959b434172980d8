package com.selsavex.blossom.construction.reconsitution.utils.java;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialization to and from text, e.g. for storing objects in shared preferences. The text
 * is the Base64 of the serialized bytes.
 */
public final class SerializeUtils {

    private SerializeUtils() {
    }

    /**
     * Null when the object (or something it holds) is not serializable.
     */
    public static String serialize(Object object) {
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.flush();
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(oos);
        }
    }

    /**
     * Null for null or empty text and for text that is not a serialized object.
     */
    public static Object deSerialization(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
            return ois.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(ois);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
