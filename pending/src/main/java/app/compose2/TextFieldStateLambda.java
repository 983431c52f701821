/*
 * Keeps the launch state, mutable state, content and change flags of one renderState call, and
 * repeats that call when invoked with a Composer. The constructor only assigns final fields, so
 * every invocation passes the same four captured values, and only the Composer differs between
 * calls.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.LaunchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Runs MaskRenderer.renderState again with the captured launch state, mutable state and content.
 */
public final class TextFieldStateLambda implements Function2 {

    public final LaunchState launchState;

    public final e2_2 mutableState;

    public final ComposableLambdaImpl content;

    /**
     * Reused on every invoke. Bit 0 is added to a local copy, so this field stays exactly as
     * given.
     */
    public final int changedFlags;

    public TextFieldStateLambda(LaunchState launchState, e2_2 mutableState, ComposableLambdaImpl content, int changedFlags) {
        this.launchState = launchState;
        this.mutableState = mutableState;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags get bit 0 set, and changedArg is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MaskRenderer.renderState(this.launchState, this.mutableState, content, composer, changed);
        return Unit.INSTANCE;
    }
}
