/*
 * Builds a constraint block that always uses anchor's f with the scope's e and 16. Its d and f
 * calls match those in ConstraintBlock.
 */
package app.order.confirmation

class StartConstraintBlock(@JvmField val anchor: c4.d_2) : (c4.c_2) -> Unit {
    override fun invoke(constrainScope: c4.c_2) {
        c4.v_2.a(constrainScope.e, anchor.f, 16, 4)
        val componentsAfterComponent1 = constrainScope.d
        val constraintLayoutScope = constrainScope.c
        c4.c0_2.b(componentsAfterComponent1, constraintLayoutScope.c, 0.0f, 6)
        c4.c0_2.b(constrainScope.f, constraintLayoutScope.e, 0.0f, 6)
    }
}
