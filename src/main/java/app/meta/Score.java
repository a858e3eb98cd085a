/*
 * Runtime-retained annotation that holds a single double, so code can read the value through
 * reflection at run time.
 */
package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Score {

    double value();
}
