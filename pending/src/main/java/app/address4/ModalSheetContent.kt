/*
 * Draws the modal sheet's content inside a column: a height-capped constraint layout holding
 * ModalSheetBody, then a fading AnimatedSheetContent block. Layout helpers are remembered across
 * recompositions and shared, so SheetMeasurePolicy, ToggleExpandedAction and ModalSheetBody all
 * work on the same constraintSet, remeasureRequester and contentTracker. The remembered slots are
 * read positionally, so they must be created in the same order on every composition.
 */
package app.address4

import app.location.addresses2.AddressesListViewModel
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.c2_2
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import extensions.getSystemDisplayMetrics
import extensions.pxToDp
import ui.lazy.list.s0_2
import kotlinx.coroutines.CoroutineScope
import modifiers.sheetContentModifier

class ModalSheetContent(
    private val bottomSheetState: s0_2,
    private val controller: AddressesListActions,
    private val context: Context,
    private val expanded: Boolean,
    private val actions: AddressesListViewModel,
    private val selectedItem: MutableState<Boolean>,
    private val pendingItem: MutableState<Boolean>,
    private val editingState: MutableState<Any?>,
    private val deleteState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val scrollState: c2_2,
    private val dialogState: MutableState<Any?>,
    visibleState: MutableState<Boolean>,
    private val scope: CoroutineScope
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Kept read-only here; only its value is read, when the AnimatedVisibility call decides
     * whether the trailing content is shown.
     */
    private val visibleState: State<Boolean> = visibleState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        receiver: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Bits 1–2 (mask 6) carry the receiver's change status; when they are 0 the composer is
        // asked, and 4 means changed, 2 means unchanged.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(receiver)) 4 else 2
        }
        // The body may be skipped only when the masked flags equal 18, meaning the receiver is
        // known unchanged and bit 16 is set; the composer makes the final call using the low bit.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Caps the sheet at 85% of the screen height, so if pxToDp returns 800 the maximum
            // height is 680 dp.
            val maxHeight = (pxToDp(getSystemDisplayMetrics().heightPixels) * 0.85).toFloat()
            val modifier = sheetContentModifier(
                Modifier.heightIn(max = Dp(maxHeight))
            )
            // This group is closed only after MultiMeasureLayout, so the AnimatedVisibility call
            // sits outside it.
            composer.startReplaceableGroup(-1003410150)
            composer.startReplaceableGroup(212064437)
            composer.endReplaceableGroup()
            val density = composer.consume(LocalDensity)
            val empty = Composer.Empty

            // Each slot is created once, when the composer holds Empty, and reused afterwards;
            // changing the order of these blocks would pair slots with the wrong casts.
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer === empty) {
                rememberedMeasurer = c4.y_2(density)
                composer.updateRememberedValue(rememberedMeasurer)
            }
            val measurer = rememberedMeasurer as c4.y_2

            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = c4.k()
                composer.updateRememberedValue(rememberedScope)
            }
            val layoutScope = rememberedScope as c4.k

            // Flipped by ToggleExpandedAction and read in SheetMeasurePolicy, so each flip forces
            // a new measure pass.
            var rememberedRequester = composer.rememberedValue()
            if (rememberedRequester === empty) {
                rememberedRequester = mutableStateOf(false)
                composer.updateRememberedValue(rememberedRequester)
            }
            val remeasureRequester = rememberedRequester as MutableState<Boolean>

            var rememberedConstraintSet = composer.rememberedValue()
            if (rememberedConstraintSet === empty) {
                rememberedConstraintSet = c4.o_2(layoutScope)
                composer.updateRememberedValue(rememberedConstraintSet)
            }
            val constraintSet = rememberedConstraintSet as c4.o_2

            // neverEqualPolicy makes every write of Unit count as a change, so the measure pass
            // that reads it reruns even though the value never differs.
            var rememberedTracker = composer.rememberedValue()
            if (rememberedTracker === empty) {
                rememberedTracker = mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(rememberedTracker)
            }
            val contentTracker = rememberedTracker as MutableState<Unit>

            // The policy is rebuilt when a different measurer instance arrives; otherwise the
            // remembered one keeps its captured states.
            val policyInvalid = composer.changedInstance(measurer) or composer.changed(257)
            var rememberedPolicy = composer.rememberedValue()
            if (policyInvalid || rememberedPolicy === empty) {
                rememberedPolicy = SheetMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester)
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy

            // Remembered without keys, so it keeps the first requester and constraintSet; both are
            // also remembered once, so they stay the same objects.
            var rememberedToggle = composer.rememberedValue()
            if (rememberedToggle === empty) {
                rememberedToggle = ToggleExpandedAction(remeasureRequester, constraintSet)
                composer.updateRememberedValue(rememberedToggle)
            }
            val onHelpersChanged = rememberedToggle as () -> Unit

            val semanticsInvalid = composer.changedInstance(measurer)
            var rememberedSemantics = composer.rememberedValue()
            if (semanticsInvalid || rememberedSemantics === empty) {
                rememberedSemantics = DrawConstraintsAction(measurer)
                composer.updateRememberedValue(rememberedSemantics)
            }

            // The body lambda is remembered under a fixed key and gets the shared tracker, scope
            // and toggle, so its changes reach the measure policy.
            MultiMeasureLayout(
                modifier.semantics(false, rememberedSemantics as (SemanticsPropertyReceiver) -> Unit),
                rememberComposableLambda(
                    1200550679,
                    ModalSheetBody(
                        contentTracker,
                        layoutScope,
                        onHelpersChanged,
                        bottomSheetState,
                        controller,
                        context,
                        expanded,
                        actions,
                        selectedItem,
                        pendingItem,
                        editingState,
                        deleteState,
                        loadingState,
                        scrollState,
                        dialogState
                    ),
                    composer
                ),
                measurePolicy,
                composer,
                48
            )
            composer.endReplaceableGroup()
            // Fades AnimatedSheetContent in and out with visibleState; the receiver's change bits
            // (dirty and 0xe) are passed on together with fixed flags.
            receiver.AnimatedVisibility(
                visibleState.value,
                null,
                fadeIn(),
                fadeOut(),
                null,
                rememberComposableLambda(-454654152, AnimatedSheetContent(scope, controller), composer),
                composer,
                (dirty and 0xe) or 0x186c00,
                18
            )
        } else {
            // Nothing relevant changed, so the previous output is kept.
            composer.skipToGroupEnd()
        }
    }
}
