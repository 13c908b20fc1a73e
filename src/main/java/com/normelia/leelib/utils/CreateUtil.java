/*
 * Creates an instance of a type argument that a class fixes on its generic superclass, using
 * reflection.
 */
package com.normelia.leelib.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class CreateUtil {

    /**
     * 按子类声明的第index个泛型参数创建实例，没有声明时返回null
     */
    public static <T> T getT(Object owner, int index) {
        // Walks up from the runtime class and stops at the first parameterized superclass. For a
        // class extending BaseActivity<LoginPresenter>, index 0 gives a new LoginPresenter. A type
        // variable in that slot, a failed no-argument construction, or no parameterized superclass
        // at all gives null, while an out-of-range index throws.
        Class<?> cls = owner.getClass();
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (arg instanceof Class) {
                    try {
                        return (T) ((Class<?>) arg).newInstance();
                    } catch (Exception e) {
                        return null;
                    }
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
