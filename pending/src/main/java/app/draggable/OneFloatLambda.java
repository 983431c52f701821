/*
 * Returns the constant 1.0F, boxed as a Float, on every invocation.
 */
package app.draggable;

import androidx.compose.runtime.c1_2;

public final class OneFloatLambda implements kotlin.jvm.functions.Function0 {
	@Override
	public final Object invoke() {
		c1_2 provider = ProvidedValues.provider;
		return 1.0F;
	}
}
