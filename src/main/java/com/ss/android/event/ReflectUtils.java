package com.ss.android.event;

import java.lang.reflect.Method;

/**
 * Calls methods by name.
 */
public class ReflectUtils {

    /**
     * Calls the method of that name and argument count on target, searching the target's class
     * and then its superclasses, so non-public methods are found too. Null args means no
     * arguments. Throws NoSuchMethodException when no such method exists, and passes on what the
     * method throws.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws Exception {
        int argCount = args == null ? 0 : args.length;
        Class<?> clazz = target.getClass();
        while (clazz != null) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == argCount) {
                    method.setAccessible(true);
                    return method.invoke(target, args == null ? new Object[0] : args);
                }
            }
            clazz = clazz.getSuperclass();
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
    }
}
