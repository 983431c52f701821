package advertising

import lf0.d1_2

/**
 * Operator form lets callers write provider() instead of naming a method.
 */
interface AdvertisingIdProvider {
    operator fun invoke(): d1_2<*>
}
