/*
 * Creates an activity-result launcher managed by Compose. A random key, saved across recreation,
 * and the nearest registry owner identify the registration. A DisposableEffect registers the
 * contract under that key, stores the returned launcher in a remembered holder and unregisters it
 * on dispose. The returned ManagedActivityResultLauncher is created once and reaches the live
 * launcher through the holder, while results go to the newest onResult through
 * rememberUpdatedState.
 */
package session

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import java.util.UUID

@Composable
public fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
): ManagedActivityResultLauncher<I, O> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)

    val key = rememberSaveable { UUID.randomUUID().toString() }
    val registryOwner = LocalActivityResultRegistryOwner.LocalComposition.current ?: run {
        // Fall back to the nearest wrapping context that owns a registry
        var context: Context? = LocalContext.current
        // Follows baseContext links and stops at the first registry owner, or gives null once a
        // context is not a ContextWrapper.
        while (true) {
            if (context !is ContextWrapper) {
                context = null
                break
            }
            if (context is ActivityResultRegistryOwner) {
                break
            }
            context = context.baseContext
        }
        context as ActivityResultRegistryOwner?
    }
    val activityResultRegistry = checkNotNull(registryOwner) {
        "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
    }.activityResultRegistry

    val holder = remember { ActivityResultLauncherHolder<I>() }

    val realLauncher = remember {
        ManagedActivityResultLauncher<I, O>(holder, currentContract)
    }
    // A change to the registry, key or contract disposes this effect and registers again,
    // replacing holder.launcher.
    DisposableEffect(activityResultRegistry, key, contract) {
        holder.launcher = activityResultRegistry.register(key, contract) { activityResult ->
            currentOnResult.value(activityResult)
        }
        LauncherDisposable(holder)
    }
    return realLauncher
}
