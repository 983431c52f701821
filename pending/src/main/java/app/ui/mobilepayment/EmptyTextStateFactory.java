/*
 * Returns a5_2.g applied to a new LocationTextValue with empty text, so each call makes a new
 * value.
 */
package app.ui.mobilepayment;

import androidx.compose.runtime.a5_2;

import app.location.text.LocationTextValue;

import kotlin.jvm.functions.Function0;

public final class EmptyTextStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return a5_2.g(new LocationTextValue("", 0L, 6));
    }
}
