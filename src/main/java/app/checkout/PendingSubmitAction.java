/*
 * Submits the held CountryInfo's code and region through onSubmit, then sets isLoading to false.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PendingSubmitAction implements Function0 {
    public final Function2 onSubmit;
    public final CountryInfo pending;
    public final androidx.compose.runtime.MutableState isLoading;

    public PendingSubmitAction(Function2 onSubmit, CountryInfo countryInfo, androidx.compose.runtime.MutableState mutableState) {
        this.onSubmit = onSubmit;
        this.pending = countryInfo;
        this.isLoading = mutableState;
    }

    @Override
    public final Object invoke() {
        CountryInfo countryInfo = pending;
        this.onSubmit.invoke(countryInfo.getCode(), countryInfo.getRegion());
        // The flag is cleared only after onSubmit returns; if onSubmit throws, isLoading keeps its
        // previous value.
        isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
