/*
 * Holds three shared composable bodies, each created once with a fixed key through q1.j_2. The
 * first draws ic_search_future_time using SizeKt.m(Modifier, 18f). The second uses
 * SearchHintFactory type 0, and the third uses SearchGlassIconFactory type 0.
 */
package app.compose

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.alvora.tbapp.R

object SearchComposables {
    @JvmField
    val searchIconContent =
        q1.j_2(
            false,
            -2077239376,
            { _: String, composer: Composer, i: Int ->
                if (composer.t(i and 1, (i and 17) != 16)) {
                    a0.t1_2.b(
                        d3.h_2.b(R.drawable.ic_search_future_time, composer, 54),
                        "",
                        SizeKt.m(Modifier, 18f),
                        composer,
                    )
                } else {
                    composer.H()
                }
            },
        )

    @JvmField
    val searchFieldContent =
        q1.j_2(
            false,
            -1225319305,
            SearchHintFactory(0),
        )

    @JvmField
    val searchGlassContent =
        q1.j_2(
            false,
            1373624632,
            SearchGlassIconFactory(0, 0.toByte()),
        )
}
