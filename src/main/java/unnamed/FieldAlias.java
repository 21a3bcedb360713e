package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Attaches a name value to a method or field, readable at runtime.
@Retention(RetentionPolicy.RUNTIME)@Target({ElementType.METHOD, ElementType.FIELD}) public @interface FieldAlias {
    // Has no default, so every use must supply a name.
    String value();
}
