package retry;

import ek.p_2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/** Backoff policy: decides when a request may be made again and records the outcome of each one. */
public final class RetryPolicy {

    /**
     * Every instance shares the single p_2 held in p_2.d; it is created on first use from the
     * shared ik.a_2.a.
     */
    public static final long MAX_BLOCK_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long SHORT_BLOCK_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public final p_2 clock;

    public int failureCount;
    public long blockedUntil;

    public RetryPolicy() {
        if (ik.a_2.a == null) {
            // Reading the field makes sure p_2 is initialized first.
            Pattern pattern = p_2.c;
            ik.a_2.a = new ik.a_2();
        }
        ik.a_2 systemClock = ik.a_2.a;
        if (p_2.d == null) {
            p_2.d = new p_2(systemClock);
        }
        this.clock = p_2.d;
    }

    /** Whether the next attempt can be made now, i.e. we aren't inside a backoff window. */
    public final synchronized boolean isAllowed() {
        // With no recorded failures the call is allowed whatever blockedUntil holds. Otherwise the
        // time must be strictly past blockedUntil, so the exact millisecond is still blocked.
        return failureCount == 0 || System.currentTimeMillis() > blockedUntil;
    }

    /** Records the result of an attempt and sets the next backoff window. */
    public final synchronized void onResponse(int httpStatus) {
        // These statuses reset only the counter. blockedUntil keeps its old value, but isAllowed
        // ignores it while failureCount is 0.
        if (httpStatus >= 200 && httpStatus < 300 || httpStatus == 401 || httpStatus == 404) {
            // Success, or a response we won't retry, so clear any backoff.
            failureCount = 0;
        } else {
            // The counter goes up before computeWeight runs, so the exponent includes this
            // failure.
            failureCount++;
            long weight = computeWeight(httpStatus);
            blockedUntil = System.currentTimeMillis() + weight;
        }
    }

    private long computeWeight(int httpStatus) {
        if (httpStatus == 429 || (httpStatus >= 500 && httpStatus < 600)) {
            // Temporary failure:
            // wait an exponentially-increasing time up to 30 minutes.
            double exp = Math.pow(2, failureCount);
            // The base is in milliseconds. The third failure waits 8 ms plus 0 to 999 ms, and the
            // 30-minute cap is first hit at 2^21 = 2,097,152 ms.
            long jitter = (long) (1000 * Math.random());
            return (long) Math.min(exp + jitter, SHORT_BLOCK_MILLIS);
        } else {
            // Any other failure: hold off for 24 hours.
            return MAX_BLOCK_MILLIS;
        }
    }

}
