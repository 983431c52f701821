/*
 * Serves three unrelated roles chosen by type. Type 0 draws ic_search_glass in ColorTokens.accent,
 * and type 1 takes a Koin Scope and ParametersHolder and returns a SelectedRouteProvider built
 * from the scope's RouteHolder. Every other type composes AddCompanyAddressScreen. The casts of p1
 * and p2 depend on the branch, so callers must pass a Composer and an Int for the drawing branches
 * and a Scope and a ParametersHolder for type 1.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.i3_2
import app.draggable.f3_2
import com.alvora.tbapp.R
import grouppage.AddCompanyAddressScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import route.usecases.SelectedRouteProvider
import app.route.RouteHolder
import app.groceries.ui.ColorTokens

class SearchGlassIconFactory : Function2<Any?, Any?, Any?> {
    val type: Int

    // The single-argument form always selects the recomposition branch.
    constructor(type: Int) {
        this.type = 2
    }

    /**
     * This constructor keeps the given type, which is how the (0, 0) call in SearchComposables
     * reaches the type 0 branch.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (type) {
            0 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.t(i and 1, (i and 3) != 2)) {
                    f3_2.a(
                        d3.d_2.a(R.drawable.ic_search_glass, composer, 6),
                        null,
                        ColorTokens.accent,
                        composer,
                        3128,
                        4,
                    )
                } else {
                    composer.H()
                }
                Unit
            }
            1 -> {
                val koinScope = p1 as Scope
                val parametersHolder = p2 as ParametersHolder
                // koinScope.a receives the RouteHolder class and two nulls. Its result is cast to
                // RouteHolder, so any other object fails with ClassCastException.
                SelectedRouteProvider(koinScope.a(RouteHolder::class, null, null) as RouteHolder)
            }
            else -> {
                val composer = p1 as Composer
                // Unlike type 0, no composer.t check wraps this call, although p2 must still be an
                // Int to pass the cast.
                p2 as Int
                AddCompanyAddressScreen(composer, i3_2.b(1))
                Unit
            }
        }
}
