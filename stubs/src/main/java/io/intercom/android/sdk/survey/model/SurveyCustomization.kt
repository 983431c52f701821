// Stand-in for the Intercom chat SDK (see Intercom.kt): the colours of a survey as the app passes them.
package io.intercom.android.sdk.survey.model

data class SurveyCustomization(
    val backgroundColor: String,
    val primaryTextColor: String,
    val primaryButtonColor: Int,
)
