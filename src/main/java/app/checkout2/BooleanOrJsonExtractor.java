/*
 * One-argument callback whose selector picks the work: 0 unboxes a Boolean argument and returns
 * Unit, and any other value passes the argument as a JsonElement to ErrorStringExtractorKt.a and
 * returns that result.
 */
package app.checkout2;

import com.google.gson.JsonElement;

import io.intercom.android.sdk.api.ErrorStringExtractorKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanOrJsonExtractor implements Function1 {
    public final int selector;

    public BooleanOrJsonExtractor(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            default:
                return ErrorStringExtractorKt.a((JsonElement) obj);
        }
    }
}
