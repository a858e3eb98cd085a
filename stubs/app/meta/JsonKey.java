// Stand-in for Gson's @SerializedName under its shrunk name: the JSON key of a field; the stand-in Gson reads it.
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    /**
     * Only value is declared; Gson's SerializedName also has alternate, extra names accepted when
     * reading.
     */
    String value();
}
