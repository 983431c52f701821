/*
 * Composes the restaurant screen's header: RestaurantCoverHeader first, then a column node whose
 * only content is RestaurantTopBar. The constructor carries all data and callbacks, and invoke
 * receives a gc0.n_2 scope that is forwarded to the header together with its change bits. Three
 * click callbacks are remembered in consecutive slots, each keyed on isExpanded and on its own
 * callback. onMoreClick reaches the top bar unwrapped.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import androidx.compose.ui.Modifier
import com.alvora.tbapp.features.restaurants.models.PickupRule
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import app.ui.shared.p3_2
import restaurant.menu.compose.RestaurantCoverHeader
import restaurant.menu.compose.RestaurantTopBar

class RestaurantScaffoldContent(
    private val restaurant: RestaurantData,
    private val restaurantName: String,
    private val restaurantId: String,
    private val deliveryRule: DeliveryRuleBase,
    private val isExpanded: Boolean,
    private val context: Context,
    private val scrollScope: gc0.l_2,
    private val isCollapsed: Boolean,
    private val isOpen: Boolean,
    private val backgroundColor: Long,
    private val toolbarHeight: Float,
    private val onCoverClick: () -> Unit,
    private val onInfoClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onMoreClick: () -> Unit,
) : Function3<gc0.n_2, Composer, Int, Unit> {
    override fun invoke(scope: gc0.n_2, composer: Composer, changed: Int) {
        var flags = changed
        // When bits 6 are clear, the caller did not report whether scope changed. It is then
        // checked here, by equality or by instance depending on bit 8, and the result is recorded
        // as 4 for changed or 2 for unchanged.
        if ((flags and 6) == 0) {
            val scopeChanged = if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
            flags = flags or (if (scopeChanged) 4 else 2)
        }
        // The second argument is false only when the 0x13 bits equal exactly 18. For example,
        // changed = 16 with an unchanged scope gives 16 or 2 = 18, so that argument is false.
        if (composer.t(flags and 1, (flags and 0x13) != 18)) {
            // isPickup is true only for a PickupRule instance; any other DeliveryRuleBase gives
            // false.
            val isPickup = deliveryRule is PickupRule
            // The last argument moves scope's change bits (mask 0xE) into 0x380000 by shifting
            // left 18, since 0xE shl 18 = 0x380000. For example, flags 4 becomes 0x100000.
            RestaurantCoverHeader(
                restaurant,
                restaurantName,
                restaurantId,
                isPickup,
                isExpanded,
                context,
                scope,
                scrollScope,
                isCollapsed,
                isOpen,
                composer,
                (flags shl 18) and 0x380000,
            )
            val fullWidth = p3_2.d(Modifier, 1.0f)
            // backgroundColor goes into this column's modifier chain.
            val columnModifier = a0.p_2.b(fullWidth, backgroundColor, e2.a2_2.a)
            val measurePolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = x1.i_2.c(composer, columnModifier)
            val factory = x2.g_2.a_2.b_4
            // Column layout node, expanded inline
            if (composer.applier == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            // Opens the column node, which is closed by the endNode below. It is created on
            // insertion and reused otherwise.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)

            // Click callbacks are remembered per expanded state and callback
            val coverClickChanged = composer.changed(isExpanded) or composer.changed(onCoverClick)
            var coverClick = composer.rememberedValue()
            if (coverClickChanged || coverClick === Composer.Empty) {
                coverClick = CoverClickAction(onCoverClick, isExpanded)
                composer.updateRememberedValue(coverClick)
            }
            // The changed checks are joined with eager `or`, so every check runs on every pass.
            // This keeps the composer's slot reads in the same order each time, which
            // short-circuiting would break.
            val infoClickChanged = composer.changed(isExpanded) or composer.changed(onInfoClick)
            var infoClick = composer.rememberedValue()
            if (infoClickChanged || infoClick === Composer.Empty) {
                infoClick = InfoClickAction(onInfoClick, isExpanded)
                composer.updateRememberedValue(infoClick)
            }
            // Same pattern as the cover and info actions. The order cover, info, back must not
            // change, because each rememberedValue call reads the next slot.
            val backClickChanged = composer.changed(isExpanded) or composer.changed(onBackClick)
            var backClick = composer.rememberedValue()
            if (backClickChanged || backClick === Composer.Empty) {
                backClick = BackClickAction(onBackClick, isExpanded)
                composer.updateRememberedValue(backClick)
            }
            // onMoreClick goes straight to the top bar, so it is not remembered or tied to
            // isExpanded.
            RestaurantTopBar(
                toolbarHeight,
                restaurant,
                coverClick as () -> Unit,
                infoClick as () -> Unit,
                backClick as () -> Unit,
                onMoreClick,
                composer,
                0,
            )
            // Ends the column node opened before the click actions.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
