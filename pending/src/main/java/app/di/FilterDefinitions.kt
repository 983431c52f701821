package app.di

import org.koin.core.scope.Scope
import address.repository.AddressRepository
import androidx.compose.runtime.r_2
import app.dates.DateHolder
import com.alvora.tbapp.R
import location.search.SearchStateProvider

/**
 * p1 is a scope for id 0 and a composer for id 1. Ids 2 and above read it differently or not at
 * all, and a mismatched type throws at the cast.
 */
class FilterDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                return SearchStateProvider(scope.get<AddressRepository>(AddressRepository::class, null, null))
            }
            1 -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                // Draws the filter icon unless the group can be skipped
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    g1.ha_2.a(d3.d_2.a(R.drawable.ic_filter, composer, 6), null,
                        g0.u2_2.j(g0.p3_2.m(x1.j_2.a_2.a, 18f), 4f, 0.0f, 0.0f, 0.0f, 14), 0L, composer, 440, 8)
                } else {
                    composer.H()
                }
                return Unit
            }
            // This branch reads only p2 and ignores p1.
            2 -> {
                // Saved form: first value, middle value clamped to [-0.5, 0.5], last value
                val state = p2 as l0.c_2
                // The list is positional: index 0 is l(), index 1 is m() passed to bf0.j_2.c with
                // bounds -0.5 and 0.5, and index 2 is o().
                return listOf(state.l(), bf0.j_2.c(state.m(), -0.5f, 0.5f), state.o())
            }
            else -> {
                // DateHolder needs nothing from scope, so neither argument is used here.
                return DateHolder()
            }
        }
    }
}
