/*
 * Renders one selectable payment card tile in Compose: a header row with the card icon and either
 * a credits balance or the card's last four digits, and below it a section shown only while the
 * tile is enabled. The caller holds all state. The tile only reads the flags and strings it is
 * given and reports taps through its three callbacks, so selecting, refreshing and revealing the
 * number show up only when the caller recomposes with new arguments. The lower section shows one
 * of three views, checked in order: a refresh button, the full card number for the cashier, or the
 * expiring code with its countdown ring.
 */
package app.mobilepayment.card

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import formatting.formatCardNumber
import styles.primaryTextStyle
import styles.secondaryTextStyle
import styles.textClickable
import theme.TBColor
import java.text.DecimalFormat

/**
 * Shared top-level formatter that puts a shekel sign before the amount and keeps at most two
 * fraction digits with none forced, so 12.5 prints as "₪12.5" and 3.456 as "₪3.46".
 */
val shekelFormat = DecimalFormat("₪#.##")

/**
 * Border and check mark both use enabled && highlighted, so a highlighted tile that is disabled
 * looks like a plain one.
 */
@Composable
fun CardCodeContent(
    context: Context,
    card: MobilePaymentMoneyCard,
    showEmptyBalance: Boolean,
    enabled: Boolean,
    checked: Boolean,
    highlighted: Boolean,
    timeForCodeToExpire: String,
    fourDigitsCode: String,
    iconSize: Float,
    showCardNumber: Boolean,
    expanded: Boolean,
    onItemClicked: (MobilePaymentMoneyCard) -> Unit,
    onShowFullCardNumberClicked: () -> Unit,
    onTryAgainClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = if (enabled && highlighted) 2.dp else 1.dp,
                color = if (enabled && highlighted) TBColor.primary else TBColor.outline,
                shape = RoundedCornerShape(10.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keyed on the callback and the card so the same click lambda is reused across
        // recompositions and only rebuilt when either changes, which keeps the card that is passed
        // back current.
        val onClicked = remember(onItemClicked, card) { { onItemClicked(card) } }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = if (showEmptyBalance) 12.dp else 20.dp)
                .selectable(selected = enabled, onClick = onClicked),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is loaded asynchronously from the card's URL with an SVG decoder, so SVG
            // icons render at the fixed 24 dp size.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(card.iconUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // With the balance view on, the row shows a credits label over a budget line;
            // otherwise it shows the card title with the number's tail.
            if (showEmptyBalance) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.payment_10bis_credits),
                        style = primaryTextStyle(color = TBColor.onSurface, fontSize = 14.sp)
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = buildAnnotatedString {
                            // The budget text, a space and the formatted balance are built into
                            // one string, so a balance of 37.5 appends "₪37.5" and -5.0 appends
                            // "₪0".
                            append(stringResource(R.string.page_mobile_payment_code_ten_bis_credit_budget_text))
                            append(" ")
                            // negative balances are shown as zero
                            append(shekelFormat.format(card.balance.takeIf { it >= 0.0 } ?: 0))
                        },
                        style = secondaryTextStyle(color = TBColor.onSurface, fontSize = 12.sp)
                    )
                }
            } else {
                Text(
                    text = buildAnnotatedString {
                        // The start index is the length minus four, so "1234567890123456" gives
                        // substring(12, 16) = "3456". A number shorter than four characters would
                        // give a negative start and throw.
                        append(stringResource(R.string.page_money_cards_title))
                        append(" ")
                        // last four digits of the card
                        append(
                            card.cardFullNumber.substring(
                                startIndex = card.cardFullNumber.length.dec().dec().dec().dec(),
                                endIndex = card.cardFullNumber.length
                            )
                        )
                    },
                    modifier = Modifier.weight(1f),
                    style = primaryTextStyle(color = TBColor.onSurface, fontSize = 14.sp)
                )
            }
            if (enabled && highlighted) {
                Image(
                    painter = painterResource(R.drawable.ic_order_type_check),
                    contentDescription = null,
                )
            }
        }
        // Animates the whole lower section in and out as enabled toggles. Expanded wins over every
        // other flag, so the refresh button hides both the code and the card number.
        AnimatedVisibility(visible = enabled) {
            when {
                expanded -> IconButton(onClick = onTryAgainClicked) {
                    Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                }
                // The cashier view needs showCardNumber and also needs the balance view to be off;
                // otherwise control falls through to the code section.
                showCardNumber && !showEmptyBalance -> CashierCardNumber(fullCardNumber = card.cardFullNumber)
                else -> ExpiringCodeSection(
                    showEmptyBalance = checked,
                    timeForCodeToExpire = timeForCodeToExpire,
                    fourDigitsCode = fourDigitsCode,
                    iconSize = iconSize,
                    onShowFullCardNumberClicked = onShowFullCardNumberClicked,
                )
            }
        }
    }
}

