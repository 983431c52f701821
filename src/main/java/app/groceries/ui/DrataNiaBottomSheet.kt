package app.groceries.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dratania.BaseDrataNiaViewModel
import buttons.PrimaryButton
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.models.ErrorType
import org.koin.androidx.compose.koinViewModel
import ralvolor.textStyle

/** The permit-code field: focused when it appears, its border marking whether it can be used. */
@Composable
fun RepCodeBsTextField(
    textInput: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
) {
    // Created once, so the focus request and the modifier refer to the same requester.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    BasicTextField(
        value = textInput,
        onValueChange = onValueChange,
        modifier = Modifier
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(44.dp)
            .border(1.dp, if (enabled) ColorTokens.accent else ColorTokens.border, RoundedCornerShape(12.dp))
            .testTag("repCodeTextField"),
        singleLine = true,
        textStyle = textStyle(ColorTokens.textPrimary, 14.sp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        decorationBox = { inner -> Box(Modifier.padding(horizontal = 12.dp), contentAlignment = Alignment.CenterStart) { inner() } },
    )
}

/**
 * The permit-code sheet for an order the cart refused ([errorType]: below the minimum, restaurant
 * closed): the code goes to [viewModel], a failure shows its message, a success closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun errorDialog(
    viewModel: BaseDrataNiaViewModel? = koinViewModel<BaseDrataNiaViewModel>(),
    errorType: ErrorType,
    onDismissRequest: () -> Unit,
) {
    val resolvedViewModel = viewModel ?: koinViewModel<BaseDrataNiaViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    val sheetState = rememberModalBottomSheetState()
    // The input and message survive recomposition and are lost when the sheet leaves.
    val codeInput = remember { mutableStateOf(TextFieldValue()) }
    val message = remember { mutableStateOf("") }
    LaunchedEffect(resolvedViewModel, lifecycleOwner) {
        DrataNiaSheetEffect(resolvedViewModel, lifecycleOwner, onDismissRequest, message)
    }
    // Only the top two corners are rounded; the bottom edge is square.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
        containerColor = Color.White,
    ) {
        RepCodeSheetContent(resolvedViewModel, errorType, codeInput, message)
    }
}

/** The sheet's body: title, the code field, the last failure and the button that sends the code. */
@Composable
fun RepCodeSheetContent(
    viewModel: BaseDrataNiaViewModel,
    errorType: ErrorType,
    codeInput: MutableState<TextFieldValue>,
    message: MutableState<String>,
) {
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Text(
            stringResource(R.string.closed_bottom_sheet_temp_closed_button_code_text),
            Modifier.padding(16.dp),
            style = textStyle(ColorTokens.textPrimary, 18.sp),
        )
        RepCodeBsTextField(codeInput.value, { codeInput.value = it; message.value = "" }, message.value.isEmpty())
        if (message.value.isNotEmpty()) {
            Text(message.value, Modifier.padding(16.dp, 8.dp), style = textStyle(ColorTokens.error, 14.sp))
        }
        PrimaryButton(
            text = stringResource(R.string.page_shopping_cart_permit_code_button),
            onClick = { viewModel.addCode(codeInput.value.text, errorType) },
            modifier = Modifier.padding(16.dp),
            buttonModifier = Modifier.fillMaxWidth(),
            enabled = codeInput.value.text.isNotBlank(),
        )
    }
}
