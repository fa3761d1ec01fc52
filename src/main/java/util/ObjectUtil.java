/*
 * Answers true exactly when the given reference is null.
 */
package util;

/** Null checks. */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }
}
