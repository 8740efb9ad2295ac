/*
 * Value key that pairs a qualifier class with a type class and compares both. ofType uses
 * Unqualified.class as the qualifier for a bare type. toString prints only the type name when
 * unqualified, and "@Qualifier Type" otherwise.
 */
package unnamed;

public final class ClassPair {
    public final Class qualifier;
    public final Class type;

    public ClassPair(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static ClassPair ofType(Class cls) {
        return new ClassPair(Unqualified.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so subclasses never compare equal.
        if (obj == null || ClassPair.class != obj.getClass()) {
            return false;
        }
        ClassPair classPair = (ClassPair) obj;
        return this.type.equals(classPair.type) && this.qualifier.equals(classPair.qualifier);
    }

    @Override
    public final int hashCode() {
        // hash = qualifier hash + 31 × type hash; int overflow wraps, which keeps the result
        // consistent with equals.
        return this.qualifier.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class qualifier = this.qualifier;
        if (qualifier == Unqualified.class) {
            return type.getName();
        }
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
