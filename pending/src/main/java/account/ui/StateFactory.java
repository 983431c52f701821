package account.ui;

import androidx.compose.runtime.a5_2;

import androidx.compose.runtime.e2_2;

import androidx.compose.runtime.x_2;

import kotlin.collections.CollectionsKt;

public final class StateFactory {
    /**
     * Every call makes a fresh state holding an empty list and passes it to composer before
     * returning it.
     */
    public static e2_2 createEmptyState(x_2 composer) {
        e2_2 state = a5_2.g(CollectionsKt.emptyList());
        composer.updateRememberedValue(state);
        return state;
    }
}
