package settings.model

import androidx.annotation.StringRes
import com.alvora.tbapp.features.settings.models.SettingSwitchType

/** One row of the settings list. */
sealed class SettingsItem

/** An on/off setting of the given [type], labelled by [titleRes]. */
data class SettingSwitchItem(
    @StringRes val titleRes: Int,
    val isEnabled: Boolean,
    val type: SettingSwitchType,
) : SettingsItem()

/** The account section, offered to private users only (it holds the delete-account action). */
class SettingsAccountItem : SettingsItem()
