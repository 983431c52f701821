/*
 * Restarts a composable: given a Composer, it calls MaskRenderer.renderSlots again with the
 * captured text state, leading content, launch state and trailing content.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.back.TextFieldValueState;

import app.lambdas.LaunchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class TextFieldContentLambda implements Function2 {

      public final TextFieldValueState textState;

      public final ComposableLambdaImpl leadingContent;

      public final LaunchState launchState;

      public final ComposableLambdaImpl trailingContent;

      public final int changedFlags;

      /**
       * All five values are stored as given, and the int flags are kept for use in invoke.
       */
      public TextFieldContentLambda(TextFieldValueState textState, ComposableLambdaImpl leadingContent, LaunchState launchState, ComposableLambdaImpl trailingContent, int changedFlags) {
         super();
         this.textState = textState;
         this.leadingContent = leadingContent;
         this.launchState = launchState;
         this.trailingContent = trailingContent;
         this.changedFlags = changedFlags;
      }

      @Override
      public final Object invoke(Object composerArg, Object changedArg) {
         Composer composer = (Composer) composerArg;
         // changedArg is not read. The stored flags get bit 1 set first, so a stored 0 becomes 1
         // and a stored 3 stays 3.
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         // The arguments keep the order of the fields, with the composer and the computed flags
         // last.
         MaskRenderer.renderSlots(this.textState, leadingContent, launchState, trailingContent, composer, changed);
         return Unit.INSTANCE;
      }
}
