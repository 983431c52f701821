/*
 * Shows the onboarding welcome screen inside a modal bottom sheet layout whose sheet holds the
 * language picker. OnBoardingAnimation plays a raw Lottie resource in an endless loop.
 * OnBoardingWelcomeUi creates the sheet state and hides the sheet when the caller's isSheetVisible
 * flag turns true. It also picks a flag drawable for the selected language and passes the scope
 * and sheet state to the content so it can open the sheet.
 */
package app.onboarding2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.LanguageSettings
import app.language2.LanguageSelection
import app.model.language.LanguageItem
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.alvora.tbapp.R

@Composable
fun OnBoardingAnimation(modifier: Modifier) {
    // The composition stays null until the raw resource has been parsed. Progress is passed as a
    // lambda, so it is read when the animation draws rather than when this function composes.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.onboarding)
    )
    val lottieAnimationState =
        animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )
    LottieAnimation(
        composition = composition,
        progress = { lottieAnimationState.progress },
        modifier = modifier
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OnBoardingWelcomeUi(
    selectedLanguage: LanguageItem?,
    languagesList: List<LanguageItem>,
    onGetStartedClicked: () -> Unit,
    onLanguageSelected: ((LanguageItem) -> Unit)?,
    isSheetVisible: Boolean
) {
    val scope = rememberCoroutineScope()
    // Vetoes any move to HalfExpanded, so the sheet only switches between Hidden and Expanded. The
    // predicate is remembered, so each recomposition passes the same instance.
    val onHalfExpanded = remember<(ModalBottomSheetValue) -> Boolean> {
        {
            it != ModalBottomSheetValue.HalfExpanded
        }
    }
    val sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = onHalfExpanded
    )

    // Runs whenever isSheetVisible changes. A true value while the sheet is showing hides it, and
    // a false value does nothing, so this flag never opens the sheet.
    LaunchedEffect(key1 = isSheetVisible) {
        if (isSheetVisible && sheetState.isVisible) {
            sheetState.hide()
        }
    }

    // A null selection, or a key with no entry in LanguageSettings.flags, falls back to
    // R.drawable.ic_israel_flag.
    val languageFlagResourceId: Int =
        LanguageSettings.flags[selectedLanguage?.languageKey] ?: R.drawable.ic_israel_flag

    // Drag gestures on the sheet are disabled, so it opens only through sheetState.show(), which
    // the content's language button calls.
    ModalBottomSheetLayout(
        sheetContent = {
            LanguageSelection(
                selectedLanguage = selectedLanguage,
                languageList = languagesList,
                dialogTitle = selectedLanguage?.languageKey ?: "",
                onLanguageSelected = { onLanguageSelected?.invoke(it) }
            )
        },
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        content = {
            OnboardingContentComposable(languageFlagResourceId, scope, sheetState, onGetStartedClicked).invoke(currentComposer, 0)
        }
    )
}
