/*
 * Draws a skeleton of the rule form: fixed-size boxes carrying the placeholder modifier stand in
 * for the title, text lines, header, label rows and footer, stacked top to bottom in one column.
 * No state is read or written. The button and text fields are inert copies that only reproduce the
 * real controls' shapes.
 */
package app.moneycard.limits

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import buttons.AppButton
import loading.placeholder
import palette.Separator
import app.groceries.ui.ColorTokens

/**
 * Namespace object; the form's content composable is reached as RuleFormScreen.RuleFormContent.
 */
object RuleFormScreen {

    /** Placeholder layout of the rule form, shown while its content is loading. */
    @Composable
    fun RuleFormContent(modifier: Modifier) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Title block, then three full-width 25dp lines standing in for body text.
            Box(modifier = Modifier.width(200.dp).height(30.dp).placeholder())
            Spacer(modifier = Modifier.height(16.dp))
            repeat(3) {
                Box(modifier = Modifier.fillMaxWidth().height(25.dp).placeholder())
                Spacer(modifier = Modifier.height(5.dp))
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Empty text, disabled state and a no-op click leave only the button's outline. The
            // 800dp corner radius exceeds half the height, so the corners are clamped and the ends
            // come out fully round.
            AppButton(
                text = buildAnnotatedString { },
                modifier = Modifier.placeholder(shape = RoundedCornerShape(800.dp)),
                enabled = false,
                backgroundColor = ColorTokens.buttonBackground,
                contentColor = Color.White,
                onClick = {}
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The same divider and 16dp gaps close the lower section at the bottom of the form.
            HorizontalDivider(thickness = 1.dp, color = Separator.color)
            Spacer(modifier = Modifier.height(16.dp))

            // The weighted spacer absorbs all leftover width, pushing the 80dp pill to the row's
            // right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.width(200.dp).height(40.dp).placeholder())
                Spacer(modifier = Modifier.weight(1f))
                Box(modifier = Modifier.height(40.dp).width(80.dp).placeholder(shape = RoundedCornerShape(80.dp)))
            }
            Spacer(modifier = Modifier.height(8.dp))
            Box(modifier = Modifier.width(150.dp).height(40.dp).placeholder())
            Spacer(modifier = Modifier.height(32.dp))

            // Three label and input rows, each followed by a 32dp gap, including after the last
            // one.
            repeat(3) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.width(120.dp).height(40.dp).placeholder())
                    Spacer(modifier = Modifier.weight(1f))
                    // The field holds empty text that never changes. Unweighted children are
                    // measured before the spacer, so it takes 60% of the width left after the
                    // 120dp label: a 360dp row gives 0.6 × 240 = 144dp.
                    TextField(
                        value = "",
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth(0.6f).placeholder(shape = RoundedCornerShape(12.dp)),
                        shape = RoundedCornerShape(12.dp)
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
            }

            HorizontalDivider(thickness = 1.dp, color = Separator.color)
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {
                // Square box standing in for an icon, then a line of text beside it.
                Box(modifier = Modifier.size(25.dp).placeholder())
                Spacer(modifier = Modifier.width(5.dp))
                Box(modifier = Modifier.width(200.dp).height(25.dp).placeholder())
            }
        }
    }
}
