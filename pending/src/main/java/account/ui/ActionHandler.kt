/*
 * Picks one of three behaviours by kind: filling a lazy list, handing a keyboard action to
 * TextInputPillKt.g, or listing the text-processing activities this app may start. It returns Unit
 * for the list case, and otherwise whatever the chosen branch returns.
 */
package account.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.lazy.LazyListScope
import io.intercom.android.sdk.survey.ui.questiontype.text.TextInputPillKt
import androidx.compose.foundation.text.KeyboardActionScope

class ActionHandler(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as LazyListScope

            p1.item(null, null, ObserverRegistry.firstItem)
            // The range 0..11 is inclusive, so twelve SectionItem entries, indices 0 through 11,
            // follow the single first item.
            for (i in 0..11) {
                p1.item(null, null, SectionItem(i))
            }
            Unit
        }
        1 -> TextInputPillKt.g(p1 as KeyboardActionScope)
        else -> {
            val context = p1 as Context
            val pm = context.packageManager
            val processTextIntent = Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            pm.queryIntentActivities(processTextIntent, 0)
                .filter {
                    // Keeps an activity if it belongs to this app's own package, or if it is
                    // exported and either needs no permission or needs one the caller already
                    // holds.
                    context.packageName == it.activityInfo.packageName ||
                            it.activityInfo.exported && (it.activityInfo.permission == null ||
                            (context.checkSelfPermission(it.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))
                }
        }
    }
}
