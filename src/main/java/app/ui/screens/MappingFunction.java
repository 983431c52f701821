package app.ui.screens;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;

/**
 * Function1 chosen by variant. Variant 0 ignores its input and returns Unit; every other variant
 * casts the input to Answer and returns LongTextQuestionKt.a of it.
 */
public final class MappingFunction implements kotlin.jvm.functions.Function1 {
    public final int variant;

    public MappingFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return LongTextQuestionKt.a((Answer) value);
        }
    }
}
