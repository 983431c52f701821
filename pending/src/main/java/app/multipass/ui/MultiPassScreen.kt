package app.multipass.ui

import android.content.Context

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.a5_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.i2_2
import androidx.compose.runtime.s5_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import common.b0_2
import common.c0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import common.y_2

import com.alvora.tbapp.features.multipass.models.MultiPassDetails

import sdk.init.a2_2
import sdk.init.x0_2

import app.util.comparators.m0_2
import app.util.comparators.v_2

import app.ui.shared.PaddingKt
import app.ui.shared.p3_2
import app.ui.shared.s3_2

import app.lambdas.yh_2
import app.lambdas.yj_2

import java.text.DecimalFormat

import kotlin.jvm.internal.t_2

import m3.FontWeight

import mb.z_2

import app.groceries.ui.ColorTokens

import v2.Measurable
import v2.MeasurePolicy
import v2.k0_2
import v2.u1_2

import w3.Density

import x1.Modifier

import platformview.w1_2

/**
 * The pattern has no grouping separator and at most two fraction digits, with trailing zeros
 * dropped: 1234.5 gives "₪1234.5", 12.0 gives "₪12", and 3.456 rounds half-even to "₪3.46". With
 * no required integer digit, 0.5 gives "₪.5".
 */
@JvmField
val balanceFormat = DecimalFormat("₪##.##")

fun MultiPassCard(
    expanded: Boolean,
    details: MultiPassDetails?,
    onTryAgainClicked: () -> Unit,
    composerFactory: Composer,
    changed: Int
) {
    val composer = composerFactory.j(-401082414)

    // Each parameter takes its own two-bit field: expanded at 2/4, details at 16/32,
    // onTryAgainClicked at 128/256. The caller's changed bits are ORed in, so their positions must
    // match this layout.
    val flags = (if (composer.c(expanded)) 4 else 2) or
            changed or (if (composer.O(details)) 32 else 16) or
            (if (composer.D(onTryAgainClicked)) 256 else 128)

    // 0x92 is 2|16|128, the "unchanged" value for all three parameters. The check is false only
    // when every parameter reads back as unchanged and bit 0 is clear, and then the else branch
    // runs instead of the card.
    if (composer.t(flags and 1, flags and 0x93 != 0x92)) {
        val cornerRadius = 16f
        val shape = o0.h_2.b(cornerRadius)
        val background = x0_2.f
        val padding = PaddingKt.f(Modifier, cornerRadius)

        yh_2.a(
            p3_2.q(p3_2.e(padding, 161f), 267f),
            shape,
            background,
            0L,
            0f,
            3f,
            null,
            q1.k.b(-1545014355, { content: Composer, contentChanged: Int ->
                if ((contentChanged and 3) == 2 && content.k()) {
                    content.H()
                } else if (details != null) {
                    MultiPassDetailsContent(details, content, 0)
                } else {
                    RetryContent(expanded, onTryAgainClicked, content, 0)
                }
            }, composer),
            composer,
            12779910,
            88
        )
    } else {
        composer.H()
    }

    val scope = composer.a0()
    if (scope != null) {
        // The restart lambda re-invokes with the same arguments and the caller's original changed
        // bits, not the computed flags.
        scope.d = { restartComposer: Composer, _: Int ->
            MultiPassCard(expanded, details, onTryAgainClicked, restartComposer, changed)
        }
    }
}

