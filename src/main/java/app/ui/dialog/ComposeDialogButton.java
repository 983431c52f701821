/*
 * Composable body for one animated block. A remembered flag starts true, the block slides in and
 * out vertically on a spring, and the inner content gets the action and the same flag so it can
 * hide the block. Remembered slots are read in a fixed order (flag, enter offset, exit offset),
 * and the composer matches each read to its slot by that order across recompositions.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.AnimationSpecKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogButton implements Function2 {
    public final Function0 action;

    public ComposeDialogButton(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Composer.Companion.getEmpty marks a slot that was never filled, so the state is
            // created on first composition and the same MutableState is reused after that.
            Object rememberedState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedState == empty) {
                rememberedState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState);
            }
            MutableState mutableState = (MutableState) rememberedState;
            // Reading the value here makes this scope recompose when the content sets it false,
            // which starts the exit animation.
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            Object rememberedIn = composer.rememberedValue();
            if (rememberedIn == empty) {
                // Negating the full height makes the block enter from above; e.g. a height of 120
                // gives a starting offset of -120.
                rememberedIn = new NegateBoxedIntFirst();
                composer.updateRememberedValue(rememberedIn);
            }
            // Damping ratio 1 is critical damping, so the slide settles without overshoot.
            EnterTransition transitionIn = EnterExitTransitionKt.slideInVertically(AnimationSpecKt.spring(1f, 400f, null), (Function1) rememberedIn);
            Object rememberedOut = composer.rememberedValue();
            if (rememberedOut == empty) {
                // The exit also uses the negated height, so the block leaves upward.
                rememberedOut = new NegateBoxedIntSecond();
                composer.updateRememberedValue(rememberedOut);
            }
            // The content lambda is remembered under a fixed key, so the same instance is kept
            // across recompositions at this position.
            AnimatedVisibilityKt.AnimatedVisibility(booleanValue, null, transitionIn, EnterExitTransitionKt.slideOutVertically(AnimationSpecKt.spring(1f, 400f, null), (Function1) rememberedOut), null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-742196718, true, new UpdateDownloadedContent(this.action, mutableState), composer, 0), composer, 200064, 18);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
