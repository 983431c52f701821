package app.billing.report2

/**
 * Same call shape as ConstrainTopLambda, but with scope.f and scope.c.e.
 */
object ConstrainBottomLambda : Function1<c4.c_2, Unit> {
    override fun invoke(scope: c4.c_2) {
        c4.c0_2.b(scope.f, scope.c.e, 0.0f, 6)
    }
}
