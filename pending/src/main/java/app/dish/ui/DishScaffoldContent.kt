/*
 * Composes the dish screen's scrolling list. i0.e_2.a gets a full-width modifier, toolbarState and
 * a padding whose fourth value is 220f. The list body is a DishListContent cached in the composer
 * and rebuilt only when one of six keyed inputs changes or when nothing is cached yet.
 */
package app.dish.ui

import android.content.Context
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.r_2
import dishdata.DishScreenCallbacks
import dishdata.DishScreenData
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import java.text.DecimalFormat

class DishScaffoldContent(
    val toolbarState: i0.s0_2,
    val collapsedHeight: Float,
    val maxLines: Int,
    val restaurantInfo: DishScreenData,
    val context: Context,
    val priceFormat: DecimalFormat,
    val callbacks: DishScreenCallbacks,
    val headerState: e2_2<*>,
    val titleState: e2_2<*>,
    val subtitleState: e2_2<*>,
    val priceState: e2_2<*>,
    val ratingState: e2_2<*>,
    val imageState: e2_2<*>,
    val tagState: e2_2<*>,
    val shape: v1.v_2,
    val extraState: e2_2<*>
) : ve0.q_2<gc0.j_2, r_2, Int, je0.h0_2> {

    override fun invoke(scope: gc0.j_2, composer: r_2, changed: Int): je0.h0_2 {
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val fillWidth = p3_2.d(x1.j_2.a_2.a, 1.0f)
            // The trailing 7 is passed alongside the four values; only the fourth, 220f, is set
            // here.
            val contentPadding = u2_2.b(0.0f, 0.0f, 0.0f, 220f, 7)
            val collapsedHeight = this.collapsedHeight
            val maxLines = this.maxLines
            val restaurantInfo = this.restaurantInfo
            val context = this.context
            val priceFormat = this.priceFormat
            val callbacks = this.callbacks
            // Rebuild the list content only when one of its inputs changed
            val inputsChanged = composer.d(collapsedHeight) or
                composer.e(maxLines) or
                composer.D(restaurantInfo) or
                composer.D(context) or
                composer.D(priceFormat) or
                composer.D(callbacks)
            var content = composer.B()
            if (inputsChanged || content === r_2.a_2.a) {
                val listContent = DishListContent(
                    restaurantInfo,
                    collapsedHeight,
                    maxLines,
                    headerState,
                    titleState,
                    subtitleState,
                    priceState,
                    ratingState,
                    imageState,
                    tagState,
                    context,
                    shape,
                    priceFormat,
                    callbacks,
                    extraState
                )
                composer.u(listContent)
                content = listContent
            }
            // content is either the newly stored DishListContent or the cached one, cast to the
            // single-argument lambda type that i0.e_2.a takes.
            i0.e_2.a(
                fillWidth,
                toolbarState,
                contentPadding,
                null,
                null,
                null,
                false,
                null,
                content as ve0.l_2<*, *>,
                composer,
                390,
                504
            )
        } else {
            composer.H()
        }
        return je0.h0_2.a
    }
}
