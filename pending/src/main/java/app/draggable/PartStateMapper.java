/*
 * Mapping function with two modes chosen by kind. A nonzero kind turns a Part into the result of
 * ConversationScreenKt.w, using the captured view model. Kind 0 fills in missing link styles on an
 * annotated text range.
 */
package app.draggable;

import kotlin.Unit;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.models.Part;
import text.AnnotatedText;
import text.LinkAnnotations;
import text.LinkStyles;

public final class PartStateMapper implements kotlin.jvm.functions.Function1 {
	public final int kind;
	public final Object source;

	public PartStateMapper(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object invoke(Object value) {
		if (this.kind != 0) {
			ConversationViewModel viewModel = (ConversationViewModel)this.source;
			Part part = (Part)value;
			return ConversationScreenKt.w(viewModel, part);
		}
		// A range that holds neither link type, or one whose target is already set, comes back as
		// the same object.
		LinkStyles styles = (LinkStyles)this.source;
		AnnotatedText.AnnotatedRange range = (AnnotatedText.AnnotatedRange)value;
		AnnotatedText.RangeValue item = (AnnotatedText.RangeValue)range.value;
		// Fills in the styles of link annotations that have none yet
		if (item instanceof LinkAnnotations.LinkRange) {
			LinkAnnotations.LinkRange linkRange = (LinkAnnotations.LinkRange)item;
			if (linkRange.target == null) {
				// A LinkRange returns here directly, so only a StyleRange reaches the second
				// check; a StyleRange without a target gets a copy whose target is the captured
				// styles.
				return AnnotatedText.AnnotatedRange.copyWith$default(range, LinkAnnotations.LinkRange.withTarget(linkRange, styles), 0, 14);
			}
		}

		if (item instanceof LinkAnnotations.StyleRange) {
			LinkAnnotations.StyleRange styleRange = (LinkAnnotations.StyleRange)item;
			if (styleRange.target == null) {
				range = AnnotatedText.AnnotatedRange.copyWith$default(range, LinkAnnotations.StyleRange.withTarget(styleRange, styles), 0, 14);
			}
		}

		return range;
	}
}
