/*
 * Renders the settings screen from a view model's state and turns user actions into intents for
 * it. SettingsPage collects the state flow with lifecycle awareness. It passes plain values and
 * callbacks to SettingsContent, which draws a list of rows chosen by item type and owns the flag
 * for the notifications-disabled dialog. Each switch row keeps its own checked state, which starts
 * from the model's value and is reset when that value changes. Before the push notifications
 * switch reports a change, it asks the notification source whether notifications are enabled.
 * While the state reports loading, back presses are swallowed and every row is disabled.
 */
package app.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.settings.models.SettingSwitchType
import ralvolor.clickableModifier
import ralvolor.regularTextStyle
import dialogs.NotificationsDisabledDialog
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import settings.notifications.NotificationSettingsSource
import app.ui.testing.testTagRoot
import app.ui.testing.withTestTag
import app.groceries.ui.ColorTokens
import settings.model.SettingSwitchItem
import settings.model.SettingsAccountItem
import settings.model.SettingsUiState
import settings.model.SettingsIntent
import settings.viewmodel.BaseSettingsViewModel

/**
 * Shows the delete-account label as a full-width text row that is tappable only when isEnabled is
 * true.
 */
@Composable
fun DeleteAccountButton(
    item: SettingsAccountItem,
    onDeleteAccountClicked: () -> Unit,
    isEnabled: Boolean
) {
    val accountLabel = stringResource(R.string.page_settings_delete_account)

    val style = regularTextStyle(
        color = ColorTokens.Primary,
        fontSize = 16.sp
    )
    // When disabled, the empty Modifier is chained instead, so the text gets no click handling at
    // all rather than a disabled one.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp, horizontal = 0.dp)
        .then(
            if (isEnabled) Modifier
                .clickableModifier {
                    onDeleteAccountClicked()
                } else Modifier
        )
        .withTestTag("deleteAccountButtonTag")

    Text(
        text = accountLabel,
        modifier = modifier,
        style = style
    )
}

@Composable
fun SettingsPage(
    viewModel: BaseSettingsViewModel,
    notificationSource: NotificationSettingsSource
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Each UI event becomes one SettingsIntent sent to the view model. The three notification
    // functions are passed as references, so the source is queried when a switch is tapped, not
    // when the screen composes.
    SettingsContent(
        uiState = uiState,
        onEmailMarketingToggled = { viewModel.handleIntent(SettingsIntent.EmailMarketingToggled(it)) },
        onPushNotificationsToggled = { viewModel.handleIntent(SettingsIntent.PushNotificationsToggled(it)) },
        onDeleteAccountClicked = { viewModel.handleIntent(SettingsIntent.DeleteAccountClicked) },
        onBackClicked = { viewModel.handleIntent(SettingsIntent.BackClicked) },
        areNotificationsEnabled = notificationSource::areNotificationsEnabled,
        requestNotificationPermission = notificationSource::requestNotificationPermission,
        onOpenNotificationSettings = notificationSource::openAppSettings
    )
}

