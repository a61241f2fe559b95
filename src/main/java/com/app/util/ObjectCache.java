package com.app.util;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores Java-serialized objects as Base64 strings in preferences, one per key. T must be
 * Serializable.
 */
public class ObjectCache<T> {
    public static String homeBannerKey = "homeBanner";
    public static String taskLabelListKey = "taskLablelist";
    public static String duoduoTaskTypesKey = "duoduoTaskTypes";

    public T loadObject(Context context, String key) {
        String objectString = PrefsUtil.getString(context, key);

        if (objectString != null && objectString != "") {
            // Decode the Base64-encoded string back to bytes
            byte[] objectBytes = Base64.decode(objectString.getBytes(), Base64.DEFAULT);

            // Deserialize the bytes back to an object
            ByteArrayInputStream bis = new ByteArrayInputStream(objectBytes);
            try {
                ObjectInputStream ois = new ObjectInputStream(bis);
                // The cast is unchecked, so a stored object of another type fails only where the
                // caller uses it.
                return (T) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns null when the key has no value and when decoding or deserializing fails.
        return null;
    }

    public void saveObject(Context context, String key, T object) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Serialize the object to bytes
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // A non-serializable object throws NotSerializableException, which is an IOException.
            // It is caught here, and the earlier stored value is kept.
            oos.writeObject(object);

            // Encode the bytes as a Base64 string
            String objectString = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));

            // Store the object string under the given key
            PrefsUtil.putString(context, key, objectString);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
