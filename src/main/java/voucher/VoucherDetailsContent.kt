/*
 * Renders the voucher details screen as a loading skeleton, an empty state or the voucher itself.
 * The voucher view shows the barcode through showBarcode, then text built from string resources:
 * the voucher name and amount, and either where and when the voucher was used or until when it is
 * valid. It also shows the user's name and vendor-specific details, some of which are parsed from
 * HTML.
 */
package voucher

import android.text.Html
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyle
import ralvolor.boldTextStyleDefaults
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import com.alvora.tbapp.features.order.pre.checkout.models.VoucherVendor
import kotlinx.coroutines.CoroutineScope

@Suppress("DEPRECATION")
@Composable
fun VoucherDetailsContent(
    paddingValues : PaddingValues,
    isLoading: Boolean,
    isEmptyState: Boolean,
    barcode: Barcode?,
    snackbarHostState: SnackbarHostState,
    copyScope: CoroutineScope,
    voucherName: String,
    user: User?,
    ){
    // isLoading is checked first, so the skeleton shows even when isEmptyState is also true. Only
    // when both flags are false is the column laid out.
    when {
        isLoading -> Placeholder(paddingValues = paddingValues)
        isEmptyState -> EmptyState()
        else -> Column(modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp)) {
            // If both flags are false but barcode is null, the padded column is composed with
            // nothing in it.
            barcode?.let {
                // This align comes from the Column scope and centres only the barcode
                // horizontally.
                showBarcode(it, snackbarHostState, copyScope, Modifier.align(Alignment.CenterHorizontally))
                Spacer(modifier = Modifier.height(40.dp))
                Text(style = boldTextStyleDefaults(fontSize = 18.sp, color = ColorTokens.textPrimary), text = stringResource(id = R.string.page_order_confirmation_voucher_details_title))
                Spacer(modifier = Modifier.height(8.dp))
                // The resource is formatted with the voucher name and amount, parsed as HTML in
                // compact mode, then flattened with toString, so tags and styling are dropped and
                // only plain text is shown.
                Text(
                    style = boldTextStyle(fontSize = 14.sp, color = ColorTokens.textPrimary),
                    text = Html.fromHtml(stringResource(R.string.page_order_confirmation_voucher_text, voucherName, it.amount), Html.FROM_HTML_MODE_COMPACT).toString()
                )
                Spacer(modifier = Modifier.height(8.dp))
                // A used voucher shows its use date and branch name. An unused one shows its valid
                // date, with an empty string passed when that date is null.
                Text(
                    style = boldTextStyleDefaults(fontSize = 14.sp, color = ColorTokens.textPrimary),
                    text =
                if (it.used) stringResource(R.string.page_voucher_info_used, it.VoucherDateUsed, it.UsedInBranchName)
                else stringResource(R.string.page_voucher_info_valid, it.validDate.orEmpty())
                    )

                Spacer(modifier = Modifier.height(32.dp))
                Text(style = boldTextStyleDefaults(fontSize = 14.sp, color = ColorTokens.textPrimary), text = stringResource(R.string.page_order_confirmation_voucher_details_important_information_text))
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    style = boldTextStyle(fontSize = 14.sp, color = ColorTokens.textPrimary),
                    text = buildAnnotatedString {
                        // The label is appended first, and the user text follows it directly with
                        // no separator added.
                        append(stringResource(R.string.page_order_confirmation_voucher_details_user_name))
                        // User.toString gives the user's name; while no user is loaded nothing is appended.
                        append(user?.toString().orEmpty())
                    },
                    )

                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    style = boldTextStyle(fontSize = 14.sp, color = ColorTokens.textPrimary),
                    text = Html.fromHtml(
                        stringResource(
                            when (VoucherVendor.findByName(it.vendor)) {
                                VoucherVendor.FREEFIT -> R.string.page_voucher_info_freefit_details
                                else -> R.string.page_voucher_info_details
                            }
                        ), Html.FROM_HTML_MODE_COMPACT).toString()
                    )
            }
        }
    }
}