fun MultiPassDetailsContent(
    multiPassDetails: MultiPassDetails,
    composerFactory: Composer,
    changed: Int,
) {
    val composer = composerFactory.j(-1705281479)

    val flags = (if (composer.O(multiPassDetails)) 4 else 2) or changed

    // There is one parameter here, so only its 2/4 field and bit 0 are tested. The value 2 means
    // multiPassDetails reads as unchanged.
    if (composer.t(flags and 1, flags and 3 != 2)) {
        val context = composer.Q(AndroidCompositionLocals_androidKt.b_4) as Context
        composer.P(-1003410150)
        composer.P(212064437)
        composer.Y(false)

        // ConstraintLayout state, remembered across recompositions
        val density = composer.Q(w1_2.h_4) as Density
        // The remembered values are read back in this fixed order on every pass. Reordering these
        // reads or making one conditional would hand a cached value to the wrong variable.
        val cachedMeasurer = composer.B()
        val empty = Composer.Empty

        val measurer =
            (if (cachedMeasurer == empty) unnamed.MeasurerSlot.create(density, composer) else cachedMeasurer) as y_2

        val cachedScope = composer.B()
        val scope = (if (cachedScope == empty) unnamed.LayoutScopeSlot.create(composer) else cachedScope) as c4.k

        var cachedToggle = composer.B()
        if (cachedToggle == empty) {
            // Starts false and is stored only on the first pass. Later passes keep whatever the
            // toggle action set.
            cachedToggle = a5_2.g(false)
            composer.u(cachedToggle)
        }

        val expanded = cachedToggle as MutableState<Boolean>
        val cachedConstraintSet = composer.B()

        val resources = (if (cachedConstraintSet == empty) unnamed.ConstraintSetSlot.create(scope, composer)
        else cachedConstraintSet) as ConstraintSetForInlineDsl

        var cachedTrigger = composer.B()
        if (cachedTrigger == empty) {
            // Stored once. The content lambda writes Unit to it on every content pass.
            cachedTrigger = a5_2.f(Unit, i2_2.a)
            composer.u(cachedTrigger)
        }

        val invalidationTrigger = cachedTrigger as MutableState<Unit>
        val measurerChanged = composer.D(measurer)
        val orNull = composer.e(0x101)

        var cachedPolicy = composer.B()
        // The policy captures the measurer, so it is rebuilt whenever the measurer reports
        // changed. It is also rebuilt when the slot is still empty or e(0x101) is true.
        if (measurerChanged or orNull || cachedPolicy == empty) {
            cachedPolicy = MeasurePolicy { measure, list, longValue ->
                val mapOfConstraints = LinkedHashMap<Measurable, u1_2>()
                // The value is read and dropped on purpose. Reading a MutableState inside
                // measurement ties this layout to it, so writing the state, as at 208, comes back
                // here.
                invalidationTrigger.value
                val layoutDirection = measure.layoutDirection
                val packedValue =
                    measurer.f(longValue, layoutDirection, resources, list, mapOfConstraints)
                // Same read-and-drop as above. Flipping the toggle in the action at 183 re-runs
                // this measurement.
                expanded.value

                // The high and low 32 bits are two separate ints passed to G1 in that order. For
                // example, 0x0000010000000050 splits into 256 and 80.
                val intValue = (packedValue shr 32).toInt()
                val intValue2 = (packedValue and 0xFFFFFFFFL).toInt()

                measure.G1(intValue, intValue2) { placeableScope ->
                    measurer.e(placeableScope, list, mapOfConstraints)
                }
            }
            composer.u(cachedPolicy)
        }

        val measurePolicy = cachedPolicy as MeasurePolicy
        var cachedToggleAction = composer.B()
        if (cachedToggleAction == empty) {
            // Besides flipping the toggle, the action sets resources.d. It is stored once, and the
            // same instance is passed to r at 369.
            cachedToggleAction = {
                expanded.value = !expanded.value
                resources.d = true
                Unit as Unit
            }
            composer.u(cachedToggleAction)
        }

        val semantics = cachedToggleAction as () -> Unit
        val semanticsStale = composer.D(measurer)
        var cachedSemantics = composer.B()
        // The semantics lambda captures the measurer, so a changed measurer forces a new lambda.
        // Otherwise the stored one is reused.
        if (semanticsStale || cachedSemantics == empty) {
            cachedSemantics = { properties: m0_2 ->
                b0_2.a(properties, measurer)
                Unit as Unit
            }
            composer.u(cachedSemantics)
        }
        val drawWithContent = cachedSemantics as (m0_2) -> Unit

        k0_2.a(
            v_2.b(Modifier, false, drawWithContent), q1.k.b(1200550679, { innerComposer: Composer, contentChanged: Int ->
                if ((contentChanged and 3) == 2 && innerComposer.k()) {
                    innerComposer.H()
                } else {
                    invalidationTrigger.value = Unit
                    // This snapshot is taken before any ref is created below. The check at 367
                    // compares against it after the whole layout body has run.
                    val previousHelpersHash = scope.b
                    val refScope = unnamed.RefsGroup.start(scope, innerComposer, -567528646).`this$0`
                    // The constraint lambdas below capture these refs. The logo, balance, card
                    // number, image order is the same on every pass.
                    val logoRef = refScope.c()
                    val balanceRef = refScope.c()
                    val cardNumberRef = refScope.c()
                    val imageRef = refScope.c()

                    val logoRequestBuilder = ub.h_2.a_2(context)
                    logoRequestBuilder.c = multiPassDetails.logoUrl
                    logoRequestBuilder.i = z_2.a_2(0)
                    logoRequestBuilder.b()
                    val logoRequest = logoRequestBuilder.a()
                    val baseModifier = Modifier
                    val logoModifier = p3_2.e(p3_2.q(baseModifier, 48f), 36f)
                    var logoConstraints = innerComposer.B()
                    val emptyValue = Composer.Empty
                    if (logoConstraints == emptyValue) {
                        // Built on the first pass only. It sets a 16 margin against the parent on
                        // two edges.
                        logoConstraints = { constrain: c4.c_2 ->
                            val parent = constrain.c
                            val margin = 16f
                            c4.v_2.a(constrain.e, parent.d, margin, 4)
                            c0_2.b(constrain.f, parent.e, margin, 4)
                        }
                        innerComposer.u(logoConstraints)
                    }
                    val constrainedLogo = c4.k.b(logoModifier, logoRef, logoConstraints as (c4.c_2) -> Unit)
                    lb.v_2.b(logoRequest, null, constrainedLogo, null, null, innerComposer, 48, 4088)

                    var balanceConstraints = innerComposer.B()
                    if (balanceConstraints == emptyValue) {
                        // Built once, with margins of 16 and 12 against the parent.
                        balanceConstraints = { constrain: c4.c_2 ->
                            val parent = constrain.c
                            c0_2.b(constrain.d, parent.c, 16f, 4)
                            c4.v_2.a(constrain.e, parent.d, 12f, 4)
                        }
                        innerComposer.u(balanceConstraints)
                    }
                    val constrainedBalance =
                        c4.k.b(baseModifier, balanceRef, balanceConstraints as (c4.c_2) -> Unit)

                    // Column holding the amount title and the balance
                    val columnPolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, innerComposer, 0)
                    // The hash is taken before the node is opened, and it is written into the node
                    // at 270.
                    val columnHash = innerComposer.n().hashCode()
                    val localMap = innerComposer.q()
                    val columnModifier = x1.i_2.c(innerComposer, constrainedBalance)
                    val nodeFactory = x2.g_2.a_2.b_4
                    // A null from l() ends this node with a NullPointerException before G() is
                    // reached.
                    if (innerComposer.l() == null) {
                        t_2.c()
                        throw NullPointerException()
                    }
                    // Opens the column node. The title, spacer and balance calls up to v() at 297
                    // become its children, so G() and v() must stay paired.
                    innerComposer.G()
                    if (innerComposer.h()) {
                        innerComposer.w(nodeFactory)
                    } else {
                        innerComposer.s()
                    }
                    val setMeasurePolicy = x2.g_2.a_2.f_4
                    s5_2.c(innerComposer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = x2.g_2.a_2.e_4
                    s5_2.c(innerComposer, localMap, setLocalMap)
                    val setKeyHash = x2.g_2.a_2.g
                    s5_2.a(innerComposer, columnHash, setKeyHash)
                    val applyKeyHash = x2.g_2.a_2.h
                    s5_2.b(innerComposer, applyKeyHash)
                    val setModifier = x2.g_2.a_2.d_4
                    s5_2.c(innerComposer, columnModifier, setModifier)

                    val amountTitle = multiPassDetails.amountTitle
                    val amountSize = w3.u_2.d(14)
                    // The regular family with weight 400 is used for the title. The balance and
                    // card number use the bold family with weight 700.
                    val regularFamily =
                        j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_regular, null, 14))
                    val regularWeight = FontWeight(400)
                    val textColor = ColorTokens.textPrimary
                    yj_2.b(
                        amountTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        i3.c3_2(textColor, amountSize, regularWeight, regularFamily, 0L, null, 0, 0, 0L, 16777176),
                        innerComposer, 0, 0, 131070
                    )
                    s3_2.a(innerComposer, p3_2.e(baseModifier, 2f))
                    // Goes through the shared balanceFormat, so the rounding and zero-dropping
                    // rules at 57 apply here.
                    val balanceText = balanceFormat.format(multiPassDetails.balance)
                    val balanceSize = w3.u_2.d(26)
                    val boldFamily = j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_bold, null, 14))
                    val boldWeight = FontWeight(700)
                    yj_2.b(
                        balanceText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        i3.c3_2(textColor, balanceSize, boldWeight, boldFamily, 0L, null, 0, 0, 0L, 16777176),
                        innerComposer, 0, 0, 131070
                    )
                    innerComposer.v()

                    val cardNumber = multiPassDetails.cardNumber
                    val cardNumberSize = w3.u_2.d(16)
                    val cardNumberFamily =
                        j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_bold, null, 14))
                    val cardNumberWeight = FontWeight(700)
                    val cardNumberStyle = i3.c3_2(
                        textColor, cardNumberSize, cardNumberWeight, cardNumberFamily, 0L, null, 0, 0, 0L, 16777176
                    )
                    // Only this constraint lambda captures other refs, so it is rebuilt when
                    // balanceRef or logoRef changes. The logo, balance and image constraints use
                    // only the parent and are built once.
                    val refsChanged = innerComposer.O(balanceRef) or innerComposer.O(logoRef)
                    var cardNumberConstraints = innerComposer.B()
                    if (refsChanged || cardNumberConstraints == emptyValue) {
                        // This element is placed relative to the balance column (28) and the logo
                        // (6), not the parent. Moving either of those moves it too.
                        cardNumberConstraints = { constrain: c4.c_2 ->
                            c4.v_2.a(constrain.e, balanceRef.f, 28f, 4)
                            c0_2.b(constrain.f, logoRef.e, 6f, 4)
                        }
                        innerComposer.u(cardNumberConstraints)
                    }
                    yj_2.b(
                        cardNumber,
                        c4.k.b(baseModifier, cardNumberRef, cardNumberConstraints as (c4.c_2) -> Unit),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        cardNumberStyle, innerComposer, 0, 0, 131068
                    )

                    val imageBoxModifier = a0.p_2.b(
                        p3_2.d(p3_2.e(baseModifier, 38f), 1.0f), ColorTokens.imageBackground, a2_2.a
                    )
                    var imageConstraints = innerComposer.B()
                    if (imageConstraints == emptyValue) {
                        imageConstraints = { constrain: c4.c_2 ->
                            c4.v_2.a(constrain.g, constrain.c.f, 0.0f, 6)
                        }
                        innerComposer.u(imageConstraints)
                    }
                    val constrainedImageBox =
                        c4.k.b(imageBoxModifier, imageRef, imageConstraints as (c4.c_2) -> Unit)

                    // Box holding the card image
                    val boxPolicy = g0.n_2.d(x1.d_2.a_2.a, false)
                    val boxHash = innerComposer.n().hashCode()
                    val boxLocalMap = innerComposer.q()
                    val boxModifier = x1.i_2.c(innerComposer, constrainedImageBox)
                    if (innerComposer.l() == null) {
                        t_2.c()
                        throw NullPointerException()
                    }
                    // Opens the box node. Only the card image belongs inside it, up to v() at 363.
                    innerComposer.G()
                    if (innerComposer.h()) {
                        innerComposer.w(nodeFactory)
                    } else {
                        innerComposer.s()
                    }
                    s5_2.c(innerComposer, boxPolicy, setMeasurePolicy)
                    s5_2.c(innerComposer, boxLocalMap, setLocalMap)
                    unnamed.NodeKeyHash.apply(boxHash, innerComposer, setKeyHash, innerComposer, applyKeyHash)
                    s5_2.c(innerComposer, boxModifier, setModifier)
                    val imageRequestBuilder = ub.h_2.a_2(context)
                    imageRequestBuilder.c = multiPassDetails.imageUrl
                    imageRequestBuilder.i = z_2.a_2(0)
                    imageRequestBuilder.b()
                    // The image fills the box with 10 of padding on one axis and 0 on the other.
                    lb.v_2.b(
                        imageRequestBuilder.a(), null, PaddingKt.h(p3_2.c, 10f, 0.0f, 2), null, null,
                        innerComposer, 432, 4088
                    )
                    innerComposer.v()
                    innerComposer.J()

                    // The layout helpers changed: request a remeasure
                    if (scope.b != previousHelpersHash) {
                        val effectsMarker: b1_2 = e1_2.a
                        innerComposer.r(semantics)
                    }
                }
                Unit as Unit
            }, composer), measurePolicy, composer, 48
        )

        composer.Y(false)
    } else {
        composer.H()
    }

    val scope = composer.a0()

    if (scope != null) {
        // The restart lambda passes the original changed bits, so the flag check at 121 runs again
        // from the caller's values.
        scope.d = { restartComposer: Composer, _: Int ->
            MultiPassDetailsContent(multiPassDetails, restartComposer, changed)
        }
    }
}

