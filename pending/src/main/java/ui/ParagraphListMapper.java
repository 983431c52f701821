/*
 * Saves a LocaleListHolder as a list with one entry per locale, each run through the locale saver
 * with the given context, in the original order.
 */
package ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import intl.LocaleHolder;
import intl.LocaleListHolder;

import saveable.Validator;

public final class ParagraphListMapper implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Validator context = (Validator) first;
        List<LocaleHolder> locales = ((LocaleListHolder) second).locales;
        // Presized to the locale count; an empty locale list yields an empty list.
        ArrayList arrayList = new ArrayList(locales.size());
        int size = locales.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(Savers.save(locales.get(i), Savers.localeSaver, context));
        }
        return arrayList;
    }
}
