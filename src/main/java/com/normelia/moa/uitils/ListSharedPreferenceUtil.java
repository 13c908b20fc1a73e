/*
 * Stores any serializable object under a key and reads it back: save turns it into Java
 * serialization bytes and then Base64 text, and get reverses both steps. Both methods report
 * failures only by printing the stack trace.
 */
package com.normelia.moa.uitils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * 把List序列化后以Base64字符串保存在SharedPreferences(fileName)中
 */
public class ListSharedPreferenceUtil {

    private static SharedPreferences getSP(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String fileName, String key, List list) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The list and every element must be Serializable; otherwise writeObject throws, the
            // trace is printed and nothing is stored.
            out.writeObject(list);
            out.close();
            // commit writes synchronously. Base64.DEFAULT inserts line breaks, which decoding with
            // the same flag accepts.
            getSP(context, fileName).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object get(Context context, String fileName, String key) {
        String value = getSP(context, fileName).getString(key, null);
        // A missing key and unreadable data both yield null, so callers cannot tell them apart;
        // callers must cast the result.
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object list = in.readObject();
            in.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
