/*
 * Hands out analytics sinks: both methods return a new JsonAnalytics on each call, and
 * createDefault simply delegates to create.
 */
package app.analytics;

public class AnalyticsFactory {

    public static AnalyticsSink create(){
        return new JsonAnalytics();
    }

    public static AnalyticsSink createDefault(){
        return create();
    }
}
