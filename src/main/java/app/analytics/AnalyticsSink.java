/*
 * Abstract contract for an analytics record: typed putters add key/value entries, reset starts a
 * new record, and getJson returns the serialized form.
 */
package app.analytics;

public abstract class AnalyticsSink {
    public abstract void putString(String key, String value);

    public abstract void putInt(String key, int value);

    /**
     * A boolean becomes an int code, true giving 3 and false giving 5. JsonAnalytics stores
     * booleans through this.
     */
    public int flagCode(boolean value) {
        if(value) return 3;
        return 5;
    }

    public abstract void reset();

    public abstract void putBoolean(String key, boolean value);

    public abstract void putLong(String key, long value);

    public abstract String getJson();
}
