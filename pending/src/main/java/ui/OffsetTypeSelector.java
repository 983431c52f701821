/*
 * Maps a TextUnitType's packed value to 0 or 1 when it equals one of two fixed constants, and to
 * Boolean.FALSE for any other value.
 */
package ui;

import kotlin.jvm.functions.Function2;

import saveable.Validator;

import units.TextUnitType;

public final class OffsetTypeSelector implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Validator context = (Validator) first;
        long packed = ((TextUnitType) second).packedValue;
        return TextUnitType.areEqual(packed, 8589934592L) ? 0 : TextUnitType.areEqual(packed, 4294967296L) ? 1 : Boolean.FALSE;
    }
}
