package app.payments.existing;

import app.checkout.TextFieldStates;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModalSheetInit implements Function0 {
    public final Function1 onClick;

    public ModalSheetInit(final Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh TextFieldValue from (null, 0L, 7) and hands it to onClick.
        final TextFieldValue textValue = TextFieldStates.textFieldValue(null);
        this.onClick.invoke(textValue);
        return Unit.INSTANCE;
    }
}
