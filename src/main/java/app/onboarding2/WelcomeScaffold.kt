package app.onboarding2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import kotlinx.coroutines.CoroutineScope

/**
 * The welcome step's frame: the language selector on top, the get-started button at the bottom
 * and [content] between them, over a transparent background. Called from the Java content lambda
 * (OnboardingContentComposable), which cannot call Scaffold itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WelcomeScaffold(
    @DrawableRes flagRes: Int,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onGetStarted: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        topBar = { LanguageSelectorButton(flagRes, scope, sheetState) },
        bottomBar = { GetStartedButtonComposable(onGetStarted).invoke(currentComposer, 0) },
        containerColor = Color.Transparent,
        content = content
    )
}

/**
 * The full-width get-started button, 40dp above the bottom and 16dp from the sides, in the
 * primary colors.
 */
@Composable
fun GetStartedButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = true,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 40.dp)
            .padding(horizontal = 16.dp)
            .height(44.dp)
            .testTag("getStartedButton"),
        colors = ButtonDefaults.buttonColors(
            containerColor = ColorTokens.primaryColor,
            contentColor = ColorTokens.onPrimaryColor,
            disabledContainerColor = ColorTokens.secondaryColor
        )
    ) {
        Text(stringResource(R.string.page_on_boarding_get_started))
    }
}
