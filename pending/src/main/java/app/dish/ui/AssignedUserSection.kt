/*
 * Draws a clickable item showing the assigned user, but only for restaurant orders that have an
 * assigned user and more than one entry in choiceCountState. When shown, it nests three layouts in
 * a fixed order: a full-width clickable column, a padded row, and a text column holding a bold
 * title and the user's name. An arrow icon and a bottom divider follow the text column. Each
 * layout gets the same sequence of setter calls.
 */
package app.dish.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s5_2
import app.billing.transactioninfo.ProgressHelperKt
import dish.viewmodel.DishFragmentArgs
import app.groceries.ui.ColorTokens
import app.ui.shared.ComposeSubcomposition
import com.alvora.tbapp.features.account.models.assigned.AssignedUser
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import ralvolor.RalvoLorKt
import app.ui.shared.e_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.ui.shared.z_2
import app.lambdas.a8_2
import app.lambdas.ha_2
import app.lambdas.yj_2
import ui.lazy.list.f_2
import kotlin.jvm.internal.t_2
import x2.g_2

/**
 * choiceCountState is read only for its size, pickerState goes to the click action, and orderState
 * supplies businessType and hasAdditionalInformation.
 */
class AssignedUserSection(
    val orderState: DishFragmentArgs,
    val assignedUserState: MutableState<AssignedUser?>,
    val choiceCountState: MutableState<List<*>>,
    val pickerState: MutableState<Boolean>,
) : Function3<f_2, Composer, Int, Unit> {
    override fun invoke(
        itemScope: f_2,
        composer: Composer,
        changed: Int,
    ) {
        // changed = 16 gives composer.t the arguments 0 and false, and 17 gives 1 and true; on
        // false the method calls composer.H and returns without drawing anything.
        if (!composer.t(changed and 1, (changed and 0x11) != 16)) {
            composer.H()
            return
        }

        // Shown only for restaurants with an assigned user and more than one entry
        if (orderState.businessType != BusinessType.RESTAURANT) {
            composer.P(-1587365504)
            composer.J()
            return
        }
        // A null user hides the section; only the list's size matters, so 1 entry hides it and 2
        // show it.
        if (assignedUserState.value == null || choiceCountState.value.size <= 1) {
            composer.P(-1587365504)
            composer.J()
            return
        }

        composer.P(-1589369189)
        val modifier = x1.j_2.a_2.a
        val fillWidth = p3_2.d(modifier, 1.0f)
        // The remember slot creates SetFlagAction over pickerState only when the slot is empty,
        // and later recompositions reuse that instance.
        var onClick = composer.rememberedValue()
        if (onClick === Composer.Empty) {
            onClick = SetFlagAction(pickerState)
            composer.updateRememberedValue(onClick)
        }
        // rememberedValue is untyped, hence the cast before the action is joined with the
        // full-width modifier.
        @Suppress("UNCHECKED_CAST")
        val clickable = RalvoLorKt.rememberModifier(54, composer, onClick as () -> Unit, fillWidth)

        // Outer column: optional top divider, content row, bottom divider
        val topArrangement = e_2.c
        val startAlignment = x1.d_2.a_2.m
        val columnPolicy = z_2.a(topArrangement, startAlignment, composer, 0)

        val keyHash = composer.n().hashCode()
        val compositionContext = composer.q()
        val materialized = x1.i_2.c(composer, clickable)
        val factory = g_2.a_2.b_4

        // A null from composer.l() throws NullPointerException before setup, and the row and text
        // column repeat the same check.
        if (composer.l() == null) {
            t_2.c()
            throw NullPointerException()
        }
        composer.G()

        if (composer.h()) {
            composer.w(factory)
        } else {
            composer.s()
        }

        // These setters are fetched once and reused for the row and text column, so all three
        // layouts run them in one order: measure policy, composition context, key hash, defaults,
        // modifier.
        val setMeasurePolicy = g_2.a_2.f_4
        s5_2.c(composer, columnPolicy, setMeasurePolicy)

        val setCompositionContext = g_2.a_2.e_4
        s5_2.c(composer, compositionContext, setCompositionContext)

        val setCompositeKeyHash = g_2.a_2.g
        s5_2.a(composer, keyHash, setCompositeKeyHash)

        val setDefaults = g_2.a_2.h
        s5_2.b(composer, setDefaults)

        val setModifier = g_2.a_2.d_4
        s5_2.c(composer, materialized, setModifier)

        // The top divider is drawn only when there is no additional information; otherwise the
        // branch just passes key 47041297 to composer.P and draws nothing.
        if (!orderState.hasAdditionalInformation) {
            composer.P(46956760)
            a8_2.a(
                null,
                1,
                ColorTokens.dividerColor,
                composer,
                432,
                1,
            )
            composer.J()
        } else {
            composer.P(47041297)
            composer.J()
        }

        // The row fills the width and passes 16 twice to u2_2.g, and the same 16 goes into the
        // icon's modifier.
        val rowWidth = p3_2.d(modifier, 1.0f)
        val padding = 16f
        val rowModifier = u2_2.g(padding, padding, rowWidth)

        // Row: texts on the start, arrow icon on the end
        val centerVertically = x1.d_2.a_2.k
        val rowPolicy = j3_2.a(e_2.g, centerVertically, composer, 54)

        val rowKeyHash = composer.n().hashCode()
        val compositionContext1 = composer.q()
        val materialized2 = x1.i_2.c(composer, rowModifier)

        if (composer.l() == null) {
            t_2.c()
            throw NullPointerException()
        }
        composer.G()

        if (composer.h()) {
            composer.w(factory)
        } else {
            composer.s()
        }

        s5_2.c(composer, rowPolicy, setMeasurePolicy)
        s5_2.c(composer, compositionContext1, setCompositionContext)
        // This one call takes both the key hash and defaults setters that the outer column applied
        // separately.
        ComposeSubcomposition.setCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer, setDefaults)
        s5_2.c(composer, materialized2, setModifier)

        val textColumnPolicy = z_2.a(topArrangement, startAlignment, composer, 0)
        val textColumnKeyHash = composer.n().hashCode()
        val compositionContext2 = composer.q()
        val materialized3 = x1.i_2.c(composer, modifier)

        if (composer.l() == null) {
            t_2.c()
            throw NullPointerException()
        }
        composer.G()

        if (composer.h()) {
            composer.w(factory)
        } else {
            composer.s()
        }

        s5_2.c(composer, textColumnPolicy, setMeasurePolicy)
        s5_2.c(composer, compositionContext2, setCompositionContext)
        ComposeSubcomposition.setCompositeKeyHash(textColumnKeyHash, composer, setCompositeKeyHash, composer, setDefaults)
        s5_2.c(composer, materialized3, setModifier)

        // The title is bold at size 18 and the name regular at size 14, both in textColor.
        val title = d3.g_2.c(composer, com.alvora.tbapp.R.string.page_dish_assign_user_title)
        val textColor = ColorTokens.textColor

        yj_2.b(
            title,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            RalvoLorKt.boldTextStyleDefaults(
                0,
                12,
                textColor,
                w3.u_2.d(18),
            ),
            composer,
            0,
            0,
            131070,
        )

        // The user is read again through valueAfterSpacer with the modifier and 8; a null result
        // shows an empty string.
        val user = ProgressHelperKt.valueAfterSpacer(modifier, 8, composer, assignedUserState) as AssignedUser?
        val text = user?.name ?: ""

        yj_2.b(
            text,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            RalvoLorKt.regularTextStyle(
                0,
                28,
                textColor,
                w3.u_2.d(14),
            ),
            composer,
            0,
            0,
            131070,
        )

        composer.v()

        val iconModifier = p3_2.m(modifier, padding)

        ha_2.a(
            d3.d_2.a(
                com.alvora.tbapp.R.drawable.ic_action_arrow,
                composer,
                6,
            ),
            null,
            iconModifier,
            textColor,
            composer,
            3512,
            0,
        )

        composer.v()

        // Unlike the top divider, this one is drawn whenever the section is shown.
        a8_2.a(
            null,
            1,
            ColorTokens.dividerColor,
            composer,
            432,
            1,
        )
        composer.v()
        composer.J()
    }
}
