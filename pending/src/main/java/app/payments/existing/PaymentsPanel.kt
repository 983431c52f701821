/*
 * Lays out a padded, full-width vertical group holding a checkbox and an add-card button, emitting
 * the layout node directly through the composer. The checkbox label depends on two states, its
 * checked and enabled values come from two more, and its toggle runs a ReplacePaymentsClick; the
 * button runs an AddCreditCardClick built from the view model and callbacks. Both handlers are
 * cached in composer slots and reused while their keys keep the same instances. Every child is
 * emitted between startReusableNode and endNode, so the checkbox and button become children of
 * that node.
 */
package app.payments.existing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s5_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import payments.existing.ExistingPaymentsCallbacks
import app.resources.groupedStringResource
import app.ui.components.IconTextButton
import app.ui.components.LabeledCheckbox
import com.alvora.tbapp.R
import payments.existing.viewmodels.ExistingPaymentsViewModelBase

class PaymentsPanel(
    val viewModel: ExistingPaymentsViewModelBase,
    val callbacks: ExistingPaymentsCallbacks,
    val replaceModeState: MutableState<Boolean>,
    val appendOnlyState: MutableState<Boolean>,
    val checkedState: MutableState<Boolean>,
    val enabledState: MutableState<Boolean>,
    val keyboardController: v1.v_2,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The second argument is false only when bits 0x3 equal exactly 2; the whole panel is then
        // skipped and its earlier output kept.
        if (composer.t(changed and 1, (changed and 3) != 2)) {
            val padding = 16.dp
            val columnModifier = Modifier.padding(padding).fillMaxWidth()
            val measurePolicy = g0.z_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.currentCompositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = x1.i_2.c(composer, columnModifier)
            val factory = x2.g_2.a_2.b_4
            // The applier check runs before any node is started, so a missing applier throws
            // NullPointerException with no node left open.
            if (composer.applier == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // inserting is true on the first composition of this group, so the node is created
            // once; later passes reuse it through useNode.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These updates run after the node is created or reused and before any child is
            // emitted.
            s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, keyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)
            val checkboxModifier = Modifier.padding(bottom = padding)
            val groupKey: Int
            val textRes: Int
            // Replace wording appears only when replace mode is on and append-only is off; for
            // example, replace true with append-only true still shows the append text.
            if (replaceModeState.value && !appendOnlyState.value) {
                groupKey = 649995627
                textRes = R.string.page_existing_payments_replace_payments
            } else {
                groupKey = 650133484
                textRes = R.string.page_existing_payments_append_payments
            }
            val label = groupedStringResource(composer, groupKey, textRes, composer)
            val labelText = i3.c_2(label)
            val checkedState = this.checkedState
            val checked = checkedState.value
            val enabled = enabledState.value
            val viewModel = this.viewModel
            // Only the view model instance is a key; checkedState and keyboardController are taken
            // from the pass that built the handler.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onToggle = composer.rememberedValue()
            val empty = Composer.Empty
            // Both remembered handlers are checked against the same Composer.Empty sentinel, which
            // marks a slot never written.
            if (viewModelChanged || onToggle == empty) {
                val keyboardController = this.keyboardController
                onToggle = ReplacePaymentsClick(checkedState, viewModel, keyboardController)
                composer.updateRememberedValue(onToggle)
            }
            @Suppress("UNCHECKED_CAST")
            LabeledCheckbox(
                checkboxModifier, null, labelText, null, checked, enabled, 0L, onToggle as () -> Unit, composer, 6, 74,
            )
            val addText = d3.g_2.c(composer, R.string.page_existing_payments_add_credit_card)
            val addLabel = i3.c_2(addText)
            val icon: Int? = R.drawable.ic_add_credit_card
            val viewModelChangedAgain = composer.changedInstance(viewModel)
            val callbacks = this.callbacks
            // Using or evaluates both calls, so every changedInstance check runs each pass and the
            // order of slot reads stays fixed; a new view model or callbacks instance rebuilds the
            // handler.
            val keysChanged = viewModelChangedAgain or composer.changedInstance(callbacks)
            var onAddClick = composer.rememberedValue()
            if (keysChanged || onAddClick == empty) {
                onAddClick = AddCreditCardClick(viewModel, callbacks)
                composer.updateRememberedValue(onAddClick)
            }
            @Suppress("UNCHECKED_CAST")
            IconTextButton(
                null, null, addLabel, null, null, false, null, 0L, 0L, false, icon, null, null,
                onAddClick as () -> Unit, composer, 0, 6, 7163,
            )
            // endNode closes the node opened by startReusableNode and must stay paired with it on
            // this branch.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
