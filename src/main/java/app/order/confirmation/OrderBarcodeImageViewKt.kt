/*
 * Renders the barcode card on the order confirmation screen and wires its action button to the
 * view model. OrderBarcodeImageScreen builds a remembered ViewCaptureAction from the current
 * Android view and the view model, and passes it to OrderBarcodeImageContent as the button click.
 * The content shows either a loaded barcode image with its number or, when there is no image URL,
 * a tappable number that copies itself to the clipboard. Below that comes an explanatory text
 * whose wording depends on the voucher vendor and on whether the user is a government user.
 */
package app.order.confirmation

import android.content.ClipData
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import com.alvora.tbapp.features.order.pre.checkout.models.VoucherVendor
import app.groceries.ui.ColorTokens
import app.orderconfirmation.OrderConfirmationViewModel
import snackbars.showSnackbarMessage
import app.ui.typography.TextStyles as TextStyleInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Apart from the remembered copy handler, all data arrives as parameters. onClick is only wired to
 * a button when the vendor is not Freefit.
 */
@Composable
fun OrderBarcodeImageContent(
    barcode: Barcode,
    user: User?,
    snackBarHostState: SnackbarHostState,
    snackBarScope: CoroutineScope,
    onClick: () -> Unit,
) {
    val barCodeImgUrl = barcode.barCodeImgUrl
    // A null URL and an empty URL both count as having no image, which switches the card to the
    // copy-to-clipboard layout.
    val hasImage = !barCodeImgUrl.isNullOrEmpty()
    // isFreefit is true only when the vendor name resolves to VoucherVendor.FREEFIT. Freefit
    // vouchers get the short text and no button.
    val vendor = VoucherVendor.findByName(barcode.vendor)
    val isFreefit = vendor == VoucherVendor.FREEFIT
    val clipboard = LocalClipboard.current
    val context = LocalContext.current


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, shape = RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (hasImage) {
            AsyncImage(
                model = barCodeImgUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(70.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(6.dp))

            // A missing barcode number renders as empty text under the image.
            Text(
                text = barcode.barCodeNumber ?: "",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyleInput.bodyTextStyle(0, 28, ColorTokens.textPrimary, 14.sp)
            )

        } else {
            // Copies the barcode number to the clipboard and confirms it with a snackbar
            val onCopyClick: () -> Unit = remember(snackBarHostState, snackBarScope, clipboard, barcode, context) {
                {
                    // The handler is re-created only when one of its remember keys changes. The
                    // work is launched in the caller's scope because setting the clip entry is a
                    // suspending call. The snackbar is shown only after that call returns.
                    snackBarScope.launch {
                        // A null barcode number copies an empty string instead of failing.
                        val clip = ClipData.newPlainText("barcode", barcode.barCodeNumber ?: "")
                        clipboard.setClipEntry(ClipEntry(clip))
                        showSnackbarMessage(
                            snackBarScope,
                            snackBarHostState,
                            context.getString(R.string.page_voucher_info_barcode_copied)
                        )
                    }
                }
            }
            val barCodeNumber = barcode.barCodeNumber ?: ""
            // Background is applied before clickable and padding, so the whole rounded grey pill,
            // padding included, is the tap target.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                    .clickable(onClick = onCopyClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = barCodeNumber,
                    style = TextStyleInput.headlineTextStyle(0, 12, ColorTokens.textPrimary, 20.sp)
                )
                Icon(
                    painter = painterResource(R.drawable.ic_content_copy),
                    contentDescription = stringResource(R.string.page_voucher_info_barcode_copied),
                    modifier = Modifier.size(18.dp),
                    tint = ColorTokens.textPrimary
                )
            }
        }


        Spacer(modifier = Modifier.height(24.dp))

        // Freefit gets a single unstyled paragraph. Every other vendor gets a bold first row
        // followed by text chosen by the user's government flag.
        val text = if (isFreefit) {
            buildAnnotatedString {
                append(stringResource(R.string.page_order_confirmation_barcode_area_freefit_text))
            }
        } else {
            val firstRow = stringResource(R.string.page_order_confirmation_barcode_area_first_row_text)
            val govText = stringResource(R.string.page_order_confirmation_barcode_area_gov_text)
            val secondRow = stringResource(R.string.page_order_confirmation_barcode_area_second_row_text)
            val thirdRow = stringResource(R.string.page_order_confirmation_barcode_area_third_row_text)
            buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(firstRow)
                }
                // Example: a null user, or one with govUser false, yields bold first row + second
                // row + bold third row. A government user yields bold first row + gov text, with
                // no third row.
                if (user != null && user.govUser) {
                    append(govText)
                } else {
                    append(secondRow)
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(thirdRow)
                    }
                }
            }
        }

        Text(
            text = text,
            style = TextStyleInput.bodyTextStyle(0, 28, ColorTokens.textPrimary, 14.sp)
        )

        // The action button, and the gap above it, appear only for non-Freefit vouchers. Its click
        // runs the onClick supplied by OrderBarcodeImageScreen.
        if (!isFreefit) {
            Spacer(modifier = Modifier.height(24.dp))
            // The 16 dp padding comes before the 48 dp height. The visible button is therefore 48
            // dp tall, inset 16 dp on every side, and takes 80 dp of column height.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorTokens.primaryButton,
                    contentColor = Color.White
                ),
            ) {
            }
        }
    }
}

/**
 * Resolves the Android view here so that the content composable receives only a plain click
 * callback.
 */
@Composable
fun OrderBarcodeImageScreen(
    barcode: Barcode,
    user: User?,
    viewModel: OrderConfirmationViewModel,
    snackBarHostState: SnackbarHostState,
    snackBarScope: CoroutineScope
) {

    val view = LocalView.current

    // Remembered on view and viewModel, so the same click object is passed across recompositions
    // until one of them changes.
    val onClick = remember(view, viewModel) { ViewCaptureAction(0, view, viewModel) }
    OrderBarcodeImageContent(
        barcode = barcode,
        user = user,
        snackBarHostState = snackBarHostState,
        snackBarScope = snackBarScope,
        onClick = onClick
    )
}