fun RetryContent(
    expanded: Boolean,
    onTryAgainClicked: () -> Unit,
    composerFactory: Composer,
    changed: Int
) {
    val composer = composerFactory.j(253241815)
    val flags =
        (if (composer.c(expanded)) 4 else 2) or
                changed or (if (composer.D(onTryAgainClicked)) 32 else 16)

    // 0x13 covers bit 0 plus the expanded (2/4) and onTryAgainClicked (16/32) fields. 18 is 2|16,
    // both unchanged.
    if (composer.t(flags and 1, flags and 0x13 != 18)) {
        composer.P(-1003410150)
        composer.P(212064437)
        composer.Y(false)

        // ConstraintLayout state, remembered across recompositions
        val density = composer.Q(w1_2.h_4) as Density
        val cachedMeasurer = composer.B()
        val empty = Composer.Empty

        val measurer =
            (if (cachedMeasurer == empty) unnamed.MeasurerSlot.create(density, composer) else cachedMeasurer) as y_2

        val cachedScope = composer.B()
        val scope = (if (cachedScope == empty) unnamed.LayoutScopeSlot.create(composer) else cachedScope) as c4.k

        var cachedToggle = composer.B()
        if (cachedToggle == empty) {
            // Starts false and is flipped only by the action stored at 461.
            cachedToggle = a5_2.g(false)
            composer.u(cachedToggle)
        }

        val retryClicked = cachedToggle as MutableState<Boolean>
        val cachedConstraintSet = composer.B()

        val resources = (if (cachedConstraintSet == empty) unnamed.ConstraintSetSlot.create(scope, composer)
        else cachedConstraintSet) as ConstraintSetForInlineDsl

        var cachedTrigger = composer.B()
        if (cachedTrigger == empty) {
            cachedTrigger = a5_2.f(Unit, i2_2.a)
            composer.u(cachedTrigger)
        }

        val invalidationTrigger = cachedTrigger as MutableState<Unit>
        val measurerChanged = composer.D(measurer)
        val orNull = composer.e(0x101)

        var cachedPolicy = composer.B()
        if (measurerChanged or orNull || cachedPolicy == empty) {
            cachedPolicy = MeasurePolicy { measure, list, longValue ->
                val mapOfConstraints = LinkedHashMap<Measurable, u1_2>()
                // Read only to link measurement to the state written at 489.
                invalidationTrigger.value
                val layoutDirection = measure.layoutDirection
                val packedValue =
                    measurer.f(longValue, layoutDirection, resources, list, mapOfConstraints)
                // Read only so that flipping retryClicked at 463 re-runs this measurement.
                retryClicked.value

                // The packed result splits into two ints, the same way as in
                // MultiPassDetailsContent.
                val intValue = (packedValue shr 32).toInt()
                val intValue2 = (packedValue and 0xFFFFFFFFL).toInt()

                measure.G1(intValue, intValue2) { placeableScope ->
                    measurer.e(placeableScope, list, mapOfConstraints)
                }
            }
            composer.u(cachedPolicy)
        }

        val measurePolicy = cachedPolicy as MeasurePolicy
        var cachedToggleAction = composer.B()
        if (cachedToggleAction == empty) {
            cachedToggleAction = {
                retryClicked.value = !retryClicked.value
                resources.d = true
                Unit as Unit
            }
            composer.u(cachedToggleAction)
        }

        val semantics = cachedToggleAction as () -> Unit
        val semanticsStale = composer.D(measurer)

        var cachedSemantics = composer.B()
        if (semanticsStale || cachedSemantics == empty) {
            cachedSemantics = { properties: m0_2 ->
                b0_2.a(properties, measurer)
                Unit as Unit
            }
            composer.u(cachedSemantics)
        }

        val drawWithContent = cachedSemantics as (m0_2) -> Unit

        k0_2.a(
            v_2.b(Modifier, false, drawWithContent), q1.k.b(1200550679, { content: Composer, contentChanged: Int ->
                if ((contentChanged and 3) == 2 && content.k()) {
                    content.H()
                } else {
                    // Pairs with the read at 443.
                    invalidationTrigger.value = Unit
                    val previousHelpersHash = scope.b

                    // The layout helpers changed: request a remeasure
                    if (scope.b != previousHelpersHash) {
                        content.r(semantics)
                    }
                }

                Unit as Unit
            }, composer), measurePolicy, composer, 48
        )

        composer.Y(false)
    } else {
        composer.H()
    }

    val scope = composer.a0()

    if (scope != null) {
        // The restart lambda reuses the original arguments and changed bits.
        scope.d = { restartComposer: Composer, _: Int ->
            RetryContent(expanded, onTryAgainClicked, restartComposer, changed)
        }
    }
}
