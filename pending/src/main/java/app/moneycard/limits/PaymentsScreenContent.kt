/*
 * Builds the payment cards screen as a three-argument composable body that takes padding, the
 * composer and change flags. While loading is true it shows StatusScreen set 16 below the top
 * padding. Otherwise it lays out a vertically scrolling column: a title, one PaymentCardRow per
 * payment, an add-card link, a divider, a limitations row whose toggle goes with an animated
 * LimitationsSection, a policy title, and a terms row with a checkbox and clickable text. The
 * MutableState fields are passed by reference into the handlers and sections it builds. Each
 * handler is kept in a composer slot and rebuilt only when its inputs change.
 */
package app.moneycard.limits

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.creditcard.viewmodel.CreditCardViewModel2
import app.groceries.ui.ColorTokens
import app.lambdas.CheckBox
import app.lambdas.CheckboxStyle
import app.lambdas.HorizontalRule
import app.lambdas.StyledTextComponents
import app.lambdas.TextComponents
import app.lambdas.ToggleSwitch
import app.lambdas.switchColors
import app.otl.OtlFragmentArgs
import ui.AnnotatedString
import app.ui.TextSpanStyle
import app.ui.actions.ListenerAction
import app.ui.animation.AnimatedSection
import app.ui.attrs.StringResolver
import app.ui.buttons.LinkButton
import app.ui.core.AlignmentCompanion
import app.ui.core.Modifier
import app.ui.core.ModifierMaterializer
import app.ui.focus.FocusHandler
import app.ui.graphics.ColorConstants
import app.ui.node.ComposeUiNodeCompanion
import app.ui.runtime.rememberLambda
import app.ui.scroll.ScrollKt
import app.ui.shared.Arrangement
import app.ui.shared.ColumnKt
import app.ui.shared.ColumnScopeImpl
import app.ui.shared.PaddingKt
import app.ui.shared.PaddingValues
import app.ui.shared.RowKt
import app.ui.shared.SizeKt
import app.ui.shared.SpacerKt
import app.ui.shared.WeightModifier
import app.ui.text.clickableArea
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import app.ui.theme.DividerTokens
import app.ui.tokens.DimensionTokens
import app.ui.util.throwIllegalArgument
import com.alvora.tbapp.R
import com.alvora.tbapp.features.payments.models.Payment
import unnamed.ListFactory
import unnamed.NodeUpdates
import unnamed.RangeCollector

/**
 * Holds no state of its own beyond the constructor references; invoke reads the shared
 * MutableState, MutableIntState and SnapshotStateList fields on every call and passes the same
 * objects into the handlers and sections it creates.
 */
class PaymentsScreenContent(@JvmField val loading: MutableState<Boolean>, @JvmField val payments: SnapshotStateList<Payment>, @JvmField val cardClickHandler: CreditCardViewModel2, @JvmField val navigator: LimitationsListener, @JvmField val context: Context, @JvmField val paymentService: OtlFragmentArgs, @JvmField val selectedCard: MutableIntState, @JvmField val stateHolder: FocusHandler, @JvmField val expandedState: MutableState<Boolean>, @JvmField val collapsedState: MutableState<Boolean>, @JvmField val selectedState: MutableState<Boolean>, @JvmField val expandedTerms: MutableState<Boolean>, @JvmField val termsState: MutableState<Boolean>, @JvmField val pageState: MutableState<Boolean>, @JvmField val policyState: MutableState<Boolean>, @JvmField val acceptedState: MutableState<Boolean>) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // p1 must be PaddingValues, p2 a Composer and p3 an Int; any other type throws
    // ClassCastException at these casts.
    val p = p1 as PaddingValues
    val composer = p2 as Composer
    val intValue = p3 as Int
    var mask = intValue
