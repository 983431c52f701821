/*
 * Captures the seven inputs of one renderLaunching call at construction. Each time it is invoked
 * with a Composer, it calls renderLaunching with them and freshly derived change flags. Fields are
 * final and never written after the constructor, so repeated invocations pass the same references,
 * including the same mutableState object, whose contents may still change between calls.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.back.TextFieldValueState;

import app.lambdas.LaunchState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Runs MaskRenderer.renderLaunching again with the captured text state, launch state, scope,
 * enabled flag, mutable state and content.
 */
public final class TextFieldContentLambda2 implements Function2 {

    public final TextFieldValueState textState;

    public final LaunchState launchState;

    public final CoroutineScope scope;

    public final boolean enabled;

    public final e2_2 mutableState;

    public final ComposableLambdaImpl content;

    /**
     * Flag word from the original call. Bit 0 is set on a local copy at every invoke and never
     * stored back here.
     */
    public final int changedFlags;

    public TextFieldContentLambda2(TextFieldValueState textState, LaunchState launchState, CoroutineScope scope, boolean enabled, e2_2 mutableState, ComposableLambdaImpl content, int changedFlags) {
        super();
        this.textState = textState;
        this.launchState = launchState;
        this.scope = scope;
        this.enabled = enabled;
        this.mutableState = mutableState;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The cast throws ClassCastException if the first argument is not a Composer.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags get bit 0 set, and changedArg is ignored. The argument order must match
        // renderLaunching.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MaskRenderer.renderLaunching(this.textState, launchState, scope, enabled, this.mutableState, content, composer, changed);
        return Unit.INSTANCE;
    }
}
