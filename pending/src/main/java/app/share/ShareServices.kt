/*
 * Holds shared share-sheet helpers: resolveQuery lists installed activities that can receive plain
 * text.
 */
package app.share

import account.ui.ActionHandler
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

internal object ShareServices {
    val resolveQuery = ActionHandler<Context, List<ResolveInfo>> { context ->
        val pm = context.packageManager
        val sendIntent = Intent().setAction(Intent.ACTION_SEND).setType("text/plain")
        // MATCH_DEFAULT_ONLY keeps only activities declaring the default category, the ones an
        // implicit send intent can start.
        pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)
    }
    val sharedStore = GroceriesMenuItemViewModel()
}
