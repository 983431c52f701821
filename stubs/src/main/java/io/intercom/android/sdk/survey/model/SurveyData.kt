// Stand-in for an internal part of the Intercom chat SDK (see Intercom.kt), which no registry here serves.
// The chat screens are not rebuilt: the app's merged callbacks name these members in the branches that
// belong to the SDK, and each one does nothing but return Unit.
package io.intercom.android.sdk.survey.model

class SurveyData {
    class Step {
        class Question {
            class NumericRatingQuestionModel {
                class RatingOption {
                    class NumericRatingOption
                }
            }
        }
    }
}
