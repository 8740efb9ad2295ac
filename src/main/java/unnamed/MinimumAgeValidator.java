/*
 * Age checks against a stored cutoff moment, using a fixed offset of 18 years.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public final class MinimumAgeValidator implements AgeCheck {
    public final ZonedDateTime cutoff;

    public MinimumAgeValidator(ZonedDateTime cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public final boolean isBeforeCutoff(long epochMillis) {
        // The timestamp is read in UTC and must be strictly earlier than the cutoff minus 18
        // years.
        return Instant.ofEpochMilli(epochMillis).atZone(ZoneId.of("UTC")).isBefore(this.cutoff.minusYears(18L));
    }

    @Override
    public final boolean isYearBeforeCutoff(int year) {
        // The year-only check is inclusive and ignores month and day: with cutoff year Y, year
        // Y−18 passes even if the exact timestamp check would not.
        return year <= this.cutoff.getYear() - 18;
    }
}
