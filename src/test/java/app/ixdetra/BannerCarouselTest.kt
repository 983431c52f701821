package app.ixdetra

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The marketing banners' carousel, given a shorter list while a later banner shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerCarouselTest {

    @Test
    fun aShorterListWhileALaterBannerShowsShowsItsBanners() {
        ShadowChoreographer.setPaused(true)
        // A composition's failure reaches the main thread's handler (on a device it ends the app).
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val banners = mutableStateOf((0..4).map { IxdeTra(id = it, header = "Banner $it", displayTimeSec = 5) })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BannerCarousel(banners.value) {} }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The pager's own scroll action, as a swipe or an accessibility service gives it, to the fourth banner.
        Screen.nodes(activity).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        Screen.awaitText(activity) { it.takeIf { "Banner 3" in it } }

        banners.value = banners.value.take(2)
        Screen.awaitText(activity) { it.takeIf { "Banner 1" in it && "Banner 3" !in it } }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
