/*
 * Shows the push notification step: a title, a description, an allow button and a not-now button,
 * centred in a padded column. The user's answer becomes a single Boolean sent to the caller. On
 * Android 13 and later, allowing goes through the system permission dialog, and its grant result
 * becomes the answer. On older versions, allowing counts as granted at once. Not now always
 * reports false without asking the system.
 */
package app.onboarding.push

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R

/**
 * The onboarding step that asks whether to receive push notifications. [onResult] gets true when
 * the user allows them (and, from Android 13, grants the notification permission), false when the
 * user declines.
 */
@Composable
fun PushNotificationsScreen(onResult: (Boolean) -> Unit) {
    // The launcher is registered during composition and remembered, so it survives recomposition;
    // its callback forwards the dialog's grant result unchanged.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> onResult(granted) }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.onboarding_push_notifications_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.onboarding_push_notifications_description),
            modifier = Modifier.padding(top = 12.dp),
            textAlign = TextAlign.Center
        )
        Button(
            onClick = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    onResult(true)
                }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp)
        ) {
            Text(stringResource(R.string.onboarding_push_notifications_allow))
        }
        // Declining never opens the system dialog, so the permission stays as it was.
        TextButton(onClick = { onResult(false) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_push_notifications_not_now))
        }
    }
}
