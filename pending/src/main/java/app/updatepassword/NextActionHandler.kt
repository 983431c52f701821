package app.updatepassword

import p0.x1_2

class NextActionHandler(
    private val onNext: () -> Unit
) : Function1<x1_2, Unit> {
    /**
     * scope is unused; any call just forwards to onNext.
     */
    override fun invoke(scope: x1_2) {
        onNext()
    }
}
