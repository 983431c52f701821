/*
 * Builds the MultiPass sections of the order confirmation: an HTML renderer with tappable links,
 * an info block with the total and order time, and a card that embeds MultiPassScreen. HtmlText
 * copies a parsed Spanned's text into an AnnotatedString, translates its bold, italic, underline
 * and link spans, and maps taps back to link URLs. MultiPassCard feeds details.description into
 * HtmlText and opens tapped links with a VIEW intent. MultiPassInfo derives its date and time from
 * epoch seconds. Parsed and derived values are remembered per input, so recomposition does not
 * redo them.
 */
package app.order.confirmation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import app.multipass.ui.MultiPassScreen
import app.ui.typography.TextStyles
import com.alvora.tbapp.R
import com.alvora.tbapp.features.multipass.models.MultiPassDetails
import java.text.DecimalFormat
import java.time.Instant
import java.time.ZoneId

// ---------------------------------------------------------------------------
// Helpers
// ---------------------------------------------------------------------------

/**
 * Builds an annotated string from simple HTML using [Html.fromHtml].
 * Bold, italic and underline spans are converted to SpanStyle; links get the
 * span style of [linkAttributes] and are reported through [onUrlClick] when tapped.
 * Other tags are shown as their plain text.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    linkAttributes: TextStyle,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onUrlClick: (String) -> Unit,
) {
    // Parsing is keyed on text alone, so recompositions with an unchanged string reuse the same
    // Spanned.
    val parsed = remember(text) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, null, null)
    }
    val annotatedString = remember(parsed, linkAttributes) {
        buildAnnotatedString {
            // The plain text is appended first and unchanged, so each span's start and end offsets
            // in the Spanned index the same characters in the annotated string.
            append(parsed.toString())
            // Asking for spans of type Any returns every span. Any span type not matched below is
            // skipped, and its text keeps the base style.
            parsed.getSpans(0, parsed.length, Any::class.java).forEach { span ->
                val start = parsed.getSpanStart(span)
                val end = parsed.getSpanEnd(span)
                when (span) {
                    is StyleSpan -> {
                        // Only the three listed Typeface styles map to a SpanStyle. Anything else,
                        // such as NORMAL, gives null and adds no style.
                        val spanStyle = when (span.style) {
                            Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                            Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                            Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                            else -> null
                        }
                        spanStyle?.let { addStyle(it, start, end) }
                    }
                    is UnderlineSpan -> {
                        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                    }
                    is URLSpan -> {
                        // Each link gets both the link style and a string annotation carrying its
                        // URL over the same range. The annotation tag must match the one queried
                        // in onClick, or taps will find nothing.
                        addStyle(linkAttributes.toSpanStyle(), start, end)
                        addStringAnnotation(tag = "", annotation = span.url, start = start, end = end)
                    }
                }
            }
        }
    }

    // A tap queries the annotations covering exactly the tapped character offset. Taps away from
    // any link find none and do nothing. Where several link ranges overlap, only the first one
    // returned is reported.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = { offset ->
            annotatedString
                .getStringAnnotations(tag = "", start = offset, end = offset)
                .firstOrNull()
                ?.let { onUrlClick(it.item) }
        },
    )
}


/** Info section showing order metadata. */
@Composable
fun MultiPassInfo(
    orderTimeSeconds: Long,
    totalSum: Double,
    formatter: DecimalFormat,
) {
    // Date and time both come from the same epoch seconds in the fixed Asia/Jerusalem zone,
    // whatever the device's zone. They are recomputed only when orderTimeSeconds changes.
    val date = remember(orderTimeSeconds) {
        mutableStateOf(
            value = Instant.ofEpochSecond(orderTimeSeconds).atZone(ZoneId.of("Asia/Jerusalem")).toLocalDate()
        )
    }

    val time = remember(orderTimeSeconds) {
        mutableStateOf(value = Instant.ofEpochSecond(orderTimeSeconds).atZone(ZoneId.of("Asia/Jerusalem")).toLocalTime())
    }


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp)
    ) {
        // Title
        Text(
            text = stringResource(R.string.page_order_confirmation_multipass_info_title),
            style = TextStyles.title(
                0,
                12,
                ColorTokens.textPrimary,
                18.sp
            ),
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Total sum
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.page_order_confirmation_multipass_info_total_sum))
                append(" ")
                // The number's shape, such as decimals or grouping, comes entirely from the
                // caller's formatter pattern.
                append(formatter.format(totalSum))
            },
            style = TextStyles.body(
                0,
                28,
                ColorTokens.textPrimary,
                14.sp
            ),
        )
        Spacer(modifier = Modifier.height(3.dp))

        // Order date
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.page_order_confirmation_multipass_info_order_date))
                append(" ")
                // LocalDate prints as yyyy-MM-dd. LocalTime.toString drops zero seconds and nanos,
                // so the time reads like 14:05 or 14:05:30.
                append(date.value.toString())
                append(", ")
                append(time.value.toString())
            },
            style = TextStyles.body(
                0,
                28,
                ColorTokens.textPrimary,
                14.sp
            ),
        )
    }
}

/** Card UI for the MultiPass opt-in / opt-out flow. */
@Composable
fun MultiPassCard(
    isOptedIn: Boolean,
    details: MultiPassDetails?,
    onTryAgainClicked: () -> Unit,
) {
    // Read during composition so the URL callback below can start activities later, outside
    // composition.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.page_order_confirmation_multipass_card_view_title),
            style = TextStyles.title(
                0,
                12,
                ColorTokens.textPrimary,
                18.sp
            ),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The Box is centred horizontally in the Column and wraps its content, so MultiPassScreen
        // keeps its own width instead of stretching.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
        ) {
            // The retry lambda forwards each try-again press to onTryAgainClicked.
            MultiPassScreen(
                isOptedIn,
                details,
                { onTryAgainClicked() },
            )
        }
        // This gap is drawn even when no description follows.
        Spacer(modifier = Modifier.height(36.dp))
        // The description block appears only when details and its description are both non-null.
        // Its 44dp horizontal padding makes it narrower than the card.
        details?.description?.let { description ->
            HtmlText(
                text = description,
                modifier = Modifier.padding(horizontal = 44.dp),
                style = TextStyles.body(
                    0,
                    28,
                    ColorTokens.textPrimary,
                    14.sp
                ),
                linkAttributes = TextStyle(
                    color = ColorTokens.accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                ),
                onUrlClick = { url ->
                    try {
                        // ACTION_VIEW lets the system pick an app for the URI. If no app can
                        // handle it, the exception is caught and the tap has no visible effect.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                },
            )
        }
    }
}
