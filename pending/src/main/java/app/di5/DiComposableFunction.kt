/*
 * Defines a composable lambda that builds a full-width constraint layout, and a Koin definition
 * for SortActionHandler. The lambda creates its measurer, scope, remeasure flag, constraint set
 * and content tracker once and stores them in the composition's remembered slots. It then passes
 * these same instances to the measure policy, the toggle action and the content lambda, so all
 * three share that state across recompositions.
 */
package app.di5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import restaurant.menu.compose.LayoutSpecs
import app.actions.SortActionHandler
import common.k
import common.o_2
import common.y_2
import app.util.comparators.v_2
import app.ui.shared.p3_2
import org.koin.core.definition.Definition
import v2.k0_2
import v2.w0_2
import w3.c_2
import platformview.w1_2

/** Full-width constraint layout, 158 high, whose measurer, scope and states are remembered across recompositions. */
@Suppress("UNCHECKED_CAST")
val fullWidthConstraintLayout: (Composer, Int) -> Unit = { composer, changed ->
    if (composer.t(changed and 1, (changed and 3) != 2)) {
        val modifier = p3_2.e(p3_2.d(Modifier, 1.0F), 158F)
        composer.P(-1003410150)
        composer.P(212064437)
        composer.J()
        // The density is read on every run, but it only seeds the measurer on the first
        // composition, because the check below tests for Empty alone; a later density change does
        // not rebuild the measurer.
        val density = composer.consume(w1_2.h_4) as c_2
        val empty = Composer.Empty
        // Remembered slots are read by position, so these rememberedValue calls must keep the same
        // order and count on every run; reordering them would hand each cast the wrong stored
        // object.
        var rememberedMeasurer = composer.rememberedValue()
        if (rememberedMeasurer === empty) {
            rememberedMeasurer = y_2(density)
            composer.updateRememberedValue(rememberedMeasurer)
        }
        val measurer = rememberedMeasurer as y_2
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = k()
            composer.updateRememberedValue(rememberedScope)
        }
        val scope = rememberedScope as k
        var rememberedRemeasure = composer.rememberedValue()
        if (rememberedRemeasure === empty) {
            // The remeasure flag starts false and is shared by the measure policy and the toggle
            // action.
            rememberedRemeasure = mutableStateOf(false)
            composer.updateRememberedValue(rememberedRemeasure)
        }
        val remeasureRequested = rememberedRemeasure as MutableState<Boolean>
        var rememberedConstraintSet = composer.rememberedValue()
        if (rememberedConstraintSet === empty) {
            rememberedConstraintSet = o_2(scope)
            composer.updateRememberedValue(rememberedConstraintSet)
        }
        val constraintSet = rememberedConstraintSet as o_2
        var rememberedTracker = composer.rememberedValue()
        if (rememberedTracker === empty) {
            // neverEqualPolicy makes every write of Unit count as a change, so readers of the
            // tracker are invalidated even though the value never differs.
            rememberedTracker = mutableStateOf(Unit, neverEqualPolicy())
            composer.updateRememberedValue(rememberedTracker)
        }
        val contentTracker = rememberedTracker as MutableState<Unit>
        // The policy is rebuilt when either changed check reports true or on first composition;
        // otherwise the stored policy is reused.
        val measurerChanged = composer.changed(measurer) or composer.changed(257)
        var rememberedPolicy = composer.rememberedValue()
        if (measurerChanged || rememberedPolicy === empty) {
            rememberedPolicy = LayoutSpecs.ExpandedMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested)
            composer.updateRememberedValue(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as w0_2
        var rememberedToggle = composer.rememberedValue()
        if (rememberedToggle === empty) {
            rememberedToggle = LayoutSpecs.ExpandToggleAction(remeasureRequested, constraintSet)
            composer.updateRememberedValue(rememberedToggle)
        }
        val toggleAction = rememberedToggle as () -> Unit
        // The semantics block depends only on the measurer, so it is rebuilt only when the
        // measurer changes.
        val semanticsChanged = composer.changed(measurer)
        var rememberedSemantics = composer.rememberedValue()
        if (semanticsChanged || rememberedSemantics === empty) {
            rememberedSemantics = LayoutSpecs.ExpandModifierBlock(measurer)
            composer.updateRememberedValue(rememberedSemantics)
        }
        // The content lambda receives the same tracker, scope and toggle as the policy, which ties
        // drawing and measuring to one shared state.
        k0_2.a(
            v_2.b(modifier, false, rememberedSemantics as LayoutSpecs.ExpandModifierBlock),
            q1.k.b(1200550679, LayoutSpecs.ExpandedContentLambda(contentTracker, scope, toggleAction), composer),
            measurePolicy,
            composer,
            48
        )
        composer.J()
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Both constructor arguments are resolved by type from the Koin scope each time the definition
 * runs.
 */
val sortActionHandlerDefinition: Definition<SortActionHandler> = { SortActionHandler(get(), get()) }
