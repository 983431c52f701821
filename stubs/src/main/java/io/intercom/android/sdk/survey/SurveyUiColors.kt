// Stand-in for the Intercom chat SDK (see Intercom.kt): survey colours parsed from a customization.
package io.intercom.android.sdk.survey

import androidx.compose.ui.graphics.Color
import io.intercom.android.sdk.survey.model.SurveyCustomization

data class SurveyUiColors(val background: Color, val onBackground: Color, val button: Color)

/** Parses the hex colours ("#RRGGBB" or "#AARRGGBB"); the button colour is already an ARGB int. */
fun SurveyCustomization.toSurveyUiColors(): SurveyUiColors = SurveyUiColors(
    background = Color(android.graphics.Color.parseColor(backgroundColor)),
    onBackground = Color(android.graphics.Color.parseColor(primaryTextColor)),
    button = Color(primaryButtonColor),
)
