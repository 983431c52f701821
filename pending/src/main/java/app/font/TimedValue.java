/*
 * CapacityHolder built with a maximum capacity, plus a mutable timestamp.
 */
package app.font;

import capacity.CapacityHolder;

public final class TimedValue extends CapacityHolder {
    public long timestamp;

    public TimedValue(int maxCapacity) {
        super(maxCapacity);
    }
}
