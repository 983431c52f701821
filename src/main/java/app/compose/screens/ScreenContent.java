/*
 * Holds a registration UI state, thirteen callbacks and a flags word. When invoked as a composable
 * lambda, it forwards them all with the composer to RegisterScreenKt.RegisterForm.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.registration.state.RegisterUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

  public final RegisterUiState uiState;
  public final Function1 onNameChanged;
  public final Function1 onEmailChanged;
  public final Function1 onPhoneChanged;
  public final Function1 onTermsChanged;
  public final Function1 onPromotionsChanged;
  public final Function0 onSubmit;
  public final Function0 onBackClick;
  public final Function0 onEmailCheck;
  public final Function0 onSignIn;
  public final Function0 onPromotionsClick;
  public final Function0 onTermsClick;
  public final Function0 onPrivacyClick;
  public final Function0 onExistingAccountClick;
  /**
   * Raw change bits for RegisterForm's second change argument. They pass through
   * updateChangedFlags on every invoke, not once at construction.
   */
  public final int flags;

  /**
   * Argument order must match the order in which invoke passes the fields to RegisterForm. The int
   * just before flags is accepted but not stored.
   */
  public ScreenContent(
      RegisterUiState uiState,
      Function1 onNameChanged,
      Function1 onEmailChanged,
      Function1 onPhoneChanged,
      Function1 onTermsChanged,
      Function1 onPromotionsChanged,
      Function0 onSubmit,
      Function0 onBackClick,
      Function0 onEmailCheck,
      Function0 onSignIn,
      Function0 onPromotionsClick,
      Function0 onTermsClick,
      Function0 onPrivacyClick,
      Function0 onExistingAccountClick,
      int i,
      int flags) {
    this.uiState = uiState;
    this.onNameChanged = onNameChanged;
    this.onEmailChanged = onEmailChanged;
    this.onPhoneChanged = onPhoneChanged;
    this.onTermsChanged = onTermsChanged;
    this.onPromotionsChanged = onPromotionsChanged;
    this.onSubmit = onSubmit;
    this.onBackClick = onBackClick;
    this.onEmailCheck = onEmailCheck;
    this.onSignIn = onSignIn;
    this.onPromotionsClick = onPromotionsClick;
    this.onTermsClick = onTermsClick;
    this.onPrivacyClick = onPrivacyClick;
    this.onExistingAccountClick = onExistingAccountClick;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer compose = (Composer) composer;
    // Unboxing fails on a null or non-Integer argument, and the incoming bits are not forwarded.
    int i = (Integer) changed;
    // The first change argument is always built from 1; the second comes from the flags stored at
    // construction. Both pass through updateChangedFlags.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
    int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags);
    // Several parameters share a type, so swapping two Function0 or Function1 arguments would
    // still compile but would wire the wrong action to a control. Keep this order in step with
    // RegisterForm's signature.
    RegisterScreenKt.RegisterForm(
            uiState, onNameChanged, onEmailChanged, onPhoneChanged, onTermsChanged, onPromotionsChanged,
            onSubmit, onBackClick, onEmailCheck, onSignIn, onPromotionsClick, onTermsClick,
            onPrivacyClick, onExistingAccountClick, compose, changedFlags, changedFlags1);
    return Unit.INSTANCE;
  }
}
