/*
 * Lays out the group page's scrollable list inside a composable slot. It prepares a full-width
 * container, a padding value and a spacing value, then hands a LazyListBuilder to i0.e_2.a as the
 * list content. The builder is kept across passes and rebuilt only when one of its tracked inputs
 * changes, while restaurantState and sdfoModeState are passed through to it unchanged.
 */
package grouppage

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import features.grouppage.viewmodel.GroupPageViewModelBase

import app.ui.shared.p3_2
import app.ui.shared.u2_2

import ui.lazy.list.j0_2

import app.groups.model.GroupPageUiModel

class FloatingButtonContent(
    val sizeDp: Float,
    val model: GroupPageViewModelBase,
    state: MutableState<Boolean?>,
    val context: Context,
    val listener: RestaurantClickListener,
    val restaurantState: MutableState<GroupPageUiModel?>,
    val sdfoModeState: MutableState<Boolean?>
) : Function3<gc0.j_2, Composer, Int, Unit> {

    /**
     * Read-only view of the constructor's MutableState; inside invoke, `state` refers to this
     * property, so the change check and LazyListBuilder both receive it as a State.
     */
    val state: State<Boolean?> = state

    override fun invoke(contentScope: gc0.j_2, c: Composer, r: Int) {
        // Content is built only when c.t returns true; its second argument is false just when (r
        // and 17) equals 16, e.g. r = 16 gives false while r = 0 or 17 gives true. Otherwise only
        // notify.sidechannel.H runs.
        if (c.t(r and 1, r and 17 != 16)) {
            val container = p3_2.d(androidx.compose.ui.Modifier, 1.0f)
            val verticalSpacing = g0.e_2.g(8f)
            val padding = u2_2.b(
                0.0f,
                0.0f,
                0.0f,
                80f,
                7
            )

            val size = sizeDp
            // A true result for size, model, state, context or listener forces a new builder; the
            // checks are joined with `or` rather than `||`, so every one of them runs on every
            // pass.
            val changeTrackingRestaurant = c.d(size) or
                    notify.sidechannel.D(model) or
                    notify.sidechannel.O(state) or
                    notify.sidechannel.D(context) or
                    notify.sidechannel.D(listener)

            var onRestaurantClicked = notify.sidechannel.B()
            // The builder is also created when the value read back is identical to Composer.a_2.a,
            // which covers the case where nothing usable was stored yet.
            if (changeTrackingRestaurant || onRestaurantClicked === Composer.a_2.a) {
                val builder = LazyListBuilder(
                    size,
                    restaurantState,
                    model,
                    context,
                    listener,
                    state,
                    sdfoModeState
                )
                c.u(builder)
                onRestaurantClicked = builder
            }

            // The cached or fresh builder is cast to the j0_2 receiver type expected by the
            // content slot, while container, padding and spacing fill the earlier slots.
            i0.e_2.a(
                container,
                null,
                padding,
                verticalSpacing,
                null,
                null,
                false,
                null,
                onRestaurantClicked as (j0_2) -> Unit,
                c,
                24966,
                490
            )
        } else {
            notify.sidechannel.H()
        }
    }
}
