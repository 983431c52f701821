/*
 * Turns a LocaleHolder into the language tag string of its locale; the Validator context is cast
 * but not used.
 */
package ui;

import kotlin.jvm.functions.Function2;

import intl.LocaleHolder;

import saveable.Validator;

public final class LanguageTagMapper implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Validator context = (Validator) first;
        LocaleHolder it = (LocaleHolder) second;
        return it.locale.toLanguageTag();
    }
}
