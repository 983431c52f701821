/*
 * Composes the sticky header for the menu list: a full-width layout node whose modifier takes
 * headerState.value.a. For restaurants, the node holds the category header from
 * CreateStickyHeader, and it always holds a HorizontalDivider. Category clicks go through a
 * remembered StickyHeaderClickHandler built from coroutineScope and onHeaderClick. Because
 * headerState.value is read during composition, changes to that state recompose the header.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.layout.HeaderScrollState
import app.menu.views.CreateStickyHeader

class RestaurantStickyHeader(
    private val headerState: State<w3.g_2>,
    private val restaurant: RestaurantData?,
    private val context: Context,
    private val menuItems: List<*>,
    private val listState: i0.s0_2,
    private val coroutineScope: if0.h0_2,
    private val onHeaderClick: HeaderScrollState,
) : (i0.f_2, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: i0.f_2, index: Int, composer: Composer, changed: Int) {
        // Only (changed and 0x81) == 128 makes the second argument false; any call with bit 1 set
        // gives true.
        if (composer.t(changed and 1, (changed and 0x81) != 128)) {
            // Full-width header column with a shadow driven by the header state
            val modifier = b2.c0_2.a(g0.p3_2.d(x1.j_2.a_2, 1.0f), headerState.value.a, null, false, 0L, 0L, 30)
            val measurePolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.currentCompositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = x1.i_2.c(composer, modifier)
            val factory = x2.g_2.a_2.b_4
            if (composer.applier == null) {
                kotlin.jvm.internal.t_2.c()
            }
            // The node opened here is closed only after the divider, so the header and the divider
            // are both its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            androidx.compose.runtime.s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            androidx.compose.runtime.s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
            androidx.compose.runtime.s5_2.b(composer, x2.g_2.a_2.h)
            androidx.compose.runtime.s5_2.c(composer, materialized, x2.g_2.a_2.d_4)
            val restaurant = restaurant
            // A null restaurant compares as null and takes the empty branch, as any other business
            // type does; inside the first branch, businessType is therefore RESTAURANT.
            if (restaurant?.businessType == BusinessType.RESTAURANT) {
                composer.startReplaceGroup(-2146460089)
                val businessType = restaurant.businessType
                val scope = coroutineScope
                val scopeChanged = composer.changedInstance(scope)
                val scrollState = onHeaderClick
                // The non-short-circuit `or` runs both changed checks on every pass, keeping their
                // slots in step.
                val clickChanged = scopeChanged or composer.changed(scrollState)
                var onCategoryClick = composer.rememberedValue()
                // The click handler is rebuilt only when coroutineScope is a different instance or
                // onHeaderClick has changed.
                if (clickChanged || onCategoryClick === Composer.Empty) {
                    onCategoryClick = StickyHeaderClickHandler(0, scope, scrollState)
                    composer.updateRememberedValue(onCategoryClick)
                }
                CreateStickyHeader(
                    context,
                    menuItems,
                    listState,
                    null,
                    0,
                    businessType,
                    onCategoryClick as (Int) -> Unit,
                    composer,
                    0,
                    24,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2145756637)
                composer.endReplaceGroup()
            }
            // The divider sits outside both business-type groups, so it appears for every
            // restaurant value, null included.
            HorizontalDivider(0.0f, 0, 0L, composer)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
