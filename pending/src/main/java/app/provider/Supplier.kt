package app.provider

import lf0.o1_2

/**
 * Yields a value on demand, so callers can use plain call syntax.
 */
interface Supplier {
    operator fun invoke(): o1_2<*>
}
