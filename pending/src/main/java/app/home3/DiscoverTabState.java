package app.home3;

import androidx.compose.runtime.a5_2;

import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType;

import ve0.a_2;

public final class DiscoverTabState implements a_2 {
    @Override
    public final Object invoke() {
        // Calls a5_2.g with DISCOVER on every invoke. No result is cached here.
        return a5_2.g(HomeNavigationBottomNavigationBarType.DISCOVER);
    }
}
