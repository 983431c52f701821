/*
 * Shows a modal bottom sheet of extra information about a dish, fed by the view model's result
 * state. While the lifecycle is at least STARTED, a coroutine collects that state into three
 * remembered holders (loading flag, section list, message) and then asks the view model to load
 * data for the given index. Those holders and a width derived from the window height are passed
 * into MoneyCardActionsSheet inside the sheet. DisclaimerHeader and InformationSection are the row
 * and column pieces that draw the disclaimer line and a single section.
 */
package app.dish.additionalinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.additioninformation.models.ItemInformation
import com.alvora.tbapp.features.dish.additioninformation.models.ItemInformationSection
import androidx.compose.ui.graphics.Color
import app.flowstate.ResultState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle

/**
 * Bottom sheet that loads and shows the additional information sections of the dish at [index].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdditionalInformationBottomSheet(
    viewModel: BaseAdditionalInformationViewModel = koinViewModel(),
    index: Int,
    dishName: String,
    onDismissRequest: () -> Unit,
) {
    // Captured during composition so the coroutine below can tie its collection to the lifecycle.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    val localLayoutDirection = LocalLayoutDirection.current
    // With skipPartiallyExpanded set, the sheet opens straight to full height and has no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Size of the window's height in dp
    val screenWidthDp = LocalWindowInfo.current.containerSize.height / LocalDensity.current.density

    // These holders survive recomposition, and only the state collector below writes to them.
    val isLoading = remember { mutableStateOf(false) }

    val itemInformationSectionList = remember { mutableStateOf(emptyList<ItemInformationSection>()) }

    val message = remember { mutableStateOf("") }
    // stringResource is composable and cannot be called inside the coroutine, so the text is read
    // here and captured for it.
    val errorMessage = stringResource(R.string.page_dish_additional_info_bottom_sheet_disclaimer)

    // Remembered with no key, so it is computed once: an 800 dp window height gives 600 dp, and
    // later resizes do not change it.
    val sheetWidth = remember { mutableStateOf((screenWidthDp * 0.75f).dp) }

    // The Unit key starts this effect once each time the sheet enters composition.
    LaunchedEffect(Unit) {
        // When the lifecycle drops below STARTED the block is cancelled, and it runs again on
        // return, so collection restarts and the load is requested again.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collect never returns, so it needs its own child coroutine; otherwise the load call
            // below would never be reached. Launching it first lets the collector see the load's
            // emissions.
            launch {
                viewModel.state.collect { state ->
                    when (state) {
                        is ResultState.Failed -> {
                            message.value = errorMessage
                            isLoading.value = false
                        }
                        ResultState.Loading -> { isLoading.value = true }
                        is ResultState.Success -> {
                            // Success data must be an ItemInformation; any other type makes this
                            // cast throw ClassCastException.
                            val itemInfo = state.data as ItemInformation
                            itemInformationSectionList.value = itemInfo.itemInformationSectionList
                            // Both Success and Failed set the message to the disclaimer string.
                            message.value = errorMessage
                            isLoading.value = false
                        }
                        // Idle leaves all three holders unchanged.
                        ResultState.Idle -> {}
                    }
                }
            }

            // The sheet's index is sent as the dish id.
            viewModel.loadAdditionalInformation(dishId = index)
        }
    }

    // Remembered with no key, so the wrapper keeps one identity across recompositions and calls
    // the onDismissRequest captured on first composition.
    val dismissSheet = remember { { onDismissRequest() } }

    // The container is transparent, so the visible background comes from the content, with only
    // the top corners rounded.
    ModalBottomSheet(
        onDismissRequest = dismissSheet,
        sheetState = sheetState,
        dragHandle = DishInfoDialogContent.dialogContent,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Transparent,
    ) {
        // The State holders themselves are passed, not their current values.
        MoneyCardActionsSheet(
            screenWidthDp = screenWidthDp,
            dishName = dishName,
            onDismissRequest = onDismissRequest,
            isLoading = isLoading,
            sheetWidth = sheetWidth,
            localLayoutDirection = localLayoutDirection,
            itemInformationSectionList = itemInformationSectionList,
            message = message,
        )
    }
}

/**
 * Draws a row with a 14 dp decorative info icon (no content description), a 4 dp gap and
 * start-aligned text.
 */
@Composable
internal fun DisclaimerHeader(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_info_12dp),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .size(14.dp),
            tint = ColorTokens.secondary,
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = text,
            textAlign = TextAlign.Start,
            style = boldTextStyleDefaults(0, 12, ColorTokens.secondary, 14.sp),
        )
    }
}

@Composable
internal fun InformationSection(
    itemInformationSection: ItemInformationSection,
    layoutDirection: LayoutDirection,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title skips both the title text and its spacer; if content is also null, the
        // column is empty.
        itemInformationSection.title?.let { title ->
            Text(
                text = title,
                style = boldTextStyleDefaults(0, 12, ColorTokens.secondary, 18.sp)
                    .copy(lineHeight = 26.sp),
            )

            Spacer(modifier = Modifier.height(4.dp))
        }

        val content = itemInformationSection.content

        if (content != null) {
            Text(
                text = content,
                style = regularTextStyle(0, 28, ColorTokens.secondary, 14.sp),
            )
        }
    }
}
