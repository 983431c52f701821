/*
 * Draws a toolbar area inside a gc0.n_2 scope in two parts. First, k0_2.a lays out a box with a
 * GroupLayoutMeasure policy and ScaffoldItem content. The box's opacity follows `elevation`, and
 * the policy, ToggleExpandAction and content share one trigger state, one constraint state, one
 * ConstraintSetForInlineDsl and one isCalculated flag, all created once and kept. Second, a header
 * column holds a row with a close icon wired to the listener. It also holds an animated section
 * whose visibility follows the same `elevation` value.
 */
package grouppage

import ralvolor.RalvoLorKt

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.a5_2
import androidx.compose.runtime.i2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2

import app.draggable.f3_2

import common.y_2

import app.banner.BannerContent
import app.banner.EnterOffset

import sdk.init.a2_2
import sdk.init.l1_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import sdk.init.x0_2

import app.util.comparators.v_2

import app.ui.shared.j3_2
import app.ui.shared.n3_2
import app.ui.shared.p3_2
import app.ui.shared.q4_2
import app.ui.shared.u2_2
import app.ui.shared.z_2

import localization.ThemeUtils

import app.groceries.ui.ColorTokens
import app.groceries.ui.ScaffoldIconAction

import unnamed.NodeHashUpdater

import v2.k0_2
import androidx.compose.ui.layout.MeasurePolicy

import x.i1_2
import x.j0_2

import platformview.w1_2

