package settings.viewmodel

import android.os.Looper
import backend.TestBackend
import com.alvora.tbapp.features.settings.models.SettingSwitchType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.model.SettingSwitchItem
import settings.model.SettingsAccountItem
import settings.model.SettingsIntent
import settings.push.PushNotificationsStore

/** Job 43: the settings' marketing switch is saved on the account, the push switch on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class SettingsTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    private fun await(done: () -> Boolean) = (1..100).any { done() || run { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); false } }

    private fun BaseSettingsViewModel.switch(type: SettingSwitchType) =
        uiState.value.items.filterIsInstance<SettingSwitchItem>().first { it.type == type }.isEnabled

    @Test
    fun marketingSwitchIsSavedOnTheAccountAndPushOnTheDevice() {
        val user = TestBackend.user()
        val koin = GlobalContext.get()
        TestBackend.signIn(user)
        val model = koin.get<BaseSettingsViewModel>()
        await { model.uiState.value.items.isNotEmpty() }
        assertFalse(model.switch(SettingSwitchType.EMAIL_MARKETING))
        assertTrue(model.uiState.value.items.last() is SettingsAccountItem)

        model.handleIntent(SettingsIntent.EmailMarketingToggled(true))
        await { model.switch(SettingSwitchType.EMAIL_MARKETING) }
        assertTrue(user.wantPromotions)

        model.handleIntent(SettingsIntent.NotificationPermissionGranted)
        assertTrue(model.switch(SettingSwitchType.PUSH_NOTIFICATIONS))
        assertTrue(koin.get<PushNotificationsStore>().isPushEnabled.value)
    }

    @Test
    fun aGuestHasNoAccountSection() {
        val model = GlobalContext.get().get<BaseSettingsViewModel>()
        await { model.uiState.value.items.isNotEmpty() }
        assertEquals(2, model.uiState.value.items.size)
    }
}