/**
 * Lays out a disclaimer, a status line, a white 132 dp circle holding either the code with a
 * progress ring or a spinner, and a link-styled line that calls onShowFullCardNumberClicked.
 */
@Composable
fun ExpiringCodeSection(
    showEmptyBalance: Boolean,
    timeForCodeToExpire: String,
    fourDigitsCode: String,
    iconSize: Float,
    onShowFullCardNumberClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.page_mobile_payment_token_disclaimer_text),
            style = primaryTextStyle(color = TBColor.onSurface, fontSize = 16.sp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = buildAnnotatedString {
                if (!showEmptyBalance) {
                    // timeForCodeToExpire is inserted as a format argument into the title string
                    // resource.
                    append(stringResource(R.string.page_mobile_payment_token_title, timeForCodeToExpire))
                } else {
                    append(stringResource(R.string.page_mobile_payment_code_code_is_loading))
                }
            },
            style = secondaryTextStyle(color = TBColor.onSurfaceVariant, fontSize = 12.sp)
        )
        Box(
            modifier = Modifier
                .padding(vertical = 32.dp)
                .size(132.dp)
                .background(Color.White, CircleShape)
        ) {
            if (!showEmptyBalance) {
                // The Material 3 overload takes the progress as a lambda. Remembering it keyed on
                // iconSize keeps one lambda until the value changes, and the value is the ring's
                // filled fraction, 0 empty to 1 full.
                val progress = remember(iconSize) { { iconSize } }
                CircularProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxSize(),
                    color = TBColor.progress,
                    strokeWidth = 6.dp,
                    trackColor = TBColor.progressTrack,
                    strokeCap = StrokeCap.Round
                )
                Text(
                    text = fourDigitsCode,
                    modifier = Modifier.align(Alignment.Center),
                    style = primaryTextStyle(color = TBColor.onSurface, fontSize = 32.sp)
                )
            } else {
                // Without a progress value this indicator spins indefinitely, drawn small and
                // centred instead of filling the circle.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(25.dp),
                    color = TBColor.progress
                )
            }
        }
        // Remembered wrapper keyed on the callback gives textClickable a stable lambda across
        // recompositions.
        val onShowFullCardNumber = remember(onShowFullCardNumberClicked) { { onShowFullCardNumberClicked() } }
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.page_mobile_payment_code_have_a_problem))
                append(" ")
                // Only the appended link text gets the primary colour and the bold weight 700
                // font; the prefix keeps the base secondary style. The click handler sits on the
                // whole Text, not just this span.
                withStyle(
                    SpanStyle(
                        color = TBColor.primary,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.takeaway_sans_bold))
                    )
                ) {
                    append(stringResource(R.string.page_mobile_payment_code_show_full_card_number))
                }
            },
            modifier = Modifier.textClickable(onClick = onShowFullCardNumber),
            style = secondaryTextStyle(color = TBColor.onSurface, fontSize = 14.sp)
        )
    }
}

/**
 * Shows a heading, a 100 dp logo and the full card number in large type, spaced by two 40 dp gaps,
 * for the cashier to read or enter.
 */
@Composable
fun CashierCardNumber(fullCardNumber: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.page_mobile_payment_code_show_cashier_card_number),
            style = primaryTextStyle(color = TBColor.onSurface, fontSize = 16.sp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        Image(
            painter = painterResource(R.drawable.ic_jetpay_small),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        // on cashier show full card number
        Text(
            text = formatCardNumber(fullCardNumber, true, true),
            style = primaryTextStyle(color = TBColor.onSurface, fontSize = 24.sp)
        )
    }
}
