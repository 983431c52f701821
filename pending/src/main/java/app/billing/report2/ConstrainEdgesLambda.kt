package app.billing.report2

/**
 * Makes both calls done separately by ConstrainTopLambda and ConstrainBottomLambda, top one first.
 */
object ConstrainEdgesLambda : Function1<c4.c_2, Unit> {
    override fun invoke(scope: c4.c_2) {
        val top = scope.d
        val parent = scope.c
        c4.c0_2.b(top, parent.c, 0.0f, 6)
        c4.c0_2.b(scope.f, parent.e, 0.0f, 6)
    }
}
