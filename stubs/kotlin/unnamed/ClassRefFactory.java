// Stand-in for kotlin.jvm.internal.Reflection's class references (KClass of a Java class) under the decompiled code's name.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefFactory {
    private ClassRefFactory() {
    }

    public static KClass of(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass create(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass forClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass classOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass classRef(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    /** The same factory object (kotlin.jvm.internal.Reflection's factory), as FunctionReferenceBase reads it. */
    public static final ClassRefFactory instance = new ClassRefFactory();

    public static KClass kotlinClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
