/*
 * Provides helpers that throw NoSuchElementException or UnsupportedOperationException with a given
 * message, and a joiner that builds one string from a list. joinToString first replaces arguments
 * with defaults according to a bit mask. It then writes the prefix, each element in index order
 * with the separator between them, and finally the postfix. Elements go through the transform when
 * one remains; otherwise they are written according to their runtime type.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class CollectionStringsKt {
    /**
     * Never returns normally. The Void return type only lets a call appear where an expression is
     * expected.
     */
    @NotNull
    public static final Void throwNoSuchElement(@NotNull String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupported(@NotNull String message) {
        throw new UnsupportedOperationException(message);
    }

    // Set bits in flags select defaults: 1 ", " separator, 2 empty prefix, 4 empty postfix,
    // 0x20 no transform; otherwise the prefix is "[\n\t" and the postfix "\n]".
    public static String joinToString(List list, String separator, Function1 transform, int flags) {
        try {
            // Flag 1 overrides any separator passed in, so a caller's separator takes effect only
            // when this bit is clear.
            if ((flags & 1) != 0) {
                separator = ", ";
            }
            String postfix = "";
            // Example: with flags 0 and the list ["a","b"], the result is "[\n\ta" followed by the
            // separator, then "b\n]".
            String prefix = (flags & 2) != 0 ? "" : "[\n\t";
            if ((flags & 4) == 0) {
                postfix = "\n]";
            }
            // Flag 0x20 discards whatever transform was passed, so every element falls through to
            // the type-based branch below.
            if ((flags & 0x20) != 0) {
                transform = null;
            }
            StringBuilder builder = new StringBuilder();
            ((Appendable) builder).append((CharSequence) prefix);
            int size = list.size();
            int count = 0;
            // Elements are read by index, so a list with slow get(int), such as a linked list,
            // costs more than a single pass.
            for (int index = 0; index < size; index++) {
                Object element = list.get(index);
                boolean isText = true;
                // The separator goes before every element except the first. For example, three
                // elements with ", " give "a, b, c" and no trailing separator.
                if (++count > 1) {
                    ((Appendable) builder).append((CharSequence) separator);
                }
                if (transform != null) {
                    ((Appendable) builder).append((CharSequence) transform.invoke(element));
                } else {
                    // A null element leaves isText true, so it is appended as a null CharSequence,
                    // which StringBuilder writes as "null".
                    if (element != null) {
                        isText = element instanceof CharSequence;
                    }
                    // CharSequence elements are appended as they are, a Character as a single
                    // char, and anything else through toString.
                    if (isText) {
                        ((Appendable) builder).append((CharSequence) element);
                    } else if (element instanceof Character) {
                        ((Appendable) builder).append(((Character) element).charValue());
                    } else {
                        ((Appendable) builder).append((CharSequence) element.toString());
                    }
                }
            }
            ((Appendable) builder).append((CharSequence) postfix);
            return builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to the inferred type parameter lets any throwable, checked or not,
     * propagate unchanged. The RuntimeException return type lets callers write throw rethrow(...),
     * so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