// When the bits in mask 6 are both clear, one of them is filled in from composer.O(p): 4 if it
// returns true, otherwise 2. For example, intValue 1 with O true gives mask 5.
if (intValue and 6 == 0) {
    mask = mask or if (composer.O(p)) 4 else 2
}
// Infix and binds tighter than !=, so the second argument is (mask and 19) != 18. Mask 18 gives
// false and mask 5 gives true; when composer.t returns false, the whole body is replaced by
// composer.H().
if (composer.t(mask and 1, mask and 19 != 18)) {
    // loading is read once per call, and a true value takes the StatusScreen branch at the end
    // instead of the column.
    val isLoading = loading.value
    val companion = Modifier.Companion
    if (!isLoading) {
        composer.P(2095753419)
        // The modifier chain is fill, then padding by p, then vertical scrolling with the state
        // from rememberScrollState(0, ...), so the column content is inset by the caller's
        // padding.
        val columnModifier = ScrollKt.scrollVertically(PaddingKt.padding(SizeKt.fillModifier, p), ScrollKt.rememberScrollState(0, composer, 1), false, 14)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, AlignmentCompanion.start, composer, 0)
        val keyHash = composer.n().hashCode()
        val localMap = composer.q()
        val materialized = ModifierMaterializer.materialize(composer, columnModifier)
        val factory = ComposeUiNodeCompanion.nodeConstructor
        // A null composer.l() stops here with a NullPointerException before any node for the
        // column is set up.
        if (composer.l() == null) {
            kotlin.jvm.internal.t_2.c()
            throw NullPointerException()
        }
        composer.G()
        // composer.h() decides whether nodeConstructor is handed to composer.w or composer.s()
        // runs instead. The Updater calls that follow then apply measure policy, locals, key hash,
        // init and modifier, in that order.
        if (composer.h()) {
            composer.w(factory)
        } else {
            composer.s()
        }
        Updater.c(composer, columnPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
        Updater.c(composer, localMap, ComposeUiNodeCompanion.setResolvedLocals)
        Updater.a(composer, keyHash, ComposeUiNodeCompanion.setKeyHash)
        Updater.b(composer, ComposeUiNodeCompanion.initNode)
        Updater.c(composer, materialized, ComposeUiNodeCompanion.setModifier)
        val title = StringResolver.resolve(composer, R.string.page_otl_credit_card_title)
        val titleStyle = boldTextStyleDefaults(0, 12, ColorTokens.textPrimary, DimensionTokens.sp(18))
        // This 16 is the single spacing used for horizontal insets, for the spacers between
        // sections and for the title's extra edge.
        val spacing = 16f
        // The title gets 16 of symmetric horizontal padding from paddingSymmetric plus one further
        // 16 edge from paddingEdges.
        TextComponents(title, PaddingKt.paddingEdges(PaddingKt.paddingSymmetric(companion, spacing, 0f, 2), 0f, spacing, 0f, 0f, 13), 0L, 0L, null, 0L, null, null, 0L,
                0, false, 0, 0, null, titleStyle, composer, 48, 0, 131068)
        SpacerKt.spacer(composer, SizeKt.height(companion, spacing))
        composer.P(680198562)
        // Walks the SnapshotStateList in order and emits one PaymentCardRow per payment.
        val iterator = payments.iterator()
        while (iterator.hasNext()) {
            val payment = iterator.next()
            // cardId must parse as a decimal int. "12" against selectedCard.intValue 12 marks the
            // row selected, while a non-numeric id throws NumberFormatException and aborts the
            // composition.
            val cardId = Integer.parseInt(payment.cardId)
            val isSelected = cardId == selectedCard.intValue
            val paymentChanged = composer.D(payment)
            val changed = paymentChanged or composer.O(paymentService)
            var onSelect = composer.B()
            // The onSelect stored in the slot is reused unless composer.D reports a payment
            // change, composer.O reports a paymentService change, or the slot is still
            // Composer.Empty. In those cases a new CardSelectedHandler over the shared states is
            // built and stored through composer.u.
            if (changed || onSelect === Composer.Empty) {
                val handler = CardSelectedHandler(stateHolder, payment, selectedCard, paymentService, expandedState, collapsedState, selectedState, expandedTerms, termsState)
                composer.u(handler)
                onSelect = handler
            }
            // The unchecked cast relies on the slot holding the handler stored above.
            PaymentCardRow(context, payment, isSelected, onSelect as Function1<Any?, Unit>, composer, 0)
        }
        composer.J()
        SpacerKt.spacer(composer, SizeKt.height(companion, spacing))
        val buttonModifier = PaddingKt.paddingSymmetric(companion, spacing, 0f, 2)
        composer.P(680243830)
        // Builds the add-card label as an annotated string.
        val builder = StringBuilder(16)
        val ranges = ListFactory.newList()
        ArrayList<Any?>()
        builder.append(StringResolver.resolve(composer, R.string.page_otl_credit_card_add_cta))
        val ctaString = builder.toString()
        val styles = ArrayList<Any?>(ranges.size)
        val size = ranges.size
        var index = 0
        // Each pass continues from the index returned by RangeCollector.collect. With an empty
        // ranges list the body never runs, and ctaText carries no styles.
        while (index < size) {
            index = RangeCollector.collect(builder, ranges[index] as AnnotatedString.Builder.StyleRange, styles, index, 1)
        }
        val ctaText = AnnotatedString(ctaString, styles)
        composer.J()
        val ctaColor = ColorTokens.actionText
        val secondaryColor = ColorConstants.transparent
        val viewModel = cardClickHandler
        // The add-card handler is rebuilt when composer.D reports a change in cardClickHandler or
        // navigator, or when the slot is Composer.Empty.
        val viewModelChanged = composer.D(viewModel)
        val listener = navigator
        val handlersChanged = viewModelChanged or composer.D(listener)
        var onAddCard = composer.B()
        if (handlersChanged || onAddCard === Composer.Empty) {
            onAddCard = AddCardHandler(0, viewModel, listener)
            composer.u(onAddCard)
        }
        LinkButton(buttonModifier, null, ctaText, null, null, false, null, ctaColor, secondaryColor, false, null, null, null, onAddCard as Function0<Unit>, composer,
                113442822, 0, 7770)
        SpacerKt.spacer(composer, SizeKt.height(companion, spacing))
        HorizontalRule(null, 1, DividerTokens.color, composer, 432, 1)
        val rowModifier = PaddingKt.paddingSymmetric(com.google.gson.internal.s_2.b(companion, spacing, composer, companion, 1.0f), spacing, 0f, 2)
        val horizontalArrangement = Arrangement.start
        val verticalAlignment = AlignmentCompanion.centerVertically
        // Row children start at the leading edge and are centred vertically. The row node goes
        // through the same l check, h/w/s choice and Updater sequence as the column.
        val rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48)
        val rowKeyHash = composer.n().hashCode()
        val rowLocalMap = composer.q()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        val rowFactory = ComposeUiNodeCompanion.nodeConstructor
        if (composer.l() == null) {
            kotlin.jvm.internal.t_2.c()
            throw NullPointerException()
        }
        composer.G()
        if (composer.h()) {
            composer.w(rowFactory)
        } else {
            composer.s()
        }
        val setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy
        Updater.c(composer, rowPolicy, setMeasurePolicy)
        val setResolvedLocals = ComposeUiNodeCompanion.setResolvedLocals
        Updater.c(composer, rowLocalMap, setResolvedLocals)
        val setKeyHash = ComposeUiNodeCompanion.setKeyHash
        Updater.a(composer, rowKeyHash, setKeyHash)
        val initNode = ComposeUiNodeCompanion.initNode
        Updater.b(composer, initNode)
        val setModifier = ComposeUiNodeCompanion.setModifier
        Updater.c(composer, rowMaterialized, setModifier)
        val limitationsTitle = StringResolver.resolve(composer, R.string.page_otl_limitations_activation)
        val textColor = ColorTokens.textPrimary
        val limitationsStyle = boldTextStyleDefaults(0, 12, textColor, DimensionTokens.sp(18))
        if (!(1.0f > 0.0)) {
            throwIllegalArgument("invalid weight; must be greater than zero")
        }
        TextComponents(limitationsTitle, WeightModifier(1.0f, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, limitationsStyle, composer, 0,
                0, 131068)
        val toggleColors = switchColors(ColorTokens.switchThumbChecked, ColorTokens.switchTrackChecked, 0L, ColorTokens.switchThumbUnchecked, ColorTokens.switchTrackUnchecked, 0L, composer, 65484)
        // The switch state is computed from expandedState, the same state whose value sets
        // showLimitations below.
        val checked = isChecked(expandedState)
        var onCheckedChange = composer.B()
        // Built only when the slot is Composer.Empty, with no change check, so the first
        // ToggleChangeHandler stored over expandedState and collapsedState is the one kept.
        if (onCheckedChange === Composer.Empty) {
            onCheckedChange = ToggleChangeHandler(expandedState, collapsedState)
            composer.u(onCheckedChange)
        }
        ToggleSwitch(checked, onCheckedChange as Function1<Any?, Unit>, null, false, toggleColors, composer, 48, 92)
        composer.v()
        val showLimitations = expandedState.value
        // LimitationsSection captures six of the shared states. rememberLambda wraps it under key
        // 1834452195, and AnimatedSection gets it together with showLimitations, which is
        // expandedState's value at this composition.
        val limitationsContent = rememberLambda(1834452195, LimitationsSection(selectedState, pageState, collapsedState, expandedTerms, policyState, termsState), composer)
        AnimatedSection(ColumnScopeImpl, showLimitations, null, null, null, null, limitationsContent, composer, 1572870, 30)
        val policyTitle = StringResolver.resolve(composer, R.string.page_otl_policy_title)
        val policyStyle = boldTextStyleDefaults(0, 12, textColor, DimensionTokens.sp(18))
        TextComponents(policyTitle, PaddingKt.paddingSymmetric(companion, spacing, 0f, 2), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, policyStyle, composer,
                48, 0, 131068)
        // The terms row repeats the limitations row's padding, adds one 16 edge through
        // paddingEdges, and reuses rowFactory and the setters fetched for the earlier row.
        val termsRowModifier = PaddingKt.paddingEdges(PaddingKt.paddingSymmetric(com.google.gson.internal.s_2.b(companion, spacing, composer, companion, 1.0f), spacing, 0f, 2), 0f,
                0f, 0f, spacing, 7)
        val termsRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48)
        val termsKeyHash = composer.n().hashCode()
        val termsLocalMap = composer.q()
        val termsMaterialized = ModifierMaterializer.materialize(composer, termsRowModifier)
        if (composer.l() == null) {
            kotlin.jvm.internal.t_2.c()
            throw NullPointerException()
        }
        composer.G()
        if (composer.h()) {
            composer.w(rowFactory)
        } else {
            composer.s()
        }
        Updater.c(composer, termsRowPolicy, setMeasurePolicy)
        Updater.c(composer, termsLocalMap, setResolvedLocals)
        // Here the key hash, setKeyHash and initNode go together to NodeUpdates.setKeyHash instead
        // of separate Updater.a and Updater.b calls.
        NodeUpdates.setKeyHash(termsKeyHash, composer, setKeyHash, composer, initNode)
        Updater.c(composer, termsMaterialized, setModifier)
        val accepted: State<Boolean> = acceptedState
        val isAccepted = accepted.value
        // Built once, when the slot is Composer.Empty; it captures acceptedState, whose current
        // value isAccepted is what the checkbox shows.
        var onAcceptedChange = composer.B()
        if (onAcceptedChange === Composer.Empty) {
            onAcceptedChange = androidx.credentials.playservices.controllers.identityauth.beginsignin.i_2(accepted, 1)
            composer.u(onAcceptedChange)
        }
        val checkboxSize = CheckboxStyle.size
        CheckBox(isAccepted, onAcceptedChange as Function1<Any?, Unit>, null, false, CheckboxStyle.colors(ColorTokens.checkboxChecked, composer), composer, 48, 44)
        SpacerKt.spacer(composer, SizeKt.width(companion, 5))
        composer.P(672684876)
        // The terms text is the resolved content string, a space, and then the highlight string
        // styled with highlightText.
        val termsBuilder = AnnotatedString.Builder()
        termsBuilder.append(StringResolver.resolve(composer, R.string.page_otl_terms_content_compose))
        termsBuilder.append(" ")
        composer.P(672690310)
        val styleIndex = termsBuilder.pushStyle(TextSpanStyle(ColorTokens.highlightText, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                null, 65534))
        // The finally pops the pushed style even if resolving the highlight string throws, so
        // build() runs on a balanced style stack.
        try {
            termsBuilder.append(StringResolver.resolve(composer, R.string.page_otl_terms_highlight))
        } finally {
            termsBuilder.pop(styleIndex)
        }
        composer.J()
        val termsText = termsBuilder.build()
        composer.J()
        val termsStyle = regularTextStyle(0, 28, textColor, DimensionTokens.sp(14))
        // onTermsClick is a ListenerAction over navigator with 3. It is rebuilt only when
        // navigator reports a change or the slot is Composer.Empty, and clickableArea attaches it
        // to the terms text modifier.
        val listenerChanged = composer.D(listener)
        var onTermsClick = composer.B()
        if (listenerChanged || onTermsClick === Composer.Empty) {
            onTermsClick = ListenerAction(listener, 3)
            composer.u(onTermsClick)
        }
        StyledTextComponents(termsText, clickableArea(6, composer, onTermsClick as Function0<Unit>, companion), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, termsStyle, composer, 0, 0, 262140)
        composer.v()
        composer.v()
        composer.J()
    } else {
        composer.P(2095266967)
        // In the loading branch, StatusScreen sits top + 16 down with 16 on each side; a top
        // padding of 24 gives an offset of 40.
        val top = p.topPadding()
        val spacing = 16f
        StatusScreen(PaddingKt.paddingSymmetric(PaddingKt.paddingEdges(companion, 0f, top + spacing, 0f, 0f, 13), spacing, 0f, 2), composer, 0)
        composer.J()
    }
} else {
    composer.H()
}
    return Unit
}
}
