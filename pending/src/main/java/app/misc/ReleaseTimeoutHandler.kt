/*
 * Defines a listener callback that hands one fixed release time-out error to the listener it
 * receives. It also has a helper that builds survey UI colours from two colour strings and a
 * button colour.
 */
package app.misc

import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors

/**
 * Reports a player release time-out to a listener as a playback error.
 */
class ReleaseTimeoutHandler : z6.r_2.a_2 {
    /**
     * The listener is cast without a check, so any other type throws ClassCastException. The
     * message is wrapped and passed along with the literals 2 and 1003.
     */
    override fun invoke(listener: Any?) {
        (listener as w6.x_2.c_2)
            .h(
                d7.m_2(
                    2,
                    d7.f1_2("Player release timed out."),
                    1003
                )
            )
    }
}

/**
 * Arguments reach SurveyCustomization in the order given, and the library's toSurveyUiColors does
 * the conversion.
 */
fun createSurveyUiColors(
    backgroundColor: String,
    primaryTextColor: String,
    primaryButtonColor: Int,
): SurveyUiColors =
    SurveyCustomization(
        backgroundColor,
        primaryTextColor,
        primaryButtonColor,
    ).toSurveyUiColors()
