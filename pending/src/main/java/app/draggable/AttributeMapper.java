/*
 * Lets one Function1 class stand for two callbacks; the kind given to the constructor is fixed, so
 * every invoke on an instance runs the same branch.
 */
package app.draggable;

import kotlin.Unit;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;
import semantics.SemanticsReceiver;
import semantics.SemanticsSetters;

/**
 * Nonzero kind maps AttributeData through BooleanAttributeCollectorKt.i. Zero applies mode 0 to a
 * SemanticsReceiver and returns Unit.
 */
public final class AttributeMapper implements kotlin.jvm.functions.Function1 {
	public final int kind;

	public AttributeMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object value) {
		if (this.kind != 0) {
			// A value of the wrong type for this kind throws ClassCastException at the cast.
			AttributeData attributeData = (AttributeData)value;
			return BooleanAttributeCollectorKt.i(attributeData);
		}
		SemanticsSetters.applyMode((SemanticsReceiver)value, 0);
		return Unit.INSTANCE;
	}
}
