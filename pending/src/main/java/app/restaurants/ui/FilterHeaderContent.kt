/*
 * Builds the content of an inline ConstraintLayout header from three references: an icon at the
 * top, a small title from labelState below it, and a row holding the one-line label and a chevron
 * to the title's right. Each constraint lambda is remembered per reference, so it is reused across
 * recompositions. Writing remeasureRequester and comparing helper hashes tie this composition to
 * the layout's measure pass and to onHelpersChanged, which is called only when the helpers change.
 */
package app.restaurants.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens
import typography.TextStyles

@Composable
fun FilterHeaderContent(
    remeasureRequester: MutableState<Unit>,
    constraints: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    iconState: MutableIntState,
    labelState: MutableState<String>,
    label: String
) {
    // Writing this state on every composition lets the measure policy, which reads it, run a fresh
    // measure pass after the content is rebuilt.
    remeasureRequester.value = Unit
    // The hash is taken before reset, so it can be compared with the helpers created below; reset
    // drops the references from the previous composition.
    val previousHelpersHashCode = constraints.helpersHashCode
    constraints.reset()
    val (componentPainter, arguments, modifier) = constraints.createRefs()
    val painter = painterResource(iconState.intValue)
    // The icon sits at the parent top and spans from the start of the arguments text to the end of
    // the modifier row.
    val iconConstraints = remember(arguments, modifier) {
        IconEndConstraints(arguments, modifier)
    }
    Image(
        painter = painter,
        contentDescription = "headerRouteIcon",
        modifier = with(constraints) {
            Modifier.constrainAs(componentPainter, iconConstraints)
        }
    )
    val value = labelState.value
    val style = ColorTokens.textPrimary
    val titleStyle = TextStyles.titleStyle(
        style,
        12.sp
    )
    // Places the title 12 dp below the icon, aligned to the parent start.
    val textConstraints = remember(componentPainter) {
        TextStartConstraints(componentPainter)
    }
    Text(
        text = value,
        modifier = with(constraints) {
            Modifier.constrainAs(arguments, textConstraints)
        },
        style = titleStyle
    )
    // Puts the row 2 dp after the title's end, with its top aligned to the title's top.
    val rowConstraints = remember(arguments) {
        TrailingIconConstraints(arguments)
    }
    Row(
        modifier = with(constraints) {
            Modifier.constrainAs(modifier, rowConstraints)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val bodyStyle = TextStyles.bodyStyle(
            ColorTokens.textPrimary,
            14.sp
        )
        val padding = Modifier.padding(end = 4.dp)
        // Weight 1 with fill false lets a long label shrink and end in an ellipsis, so the chevron
        // stays visible; a short label is not stretched.
        Text(
            text = label,
            modifier = padding
                .weight(
                    weight = 1.0F,
                    fill = false
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = bodyStyle
        )
        Image(
            painter = painterResource(R.drawable.ic_chevron_down_new),
            contentDescription = null
        )
    }
    // Helpers created during this composition differ from the previous ones.
    if (constraints.helpersHashCode != previousHelpersHashCode) {
        // SideEffect runs the callback after this composition is applied, not while composing.
        SideEffect(onHelpersChanged)
    }
}
