/*
 * Draws the QA debug page from two view-model flows, the stored remote-flags environment and
 * whether a debug override is on, and recomposes when either emits. The radio buttons only move a
 * local choice. The restart button hands that choice and the view model to GuardedAction, and the
 * crash button runs ForceCrashAction. The column scrolls, so every control stays reachable on a
 * short screen.
 */
package state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.debug.screens.ForceCrashAction
import app.debug.screens.GuardedAction
import app.groceries.ui.ColorTokens
import styles.bodyTextStyle
import styles.titleTextStyle
import weldazo.BaseWeldaZoViewModel

/**
 * The QA debug page: the remote-flags environment (development or production), applied by
 * restarting the app, and a forced crash for testing crash reports.
 */
@Composable
fun WeldaZoContent(viewModel: BaseWeldaZoViewModel) {
    // A new stored environment also resets the radio choice below, because the remembered choice
    // is keyed on this value.
    val environment by viewModel.environment.collectAsState()
    val overriding by viewModel.debugFlag.collectAsState()
    // The choice waits here until "Restart now" stores it (GuardedAction kind 0) and restarts.
    val selected = remember(environment) { mutableStateOf(environment) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Remote Flags Environment", style = titleTextStyle(ColorTokens.textPrimary, 18.sp))
        // Only this wording depends on debugFlag; the radio choice starts from environment either
        // way.
        Text(if (overriding) "Currently overriding default environment" else "Using default environment",
            style = bodyTextStyle(ColorTokens.textPrimary, 14.sp))
        // Each pair holds the stored name, which is compared with the choice, and its label. A
        // choice that matches neither name leaves both buttons unselected.
        listOf("development" to "Development Environment", "production" to "Production Environment").forEach { (name, label) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = selected.value == name, onClick = { selected.value = name })
                Text(label)
            }
        }
        // GuardedAction gets the state holder itself rather than its current value.
        Button(onClick = { GuardedAction(0, viewModel, selected).invoke() }) { Text("Restart now") }
        Text("Crash test", style = titleTextStyle(ColorTokens.textPrimary, 18.sp))
        Button(onClick = { ForceCrashAction(0).invoke() }) { Text("Force crash") }
    }
}
