/*
 * Supplies a default string that is always empty, whatever AppService is passed.
 */
package app.net.api;

public final class DefaultText {
    public static String defaultValue(AppService appService) {
        return "";
    }

}
