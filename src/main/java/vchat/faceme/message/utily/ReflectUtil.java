/*
 * Finds a declared method, private ones included, on the object's class or any superclass. It
 * walks upward and stops before Object.
 */
package vchat.faceme.message.utily;

import java.lang.reflect.Method;

public class ReflectUtil {
    public static Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        // A lookup failure at one level just moves on to the superclass. If no class declares the
        // method, the result is null.
        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (Exception e) {
                //这里甚么都不要做！并且这里的异常必须这样写，不能抛出去。
            }
        }

        return null;
    }

}
