package time;

/** Durations as the lists show them. */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** A clip's length in seconds, e.g. 5 gives 5". */
    public static String formatDuration(int seconds) {
        return seconds + "\"";
    }
}
