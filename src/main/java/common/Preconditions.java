/*
 * Gives ad rules a case-insensitive membership test.
 */
package common;

import java.util.List;

/**
 * List checks shared by the ad rules.
 */
public final class Preconditions {
    /** Whether the list holds the code, ignoring case. */
    public static boolean containsCode(List codes, String code) {
        for (Object entry : codes) {
            // String.valueOf turns a null entry into "null" rather than throwing. A null code
            // never matches, and "us" matches "US".
            if (String.valueOf(entry).equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }
}
