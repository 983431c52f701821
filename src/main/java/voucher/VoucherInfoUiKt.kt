/*
 * Shows a voucher's barcode screen in Compose. VoucherInfoUi collects the view model's user and
 * barcode flows while the lifecycle is at least STARTED. It turns each barcode UiState into
 * loading, empty and barcode state, then hands all of it to showVoucherContent. showVoucherContent
 * lays out a Scaffold with a title bar, a snackbar host and the details content. showBarcode draws
 * a barcode as an image with its number below, or, with no image URL, as a tappable number that
 * copies itself and reports this through the shared SnackbarHostState and coroutine scope.
 */
package voucher

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.flowstate.UiState
import billing.voucher.VoucherInfoFragmentArgs
import billing.voucher.VoucherInfoViewModel
import app.events4.DismissListener
import theme.AppColors
import ralvolor.regularTextStyle as bodyTextStyle
import ralvolor.boldTextStyle as titleTextStyle

/**
 * Keeps the screen state in remembered Compose state, so values survive recomposition. Loading
 * starts true, so the first frame shows loading before any barcode state arrives.
 */
@Composable
internal fun VoucherInfoUi(
    args: VoucherInfoFragmentArgs,
    viewModel: VoucherInfoViewModel,
    dismissListener: DismissListener
) {
    val transaction = args.transaction
    val lifecycleOwner = LocalLifecycleOwner.current
    // No code here writes this value again, so the title and the resName passed below stay the
    // same string.
    val voucherNameToShow = remember { mutableStateOf(transaction.resName) }
    // Stays null until the view model's user flow first emits.
    var user: User? by remember { mutableStateOf<User?>(null) }
    val showLoading = remember { mutableStateOf(true) }
    val showEmptyState = remember { mutableStateOf(false) }
    // Reading barcode during composition means that calling setBarcode triggers a recomposition
    // with the new value.
    val (barcode: Barcode?, setBarcode: (Barcode?) -> Unit) = remember { mutableStateOf<Barcode?>(null) }
    val sheetState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so the effect starts once while this composable stays in the composition.
    // repeatOnLifecycle cancels both collectors when the lifecycle falls below STARTED and starts
    // fresh collections when it returns.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collector needs its own child coroutine because collect suspends, so one
            // coroutine would never reach the second.
            launch {
                viewModel.user.collect { user = it }
            }
            launch {
                viewModel.barcode.collect {
                    // Error, and Success with null data, both end loading and set the empty state.
                    // Pending only sets loading and leaves showEmptyState as it was. Any other
                    // state is ignored.
                    when (it) {
                        is UiState.Error<*> -> {
                            showLoading.value = false
                            showEmptyState.value = true
                        }
                        is UiState.Pending<*> -> showLoading.value = true
                        is UiState.Success<*> -> {
                            if (it.data == null) {
                                showLoading.value = false
                                showEmptyState.value = true
                            } else {
                                // A non-null barcode is stored and ends loading.
                                setBarcode.invoke(it.data as Barcode)
                                showLoading.value = false
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    // State values are read here, so any change to them recomposes the content. onDismiss wraps
    // the listener in a lambda.
    showVoucherContent(
        title = voucherNameToShow.value,
        barcode = barcode,
        user = user,
        showLoading = showLoading.value,
        showEmptyState = showEmptyState.value,
        sheetState = sheetState,
        scope = coroutineScope,
        resName = transaction.resName,
        onDismiss = { dismissListener.dismiss() }
    )
}

/**
 * Stateless layout that only forwards its inputs. sheetState and scope travel down to the details
 * content, so a snackbar raised there appears in this Scaffold's host. The transparent container
 * lets whatever lies behind the screen show through.
 */
@Composable
fun showVoucherContent(
    title: String,
    barcode: Barcode?,
    user: User?,
    showLoading: Boolean,
    showEmptyState: Boolean,
    sheetState: SnackbarHostState,
    scope: CoroutineScope,
    resName: String,
    onDismiss: () -> Unit
) {
    // The padding the Scaffold supplies for its top bar is passed on as paddingValues.
    Scaffold(
        topBar = { VoucherTitleBar(title, onDismiss) },
        snackbarHost = { SnackbarHost(hostState = sheetState) },
        containerColor = Color.Transparent
    ) { contentPadding ->
        VoucherDetailsContent(
            paddingValues = contentPadding,
            isLoading = showLoading,
            isEmptyState = showEmptyState,
            barcode = barcode,
            snackbarHostState = sheetState,
            copyScope = scope,
            voucherName = resName,
            user = user
        )
    }
}

@Composable
fun showBarcode(
    barcode: Barcode,
    sheetState: SnackbarHostState,
    scope: CoroutineScope,
    modifier: Modifier
) {
    val barcodeImgUrl = barcode.barCodeImgUrl
    // A null URL and an empty URL both count as no image, for example "" gives useImage false and
    // the text branch.
    val useImage = !barcodeImgUrl.isNullOrEmpty()
    // The clipboard and context are captured during composition because the click lambda below is
    // not composable and cannot read CompositionLocals itself.
    val clipboardManager = LocalClipboardManager.current
    val context: Context = LocalContext.current
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (useImage) {
            // show barcode image
            AsyncImage(
                model = barcode.barCodeImgUrl,
                contentDescription = null,
                modifier = Modifier.height(70.dp)
            )
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            // orEmpty turns a null number into blank text instead of failing.
            Text(
                barcode.barCodeNumber.orEmpty(),
                style = bodyTextStyle(color = AppColors.text, fontSize = 14.sp)
            )
        } else {
            // show barcode number, clickable for copy to clipboard
            val backgroundColor = Color(0xFFF5F5F5)
            // In the modifier chain the background and clickable come before the padding, so the
            // rounded gray area and the tap target both include the padding.
            Row(
                modifier = Modifier
                    .background(
                        backgroundColor,
                        RoundedCornerShape(8.dp)
                    )
                    .clickable(onClick = {
                        clipboardManager.setText(AnnotatedString(barcode.barCodeNumber ?: ""))
                        scope.launch {
                            // showSnackbar suspends until the snackbar is dismissed, which is why
                            // it runs in a launched coroutine. The text is copied to the clipboard
                            // synchronously before this, and a null number copies an empty string.
                            sheetState
                                .showSnackbar(message = context.getString(R.string.page_voucher_info_barcode_copied))
                        }
                    })
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same color is used for the number and the icon tint, so both match.
                val textColor = AppColors.text
                Text(
                    text = barcode.barCodeNumber.orEmpty(),
                    style = titleTextStyle(
                        color = textColor,
                        fontSize = 20.sp
                    ),
                )
                // The icon reuses the copied-message string as its content description.
                Icon(
                    painter = painterResource(R.drawable.ic_content_copy),
                    contentDescription = stringResource(R.string.page_voucher_info_barcode_copied),
                    modifier = Modifier.size(18.dp),
                    tint = textColor
                )
            }
        }
    }
}
