package app.billing.report2

/**
 * Stateless singleton, so one instance serves every call; the margin is always 0.0f.
 */
object ConstrainTopLambda : Function1<c4.c_2, Unit> {
    override fun invoke(scope: c4.c_2) {
        c4.c0_2.b(scope.d, scope.c.c, 0.0f, 6)
    }
}
