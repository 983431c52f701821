/*
 * Shows a full-screen, centred title and message telling the user that an update is required. It
 * has no buttons or click handlers, so nothing on it leads past it.
 */
package app.home2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R

/** Covers the home while a critical update is required: the app can't be used until it updates. */
@Composable
fun UpdateSplashScreen() {
    // `fillMaxSize` on the Surface covers everything under it, so the home can't be touched
    // through it.
    Surface(modifier = Modifier.fillMaxSize()) {
        // The 24dp padding keeps centred text off the edges on narrow screens.
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.update_splash_title),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
            )
            // The 12dp top padding separates the message from the headline above it.
            Text(
                text = stringResource(R.string.update_splash_message),
                modifier = Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}
