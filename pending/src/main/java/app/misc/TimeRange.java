/*
 * Immutable pair of start and end values, compared by value. The constructor passes each of the
 * two non-negativity checks to z6.a_2.b, so negative values are rejected there. Only the (0, 0)
 * instance is kept, as ZERO.
 */
package app.misc;

public final class TimeRange {

    public static final TimeRange ZERO;

    public final long startMs;

    public final long endMs;

    static {
        TimeRange zero = new TimeRange(0L, 0L);
        new TimeRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new TimeRange(Long.MAX_VALUE, 0L);
        new TimeRange(0L, Long.MAX_VALUE);
        ZERO = zero;
    }

    public TimeRange(long startMs, long endMs) {
        z6.a_2.b(startMs >= 0);
        z6.a_2.b(endMs >= 0);
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimeRange timeRange = (TimeRange) o;
        return startMs == timeRange.startMs && endMs == timeRange.endMs;
    }

    @Override
    public final int hashCode() {
        // Casting each long to int keeps only its low 32 bits. Example: start 1 and end 2 give 31
        // * 1 + 2 = 33.
        return 31 * (int) startMs + (int) endMs;
    }
}
