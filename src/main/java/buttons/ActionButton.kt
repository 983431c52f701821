package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The filled action button of full-screen notices: [PrimaryButton] with [text]. The app has no
 * button-tap tracker, so [needToTrackButton] changes nothing.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    text: AnnotatedString,
    elevation: Dp = 0.dp,
    needToTrackButton: Boolean = false,
    onButtonClicked: () -> Unit,
) {
    PrimaryButton(modifier = modifier, buttonModifier = buttonModifier, text = text, elevation = elevation, onClick = onButtonClicked)
}
