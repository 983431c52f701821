package app.updatepassword

import p0.x1_2

/**
 * Wraps a no-argument callback as a one-argument handler; scope is ignored.
 */
class DoneActionHandler(
    private val onDone: () -> Unit
) : Function1<x1_2, Unit> {

    override fun invoke(scope: x1_2) {
        onDone()
    }
}
