/*
 * Shows a white, padded card that stacks a Lottie gift animation, a message and a switch, laid out
 * with ConstraintLayout. The switch value lives in a remembered local Boolean that starts false.
 * Each toggle updates that Boolean and passes the new value to the caller. The animation file is
 * chosen from the same Boolean, so toggling swaps gift_off for gift_on, and the new composition
 * plays once.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.groceries.ui.ColorTokens
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.alvora.tbapp.R
import typography.textStyle

/**
 * Subscription opt-in card with a gift animation. [onSwitchCheckedChange] receives every change the user makes to the switch.
 */
@Composable
fun SubscriptionSwitch(
    onSwitchCheckedChange: (Boolean) -> Unit,
) {
    // Only this composable sets this state; the caller cannot preset or reset it. It survives
    // recomposition but starts false again after leaving composition.
    var checked by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(color = Color.White, shape = RectangleShape)
            .padding(16.dp)
    ) {
        // The spec depends on checked, so each toggle loads a different raw resource. The
        // composition stays null until that resource is parsed.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                if (checked) R.raw.gift_on else R.raw.gift_off
            )
        )
        // Animates progress from 0 to 1 a single time and then holds the last frame. It restarts
        // when the composition changes, so every toggle replays the new animation.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = 1
        )

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(ColorTokens.cardBackground, shape = RoundedCornerShape(12.dp)),
        ) {
            val (animationRef, messageRef, switchRef) = createRefs()

            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .size(78.dp)
                    .constrainAs(animationRef) {
                        // Linking both start and end centres the 78 dp animation. With margins of
                        // 8 and 12 dp, its centre sits 2 dp left of the card's middle.
                        top.linkTo(parent.top, margin = 3.dp)
                        start.linkTo(parent.start, margin = 8.dp)
                        end.linkTo(parent.end, margin = 12.dp)
                    }
            )

            Text(
                text = stringResource(R.string.page_checkout_subscription_message),
                style = textStyle(
                    color = ColorTokens.bodyText,
                    fontSize = 14.sp
                ),
                modifier = Modifier
                    .constrainAs(messageRef) {
                        // The message sits between the animation's bottom and the switch's top.
                        // fillToConstraints stretches it to the card width, so long text wraps.
                        top.linkTo(animationRef.bottom, margin = 3.dp)
                        bottom.linkTo(switchRef.top, margin = 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
            )

            // Local state is updated before the callback, so the switch and the animation reflect
            // the change whatever the caller does.
            Switch(
                checked = checked,
                onCheckedChange = {
                    checked = it
                    onSwitchCheckedChange(it)
                },
                modifier = Modifier
                    .constrainAs(switchRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The switch is centred horizontally and kept 8 dp above the card's bottom
                        // edge.
                        bottom.linkTo(parent.bottom, margin = 8.dp)
                    },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ColorTokens.switchThumbChecked,
                    checkedTrackColor = ColorTokens.switchTrackChecked,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = ColorTokens.switchThumbUnchecked,
                    uncheckedTrackColor = ColorTokens.switchTrackUnchecked,
                    uncheckedBorderColor = Color.Transparent
                )
            )
        }
    }
}
