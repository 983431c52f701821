package app.dish.ui;

import androidx.compose.runtime.e2_2;

import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;

import je0.h0_2;

import ve0.l_2;

/**
 * The constructor picks the mode: the e2_2 constructor sets 0 and the rating-option constructor
 * sets 1.
 */
public final class RatingStepAction implements ve0.a_2 {
    public final int mode;
    public final Object target;
    public final l_2 scope;

    public RatingStepAction(e2_2 state, l_2 scope) {
        this.mode = 0;
        this.scope = scope;
        this.target = state;
    }

    @Override // ve0.a_2
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                e2_2 mutableState = (e2_2) this.target;
                // Adds one with no upper bound, then passes the stored value to scope; 3 becomes 4
                // and scope receives 4. Integer.MAX_VALUE wraps to MIN_VALUE.
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                this.scope.invoke(Integer.valueOf(((Number) mutableState.getValue()).intValue()));
                return h0_2.a;
            default:
                return NumericRatingQuestionKt.d((SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption) this.target, this.scope);
        }
    }

    public RatingStepAction(SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption numericRatingOption, l_2 scope) {
        this.mode = 1;
        this.target = numericRatingOption;
        this.scope = scope;
    }
}
