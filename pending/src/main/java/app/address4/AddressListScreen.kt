/*
 * Fills a constraint layout with three pieces: a header column, a lazy address list whose height
 * is capped, and a footer column, each tied to a reference made from the supplied scope. The state
 * holders that are passed in decide which header parts appear (segment control, divider, search
 * bar) and whether the second footer button is shown. Clicks go to navigator through handler
 * objects that are remembered and rebuilt only when the instances they capture change. After all
 * content is emitted, the scope's helpers hash is compared with the value read before reset, and
 * onDismiss is recorded as a side effect when the two differ.
 */
package app.address4

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.groceries.ui.ColorTokens
import app.location.addresses2.AddressesListViewModel
import app.search.ui2.SearchBar
import app.orderoptions.ui.SegmentControl
import app.orderoptions.ui.SegmentData
import app.ui.shared.ButtonContent
import app.ui.shared.DisplayUtils
import app.ui.shared.ModifierUtils
import app.ui.shared.NestedScrollConnections
import app.ui.shared.TestTagModifiers
import app.ui.shared.TextStyles
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.list.ui.FilterSegmentState
import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource
import kotlin.jvm.internal.Lambda

/**
 * Content of the address list constraint layout: a header (drag handle, segment control, search bar),
 * the address list and a footer with the "add address" buttons.
 */
