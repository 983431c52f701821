package homenav

import androidx.compose.runtime.Composable
import app.home3.BottomNavBar
import com.alvora.tbapp.features.home.HomeNavigationActivity

/** The home screen's bottom navigation bar, driven by the activity's home navigation view model. */
@Composable
fun HomeNavigationContent(activity: HomeNavigationActivity) {
    BottomNavBar(activity.locationViewModel)
}
