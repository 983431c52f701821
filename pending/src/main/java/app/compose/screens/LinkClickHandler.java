/*
 * Handles a tap at a character offset in the terms text. It first collapses the sheet, then runs
 * the terms callback, the privacy callback or both, depending on which tagged annotations match
 * that offset.
 */
package app.compose.screens;

import sheet.SheetState;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import ui.AnnotatedString;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinkClickHandler implements Function1 {
  public final SheetState sheetState;
  public final AnnotatedString text;
  public final Function0 onTermsClick;
  public final Function0 onPrivacyClick;

  public LinkClickHandler(
      SheetState sheetState, AnnotatedString text, Function0 onTermsClick, Function0 onPrivacyClick) {
    this.sheetState = sheetState;
    this.text = text;
    this.onTermsClick = onTermsClick;
    this.onPrivacyClick = onPrivacyClick;
  }

  @Override
  public final Object invoke(Object offsetArg) {
    int offset = ((Integer) offsetArg).intValue();
    sheetState.setExpanded(false);
    // The two checks are independent. An offset inside both a TERMS and a PRIVACY annotation runs
    // both callbacks, and an offset in neither runs none but still collapses the sheet.
    if (CollectionsKt.firstOrNull(text.getStringAnnotations(offset, offset, "TERMS")) != null) {
      onTermsClick.invoke();
    }
    if (CollectionsKt.firstOrNull(text.getStringAnnotations(offset, offset, "PRIVACY")) != null) {
      onPrivacyClick.invoke();
    }
    return Unit.INSTANCE;
  }
}
