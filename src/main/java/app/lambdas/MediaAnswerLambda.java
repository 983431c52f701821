/*
 * Function0 that branches on kind. Kind 0 calls the payload Function1 with false and returns Unit.
 * Any other kind returns the result of MediaItem.a applied to the payload MediaItem.
 */
package app.lambdas;

import io.intercom.android.sdk.survey.ui.models.Answer;

public final class MediaAnswerLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;

    public MediaAnswerLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) payload).invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                // The payload must be a MediaItem in this branch, or the cast throws
                // ClassCastException.
                return Answer.MediaAnswer.MediaItem.a((Answer.MediaAnswer.MediaItem) payload);
        }
    }
}
