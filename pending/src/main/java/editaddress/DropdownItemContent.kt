/*
 * Holds two unrelated composable bodies, chosen by caseIndex, and casts data to the type that case
 * expects. Case 0 draws a city's name as text in the regular sans font, size 14 with line height
 * 24, weight 400, in the primary text color. Any other index treats data as a
 * DineInRestaurantListFragment and composes its screen from the fragment's view model and location
 * helper.
 */
package editaddress

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import app.groceries.ui.ColorTokens
import app.restaurants.ui.DineInFragmentUi
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.City
import com.alvora.tbapp.features.restaurants.list.dine_in.DineInRestaurantListFragment
import app.lambdas.yj_2

class DropdownItemContent(
    private val data: Any?,
    private val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // If caseIndex and the data type do not match, this cast or the fragment cast
                // throws ClassCastException.
                val city = data as City
                val intValue = changed
                if (composer.t(intValue and 1, (intValue and 0x3) != 2)) {
                    // A city with a null name shows an empty line instead of failing.
                    val text = city.name ?: ""
                    val fontSize = w3.u_2.d(14)
                    val lineHeight = w3.u_2.d(24)
                    val fontFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_regular, null, 14))
                    val fontWeight = m3.d0_2(400)
                    val color = ColorTokens.primaryText
                    yj_2.b(
                        text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        i3.c3_2(color, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336),
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val fragment = data as DineInRestaurantListFragment
                val intValue = changed
                if (composer.t(1 and intValue, (intValue and 0x3) != 2)) {
                    DineInFragmentUi(
                        fragment.viewModel,
                        fragment.locationHelper,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
