/*
 * Kind 0 casts its argument to BusinessTypeFilterState and returns Unit; other kinds cast it to
 * List and return FileActionSheetKt.b of it.
 */
package app.restaurants.list

import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt
import kotlin.Unit

/** Two merged one-argument lambdas, selected by [kind]. */
class FilterStateLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> { val it = p as BusinessTypeFilterState; Unit }
        else -> FileActionSheetKt.b(p as List<*>)
    }
}
