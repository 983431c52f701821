/*
 * Click action that reports one FieldOption to onSelect as a pair of its value and its text,
 * reading both from the option at the moment of the call.
 */
package activation.update.screens;

import com.alvora.tbapp.features.activation.update.models.FieldOption;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldOptionSubmit implements Function0 {
    public final Function2 onSelect;
    public final FieldOption option;

    public FieldOptionSubmit(Function2 onSelect, FieldOption option) {
        this.onSelect = onSelect;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        FieldOption option = this.option;
        String value = option.getValue();
        String text = option.getText();
        // The value goes first and the text second, matching onSelect's argument order.
        this.onSelect.invoke(value, text);
        return Unit.INSTANCE;
    }
}
