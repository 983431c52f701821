package app.di.modules

import fenteno.ActiveFenteNoMapper
import ui.b0_2
import ui.e2_2
import ui.j_2
import ui.m2_2
import saveable.u_2
import kotlin.collections.arrayListOf

class OptionListFactory(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> ActiveFenteNoMapper()
        else -> {
            val guard = first as u_2
            val parameters = second as b0_2
            val parser = e2_2.a_5

            // The first entry is field a, unchanged; only b is wrapped through j_2 with m2_2.b and
            // the guard.
            arrayListOf(
                parameters.a,
                e2_2.a(j_2(parameters.b), m2_2.b, guard)
            )
        }
    }
}
