package app.address

import n3.i0_2

/**
 * Forwards each value to delegate unchanged and adds no behaviour.
 */
class ConsumerWrapper(val delegate: (i0_2) -> Unit) : (i0_2) -> Unit {

    override fun invoke(value: i0_2) {
        delegate.invoke(value)
    }
}
