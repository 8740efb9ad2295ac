package unnamed;

/**
 * Tells whether a date (epoch millis, UTC) or a year lies before an age cutoff.
 */
public interface AgeCheck {
    boolean isBeforeCutoff(long epochMillis);

    boolean isYearBeforeCutoff(int year);
}
