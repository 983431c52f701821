/*
 * Composable body that hands e_2.a a fixed tag string and a remembered LocationListLambda built
 * from nine captured states and helpers. The lambda instance lives in the composer's slot table.
 * It is rebuilt only when the loading state, the address state, the repository, the navigator or
 * the request differ from the last composition.
 */
package onboarding.location.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import app.location.addresses2.AddressesViewModelBase;
import app.location.helper.LocationHelper;

import yb0.c_2;

import ui.lazy.list.e_2;

import x1.j_2;

import platformview.l3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationListContent implements Function2 {
    public final MutableState isLoading;
    public final MutableState addresses;
    public final AddressesViewModelBase repository;
    public final l3_2 navigator;
    public final LocationHelper request;
    public final MutableState selectedAddress;
    public final MutableState isSearching;
    public final MutableState hasError;
    public final MutableState isVisible;

    public LocationListContent(MutableState isLoading, MutableState addresses, MutableState selectedAddress,
                                MutableState isSearching, MutableState hasError, MutableState isVisible,
                                LocationHelper request, AddressesViewModelBase repository, l3_2 navigator) {
        this.isLoading = isLoading;
        this.addresses = addresses;
        this.repository = repository;
        this.navigator = navigator;
        this.request = request;
        this.selectedAddress = selectedAddress;
        this.isSearching = isSearching;
        this.hasError = hasError;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composerFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            j_2 tag = c_2.a(j_2.a_2.a, "getStartedLocationList");
            // Bitwise | instead of || makes all five comparisons run each time. Each changed call
            // reads and writes its own slot in order, so skipping one would shift the slots read
            // by later calls and by rememberedValue. changedInstance compares by reference,
            // changed by equals.
            boolean changed = composerFactory.changed(this.isLoading) | composerFactory.changed(this.addresses)
                | composerFactory.changedInstance(this.repository) | composerFactory.changed(this.navigator)
                | composerFactory.changedInstance(this.request);
            Object rememberedValue = composerFactory.rememberedValue();

            // Rebuild the list content only when one of its inputs changed
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // Only five inputs are compared above; a new instance of selectedAddress,
                // isSearching, hasError or isVisible alone keeps the old lambda.
                rememberedValue = new LocationListLambda(this.selectedAddress, this.isLoading, this.addresses, this.isSearching, this.hasError, this.isVisible, this.request, this.repository, this.navigator);
                composerFactory.updateRememberedValue(rememberedValue);
            }

            e_2.a(tag, null, null, null, null, null, false, null, (Function1) rememberedValue, composerFactory, 0, 510);
        } else {
            composerFactory.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
