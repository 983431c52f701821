/*
 * Acts as a three-argument composable body whose branch is picked by type. Type 0 draws the image
 * of an ImageItem inside a ColumnScope. Every other type places two AddCompanyAddressComposables
 * entries in a RowScope and drives them with one Boolean MutableState. The holder field carries
 * the branch's data and is cast when invoke runs, so a holder of the wrong kind fails with
 * ClassCastException only at that point. In both branches the Int flag word feeds composer.t; when
 * that returns false, composer.H is called instead.
 */
package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import addcompany.ui.AddCompanyAddressComposables
import model.ImageItem

class SearchButtonContent(
    val holder: Any,
    val type: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (type) {
            0 -> {
                val item = holder as ImageItem
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val i = p3 as Int
                // The second argument is false only when bits 0 and 4 of i equal exactly 16. For
                // example, i = 16 leads to composer.H, while i = 0 or i = 17 draws the image.
                if (composer.t(i and 1, (i and 17) != 16)) {
                    lb.v_2.b(
                        item.image(),
                        null,
                        b2.j_2.a(
                            SizeKt.m(Modifier, 48f),
                            o0.h_2.a,
                        ),
                        v2.j_2.a_2.a,
                        null,
                        composer,
                        1572912,
                        4024,
                    )
                } else {
                    composer.H()
                }
            }
            else -> {
                // In this branch the holder is read as a Boolean state, while type 0 reads it as
                // an ImageItem, so one instance can serve only one of the two branches.
                val mutableState = holder as MutableState<Boolean>
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                var i = p3 as Int
                // Only when bits 1 and 2 are both clear is rowScope checked with composer.O, which
                // adds 4 when it reports true and 2 otherwise. For example, i = 0 becomes 4 or 2,
                // while i = 6 stays 6.
                if ((i and 6) == 0) {
                    i = i or if (composer.O(rowScope)) 4 else 2
                }
                if (composer.t(i and 1, (i and 19) != 18)) {
                    val isVisible = mutableState.value
                    // Keeps only bits 1 to 3 of i and sets the bits of 1572864, so i = 4 yields
                    // 1572868. Both calls below share this value.
                    val i2 = i and 14 or 1572864
                    x.j0_2.c(
                        rowScope,
                        isVisible,
                        null,
                        null,
                        null,
                        null,
                        AddCompanyAddressComposables.addressListContent,
                        composer,
                        i2,
                        30,
                    )
                    // Receives the negation of the state value, so the two calls always get
                    // opposite Booleans in the same pass.
                    x.j0_2.c(
                        rowScope,
                        !mutableState.value,
                        null,
                        null,
                        null,
                        null,
                        AddCompanyAddressComposables.mapSelectionTitle,
                        composer,
                        i2,
                        30,
                    )
                } else {
                    composer.H()
                }
            }
        }
    }
}
