/*
 * Chooses once, at class load, how INSTANCE will build objects reflectively. The static block
 * tries three routes in order: Unsafe.allocateInstance, then ObjectStreamClass with Object's
 * constructor id, then ObjectInputStream.newInstance. Any exception at one step moves on to the
 * next. If all three fail, a FallbackInstantiator is used, so INSTANCE is never null.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectInstantiator {

    public static final ObjectInstantiator INSTANCE;

    static {
        ObjectInstantiator instance;

        try {
            // Try Unsafe
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            // theUnsafe is a private static field, so access must be opened before it is read with
            // a null target.
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            instance = new UnsafeInstantiator(allocateInstance, unsafe);
        } catch (Exception e) {
            try {
                // Try ObjectStreamClass with constructor id
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // Object's constructor id is looked up once here and handed to the instantiator.
                int constructorId = (int)getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                instance = new ConstructorIdInstantiator(constructorId, newInstance);
            } catch (Exception e2) {
                try {
                    // Try ObjectInputStream newInstance
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    instance = new ObjectInputStreamInstantiator(newInstance);
                } catch (Exception e3) {
                    instance = new FallbackInstantiator();
                }
            }
        }

        INSTANCE = instance;
    }

    public abstract Object newInstance(Class<?> clazz)
            throws IllegalAccessException, InvocationTargetException;
}
