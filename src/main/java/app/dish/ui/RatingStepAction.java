/*
 * Acts as a no-argument action that works in one of two modes. In mode 0 it increments an integer
 * held in a MutableState and passes the new value to the callback. In mode 1 it returns the result
 * of NumericRatingQuestionKt.d, called with the stored rating option and the callback.
 */
package app.dish.ui;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * The constructor picks the mode: the MutableState constructor sets 0 and the rating-option constructor
 * sets 1.
 */
public final class RatingStepAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    /**
     * Holds either the MutableState or the rating option, and invoke casts it according to mode.
     */
    public final Object target;
    public final Function1 scope;

    public RatingStepAction(MutableState state, Function1 scope) {
        this.mode = 0;
        this.scope = scope;
        this.target = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                // The new value is written before the callback reads it back, so a state holding 4
                // sends 5 to the callback.
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                this.scope.invoke(Integer.valueOf(((Number) mutableState.getValue()).intValue()));
                return Unit.INSTANCE;
            default:
                return NumericRatingQuestionKt.d((SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption) this.target, this.scope);
        }
    }

    public RatingStepAction(SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption numericRatingOption, Function1 scope) {
        this.mode = 1;
        this.target = numericRatingOption;
        this.scope = scope;
    }
}
