package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose name must survive shrinking.
 */
@Retention(RetentionPolicy.RUNTIME)
@interface Keep {
}