@Composable
fun SettingsContent(
    uiState: SettingsUiState,
    onEmailMarketingToggled: (Boolean) -> Unit,
    onPushNotificationsToggled: (Boolean) -> Unit,
    onDeleteAccountClicked: () -> Unit,
    onBackClicked: () -> Unit,
    areNotificationsEnabled: () -> Boolean,
    requestNotificationPermission: () -> Boolean,
    onOpenNotificationSettings: () -> Unit,
) {
    // Shared by every switch row through onShowNotificationDialog; remember keeps it across
    // recompositions only.
    val showNotificationDialogState = remember { mutableStateOf(false) }

    // While loading, this handler consumes back presses and does nothing. When not loading it is
    // disabled, so back goes to whichever handler is next.
    BackHandler(
        enabled = uiState.isLoading,
        onBack = {},
    )

    // Confirm opens the app's settings and then clears the flag; dismissing by back press or an
    // outside tap only clears it.
    if (showNotificationDialogState.value) {
        NotificationsDisabledDialog(
            onDismiss = { showNotificationDialogState.value = false },
            onConfirm = {
                onOpenNotificationSettings()
                showNotificationDialogState.value = false
            },
            title = stringResource(R.string.page_settings_notifications_disabled_title),
            body = stringResource(R.string.page_settings_notifications_disabled_body),
            confirmText = stringResource(R.string.page_settings_notifications_open_settings),
            cancelText = stringResource(R.string.cancel),
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
        )
    }

    Scaffold(
        modifier = Modifier.testTagRoot(),
        topBar = {
            SettingsTitleBar(uiState, onBackClicked).invoke(currentComposer, 0)
        },
        containerColor = Color.Transparent,
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // Rows are chosen by the item's runtime type, and any other item type renders nothing.
            // Both row kinds are disabled while uiState.isLoading is true.
            items(uiState.items) { item ->
                when (item) {
                    is SettingsAccountItem -> DeleteAccountButton(
                        item = item,
                        onDeleteAccountClicked = onDeleteAccountClicked,
                        isEnabled = uiState.isLoading.not()
                    )

                    is SettingSwitchItem -> SettingsSwitchItem(
                        switchItem = item,
                        onToggled = { value ->
                            when (item.type) {
                                // Routes the toggle by switch type, so the one row composable
                                // serves both settings.
                                SettingSwitchType.EMAIL_MARKETING ->
                                    onEmailMarketingToggled(value)

                                SettingSwitchType.PUSH_NOTIFICATIONS ->
                                    onPushNotificationsToggled(value)
                            }
                        },
                        onShowNotificationDialog = { showNotificationDialogState.value = true },
                        areNotificationsEnabled = areNotificationsEnabled,
                        requestNotificationPermission = requestNotificationPermission,
                        isEnabled = uiState.isLoading.not()
                    )

                    else -> Unit
                }
            }
        }
    }
}

@Composable
fun SettingsSwitchItem(
    switchItem: SettingSwitchItem,
    onToggled: (Boolean) -> Unit,
    onShowNotificationDialog: () -> Unit,
    areNotificationsEnabled: () -> Boolean,
    requestNotificationPermission: () -> Boolean,
    isEnabled: Boolean
) {
    // The local copy lets the switch flip as soon as it is tapped. The LaunchedEffect below
    // overwrites it only when the model's isEnabled value changes.
    val switchState = remember { mutableStateOf(switchItem.isEnabled) }

    LaunchedEffect(switchItem.isEnabled) {
        switchState.value = switchItem.isEnabled
    }

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(switchItem.titleRes),
            modifier = Modifier.padding(vertical = 16.dp),
            style = regularTextStyle(
                color = ColorTokens.Primary,
                fontSize = 16.sp
            )
        )
        // Only the push switch is gated, and only when turning it on, which needs notifications
        // already enabled. Example: off to on with notifications disabled gives isAllowed = false
        // || false || false, so the dialog shows and neither the local state nor the model
        // changes. Turning it off makes newValue.not() true, so that is always allowed, as is any
        // change to other switch types.
        Switch(
            checked = switchState.value,
            onCheckedChange = { newValue ->
                val isAllowed =
                    switchItem.type != SettingSwitchType.PUSH_NOTIFICATIONS || newValue.not() || areNotificationsEnabled()
                if (isAllowed) {
                    // Non-push switches and notifications already on need no request; otherwise the
                    // permission is asked for, and its result is only checked when turning a switch on.
                    val fallbackEnabled = switchItem.type != SettingSwitchType.PUSH_NOTIFICATIONS ||
                        areNotificationsEnabled() || requestNotificationPermission()
                    if (newValue && !fallbackEnabled) {
                        onShowNotificationDialog()
                        switchState.value = false
                    } else {
                        // Local state is set before the callback, so the switch shows the new
                        // value before the model's updated state arrives.
                        switchState.value = newValue
                        onToggled(newValue)
                    }
                } else {
                    // Reached only when turning push on while areNotificationsEnabled() returns
                    // false; switchState keeps its old value, so the switch stays off.
                    onShowNotificationDialog()
                }
            },
            enabled = isEnabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = ColorTokens.CheckedThumb,
                checkedTrackColor = ColorTokens.CheckedTrack,
                uncheckedThumbColor = ColorTokens.UncheckedThumb,
                uncheckedTrackColor = ColorTokens.UncheckedTrack
            )
        )
    }
}
