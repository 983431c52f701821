/*
 * Saves a TextUnit for state restoration, turning the UNSPECIFIED unit into FALSE and any other
 * unit into a value-and-type list whose type entry goes through textUnitTypeSaver with the same
 * Validator.
 */
package ui;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import saveable.Validator;

import units.TextUnit;
import units.TextUnitType;

public final class SelectionResultMapper implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Validator context = (Validator) first;
        TextUnit textUnit = (TextUnit) second;
        long unspecified = TextUnit.UNSPECIFIED;
        // UNSPECIFIED saves as FALSE. Any other unit saves as a two-item list: its value, then its
        // saved type.
        if (textUnit == null ? false : TextUnit.areEqual(textUnit.packedValue, unspecified)) {
            return Boolean.FALSE;
        }
        Object[] values = new Object[2];
        values[0] = TextUnit.value(textUnit.packedValue);
        // The raw type is wrapped in a new TextUnitType so the type saver receives a type object,
        // not the bare long.
        long rawType = TextUnit.rawType(textUnit.packedValue);
        values[1] = Savers.save(new TextUnitType(rawType), Savers.textUnitTypeSaver, context);
        return CollectionsKt.arrayListOf(values);
    }
}
