/*
 * Draws a language icon at the end of a full-width row. Tapping it launches a coroutine on the
 * caller's scope that shows the given modal bottom sheet.
 */
package app.onboarding2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ralvolor.clickableModifier
import androidx.compose.ui.platform.testTag

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LanguageSelectorButton(
    @DrawableRes iconRes: Int,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        // The click lambda is remembered per scope and sheet state, so recompositions reuse it
        // until either changes. The clickable modifier comes before padding, so the tappable area
        // is the 28 dp icon plus 16 dp on each side, 60 dp square.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "Language",
            modifier = Modifier
                .clickableModifier(
                    onClick = remember(scope, sheetState) {
                        { scope.launch { sheetState.show() } }
                    }
                )
                .padding(16.dp)
                .size(28.dp)
                .testTag("languageSelectorButtonTag")
        )
    }
}
