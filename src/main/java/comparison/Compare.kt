package comparison

/**
 * Compares two amounts for ascending order: negative when this is smaller, zero when equal,
 * positive when larger.
 */
fun Double.compare(other: Double): Int = this.compareTo(other)
