/*
 * Stateless function, shared via INSTANCE, that casts its argument, forwards two of its fields and
 * returns Unit.
 */
package app.checkout

class ConstraintSetLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val constrainAs = p1 as c4.c_2
        c4.v_2.a(constrainAs.e, constrainAs.c.d, 0.0f, 6)
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE: ConstraintSetLambda = ConstraintSetLambda()
    }
}
