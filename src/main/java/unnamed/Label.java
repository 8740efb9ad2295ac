/*
 * Annotation kept at runtime, so its one string value is readable through reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public abstract @interface Label {
    String value() default "";
}
