/*
 * Stores Java-serialized objects as Base64 strings in one private SharedPreferences file, and
 * reads them back by the same key.
 */
package com.normelia.leelib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以序列化方式把对象保存在SharedPreferences中
 */
public class DataHelper {
    private static final String SP_NAME = "device_data";

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean saveDeviceData(Context context, String key, Object data) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // data must be Serializable, along with everything it references; otherwise writing
            // throws, which is caught and returns false.
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(data);
            out.close();
            // commit writes synchronously, and its result is returned as the success flag.
            return getSP(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Object getDeviceData(Context context, String key) {
        String value = getSP(context).getString(key, null);
        // A missing key gives null, as do a stored null object and any decode failure, so null
        // alone cannot tell these cases apart.
        if (value == null) {
            return null;
        }
        try {
            // Decoding fails if the stored class has changed incompatibly since saving; the
            // exception is caught and null is returned.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object data = in.readObject();
            in.close();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void removeSF(Context context, String key) {
        getSP(context).edit().remove(key).commit();
    }
}
