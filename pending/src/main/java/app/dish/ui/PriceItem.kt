/*
 * Shows one line of secondary text made of the price, a slash, the unit scale and the unit name;
 * for a scale of 100 the middle reads " / 100 ". The price is formatted with
 * DishSubmitButton.shekelFormat. All the pieces are appended in order into one annotated-string
 * builder, and the result is drawn with 16f padding.
 */
package app.dish.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.MeasurementUnit
import app.groceries.ui.ColorTokens
import ralvolor.RalvoLorKt
import java.text.NumberFormat

/**
 * Lazy-list item showing the price per measurement unit.
 */
class PriceItem(val dishState: MutableState<Dish?>) :
    Function3<i0.f_2, Composer, Int, Unit> {

    override fun invoke(
        `$this$item`: i0.f_2,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        if (`$composer`.t(`$changed` and 1, (`$changed` and 0x11) != 16)) {
            `$composer`.P(539175215)
            val builder = i3.c_2.b_2()
            val shekelFormat: NumberFormat = DishSubmitButton.shekelFormat
            // dishState is read three times, each with !!, so a null Dish fails at this first
            // read.
            builder.e(shekelFormat.format(dishState.value!!.pricePerMeasurementUnit))
            builder.e(" / ")
            builder.e(dishState.value!!.measurementUnitScale.toString())
            builder.e(" ")
            val measurementUnitString =
                MeasurementUnit.getStringResId(dishState.value!!.measurementUnit)
            // When getStringResId gives null, no string is looked up and null is appended.
            // Otherwise the id is converted to an Int and resolved.
            val str: String?
            if (measurementUnitString == null) {
                `$composer`.P(-1244893052)
                `$composer`.J()
                str = null
            } else {
                `$composer`.P(-1244893051)
                str = d3.g_2.c(`$composer`, measurementUnitString.toInt())
                `$composer`.J()
            }
            builder.d(str)
            val annotatedMeasurementUnit = builder.l()
            `$composer`.J()
            val style = RalvoLorKt.regularTextStyle(0, 28, ColorTokens.textSecondary, w3.u_2.d(14))
            g1.yj_2.c(
                annotatedMeasurementUnit, g0.u2_2.h(x1.j_2.a_2.a, 16f, 0.0f, 2), 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, style, `$composer`, 48, 0, 262140
            )
        } else {
            `$composer`.H()
        }
    }
}
