package app.lambdas;

import io.intercom.android.sdk.survey.ui.models.Answer;

public final class MediaAnswerLambda implements ve0.a_2 {
    public final int kind;
    public final Object payload;

    public MediaAnswerLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls payload with false and returns unit. Any other kind needs a MediaItem
        // payload and returns MediaItem.a's result.
        switch (kind) {
            case 0:
                ((ve0.l_2) payload).invoke(Boolean.FALSE);
                return je0.h0_2.a;
            default:
                return Answer.MediaAnswer.MediaItem.a((Answer.MediaAnswer.MediaItem) payload);
        }
    }
}