class AddressListScreen(
    val refreshTrigger: MutableState<Unit>,
    val listState: ConstraintLayoutScope,
    val onDismiss: Function0<Unit>,
    val sheetState: LazyListState,
    val navigator: AddressListListener,
    val context: Context,
    val isFullScreen: Boolean,
    val addressRepository: AddressesListViewModel,
    val isSegmentVisible: MutableState<Boolean>,
    val segmentOptions: MutableState<List<SegmentData>>,
    val segmentState: MutableState<FilterSegmentState>,
    val isSearchVisible: MutableState<Boolean>,
    val searchQuery: MutableState<String>,
    val selectedAddress: MutableIntState,
    val showCompanyAddressButton: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * When the changed bits match 2 under mask 3 and the composer allows skipping, the whole group
     * is skipped and the previous output is kept; any other case emits the header, list and footer
     * again.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This runs on every pass that is not skipped, before any content is emitted.
            refreshTrigger.value = Unit
            val scope = listState
            // The hash is read before reset so that the check at the end of the body can tell
            // whether this pass changed the layout's helpers.
            val previousHelpersHashCode = scope.helpersHashCode
            // Reset clears the references the scope has handed out, so createRefs returns the same
            // three references in the same order on every pass.
            scope.reset()
            composer.startReplaceGroup(-311831079)
            // Destructuring order fixes which reference is header, list and footer. The list
            // constraints depend on the header and footer references, so this order must not
            // change.
            val (headerRef, listRef, footerRef) = scope.createRefs()
            val modifier = Modifier
            val headerWidth = modifier.fillMaxWidth(1.0f)
            val backgroundColor = Color.White
            val backgroundShape = RectangleShape
            val headerBackground = ModifierUtils.layered(headerWidth.background(backgroundColor, backgroundShape), 1.0f)
            // HeaderConstraints is a fixed object and is remembered without any key, so it is
            // stored once and never replaced.
            var headerConstraints = composer.rememberedValue()
            if (headerConstraints === Composer.Empty) {
                headerConstraints = HeaderConstraints
                composer.updateRememberedValue(headerConstraints)
            }
            val headerModifier = with(scope) {
                headerBackground.constrainAs(headerRef, headerConstraints as ConstrainScope.() -> Unit)
            }
            val verticalArrangement = Arrangement.Top
            // The header column stacks its children from the top and centers them horizontally.
            val headerPolicy = columnMeasurePolicy(verticalArrangement, Alignment.CenterHorizontally, composer, 48)
            val headerKeyHash = composer.compositeKeyHashCode.hashCode()
            val headerLocalMap = composer.currentCompositionLocalMap
            val headerMaterialized = materializeModifier(composer, headerModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Emitting a layout node needs a composer with an applier; otherwise invalidApplier is
            // called before any node is touched.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created. Later passes reuse the existing node,
            // and the Updater below writes only values that differ from those already stored.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            with(Updater<ComposeUiNode>(composer)) {
                set(headerPolicy, ComposeUiNode.SetMeasurePolicy)
                set(headerLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                set(headerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                // The init step runs only when the node is being inserted, so the deferred key
                // hash is applied once per node.
                init(ComposeUiNode.ApplyOnDeferredCompositeKeyHash)
                set(headerMaterialized, ComposeUiNode.SetModifier)
            }
            // Drag handle
            Box(
                modifier.padding(vertical = 8.dp)
                    .background(ColorTokens.handle, RoundedCornerShape(100))
                    .size(32.dp, 4.dp),
                composer,
                0
            )
            // One listener reference is captured by every click handler below, and each remember
            // block uses it as a key.
            val listener = navigator
            if (isSegmentVisible.value) {
                composer.startReplaceGroup(618242551)
                val segmentModifier = modifier.padding(16.dp)
                val options = segmentOptions.value
                // Picks an option by its index in segmentState. The index must be within the
                // options list: with two options, index 1 selects the second and index 2 throws.
                val selectedOption = segmentOptions.value[segmentState.value.index]
                val source = SegmentControlSource.DINE_IN
                val iconModifier = modifier.size(16.dp)
                val viewModel = addressRepository
                // A non-short-circuit or is used so both changedInstance calls always run and each
                // records its comparison in its own slot, keeping slot order stable between
                // passes.
                val segmentInvalid = composer.changedInstance(viewModel) or composer.changedInstance(listener)
                var onSegmentSelected = composer.rememberedValue()
                if (segmentInvalid || onSegmentSelected === Composer.Empty) {
                    // The handler holds the view model, the listener and the segmentOptions state
                    // holder. A new handler is made when either of the first two changes instance.
                    onSegmentSelected = DeliveryTypeSelectedHandler(viewModel, listener, segmentOptions)
                    composer.updateRememberedValue(onSegmentSelected)
                }
                SegmentControl(
                    options,
                    selectedOption,
                    onSegmentSelected as Function1<SegmentData, Unit>,
                    segmentModifier,
                    iconModifier,
                    source,
                    composer,
                    224256,
                    0
                )
                // Cases: while the list scrolls with search hidden, the divider is left out; while
                // it scrolls with search shown, or when it is not scrolling, the divider is drawn.
                if (sheetState.isScrollInProgress && !isSearchVisible.value) {
                    // Each branch opens its own group, even an empty one, so switching branches
                    // replaces content instead of mismatching slots.
                    composer.startReplaceGroup(619308703)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(619128996)
                    HorizontalDivider(null, 1.dp, ColorTokens.divider, composer, 432, 1)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(619326559)
                composer.endReplaceGroup()
            }
            if (isSearchVisible.value) {
                composer.startReplaceGroup(619388094)
                val searchModifier = modifier.fillMaxWidth(1.0f)
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 12.dp)
                val placeholder = stringResource(R.string.address_list_search_placeholder, composer, 0)
                // The search click handler depends only on the listener, so only a new listener
                // instance rebuilds it.
                val searchInvalid = composer.changedInstance(listener)
                var onSearchClick = composer.rememberedValue()
                if (searchInvalid || onSearchClick === Composer.Empty) {
                    onSearchClick = SearchClickAction(listener)
                    composer.updateRememberedValue(onSearchClick)
                }
                SearchBar(searchModifier, 1.0f, placeholder, onSearchClick as Function0<Unit>, composer, 54)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(619881087)
                composer.endReplaceGroup()
            }
            // Closes the header node; the list and footer below are its siblings inside the
            // constraint layout.
            composer.endNode()
            // The list takes at most 55% of the screen height
            val maxListHeight = (DisplayUtils.pxToDp(DisplayUtils.displayMetrics().heightPixels) * 0.55).toFloat()
            // Only a maximum is set, so a short list can be smaller than the cap. Nested scroll
            // events go through the remembered connection.
            val listBaseModifier = modifier.heightIn(max = maxListHeight.dp)
                .nestedScroll(NestedScrollConnections.rememberConnection(composer), null)
            // The list is constrained between the header and footer references, so its constraint
            // block is rebuilt when either reference changes.
            val listConstraintsInvalid = composer.changed(headerRef) or composer.changed(footerRef)
            var listConstraints = composer.rememberedValue()
            if (listConstraintsInvalid || listConstraints === Composer.Empty) {
                listConstraints = ListConstraints(headerRef, footerRef)
                composer.updateRememberedValue(listConstraints)
            }
            val listModifier = TestTagModifiers.markTestable(
                with(scope) {
                    listBaseModifier.constrainAs(listRef, listConstraints as ConstrainScope.() -> Unit)
                }
            )
            // Padding is applied inside the scrolling content, giving 24 dp above the first item
            // and 16 dp below the last.
            val listPadding = PaddingValues(top = 24.dp, bottom = 16.dp)
            // The content builder also captures searchQuery and selectedAddress, but neither is a
            // key here, so only the listener, context or isFullScreen changing rebuilds it.
            val contentInvalid = composer.changedInstance(listener) or composer.changedInstance(context) or
                composer.changed(isFullScreen)
            var listContent = composer.rememberedValue()
            if (contentInvalid || listContent === Composer.Empty) {
                listContent = AddressListContent(searchQuery, listener, context, isFullScreen, selectedAddress)
                composer.updateRememberedValue(listContent)
            }
            // The list scrolls with sheetState, the same state read above for the divider, so
            // scrolling the list controls whether the divider is shown.
            LazyColumn(
                listModifier,
                sheetState,
                listPadding,
                null,
                null,
                null,
                false,
                null,
                listContent as LazyListScope.() -> Unit,
                composer,
                384,
                504
            )
            // FooterConstraints is fixed and is remembered once with no key, like the header
            // constraints.
            var footerConstraints = composer.rememberedValue()
            if (footerConstraints === Composer.Empty) {
                footerConstraints = FooterConstraints
                composer.updateRememberedValue(footerConstraints)
            }
            // constrainAs is applied before background and padding, so the 12 dp vertical padding
            // falls inside the white background.
            val footerModifier = with(scope) {
                modifier.constrainAs(footerRef, footerConstraints as ConstrainScope.() -> Unit)
            }.background(backgroundColor, backgroundShape).padding(vertical = 12.dp)
            // Unlike the header, the footer column aligns its children to the start.
            val footerPolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 0)
            val footerKeyHash = composer.compositeKeyHashCode.hashCode()
            val footerLocalMap = composer.currentCompositionLocalMap
            val footerMaterialized = materializeModifier(composer, footerModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            with(Updater<ComposeUiNode>(composer)) {
                set(footerPolicy, ComposeUiNode.SetMeasurePolicy)
                set(footerLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                set(footerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                init(ComposeUiNode.ApplyOnDeferredCompositeKeyHash)
                set(footerMaterialized, ComposeUiNode.SetModifier)
            }
            // The outer modifier only sets the 40 dp height. The content modifier also fills the
            // width, adds 16 dp of horizontal padding and carries the test tag used to find this
            // button.
            val privateButtonModifier = modifier.height(40.dp)
            val privateContentModifier = TestTagModifiers.testTag(
                modifier.height(40.dp).fillMaxWidth(1.0f).padding(horizontal = 16.dp),
                "addPrivateAddressButtonTag"
            )
            // The string lookup sits in its own group, so the label resource is read within a
            // fixed group on every pass.
            composer.startReplaceGroup(-810664283)
            val privateAddressText = buildAnnotatedString {
                append(stringResource(R.string.add_private_address, composer, 0))
            }
            composer.endReplaceGroup()
            val textColor = ColorTokens.textPrimary
            val privateTextStyle = TextStyles.create(0, 12, textColor, 14.sp)
            val buttonContentColor = ColorTokens.accent
            // Both footer buttons have a transparent background with accent-colored content, so
            // only the text style and label separate them visually.
            val buttonBackground = Color.Transparent
            val privateInvalid = composer.changedInstance(listener)
            var onAddPrivateAddress = composer.rememberedValue()
            if (privateInvalid || onAddPrivateAddress === Composer.Empty) {
                onAddPrivateAddress = AddPrivateAddressAction(listener)
                composer.updateRememberedValue(onAddPrivateAddress)
            }
            ButtonContent(
                privateButtonModifier,
                privateContentModifier,
                privateAddressText,
                null,
                null,
                false,
                null,
                buttonBackground,
                buttonContentColor,
                false,
                null,
                privateTextStyle,
                null,
                onAddPrivateAddress as Function0<Unit>,
                composer,
                113246214,
                0,
                5752
            )
            // The company button and its 16 dp spacer appear only while showCompanyAddressButton
            // is true; otherwise an empty group keeps the footer's group structure consistent.
            if (showCompanyAddressButton.value) {
                composer.startReplaceGroup(639683755)
                Spacer(modifier.height(16.dp), composer, 0)
                val companyButtonModifier = modifier.height(40.dp)
                // This content modifier has the same size and padding as the private button's but
                // no test tag.
                val companyContentModifier = modifier.height(40.dp).fillMaxWidth(1.0f).padding(horizontal = 16.dp)
                composer.startReplaceGroup(-810637139)
                val companyAddressText = buildAnnotatedString {
                    append(stringResource(R.string.add_company_address, composer, 0))
                }
                composer.endReplaceGroup()
                val companyTextStyle = TextStyles.create(0, 12, textColor, 14.sp)
                val companyInvalid = composer.changedInstance(listener)
                var onAddCompanyAddress = composer.rememberedValue()
                if (companyInvalid || onAddCompanyAddress === Composer.Empty) {
                    onAddCompanyAddress = AddCompanyAddressAction(listener)
                    composer.updateRememberedValue(onAddCompanyAddress)
                }
                ButtonContent(
                    companyButtonModifier,
                    companyContentModifier,
                    companyAddressText,
                    null,
                    null,
                    false,
                    null,
                    buttonBackground,
                    buttonContentColor,
                    false,
                    null,
                    companyTextStyle,
                    null,
                    onAddCompanyAddress as Function0<Unit>,
                    composer,
                    113246262,
                    0,
                    5752
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(640493878)
                composer.endReplaceGroup()
            }
            // Closes the footer node. The next call closes the replace group opened at the start
            // of the body.
            composer.endNode()
            composer.endReplaceGroup()
            // The side effect runs after the composition is applied, and only on passes where the
            // helpers hash differs from the value read before reset.
            if (scope.helpersHashCode != previousHelpersHashCode) {
                composer.recordSideEffect(onDismiss)
            }
        }
    }
}