class ScaffoldContent(
    val size: Float,
    val elevation: Float,
    val color: Long,
    val toolbarHeight: Float,
    val expandedState: MutableState<Boolean>,
    val listener: RestaurantClickListener,
    val shapeState: State<x0_2>
) : Function3<gc0.n_2, Composer, Int, Unit> {

    override fun invoke(toolbarScope: gc0.n_2, c: Composer, r: Int) {
        var flags = r
        if (flags and 6 == 0) {
            // With r = 0, bits 6 are clear and bit 8 is clear, so O checks the scope and adds 4 or
            // 2; when bit 8 is set, D is used instead.
            flags = flags or if (if (flags and 8 == 0) notify.sidechannel.O(toolbarScope) else notify.sidechannel.D(toolbarScope)) 4 else 2
        }
        // With flags 2, (2 and 19) is 2, not 18, so the body runs; a value whose masked bits equal
        // exactly 18 goes to the else branch.
        if (c.t(flags and 1, flags and 19 != 18)) {

            // Container Box
            var modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
            val columnWidth = p3_2.d(modifier, 1.0f)
            // The box modifier chain is built in this order: fill, p3_2.e with size,
            // toolbarScope.a with 0.5f, background, then graphics layer.
            val boxWidth = toolbarScope.a(p3_2.e(columnWidth, size), 0.5f)
            val rectangleShape = a2_2.a
            val boxBackground = a0.p_2.b(boxWidth, ColorTokens.background, rectangleShape)

            val clippedElevation = elevation
            val elevationChanged = c.d(clippedElevation)
            val empty = Composer.a_2.a
            var elevationScale = notify.sidechannel.B()
            // GraphicsLayerElevation writes its stored value into the layer's alpha on each
            // invocation, so this box's opacity equals elevation; it is rebuilt only when
            // elevation changes or nothing is stored.
            if (elevationChanged || elevationScale === empty) {
                elevationScale = GraphicsLayerElevation(clippedElevation)
                c.u(elevationScale)
            }
            val boxElevation = l1_2.a(boxBackground, elevationScale as (GraphicsLayerScope) -> Unit)

            notify.sidechannel.P(-1003410150)
            notify.sidechannel.P(212064437)
            notify.sidechannel.J()
            val density = notify.sidechannel.Q(w1_2.h_4) as androidx.compose.ui.unit.Density

            // The objects below are created only when the value read back is the sentinel and are
            // never recreated on later passes, so y_2 keeps the Density it received at creation.
            var helperValue = notify.sidechannel.B()
            if (helperValue === empty) {
                helperValue = y_2(density)
                c.u(helperValue)
            }
            val layoutHelper = helperValue as y_2

            var constraintValue = notify.sidechannel.B()
            if (constraintValue === empty) {
                constraintValue = c4.k()
                c.u(constraintValue)
            }
            val constraintState = constraintValue as c4.k

            var calculatedValue = notify.sidechannel.B()
            if (calculatedValue === empty) {
                calculatedValue = a5_2.g(false)
                c.u(calculatedValue)
            }
            // isCalculated starts as false, and the same state object is handed to both
            // GroupLayoutMeasure and ToggleExpandAction.
            val isCalculated = calculatedValue as MutableState<Boolean>

            var constraintsValue = notify.sidechannel.B()
            if (constraintsValue === empty) {
                constraintsValue = androidx.constraintlayout.compose.ConstraintSetForInlineDsl(constraintState)
                c.u(constraintsValue)
            }
            // The constraint set wraps the same c4.k instance that ScaffoldItem receives directly,
            // so the content and the measure policy share one constraint state.
            val constraintsState = constraintsValue as androidx.constraintlayout.compose.ConstraintSetForInlineDsl

            var triggerValue = notify.sidechannel.B()
            if (triggerValue === empty) {
                triggerValue = a5_2.f(Unit, i2_2.a)
                c.u(triggerValue)
            }
            // bodyTrigger goes to both GroupLayoutMeasure and ScaffoldItem, linking content and
            // measurement through one state object.
            val bodyTrigger = triggerValue as MutableState<Unit>

            val helperChanged = notify.sidechannel.D(layoutHelper)
            val policyChanged = c.e(257) or helperChanged
            var measurePolicy = notify.sidechannel.B()
            // Because layoutHelper itself is created once, the measure policy and
            // ContainerPlacement are rebuilt only when the change checks here report a change.
            if (policyChanged || measurePolicy === empty) {
                measurePolicy = GroupLayoutMeasure(
                    bodyTrigger,
                    layoutHelper,
                    constraintsState,
                    isCalculated
                )
                c.u(measurePolicy)
            }

            var headerClickHandler = notify.sidechannel.B()
            // ToggleExpandAction is created once with no change check, which holds because
            // isCalculated and constraintsState never change identity; it becomes ScaffoldItem's
            // click callback.
            if (headerClickHandler === empty) {
                headerClickHandler = ToggleExpandAction(
                    isCalculated,
                    constraintsState
                )
                c.u(headerClickHandler)
            }

            val placementChanged = notify.sidechannel.D(layoutHelper)
            var headerLayoutScope = notify.sidechannel.B()
            if (placementChanged || headerLayoutScope === empty) {
                headerLayoutScope = ContainerPlacement(layoutHelper)
                c.u(headerLayoutScope)
            }

            // ContainerPlacement is attached to the box modifier through v_2.b, and the
            // ScaffoldItem content is wrapped by q1.k.b and laid out by the cached measure policy.
            k0_2.a(
                v_2.b(boxElevation, false, headerLayoutScope as (Any?) -> Unit),
                q1.k.b(
                    1200550679,
                    ScaffoldItem(
                        bodyTrigger,
                        constraintState,
                        headerClickHandler as () -> Unit,
                        toolbarHeight,
                        expandedState
                    ),
                    c
                ),
                measurePolicy as MeasurePolicy,
                c,
                48
            )
            notify.sidechannel.J()

            // Header
            val headerBackground = a0.p_2.b(p3_2.d(modifier, 1.0f), color, rectangleShape)
            val columnPolicy = z_2.a(g0.e_2.c, androidx.compose.ui.Alignment.a_2.m, c, 0)
            val columnHash = c.n().hashCode()
            val columnLocals = c.q()
            val columnModifier = x1.i_2.c(c, headerBackground)
            val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.a_2.b_4
            // The node setup requires c.l() to be non-null; when it is null, t_2.c() is called and
            // a NullPointerException is thrown before anything is emitted.
            if (c.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            notify.sidechannel.G()
            // c.h() selects between c.w with nodeConstructor and c.s(); the setters after it run
            // in both cases, in the order measure policy, locals, hash, modifier.
            if (c.h()) {
                c.w(nodeConstructor)
            } else {
                c.s()
            }
            val measurePolicySetter = androidx.compose.ui.node.ComposeUiNode.a_2.f_4
            s5_2.c(c, columnPolicy, measurePolicySetter)
            val localsSetter = androidx.compose.ui.node.ComposeUiNode.a_2.e_4
            s5_2.c(c, columnLocals, localsSetter)
            val hashSetter = androidx.compose.ui.node.ComposeUiNode.a_2.g
            s5_2.a(c, columnHash, hashSetter)
            val hashApplier = androidx.compose.ui.node.ComposeUiNode.a_2.h
            s5_2.b(c, hashApplier)
            val modifierSetter = androidx.compose.ui.node.ComposeUiNode.a_2.d_4
            s5_2.c(c, columnModifier, modifierSetter)

            // The row modifier is full width with an x0_2.k background, then u2_2.f with 16f, and
            // the whole is wrapped by q4_2.d.
            val collapsedHeaderContent = q4_2.d(
                u2_2.f(a0.p_2.b(p3_2.d(modifier, 1.0f), x0_2.k, rectangleShape), 16f)
            )
            val collapsedContainerHeaderRow = j3_2.a(g0.e_2.a, androidx.compose.ui.Alignment.a_2.k, c, 48)
            val rowHash = c.n().hashCode()
            val rowLocals = c.q()
            val rowModifier = x1.i_2.c(c, collapsedHeaderContent)
            if (c.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            notify.sidechannel.G()
            if (c.h()) {
                c.w(nodeConstructor)
            } else {
                c.s()
            }
            s5_2.c(c, collapsedContainerHeaderRow, measurePolicySetter)
            s5_2.c(c, rowLocals, localsSetter)
            // The row applies its hash through NodeHashUpdater.update, where the column used the
            // separate s5_2.a and s5_2.b calls.
            NodeHashUpdater.update(rowHash, c, hashSetter, c, hashApplier)
            s5_2.c(c, rowModifier, modifierSetter)

            val iconResource = d3.d_2.a(com.alvora.tbapp.R.drawable.ic_close_white_24dp, c, 6)
            // Only right-to-left layouts replace `modifier` with b2.y_2.a(-1.0f, 1.0f, modifier);
            // the box and header already captured the plain Modifier, so only the close icon
            // receives this change.
            if (ThemeUtils.isRtl()) {
                modifier = b2.y_2.a(-1.0f, 1.0f, modifier)
            }
            val iconListener = listener
            val listenerChanged = notify.sidechannel.D(iconListener)
            var closeIconState = notify.sidechannel.B()
            // ScaffoldIconAction captures the listener, so it is rebuilt when the listener
            // changes.
            if (listenerChanged || closeIconState === empty) {
                closeIconState = ScaffoldIconAction(iconListener, 1)
                c.u(closeIconState)
            }
            f3_2.a(
                iconResource,
                RalvoLorKt.clickableWithParams(6, c, closeIconState as () -> Unit, modifier),
                shapeState.value.a,
                c,
                56,
                0
            )

            // The animated section is visible only while elevation is below 0.1f: 0.05 shows it
            // and 0.1 hides it. Since the box's alpha is that same value, the section appears as
            // the box becomes nearly transparent.
            val visible = clippedElevation < 0.1f
            val fadeEasing = y.h0_2.b
            // The enter and exit specs share fadeEasing and differ only in their first argument,
            // 500 for enter and 400 for exit.
            val fadeInSpec = y.m_2.e(500, 0, fadeEasing, 2)
            var enterOffset = notify.sidechannel.B()
            if (enterOffset === empty) {
                enterOffset = EnterOffset(1)
                c.u(enterOffset)
            }
            val fadeIn = i1_2.l(enterOffset as (Int) -> Int, fadeInSpec)
            val fadeOut = i1_2.f(y.m_2.e(400, 0, fadeEasing, 2), 2)
            // BannerContent receives expandedState, the same state ScaffoldItem gets, so both
            // sections read one expansion flag.
            val ft = q1.k.b(-1953507838, BannerContent(1, expandedState), c)

            j0_2.c(
                n3_2.a,
                visible,
                null,
                fadeIn,
                fadeOut,
                null,
                ft,
                c,
                1572870,
                18
            )
            // These two c.v() calls follow the column and row setup blocks and all of their
            // content, so they must stay the last statements of this branch.
            c.v()
            c.v()
        } else {
            notify.sidechannel.H()
        }
    }
}
