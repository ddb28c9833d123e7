/*
 * Declares a runtime-retained parameter annotation that holds a string value and an encoding name,
 * which defaults to "binary".
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam {
    String value() default "";

    String encoding() default "binary";
}
