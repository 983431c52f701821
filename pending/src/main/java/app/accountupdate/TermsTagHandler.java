/*
 * Click handler for text marked with tags. Given a character index, it looks up entries tagged
 * terms_tag and privacy_policy_tag at that index in the store and calls the matching callback.
 */
package app.accountupdate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TermsTagHandler implements Function1 {
    public final i3.c_2 store;
    public final Function0 onTermsClick;
    public final Function0 onPrivacyClick;

    public TermsTagHandler(i3.c_2 annotatedString, Function0 function0, Function0 function02) {
        this.store = annotatedString;
        this.onTermsClick = function0;
        this.onPrivacyClick = function02;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        i3.c_2 annotatedString = this.store;
        // The index is passed as both bounds, so only entries at that single position are
        // considered. A callback fires when the first returned entry is non-null. The two checks
        // are independent, so an index under both tags fires terms first, then privacy.
        if (((i3.c_2.c_3) CollectionsKt.firstOrNull(annotatedString.b(intValue, intValue, "terms_tag"))) != null) {
            this.onTermsClick.invoke();
        }
        if (((i3.c_2.c_3) CollectionsKt.firstOrNull(annotatedString.b(intValue, intValue, "privacy_policy_tag"))) != null) {
            this.onPrivacyClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
