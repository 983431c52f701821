package delegates

import lf0.o1_2

interface FlowSupplier {
    /**
     * Star projection: callers can read elements only as Any?.
     */
    operator fun invoke(): o1_2<*>
}
