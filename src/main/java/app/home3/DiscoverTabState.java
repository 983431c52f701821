package app.home3;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType;

public final class DiscoverTabState implements Function0 {
    @Override
    public final Object invoke() {
        // Calls mutableStateOf with DISCOVER on every invoke. No result is cached here.
        return SnapshotStateKt.mutableStateOf(HomeNavigationBottomNavigationBarType.DISCOVER, SnapshotStateKt.structuralEqualityPolicy());
    }
}
