/*
 * Three callbacks selected by kind. Kind 0 saves an Offset as a two-float list of its x and y, or
 * as Boolean.FALSE when its packed value equals one fixed constant. Kind 1 is a fold step over
 * coroutine context elements that counts ThreadContextElement instances. Other kinds return their
 * second argument unchanged.
 */
package ui;

import concurrency.ThreadContextElement;

import coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import geometry.Offset;

import kotlin.collections.CollectionsKt;

import saveable.Validator;

public final class TypedValueMapper implements Function2 {

    public final int kind;

    public TypedValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Validator context = (Validator) first;
                Offset offset = (Offset) second;
                // The packed value holds the x bits in the high half and the y bits in the low half
                return (offset == null ? false : Offset.areEqual(offset.packedValue, 9205357640488583168L)) ? Boolean.FALSE
                        : CollectionsKt.arrayListOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.packedValue >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL)))});
            }
            case 1: {
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Counts thread context elements; a count of zero is replaced by the element itself
                if (element instanceof ThreadContextElement) {
                    Integer count;
                    if (first instanceof Integer) {
                        count = (Integer) first;
                    } else {
                        count = null;
                    }
                    int intValue;
                    if (count != null) {
                        intValue = count;
                    } else {
                        intValue = 1;
                    }
                    // Worked cases: a first value of 3 gives 4, and a non-Integer first counts as
                    // 1 and gives 2; for elements that are not a ThreadContextElement, first comes
                    // back untouched.
                    if (intValue == 0) {
                        first = element;
                    } else {
                        first = intValue + 1;
                    }
                }
                return first;
            }
            default: {
                // The context is unused, and the value is passed through as it is.
                Validator context = (Validator) first;
                return second;
            }
        }
    }
}
